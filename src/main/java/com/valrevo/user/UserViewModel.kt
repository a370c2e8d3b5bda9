package com.valrevo.user

import android.app.Application
import com.valrevo.mvvm.base.BaseViewModel
import user.session.UserSession
import javax.inject.Inject

/**
 * The user's state the screens show.
 */
class UserViewModel @Inject constructor(application: Application, model: UserModel) :
    BaseViewModel<UserModel>(application, model) {

    /** No account is signed in: the app is used as a visitor. */
    fun isVisitor() = UserSession.loginType == UserSession.VISITOR_TYPE
}
