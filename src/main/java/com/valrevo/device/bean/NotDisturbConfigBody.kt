package com.valrevo.device.bean

/**
 * The not-disturb setting as configNotDisturb sends it. No caller reads or sets its fields yet.
 */
class NotDisturbConfigBody
