package com.valrevo.privacysetting.cloudstorage.bean

/**
 * The user's cloud-data settings (get/saveAppDataUploadConfig); experienceOn: 1 on, 2 off.
 */
data class CloudStorageConfig(var experienceOn: Int? = null) {
    fun isExperiencePlanOn() = experienceOn == 1
}
