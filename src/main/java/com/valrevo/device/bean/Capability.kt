package com.valrevo.device.bean

/**
 * What the connected watch can do beyond the common features.
 */
data class Capability(
    var isSleepTimeExcludeAwake: Boolean = false,
    var isCustomDialTGV2: Boolean = false,
    var isSpo2Config: Boolean = false,
    var isStressConfig: Boolean = false,
)
