package com.valrevo.mvvm.base

import android.app.Application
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
        // Every log event passed to this listener is ignored.
        Logger.setListener { _, _, _, _ ->

        }
    }

    override fun onCreate() {
        super.onCreate()
        // The log config is installed before initLogger writes its first log line.
        initLogConfig()
        initLogger()
        AppInitializer.getInstance().init(this)
    }
}
