package com.valrevo.loginregist

import android.app.Application
import com.valrevo.login.LoginViewModel
import com.valrevo.login.http.LoginModel
import javax.inject.Inject

/** Shared by the login_regist screens: the requests of the login screens. */
class LoginRegistViewModel @Inject constructor(application: Application, model: LoginModel) : LoginViewModel(application, model)
