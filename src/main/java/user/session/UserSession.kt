/*
 * Holds the signed-in user's state as a process-wide singleton, keeping each value in memory and
 * in SharedPreferences through SPUtils. A getter reads the stored value when its memory field is
 * unset (null, empty or 0), so state survives a restart. The setters write to both memory and
 * storage. loginResult also feeds userLiveData, and the profile getters derive from it with fixed
 * defaults. logout and clearLoginState reset everything back to a visitor.
 */
package user.session

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.regioncode.v2.RegionHost
import java.util.Date
import util.GsonUtils2
import util.DateParser
import util.PrefKeys

object UserSession {

    /**
     * loginType falls back to this when nothing is stored and userId is not positive.
     */
    const val VISITOR_TYPE = "visitor"

    /** The user id of a visitor (a guest) on this phone: no account's, whose ids the server gives. */
    const val GUEST_ID = Long.MAX_VALUE
    private const val CURRENT_DEVICE_ID = "current_device_id"
    private const val REGION_ITEM = "region_item"
    const val LOGIN_TYPE_VALUE = "loginType"

    private const val ACCESS_TOKEN = "access_token"

    val userLiveData = MutableLiveData<LoginResultDataEnty>()

    var region: RegionHost? = null
        get() {
            // The decoded value is cached after the first read. An empty stored string returns
            // null without caching, so later reads check storage again.
            if (field == null) {
                val value = SPUtils.getInstance().getString(REGION_ITEM)
                if (TextUtils.isEmpty(value)) return null
                field = GsonUtils2.instance.fromJson(value, RegionHost::class.java)
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                SPUtils.getInstance().put(REGION_ITEM, GsonUtils2.instance.toJson(value))
            } else {
                SPUtils.getInstance().remove(REGION_ITEM)
            }
        }

    var deviceId: Long = 0L
        get() {
            // 0 means unset, and the stored value is returned without being cached. Setting 0 or a
            // negative value removes the key. For example, set(-1) removes the key, yet the getter
            // returns -1 because the field is not 0.
            if (field == 0L) {
                return SPUtils.getInstance().getLong(CURRENT_DEVICE_ID)
            }
            return field
        }
        set(value) {
            field = value
            if (value <= 0L) {
                SPUtils.getInstance().remove(CURRENT_DEVICE_ID)
            } else {
                SPUtils.getInstance().put(CURRENT_DEVICE_ID, value)
            }
        }

    var accessToken: String = ""
        get() {
            if (TextUtils.isEmpty(field)) {
                return SPUtils.getInstance().getString(ACCESS_TOKEN)
            }
            return field
        }
        set(value) {
            field = value
            // An empty string is stored as well, so an empty token set here reads back as empty.
            SPUtils.getInstance().put(ACCESS_TOKEN, value)
        }


    var userId: Long = 0L
        get() {
            if (field == 0L) {
                return SPUtils.getInstance().getLong(PrefKeys.userIdKey())
            }
            return field
        }
        set(value) {
            field = value
            SPUtils.getInstance().put(PrefKeys.userIdKey(), value)
        }

    var loginResult: LoginResultDataEnty? = null
        get() {
            if (field == null) {
                val value = SPUtils.getInstance().getString(PrefKeys.loginResultKey())
                if (TextUtils.isEmpty(value)) return null
                val resultEnty =
                    GsonUtils2.instance.fromJson(value, LoginResultDataEnty::class.java)
                field = resultEnty
                // Loading from storage uses postValue, which works from any thread. The setter
                // uses value, which LiveData accepts only on the main thread.
                userLiveData.postValue(resultEnty)
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                SPUtils.getInstance().put(PrefKeys.loginResultKey(), GsonUtils2.instance.toJson(value))
            } else {
                SPUtils.getInstance().remove(PrefKeys.loginResultKey())
            }
            userLiveData.value = value
        }

    /**
     * The derived type is returned but not cached. For example, with nothing stored, userId 42
     * gives "APP" and userId 0 gives "visitor".
     */
    var loginType: String? = null
        get() {
            if (TextUtils.isEmpty(field)) {
                var type = SPUtils.getInstance().getString(LOGIN_TYPE_VALUE, null)
                if (TextUtils.isEmpty(type)) {
                    if (userId > 0L) {
                        type = "APP"
                    } else {
                        type = VISITOR_TYPE
                    }
                }
                return type
            }
            return field
        }
        set(value) {
            field = value
            SPUtils.getInstance().put(LOGIN_TYPE_VALUE, value)
        }


    val birthdayDate: Date
        get() {
            // With no birthday, the current date is returned.
            return if (!loginResult?.birthday.isNullOrEmpty()) {
                DateParser.parse(loginResult?.birthday!!)
            } else {
                Date()
            }
        }
    /**
     * Unit 0 gives 1 and any other unit gives 2. With no loginResult, GsonUtils2.defaultUnit is
     * used; measureUnitId computes the same.
     */
    val measureUnit
        get() = if ((loginResult?.unit
                ?: GsonUtils2.defaultUnit) == 0
        ) 1 else 2

    val measureUnitId
        get() = if ((loginResult?.unit
                ?: GsonUtils2.defaultUnit) == 0
        ) 1 else 2

    val height: Int
        get() {
            // Defaults to 170 (and weight to 65) when there is no loginResult or the value is
            // null.
            return loginResult?.height?.toInt() ?: 170
        }


    val weight: Int
        get() {
            return loginResult?.weight?.toInt() ?: 65
        }


    val gender: Int
        get() {
            // "M" gives 1; anything else, including a missing loginResult, gives 0.
            return if (loginResult?.gender == "M") 1 else 0
        }

    /**
     * First blanks the PrefKeys token, type and result entries, then runs the setters. Setting
     * deviceId to 0 removes its key, loginResult null removes its key and notifies userLiveData,
     * and loginType is stored as visitor. Because of the LiveData update, this must run on the
     * main thread.
     */
    fun logout() {
        SPUtils.getInstance().put(PrefKeys.accessTokenKey(), "")
        SPUtils.getInstance().put(PrefKeys.loginTypeKey(), "")
        SPUtils.getInstance().put(PrefKeys.loginResultKey(), "")
        accessToken = ""
        userId = 0L
        deviceId = 0L
        loginResult = null
        loginType = VISITOR_TYPE
    }

    /**
     * 清除所有登录态（token / loginType / loginResult / userId / deviceId）。
     */
    fun clearLoginState() {
        // Runs the same steps as logout, in the same order.
        SPUtils.getInstance().put(PrefKeys.accessTokenKey(), "")
        SPUtils.getInstance().put(PrefKeys.loginTypeKey(), "")
        SPUtils.getInstance().put(PrefKeys.loginResultKey(), "")
        accessToken = ""
        userId = 0L
        deviceId = 0L
        loginResult = null
        loginType = VISITOR_TYPE
    }

    private const val KEY_IS_SKIP_BIND_CONTACT_NUMBER = "IS_SKIP_BIND_CONTACT_NUMBER_"

    /**
     * Each user id has its own key, for example user 42 uses IS_SKIP_BIND_CONTACT_NUMBER_42. A
     * missing key reads as false.
     */
    fun isSkipBindContactNumber(userId: Long): Boolean {
        return SPUtils.getInstance().getBoolean(KEY_IS_SKIP_BIND_CONTACT_NUMBER + userId, false)
    }

    fun setSkipBindContactNumber(userId: Long, isSkip: Boolean) {
        SPUtils.getInstance().put(KEY_IS_SKIP_BIND_CONTACT_NUMBER + userId, isSkip)
        loginResult?.phone = "2"
    }
}
