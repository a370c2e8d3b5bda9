package com.valrevo.mine

import android.app.Application
import androidx.lifecycle.LiveData
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import user.session.UserSession
import javax.inject.Inject

class MineViewModel @Inject constructor(
    application: Application,
    model: UserModel
) : BaseViewModel<UserModel>(application, model) {

    /** The signed-in user's profile (null for a guest), now and whenever it changes. */
    fun loginResult(): LiveData<LoginResultDataEnty> =
        UserSession.userLiveData.apply { value = UserSession.loginResult }
}
