package com.valrevo.device.bean

/**
 * The drinking reminder as configNewWaterNotify sends it. No caller reads or sets its fields yet.
 */
class RemindDrinkingBody
