/*
 * Holds one sport record in lazily created LiveData, set directly through setSportRecord or read
 * from fragment arguments under the "sport_record" key. The beanSet flag makes an explicit set
 * win, so a later bundle load leaves that record in place.
 */
package com.valrevo.sport.record

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

class SportChartViewModel @Inject constructor(app: Application, model: SportChartModel) :
    BaseViewModel<SportChartModel>(app, model) {

    private val sportRecordLiveData = lazy { MutableLiveData<DBSportRecordBean>() }
    /**
     * Becomes true on the first setSportRecord call and is never reset.
     */
    private var beanSet = false

    fun getSportRecordLiveData() = sportRecordLiveData.value

    fun setSportRecord(bean: DBSportRecordBean) {
        getSportRecordLiveData().value = bean
        beanSet = true
    }

    fun loadBeanFromBundle(bundle: Bundle?) {
        val bean = bundle?.getParcelable<DBSportRecordBean>("sport_record")
        // A record set explicitly takes precedence over the one passed in the arguments
        if (!beanSet && bean != null) {
            getSportRecordLiveData().value = bean
        }
    }

}
