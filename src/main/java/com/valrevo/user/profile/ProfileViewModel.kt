/*
 * Gives the profile screen the session's user as LiveData. Each call sets UserSession.userLiveData
 * to the current loginResult before returning it, so a new observer receives the latest profile at
 * once, even if no change has been posted since.
 */
package com.valrevo.user.profile

import android.app.Application
import androidx.lifecycle.LiveData
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import user.session.UserSession
import javax.inject.Inject

class ProfileViewModel @Inject constructor(
    application: Application,
    model: UserModel
) : BaseViewModel<UserModel>(application, model) {

    /** The signed-in user's profile, now and whenever it changes. */
    fun loginResult(): LiveData<LoginResultDataEnty> =
        UserSession.userLiveData.apply { value = UserSession.loginResult }
}
