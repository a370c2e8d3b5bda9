package com.valrevo.device.weather

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.WeatherConfigBody
import com.valrevo.device.weather.city.SelectCityModel
import com.valrevo.device.weather.city.bean.CityItem
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import event.RefreshEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.session.UserSession

/**
 * The watch's weather: whether the phone pushes it (the periodic sync of WeatherService), the
 * city it is for (a picked place; the phone's location while none is), kept with the server.
 */
class WeatherViewModel @Inject constructor(
    application: Application,
    model: WeatherModel,
    private val cityModel: SelectCityModel,
    private val localConfig: LocalConfigModel,
) : BaseViewModel<WeatherModel>(application, model) {

    val weatherEnabled = MutableLiveData(SPUtils.getInstance().getBoolean(enabledKey()))

    val cityName = MutableLiveData(city())

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** A weather sync has ended (RefreshEvent 4): the city it found, when none is picked, is shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshEvent) {
        if (event.type == 4) cityName.value = city()
    }

    /** Turns the push on (a sync now and every 2 hours) or off (the watch's weather cleared). */
    fun enableWeather(enable: Boolean) = launchRequest(true) {
        model.setWeatherConfig(config(enable))
        SPUtils.getInstance().put(enabledKey(), enable)
        weatherEnabled.value = enable
        val app = getApplication<Application>()
        WeatherService.startSync(app, enable)
        if (enable) WeatherService.startSyncNow(app)
        else DeviceManager.getInstance(app).syncWeatherToDevice(false, null, null) {}
    }

    /** The weather is for this place from now on: its city is named, kept, and synced to the watch. */
    fun updateLocation(lat: String, lng: String) = launchRequest(true) {
        val name = model.getCity(lat, lng).data?.city
        cityModel.saveSelectedCity(CityItem(name, lat, lng))
        cityName.value = name.orEmpty()
        model.setWeatherConfig(config(weatherEnabled.value == true))
        if (weatherEnabled.value == true) WeatherService.startSyncNow(getApplication())
    }

    private fun config(enable: Boolean) = WeatherConfigBody(
        UserSession.userId, UserSession.deviceId, if (enable) 1 else 0,
        cityModel.getSelectedCity()?.cityName, localConfig.unit
    )

    private fun city() = cityModel.getSelectedCity()?.cityName ?: localConfig.city.orEmpty()

    private fun enabledKey() = "weather_enabled_${UserSession.deviceId}"
}
