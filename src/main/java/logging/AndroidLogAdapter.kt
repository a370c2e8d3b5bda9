/*
 * Builds one logcat entry per call. It holds an optional thread-name line, the message, the
 * throwable's stack trace, then up to methodCount caller frames, written under the given tag or
 * else config.tag.
 */
package logging

import android.util.Log

/**
 * Prints to logcat as the config says.
 */
class AndroidLogAdapter(private val config: LogConfig) {

    fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        val text = StringBuilder()
        if (config.showThreadInfo) text.append("Thread: ").append(Thread.currentThread().name).append('\n')
        text.append(message)
        if (throwable != null) text.append('\n').append(Log.getStackTraceString(throwable))
        // Frames of the log classes themselves are skipped, then methodOffset more.
        Thread.currentThread().stackTrace
            .dropWhile { !it.className.startsWith("logging.") && !it.className.startsWith("log.") }
            .dropWhile { it.className.startsWith("logging.") || it.className.startsWith("log.") }
            .drop(config.methodOffset)
            .take(config.methodCount)
            .forEach { text.append("\n  at ").append(it) }
        // The given tag wins over config.tag, but Logger always passes null, so its lines carry
        // config.tag.
        Log.println(priority, tag ?: config.tag, text.toString())
    }
}
