/*
 * Application base that configures logging before anything else logs, then runs AppStartup and
 * AppInitializer. Every logged message goes to the Android log adapter and also to a listener that
 * writes it to a file.
 */
package com.valrevo.mvvm.base

import android.app.Application
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import log.Logger
import logging.AndroidLogAdapter
import logging.LogConfig
import logging.Printer
import mvvm.AppInitializer
import startup.AppStartup

open class BaseApp : Application() {

    fun initLogger() {
        Logger.logDebug("isDebug:false")
        AppStartup.init(this@BaseApp)
    }

    fun initLogConfig() {
        val format: LogConfig = LogConfig.newBuilder()
            .methodCount(5)
            .tag("DemoApp")
            .methodOffset(0)
            .showThreadInfo(false)
            .build()
        Printer.addAdapter(AndroidLogAdapter(format))
        // Each log line is kept in the day's file of the log folder, which feedback can upload.
        val logDir = externalMediaDirs.firstOrNull()?.let { File(it, "log") }
        // Each file is named for the current day, and each line starts with the time to the
        // millisecond. With no external media dir nothing is written, and I/O errors are swallowed
        // by runCatching.
        Logger.setListener { priority, _, message, _ ->
            val now = Date()
            runCatching {
                logDir?.mkdirs()
                File(logDir ?: return@runCatching, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log")
                    .appendText(SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " $priority $message\n")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Runs first so that later startup logging already reaches the adapter and the file.
        initLogConfig()
        initLogger()
        AppInitializer.getInstance().init(this)
    }
}
