/*
 * Reads and writes the user's watch rows in the local database and binds, unbinds and switches
 * them on the server. The service and the DAO are each created lazily on first use. Every suspend
 * call runs on Dispatchers.IO. Local rows are always looked up by user and device id, or by user
 * and MAC.
 */
package com.valrevo.device.manage

import app.api.ApiService
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.device.bean.DeviceInfo
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import network.DataRepository
import user.session.UserSession

/**
 * The user's watches: their rows in the local database and their binding on the server.
 */
class ManageModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
    private val service by lazy { createService(ApiService::class.java) }
    private val deviceDao by lazy { getDatabase(AppDatabase::class.java).deviceDao }

    suspend fun findDeviceByMac(mac: String) = withContext(Dispatchers.IO) { deviceDao.findByMac(UserSession.userId, mac) }

    /** The same lookup for callers off a coroutine (the scan's listener): waits for the database. */
    fun findDevice(mac: String): DBDeviceBean? = runBlocking(Dispatchers.IO) { deviceDao.findByMac(UserSession.userId, mac) }

    /** The highest device id kept for the user, 0 with none. */
    suspend fun maxLocalDeviceId(): Long = withContext(Dispatchers.IO) { deviceDao.maxDeviceId(UserSession.userId) ?: 0L }

    suspend fun devices(userId: Long): List<DBDeviceBean> = withContext(Dispatchers.IO) { deviceDao.getAll(userId) }

    suspend fun saveDevice(userId: Long, info: DeviceInfo, sdkType: String, imgUrl: String?, config: String) =
        withContext(Dispatchers.IO) {
            // An existing row keeps its fields not listed below, such as globalConfig; a missing
            // row starts with only the user and device ids.
            val device = deviceDao.get(userId, info.id) ?: DBDeviceBean(userId = userId, deviceId = info.id)
            device.name = info.name
            device.mac = info.mac
            device.type = info.type
            device.sn = info.sn
            device.sdkType = sdkType
            device.imgUrl = imgUrl
            device.config = config
            // Writes the row back, whether it was found or newly built.
            deviceDao.save(device)
        }

    suspend fun fetchGlobalConfig(type: String) = withContext(Dispatchers.IO) {
        // Sends the type under the deviceType key.
        service.getFunctionConfig(mapOf("deviceType" to type))
    }

    suspend fun saveGlobalConfig(userId: Long, deviceId: Long, configTxt: String) = withContext(Dispatchers.IO) {
        // With no local row for the device, nothing is saved and the result is null.
        deviceDao.get(userId, deviceId)?.let {
            it.globalConfig = configTxt
            deviceDao.save(it)
        }
    }

    suspend fun deleteDevice(userId: Long, deviceId: Long) = withContext(Dispatchers.IO) {
        // With no local row, this is a no-op.
        deviceDao.get(userId, deviceId)?.let { deviceDao.delete(it) }
    }

    /**
     * Server only; the local row stays until deleteDevice removes it.
     */
    suspend fun unbind(userId: Long, deviceId: Long) = withContext(Dispatchers.IO) { service.unbindDevice(userId, deviceId) }

    suspend fun bindDevice(userId: Long, mac: String, name: String, type: String, sn: String) =
        withContext(Dispatchers.IO) { service.bindDevice(userId, mac, name, type, sn) }

    /** The watches bound to the account on the server. */
    suspend fun boundDevices(userId: Long) = withContext(Dispatchers.IO) { service.getBindDeviceList(userId) }

    /** Tells the server which watch is the current one. */
    suspend fun switchDevice(userId: Long, deviceId: Long) = withContext(Dispatchers.IO) {
        // The body carries the user and the chosen device id.
        service.connectDevice(com.valrevo.device.bean.SwitchDeviceBody(userId, deviceId))
    }
}
