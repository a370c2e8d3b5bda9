package com.valrevo.device.bean

/**
 * An alarm as addAlarms/updateAlarms send it. No caller reads or sets its fields yet.
 */
class AlarmBody
