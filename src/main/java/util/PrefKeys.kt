package util

/**
 * The keys the app keeps its settings under (SPUtils' default preferences).
 */
object PrefKeys {
    @JvmStatic
    fun userIdKey() = "user_id"

    @JvmStatic
    fun loginResultKey() = "login_result"

    /** The key UserSession stores the token under, so logging out clears it. */
    @JvmStatic
    fun accessTokenKey() = "access_token"

    /** The key UserSession stores the login type under. */
    @JvmStatic
    fun loginTypeKey() = "loginType"

    /** The extra that tells the device manager whether the current watch is connected. */
    @JvmStatic
    fun manageDeviceKey() = "is_connected"
    /** The dialling code of the region picked (e.g. "86"), one key for every writer and reader. */
    fun areaCodeKey() = "area_code"

    /** The account and password of the last login, which the login screen fills in again. */
    fun accountKey() = "account"

    fun passwordKey() = "password"

    /** The extra that carries WeChat's token JSON to the login screen. */
    const val wechatTokenExtra = "wechat_token"
}
