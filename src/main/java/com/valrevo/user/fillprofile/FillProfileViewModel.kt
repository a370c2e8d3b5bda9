package com.valrevo.user.fillprofile

import android.app.Application
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import javax.inject.Inject

class FillProfileViewModel @Inject constructor(
    application: Application,
    model: UserModel
) : BaseViewModel<UserModel>(application, model) {

    /**
     * Saves gender, birthday, height and weight (cm and kg when metric, else inches and pounds) to
     * the server and UserSession, then runs onSaved; a failure is shown as a toast.
     */
    fun save(gender: String, birthday: String, height: Int, weight: Int, metric: Boolean, onSaved: () -> Unit) =
        launchRequest(true) {
            model.updateUserInfo(gender = gender, birthday = birthday, height = height, weight = weight, metric = metric)
            onSaved()
        }
}
