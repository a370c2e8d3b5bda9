package com.valrevo.privacysetting.cloudstorage.bean

/**
 * The user's cloud-data settings (get/saveAppDataUploadConfig), each 1 on, 2 off: experienceOn the
 * user-experience plan, healthOn keeping health data in the cloud, sportOn keeping sport records.
 */
data class CloudStorageConfig(var experienceOn: Int? = null, var healthOn: Int? = null, var sportOn: Int? = null) {
    fun isExperiencePlanOn() = experienceOn == 1
}
