package com.valrevo.device.bean

/**
 * A dial-market category (getCloudWatchTypes). No caller reads or sets its fields yet.
 */
class IxdeDor
