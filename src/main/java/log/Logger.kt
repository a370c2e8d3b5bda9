/*
 * Every method ends in log, which hands the line to Printer, and so to each added
 * AndroidLogAdapter, and then to the listener. The tag is always null, so adapters fall back to
 * their configured tag. The listener has a single slot that setListener replaces.
 */
package log

import android.util.Log
import logging.Printer

/**
 * The app's log: each line goes to the printers (logging.Printer) and to the listener, if one is
 * set.
 */
object Logger {
    private var listener: ((priority: Int, tag: String?, message: String, throwable: Throwable?) -> Unit)? = null

    fun setListener(listener: (priority: Int, tag: String?, message: String, throwable: Throwable?) -> Unit) {
        this.listener = listener
    }

    fun log(priority: Int, message: String, throwable: Throwable? = null) {
        Printer.log(priority, null, message, throwable)
        listener?.invoke(priority, null, message, throwable)
    }

    fun logDebug(message: String) = log(Log.DEBUG, message)

    fun logInfo(message: String) = log(Log.INFO, message)

    @JvmStatic
    fun info(message: String) = log(Log.INFO, message)

    @JvmStatic
    fun debug(message: String) = log(Log.DEBUG, message)

    @JvmStatic
    fun error(throwable: Throwable) = log(Log.ERROR, throwable.toString(), throwable)

    /**
     * Formats only when args are given, so a message with a bare % passes through untouched when
     * nothing is passed.
     */
    fun d(message: String, vararg args: Any?) = log(Log.DEBUG, if (args.isEmpty()) message else String.format(message, *args))

    fun w(message: String) = log(Log.WARN, message)

    fun e(message: String) = log(Log.ERROR, message)

    fun e(throwable: Throwable?) = exception(throwable)

    fun exception(throwable: Throwable?) = log(Log.ERROR, throwable?.message ?: "", throwable)
}
