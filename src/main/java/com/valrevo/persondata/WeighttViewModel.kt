package com.valrevo.persondata

import android.app.Application
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import javax.inject.Inject

/**
 * Saves what the profile wizard gathered (named with the DI's spelling).
 */
class WeighttViewModel @Inject constructor(
    application: Application,
    model: UserModel
) : BaseViewModel<UserModel>(application, model) {

    /**
     * Saves the profile to the server and UserSession, then runs onSaved; a failure is shown as a
     * toast. Height and weight are in cm and kg when metric, else in inches and pounds.
     */
    fun save(nickname: String?, sex: String?, birthday: String?, height: Int?, weight: Int, metric: Boolean, onSaved: () -> Unit) =
        launchRequest(true) {
            model.updateUserInfo(nickname, sex, birthday, height, weight, metric)
            onSaved()
        }
}
