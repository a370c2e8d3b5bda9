package com.valrevo.login

import android.app.Application
import com.valrevo.login.http.LoginModel
import javax.inject.Inject

/** The Register screen's requests, those of the login screens. */
class RegisterViewModel @Inject constructor(application: Application, model: LoginModel) : LoginViewModel(application, model)
