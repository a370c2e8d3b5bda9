package com.valrevo.login.enty

/**
 * The account the server returns on login (Gson).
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
)
