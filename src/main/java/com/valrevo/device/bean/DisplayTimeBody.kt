package com.valrevo.device.bean

/**
 * The watch display time as configDeviceDisplayTime sends it. No caller reads or sets its fields yet.
 */
class DisplayTimeBody
