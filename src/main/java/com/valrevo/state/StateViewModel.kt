/*
 * Feeds the dashboard. loadData reads today's data for the session's user and device from
 * StateModel and posts one LiveData per card. updateData refreshes the bound flag before
 * reloading. sortItems orders the card objects the screen has collected. typeOf gives each card
 * class a number, and its place in EditCardBean.getAllTypes sets the user's order.
 */
package com.valrevo.state

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.bean.OtaInfo
import com.valrevo.editcard.bean.EditCardBean
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.state.bean.CalorieBean
import com.valrevo.state.bean.SportRecordItem
import com.valrevo.state.bean.StateEditItem
import com.valrevo.state.bean.ValbeTorState
import java.time.LocalDate
import javax.inject.Inject
import user.session.UserSession

/**
 * The dashboard's cards: today's data of the current watch, the latest workouts, whether a watch
 * is bound, and the order of the cards.
 */
class StateViewModel @Inject constructor(
    application: Application, model: StateModel, private val deviceStateModel: DeviceStateModel
) : BaseViewModel<StateModel>(application, model) {
    private val stepsData = MutableLiveData<DBStepsBean?>()
    private val sportRecordData = MutableLiveData<SportRecordItem?>()
    private val sleepData = MutableLiveData<DBSleepBean?>()
    private val heartData = MutableLiveData<DBHeartBean?>()
    private val calorieData = MutableLiveData<CalorieBean?>()
    private val spoData = MutableLiveData<DBSpoBean?>()
    private val stressData = MutableLiveData<DBStressBean?>()
    private val boundState = MutableLiveData<Boolean>()

    fun getStepsData(): LiveData<DBStepsBean?> = stepsData
    fun getSportRecordData(): LiveData<SportRecordItem?> = sportRecordData
    fun getSleepData(): LiveData<DBSleepBean?> = sleepData
    fun getHeartData(): LiveData<DBHeartBean?> = heartData
    fun getCalorieData(): LiveData<CalorieBean?> = calorieData
    fun getSpoData(): LiveData<DBSpoBean?> = spoData
    fun getStressData(): LiveData<DBStressBean?> = stressData
    fun getBoundState(): LiveData<Boolean> = boundState
    fun getDeviceStateModel(): DeviceStateModel? = deviceStateModel

    init {
        // Set at creation, before any loadData runs.
        boundState.value = deviceStateModel.hasBoundDevice()
    }

    /** Reads today's data again; a day with no data gives empty cards. */
    fun loadData() = launchRequest(false) {
        // Read on each call, so a changed user or watch is picked up by the next load.
        val userId = UserSession.userId
        val deviceId = UserSession.deviceId
        val today = LocalDate.now()
        val steps = model.steps(userId, deviceId, today)
        // postValue works from any thread. A day without data posts null, which gives an empty
        // card.
        stepsData.postValue(steps)
        // Calories come from the steps row. Without a row, this posts 0 and a null list.
        calorieData.postValue(CalorieBean(steps?.cal ?: 0, steps?.recordList?.toMutableList()))
        sleepData.postValue(model.sleep(userId, deviceId, today))
        heartData.postValue(model.heart(userId, deviceId, today))
        spoData.postValue(model.spo(userId, deviceId, today))
        stressData.postValue(model.stress(userId, deviceId, today))
        // At most SPORT_RECORD_COUNT workouts, wrapped into a single card.
        sportRecordData.postValue(SportRecordItem(model.sportRecords(userId, SPORT_RECORD_COUNT)))
    }

    /** The watch was bound, switched or removed: the bound state, then the data, again. */
    fun updateData() {
        boundState.value = deviceStateModel.hasBoundDevice()
        loadData()
    }

    /**
     * The OTA card first, then steps and workouts, then the cards in the user's order (hidden ones
     * left out), the edit card last.
     */
    fun sortItems(items: ArrayList<Any>): List<Any>? {
        val types = EditCardBean.getAllTypes()
        // Cards whose type is not in types are left out. With types [4, 3], a heart card comes
        // before a sleep card.
        val cards = items.filter { typeOf(it) != null && typeOf(it) in types }.sortedBy { types.indexOf(typeOf(it)) }
        // Each group keeps its order from items. Objects of any other class are dropped.
        return items.filterIsInstance<OtaInfo>() + items.filterIsInstance<DBStepsBean>() +
            items.filterIsInstance<SportRecordItem>() + cards + items.filterIsInstance<StateEditItem>()
    }

    /**
     * Steps and workout items get no number here, so they are placed by their class instead of by
     * the user's order.
     */
    private fun typeOf(item: Any): Int? = when (item) {
        is DBSleepBean -> 3
        is DBHeartBean -> 4
        is DBSpoBean -> 5
        is CalorieBean -> 6
        is DBStressBean -> 7
        is ValbeTorState -> 8
        else -> null
    }

    companion object {
        /**
         * The number of latest workouts the dashboard card shows.
         */
        private const val SPORT_RECORD_COUNT = 3
    }
}
