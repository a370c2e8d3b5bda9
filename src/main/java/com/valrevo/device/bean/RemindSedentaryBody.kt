package com.valrevo.device.bean

/**
 * The sedentary reminder as configSedentary sends it. No caller reads or sets its fields yet.
 */
class RemindSedentaryBody
