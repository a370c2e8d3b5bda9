package com.valrevo.main.bean

/**
 * The newest app version (getAppNewVersion). No caller reads or sets its fields yet.
 */
class AppNewVersion
