package com.valrevo.device.bean

/**
 * The heart-rate monitor setting as configHeartMonitor sends it. No caller reads or sets its fields yet.
 */
class HeartRateMonitorConfigBody
