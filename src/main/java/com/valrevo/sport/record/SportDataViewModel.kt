/*
 * Holds one sport record in lazily created LiveData, set directly or read from the "sport_record"
 * fragment argument. It has no precedence flag, so a later bundle load overwrites a record that
 * was set explicitly.
 */
package com.valrevo.sport.record

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

class SportDataViewModel @Inject constructor(application: Application, model: SportDataModel) :
    BaseViewModel<SportDataModel>(application, model) {

    private val sportRecordLiveData = lazy { MutableLiveData<DBSportRecordBean>() }

    fun getSportRecordLiveData() = sportRecordLiveData.value

    fun setSportRecord(bean: DBSportRecordBean) {
        getSportRecordLiveData().value = bean
    }

    fun loadBeanFromBundle(bundle: Bundle?) {
        val bean = bundle?.getParcelable<DBSportRecordBean>("sport_record")
        // A missing bundle or key leaves the current value untouched.
        if (bean != null) {
            getSportRecordLiveData().value = bean
        }
    }
}
