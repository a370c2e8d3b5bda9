package com.valrevo.device

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.DataRepository
import user.session.UserSession
import util.GsonUtils2

/**
 * The settings of the current watch, kept with its row in the local database (DBDeviceBean.config).
 */
@Singleton
class LocalConfigModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
    private val deviceDao by lazy { getDatabase(AppDatabase::class.java).deviceDao }

    val configLiveData = MutableLiveData<DeviceConfig>()

    suspend fun saveConfig(config: DeviceConfig) = withContext(Dispatchers.IO) {
        val device = deviceDao.get(config.userId, config.deviceId) ?: DBDeviceBean(userId = config.userId, deviceId = config.deviceId)
        device.config = GsonUtils2.instance.toJson(config)
        deviceDao.save(device)
    }

    /** Publishes the current watch's settings (the defaults when none are kept). */
    suspend fun refreshConfig() = configLiveData.postValue(currentConfig())

    /** Whether incoming calls show on the watch. */
    suspend fun setRemindCall(enable: Boolean) {
        val config = currentConfig().apply { remindCall = if (enable) 1 else 0 }
        saveConfig(config)
        configLiveData.postValue(config)
    }

    /** Changes the current watch's settings and keeps them. */
    suspend fun update(change: DeviceConfig.() -> Unit) = saveConfig(currentConfig().apply(change))

    /** The current watch's settings (the defaults when none are kept). */
    suspend fun currentConfig() = withContext(Dispatchers.IO) {
        val userId = UserSession.userId
        val deviceId = UserSession.deviceId
        deviceDao.get(userId, deviceId)?.config?.let { GsonUtils2.instance.fromJson(it, DeviceConfig::class.java) }
            ?: DeviceConfig.getDefaultConfig(userId, deviceId)
    }

    /** The weather's temperature unit on the current watch (0 °C, 1 °F); null before one is picked. */
    var unit: Int?
        get() = SPUtils.getInstance().getInt("weather_unit_${UserSession.deviceId}", -1).takeIf { it >= 0 }
        set(value) = SPUtils.getInstance().put("weather_unit_${UserSession.deviceId}", value ?: -1)

    /** The city the watch's weather was last synced for. */
    val city: String? get() = SPUtils.getInstance().getString("weather_city_name_${UserSession.deviceId}", null)

    fun saveCity(city: String?) = SPUtils.getInstance().put("weather_city_name_${UserSession.deviceId}", city.orEmpty())

    /** The women's-health settings kept on the phone (for a user not logged in). */
    fun loadHealthData(): WomenHealData? = SPUtils.getInstance().getString(healthKey()).takeIf { it.isNotEmpty() }
        ?.let { GsonUtils2.instance.fromJson(it, WomenHealData::class.java) }

    fun saveHealthData(data: WomenHealData) = SPUtils.getInstance().put(healthKey(), GsonUtils2.instance.toJson(data))

    private fun healthKey() = "women_health_${UserSession.userId}"
}
