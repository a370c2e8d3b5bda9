package com.valrevo.device.bean

/**
 * A product's function config (getFunctionConfig), as the server's text.
 */
data class GlobalConfigResp(var configTxt: String? = null)
