package com.valrevo.device.bean

/**
 * The device to switch to, as connectDevice sends it. No caller reads or sets its fields yet.
 */
class SwitchDeviceBody
