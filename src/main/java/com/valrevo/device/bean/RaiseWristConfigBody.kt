package com.valrevo.device.bean

/**
 * The raise-wrist setting as configRaiseWrist sends it. No caller reads or sets its fields yet.
 */
class RaiseWristConfigBody
