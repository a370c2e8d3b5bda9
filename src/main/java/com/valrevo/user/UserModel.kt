package com.valrevo.user

import app.api.ApiService
import com.valrevo.user.bean.RemindCall
import com.valrevo.mvvm.base.BaseModel
import network.DataRepository
import user.session.UserSession
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * The signed-in user: whether there is one, and the profile kept on the server and in UserSession.
 */
class UserModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val apiService by lazy { createService(ApiService::class.java) }

    val userId: Long get() = UserSession.userId

    /** The server's id of the account. */
    val accountId: Long get() = UserSession.loginResult?.id ?: userId

    /** The signed-in user's profile, as UserSession publishes it. */
    val loginResultLiveData get() = UserSession.userLiveData

    /** Saves whether incoming calls show on the user's current watch (configRemindCall). */
    suspend fun saveRemindCall(remindCall: RemindCall) = apiService.configRemindCall(remindCall)

    /** A visitor has no account; anyone else has logged in. */
    fun isLoggedIn(): Boolean = UserSession.loginType != UserSession.VISITOR_TYPE

    /** A signed-in user's sport records are on the server, so their details are queried there. */
    val isQueryDetail: Boolean get() = isLoggedIn()

    /** Publishes the user again, so the screens showing the user's data load it anew. */
    fun refresh() = UserSession.loginResult?.let { UserSession.userLiveData.postValue(it) }

    fun isGuest(): Boolean = !isLoggedIn()

    fun currentUserId(): Long = userId

    /** The watch the user works with from now on. */
    fun updateCurrentDevice(deviceId: Long) {
        UserSession.deviceId = deviceId
    }

    /**
     * Saves the fields given (a null one is left as it is) to the user's profile on the server and
     * keeps the profile it answers in UserSession. Height and weight are in the unit given
     * (metric: cm and kg, else inches and pounds); both units are saved, and the unit becomes the
     * user's.
     */
    suspend fun updateUserInfo(
        nickname: String? = null,
        gender: String? = null,
        birthday: String? = null,
        height: Int? = null,
        weight: Int? = null,
        metric: Boolean = true,
    ) {
        val result = apiService.updateUserInfo(
            UserSession.userId,
            nickname,
            gender,
            birthday,
            height = height?.let { if (metric) it else inchesToCm(it) }?.toString(),
            height_english = height?.let { if (metric) cmToInches(it) else it }?.toString(),
            weight = weight?.let { if (metric) it else poundsToKg(it) }?.toString(),
            weight_english = weight?.let { if (metric) kgToPounds(it) else it }?.toString(),
            unit = if (height != null || weight != null) (if (metric) 0 else 1) else null,
        )
        result.data?.let { UserSession.loginResult = it }
    }

    companion object {
        const val MAN = "M"
        const val WOMAN = "F"

        fun cmToInches(cm: Int) = (cm / 2.54f).roundToInt()
        fun inchesToCm(inches: Int) = (inches * 2.54f).roundToInt()
        fun kgToPounds(kg: Int) = (kg * 2.2046f).roundToInt()
        fun poundsToKg(pounds: Int) = (pounds / 2.2046f).roundToInt()
    }
}
