package com.valrevo.main.bean

/**
 * A sport record as saveSportRecords uploads it. No caller reads or sets its fields yet.
 */
class SportRecordBody
