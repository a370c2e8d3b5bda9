package com.valrevo.loginregist

import android.app.Application
import com.valrevo.login.LoginViewModel
import com.valrevo.login.http.LoginModel
import javax.inject.Inject
import user.session.UserSession

/** Shared by the login_regist screens: the requests of the login screens. */
class LoginRegistViewModel @Inject constructor(application: Application, model: LoginModel) : LoginViewModel(application, model) {
    /** The region the user picked (its dialling code), or null before one is. */
    fun getRegionHost() = UserSession.region
}
