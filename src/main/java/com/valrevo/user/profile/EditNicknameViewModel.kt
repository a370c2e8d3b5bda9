package com.valrevo.user.profile

import android.app.Application
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import javax.inject.Inject

class EditNicknameViewModel @Inject constructor(
    application: Application,
    model: UserModel
) : BaseViewModel<UserModel>(application, model) {

    /** Saves the nickname to the server and UserSession, then runs onSaved; a failure is a toast. */
    fun save(nickname: String, onSaved: () -> Unit) = launchRequest(true) {
        model.updateUserInfo(nickname = nickname)
        onSaved()
    }
}
