package com.valrevo.device.weather.city

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.device.weather.city.bean.CityItem
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/** The cities to pick the weather's from. */
class SelectCityViewModel @Inject constructor(application: Application, model: SelectCityModel) :
    BaseViewModel<SelectCityModel>(application, model) {

    val cities = MutableLiveData<List<CityItem>>()

    fun loadCities() = launchRequest(true) { cities.value = model.getChinaCities().data.orEmpty() }
}
