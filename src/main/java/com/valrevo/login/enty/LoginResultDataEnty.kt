/*
 * Holds the account the server returns on login or register; LoginViewModel reads its id, token,
 * username, phone numbers and isCompletedProfile to decide where the user goes next.
 */
package com.valrevo.login.enty

import com.google.gson.annotations.SerializedName

/**
 * The account the server returns on login (Gson), with the user's profile and goals.
 */
data class LoginResultDataEnty(
    var id: Long = 0L,
    var username: String = "",
    var access_token: String = "",
    var nickname: String? = null,
    var gender: String? = null,
    var birthday: String? = null,
    var height: Float? = null,
    var weight: Float? = null,
    var unit: Int? = null,
    var phone: String? = null,
    var fixedPhone: String? = null,
    var height_english: Float? = null,
    var weight_english: Float? = null,
    var steps_goal: Long? = null,
    var calories: Int? = null,
    @SerializedName("sports_time") var sportsTimes: Int? = null,
    @SerializedName("stand_num") var standNum: Int? = null,
    var isCompletedProfile: Boolean = false,
) {
    /**
     * True only for "M"; null or any other value reads as false.
     */
    val isMan: Boolean
        get() = gender == "M"
}
