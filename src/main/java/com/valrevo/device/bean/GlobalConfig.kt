package com.valrevo.device.bean

/**
 * A product's function config (the configTxt of getFunctionConfig, as JSON): the functions the app
 * offers for it, by name, on (true) or off.
 */
class GlobalConfig : HashMap<String, Any?>()
