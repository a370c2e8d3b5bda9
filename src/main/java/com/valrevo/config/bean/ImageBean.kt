package com.valrevo.config.bean

/**
 * An image of the device-config guide (getAppDeviceConfigImages). No caller reads or sets its fields yet.
 */
class ImageBean
