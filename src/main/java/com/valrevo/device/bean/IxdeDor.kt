package com.valrevo.device.bean

import java.io.Serializable

/**
 * A dial-market category (getCloudWatchTypes): its id (the watchTypeId of its dial pages) and name.
 */
data class IxdeDor(var id: Long = 0L, var name: String? = null) : Serializable
