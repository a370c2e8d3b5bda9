package com.valrevo.contact

import android.app.Application
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/** Saves the user's contact numbers to the account on the server. */
class ContactNumberViewModel @Inject constructor(application: Application, model: ContactNumberModel) :
    BaseViewModel<ContactNumberModel>(application, model) {

    /** Saves the numbers given (a null one is left out), then hands back the ones the account now has. */
    fun bindContactNumber(userId: Long, phone: String?, fixedPhone: String?, onBound: (String?, String?) -> Unit) =
        launchRequest(true) {
            val result = model.updateUserInfo(userId, phone, fixedPhone).data
            onBound(result?.phone ?: phone, result?.fixedPhone ?: fixedPhone)
        }
}
