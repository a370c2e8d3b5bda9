/*
 * Binds a Bluetooth device to the current user through a staged flow that startBind runs as one
 * coroutine job, reporting each stage to the caller as a (stage, result) pair. Each waiting step
 * turns a DeviceManager, scanner or Bluetooth broadcast callback into a suspension: it stores a
 * resume lambda in connectCallback, bluetoothCallback or bindCallback, and the listeners
 * registered in onCreate invoke that lambda. Stages that fail end the steps block, and
 * performCancelProcess then undoes server registration, the local device record, the stored random
 * code and the connection. On success the device becomes the current device and its config, SDK
 * type and image are pushed into the state and config models.
 */
package com.valrevo.bind.bind

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.valrevo.bind.search.DeviceScanner
import com.valrevo.bind.search.OnScanListener
import com.valrevo.bind.selectproduct.Product
import com.valrevo.device.DeviceModel
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.bean.DeviceEntity
import com.valrevo.device.bean.DeviceInfo
import com.valrevo.device.bean.GlobalConfig
import com.valrevo.device.manage.ManageModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.mvvm.base.livedata.SingleLiveEvent
import com.valrevo.user.UserModel
import java.util.ArrayList
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.device.api.BtConnectionManager
import app.device.api.LanguageHelper
import app.device.api.OnBindDeviceListener
import app.device.api.OnReadyListener
import app.bind.device.IntPair
import util.GsonUtils2
import ext.showToast
import log.Logger

/**
 * Holds the bind state machine; bindState and the callback fields are shared between the running
 * startBind job and the listener objects below.
 */
class BindDeviceViewModel @Inject constructor(
    val app: Application,
    override val model: BindModel,
    private val deviceModel: DeviceModel,
    private val deviceStateModel: DeviceStateModel,
    private val userModel: UserModel,
    private val manageModel: ManageModel,
    private val localConfigModel: LocalConfigModel,
) : DataViewModel(app, model) {
    /**
     * Receives the connection error code from readyListener.onError once the flow has reached
     * stage 2.
     */
    val bindStateEvent = SingleLiveEvent<Int>()
    /**
     * Carries either the stage at which startBind failed or a device-side bind error code from
     * onBindError.
     */
    val errorEvent = SingleLiveEvent<Int>()

    // Bind stage: 0 idle, 1 preparing, 2 bluetooth, 3 searching, 4 connecting,
    // 5 server registration, 6 device binding, 7 uploading, 8 finished.
    // Stage callbacks report (stage, result) with result 1 in progress, 2 succeeded, 3 failed, 4 canceled.
    private var bindState: Int = 0
    /**
     * startBind reads product, its type and sdkType, and mac with !!, so they must be set before
     * the flow starts.
     */
    var product: Product? = null
    /**
     * True for stages 1 to 7; both 0 (never started) and 8 (finished, failed or rolled back) count
     * as not binding.
     */
    val isBinding: Boolean
        get() = bindState != 0 && bindState != 8

    /**
     * Job that cancelBind, readyListener.onError and a Bluetooth STATE_OFF broadcast cancel.
     */
    private var bindJob: Job? = null
    /**
     * Shared by disconnectDevice and connectDevice, so only one of them can be waiting at a time;
     * readyListener invokes it.
     */
    private var connectCallback: ((Boolean) -> Unit)? = null
    /**
     * Set while ensureBluetoothAvailable waits and invoked by bluetoothReceiver.
     */
    private var bluetoothCallback: ((Boolean) -> Unit)? = null
    /**
     * Set while bindWithDevice waits and invoked by bindListener.
     */
    private var bindCallback: ((Boolean) -> Unit)? = null

    var mac: String? = null
    var deviceName: String? = null
    var deviceSn: String? = null
    /**
     * When true, a scan for mac runs before connecting, unless an earlier scan on this instance
     * already found the device.
     */
    var autoSearch: Boolean = false
    /**
     * 0 means no device record exists yet; performCancelProcess cleans up only when it is above 0
     * and then resets it.
     */
    private var serverDeviceId: Long = 0L
    /**
     * Its scanRecord decides in bindWithDevice whether the device-side bind can be skipped.
     */
    var deviceEntity: DeviceEntity? = null
    /**
     * Filled by onDeviceInfo; its sn and type are uploaded and its mac is connected to after
     * success.
     */
    private var bindResult: BindResult? = null

    /**
     * Set once a scan finds the device, so later startBind calls on this instance skip stage 3.
     */
    private var active = false

    /**
     * Example for a signed-in user with no existing record and autoSearch off: (1,1) (1,2) (2,1)
     * (2,2) (4,1) (4,2) (5,1) (5,2) (6,1) (6,2) (7,1) (7,2) (8,2).
     */
    fun startBind(callback: (Int, Int) -> Unit) {
        Logger.d("bind：${product?.type}, $mac, $deviceName")
        bindJob = launchTask(false, {
            bindState = 1
            callback(bindState, 1)
            try {
                // Drops any existing connection first, waiting at most 4 s; a timeout or other
                // error is swallowed, so stage 1 always reports success.
                withTimeout(4000L) {
                    disconnectDevice()
                }
            } catch (e: Throwable) {
            }
            callback(bindState, 2)

            var config: DeviceConfig? = null
            // Each return@steps false skips the remaining stages and leads to the rollback below.
            val success = run steps@{
                bindState = 2
                callback(bindState, 1)
                if (!ensureBluetoothAvailable()) {
                    Logger.w("蓝牙未打开")
                    callback(bindState, 3)
                    return@steps false
                }
                callback(bindState, 2)

                // A scan that misses the device is only logged; the connect is still tried and
                // stage 3 gets no result callback.
                if (!active && autoSearch) {
                    bindState = 3
                    callback(bindState, 1)
                    if (searchDevice(mac!!)) {
                        active = true
                        callback(bindState, 2)
                    } else {
                        Logger.w("没有找到设备")
                    }
                }
                bindState = 4
                callback(bindState, 1)
                if (connectDevice(mac!!)) {
                    callback(bindState, 2)
                } else {
                    Logger.w("连接设备失败")
                    callback(bindState, 3)
                    return@steps false
                }
                // The id comes from the existing local record for this mac, a local id for guests,
                // or server registration for signed-in users.
                val deviceBean = manageModel.findDeviceByMac(mac!!)
                if (deviceBean != null) {
                    serverDeviceId = deviceBean.deviceId
                } else if (userModel.isGuest()) {
                    if (validateDevice()) {
                        // For example, if the highest local id is 7, the guest's device gets id 8.
                        serverDeviceId = manageModel.maxLocalDeviceId() + 1
                    } else {
                        Logger.w("设备验证失败")
                        callback(bindState, 3)
                        return@steps false
                    }
                } else {
                    bindState = 5
                    callback(bindState, 1)
                    serverDeviceId = bindWithServer()
                    if (serverDeviceId > 0) {
                        callback(bindState, 2)
                    } else {
                        Logger.w("服务端绑定失败")
                        callback(bindState, 3)
                        return@steps false
                    }
                }
                val deviceInfo = DeviceInfo(serverDeviceId, deviceName, mac!!)
                deviceInfo.type = product?.type!!
                deviceInfo.sn = deviceSn

                // The default config gets the capability read from the connected device; it is
                // stored now but applied to localConfigModel only on success.
                config =
                    DeviceConfig.getDefaultConfig(userModel.currentUserId(), serverDeviceId).apply {
                        capability = DeviceManager.getInstance(app).readCapability()
                    }

                // The record is saved before the device-side bind, so a later failure depends on
                // performCancelProcess deleting it by serverDeviceId.
                manageModel.saveDevice(
                    userModel.currentUserId(),
                    deviceInfo,
                    product?.sdkType!!,
                    product?.imgUrl,
                    GsonUtils2.gson().toJson(config)
                )
                // 更新全局配置
                updateDeviceGlobalConfig(userModel.currentUserId(), serverDeviceId, product?.type!!)

                // 设备端绑定
                bindState = 6
                callback(bindState, 1)
                if (bindWithDevice()) {
                    callback(bindState, 2)
                } else {
                    Logger.w("设备端绑定失败")
                    callback(bindState, 3)
                    return@steps false
                }

                // Guests skip the upload, so they never see stage 7.
                if (!userModel.isGuest()) {
                    uploadDeviceInfo(callback)
                }
                true
            }

            // Rollback reports (8, 3) through the same callback.
            if (!success) {
                performCancelProcess(false, callback)
            } else {
                // The new device becomes the current one for the user and the state model before
                // stage 8 is reported.
                userModel.updateCurrentDevice(serverDeviceId)
                deviceStateModel.updateCurrentDevice(
                    serverDeviceId,
                    deviceName,
                    mac!!,
                    product?.type!!,
                    true
                )
                deviceStateModel.updateSdkType(product?.sdkType)
                deviceStateModel.updateImageUrl(product?.imgUrl)
                localConfigModel.saveConfig(config!!)
                localConfigModel.refreshConfig()
                LanguageHelper.setLanguageCode(serverDeviceId, "auto")
                bindState = 8
                callback(8, 2)
                // Runs only when onDeviceInfo supplied a Bluetooth mac; the mac is stored under
                // bt_mac_<id> and a connection to it is started.
                bindResult?.mac?.let {
                    SPUtils.getInstance().put("bt_mac_$serverDeviceId", it)
                    BtConnectionManager.getInstance(app).connect(it, true)
                }
            }
        }, { e ->
            if (e !is CancelBindException) {
                // Any error other than CancelBindException is logged; before stage 8 the failing
                // stage is posted to errorEvent and rollback runs, and after stage 8 nothing else
                // happens.
                Logger.e(e)
                if (bindState != 8) {
                    errorEvent.postValue(bindState)
                    bindJob = null
                    cancelBindProcess(false, callback)
                }
            } else {
                e.message?.let {
                    app.showToast(it)
                }
                // User cancellation reports the current stage as canceled (4), and this branch
                // starts no cleanup.
                callback(bindState, 4)
            }
        })
    }

    /**
     * The CancelBindException cause lets the error handler tell user cancellation apart; the
     * suspended step's invokeOnCancellation clears its callback.
     */
    fun cancelBind() {
        Logger.d("cancelBind")
        bindJob?.cancel("主动取消", CancelBindException())
    }

    /**
     * Returns the server's device id; any exception, including missing response data, gives 0,
     * which startBind treats as failure. ApiException messages are shown as a toast.
     */
    suspend fun bindWithServer(): Long =
        try {
            bindState = 5
            model.bindDevice(
                userModel.currentUserId(),
                mac!!,
                deviceName ?: "",
                product?.type!!,
                deviceSn ?: ""
            ).data?.id!!
        } catch (e: Throwable) {
            if (e is ApiException) {
                e.message?.let {
                    app.showToast(it)
                }
            }
            Logger.e(e)
            0L
        }

    /**
     * While connected, it waits for connectCallback. At stage 1 readyListener forwards state 0
     * only from stage 4 on, so the wait ends through onReady, onError or the caller's 4 s timeout.
     * A resumed wait always returns true.
     */
    suspend fun disconnectDevice(): Boolean =
        if (DeviceManager.getInstance(app).isConnected()) {
            suspendCancellableCoroutine<Boolean> { cont ->
                connectCallback = {
                    if (cont.isActive) {
                        cont.resume(true)
                    }
                }
                cont.invokeOnCancellation { connectCallback = null }
                DeviceManager.getInstance(app).disconnect()
            }
        } else {
            DeviceManager.getInstance(app).disconnect()
            true
        }

    /**
     * Resumes true from onReady and false from onError or a state-0 change at stage 4 or later;
     * cancelling also disconnects.
     */
    suspend fun connectDevice(mac: String): Boolean {
        if (!deviceModel.isReady()) {
            deviceModel.prepare()
        }
        return suspendCancellableCoroutine { cont ->
            connectCallback = {
                if (cont.isActive) {
                    cont.resume(it)
                }
            }
            cont.invokeOnCancellation {
                connectCallback = null
                DeviceManager.getInstance(app).disconnect()
            }
            DeviceManager.getInstance(app)
                .connect(mac, product?.type!!, product?.sdkType!!, true)
        }
    }

    /**
     * If the adapter is off, requests enabling and waits up to 12 s for STATE_ON. The wait resumes
     * only with true, and a timeout throws TimeoutCancellationException to the caller instead of
     * returning false.
     */
    suspend fun ensureBluetoothAvailable(): Boolean {
        val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
        var enabled = defaultAdapter.isEnabled
        if (!enabled) {
            enabled = withTimeout(12000L) {
                suspendCancellableCoroutine<Boolean> { cont ->
                    bluetoothCallback = {
                        if (it && cont.isActive) {
                            cont.resume(true)
                        }
                    }
                    cont.invokeOnCancellation { bluetoothCallback = null }
                    defaultAdapter.enable()
                }
            }
        }
        return enabled
    }

    /**
     * Compares each scanned address with mac in upper case, so a lower-case mac still matches.
     * Resumes true on a match and false when the scan ends without one, and the listener is
     * removed on every path.
     */
    suspend fun searchDevice(mac: String): Boolean {
        return suspendCancellableCoroutine { cont ->
            val scanner = DeviceScanner.getInstance()
            val listener = object : OnScanListener() {
                override fun onScan(isScanning: Boolean, device: DeviceEntity) {
                    if (device.address == mac.uppercase()) {
                        scanner.removeOnScanListener(this)
                        scanner.stopScan()
                        if (cont.isActive) {
                            cont.resume(true)
                        }
                    }
                }

                override fun onScanFinish(error: Int, deviceList: MutableList<DeviceEntity>?) {
                    scanner.removeOnScanListener(this)
                    if (cont.isActive) {
                        cont.resume(false)
                    }
                }
            }
            cont.invokeOnCancellation {
                scanner.removeOnScanListener(listener)
                scanner.stopScan()
            }
            scanner.addOnScanListener(listener)
            scanner.startScan(10)
        }
    }

    /**
     * If checkPacket accepts the scan record, the device-side bind is skipped and bindResult is
     * not filled. Otherwise it waits with no timeout until onDeviceInfo (true) or onBindError or
     * onCancel (false).
     */
    suspend fun bindWithDevice(): Boolean {
        if (DeviceManager.getInstance(app).checkPacket(
                deviceEntity?.scanRecord
            )
        ) {
            return true
        }
        return suspendCancellableCoroutine { cont ->
            bindCallback = {
                if (cont.isActive) {
                    cont.resume(it)
                }
            }
            cont.invokeOnCancellation { bindCallback = null }
            DeviceManager.getInstance(app).bindDevice()
        }
    }

    /**
     * Stores the fetched config text for this user and device, or an empty string when none is
     * returned, then parses it into GlobalConfig for the state model.
     */
    suspend fun updateDeviceGlobalConfig(
        userId: Long,
        deviceId: Long,
        type: String
    ) {
        val configTxt = manageModel.fetchGlobalConfig(type).data?.configTxt ?: ""
        manageModel.saveGlobalConfig(userId, deviceId, configTxt)
        deviceStateModel.updateGlobalConfig(
            GsonUtils2.gson().fromJson(
                configTxt,
                GlobalConfig::class.java
            )
        )
    }

    private val readyListener = object : OnReadyListener {
        override fun onConnectionStateChange(state: Int) {
            Logger.d("connect, state=$state, bind state=$bindState")
            // A connection state of 0 during the connect stage or later counts as a failed
            // connection.
            if (bindState >= 4 && state == 0) {
                connectCallback?.invoke(false)
            }
        }

        // A non-empty reported name replaces deviceName and deviceSn, which later go into
        // DeviceInfo and the server registration.
        override fun onReady(name: String?, address: String, id: String?) {
            if (!name.isNullOrEmpty()) {
                this@BindDeviceViewModel.deviceName = name
                this@BindDeviceViewModel.deviceSn = id
            }
            connectCallback?.invoke(true)
        }

        // Fails any pending connect, and from stage 2 on also cancels the whole bind job.
        override fun onError(errorCode: Int) {
            Logger.d("connect, errorCode=$errorCode")
            connectCallback?.invoke(false)
            if (bindState >= 2) {
                bindStateEvent.postValue(errorCode)
                bindJob?.cancel("连接失败")
            }
        }
    }

    private val bindListener = object : OnBindDeviceListener {
        override fun onBound() {
            Logger.d("开始绑定")
        }

        // The random code is kept under random_code_<mac>, which performCancelProcess removes on
        // rollback.
        override fun onDeviceInfo(key: String?, type: String?, sn: String?, randomCode: String?, btMac: String?) {
            Logger.d("绑定成功")
            if (randomCode != null) {
                SPUtils.getInstance().put("random_code_$mac", randomCode)
            }
            bindResult = BindResult(key, type, sn, randomCode, btMac)
            bindCallback?.invoke(true)
        }

        // Reports the device's error code only after stage 1, then fails the pending bind.
        override fun onBindError(code: Int, message: String) {
            Logger.d("绑定失败：code=$code, message=$message")
            if (bindState >= 2) {
                errorEvent.postValue(code)
            }
            bindCallback?.invoke(false)
        }

        override fun onCancel() {
            Logger.d("取消绑定")
            bindCallback?.invoke(false)
        }
    }

    /**
     * These registrations must be in place before startBind, or the waits in connectDevice,
     * bindWithDevice and ensureBluetoothAvailable never resume.
     */
    override fun onCreate() {
        super.onCreate()
        DeviceManager.getInstance(app).addOnReadyListener(readyListener)
        DeviceManager.getInstance(app).addOnBindDeviceListener(bindListener)
        app.registerReceiver(
            bluetoothReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
    }

    /**
     * Removes exactly what onCreate registered.
     */
    override fun onDestroy() {
        app.unregisterReceiver(bluetoothReceiver)
        DeviceManager.getInstance(app).removeOnReadyListener(readyListener)
        DeviceManager.getInstance(app).removeOnBindDeviceListener(bindListener)
        super.onDestroy()
    }

    /**
     * Turning Bluetooth off fails a pending enable wait and cancels the entire bind job.
     */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                when (intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.STATE_OFF
                )) {
                    BluetoothAdapter.STATE_ON -> {
                        Logger.d("蓝牙已打开")
                        bluetoothCallback?.invoke(true)
                    }

                    BluetoothAdapter.STATE_TURNING_ON -> Logger.d("正在打开蓝牙")
                    BluetoothAdapter.STATE_OFF -> {
                        Logger.d("蓝牙已关闭")
                        bluetoothCallback?.invoke(false)
                        bindJob?.cancel("蓝牙关闭了")
                    }

                    BluetoothAdapter.STATE_TURNING_OFF -> Logger.d("正在关闭蓝牙")
                    else -> Logger.d("未知状态")
                }
            }
        }
    }

    /**
     * An empty or missing sn passes without a server call; otherwise validation passes when the
     * server call returns without throwing.
     */
    suspend fun validateDevice(): Boolean {
        return try {
            if (deviceSn.isNullOrEmpty()) {
                return true
            }
            // Because of this, a failed validation is reported by startBind as (5, 3), although
            // (5, 1) was never sent.
            bindState = 5
            model.validateDevice(
                product?.type!!,
                mac!!,
                deviceSn!!
            )
            true
        } catch (e: Throwable) {
            if (e is ApiException) {
                e.message?.let {
                    app.showToast(it)
                }
            }
            Logger.e(e)
            false
        }
    }

    /**
     * Passes the help text to the callback only when the response has data; API errors also switch
     * the page to state 3.
     */
    fun loadBindGuide(callback: (String) -> Unit) {
        launchTask(true, {
            model.bindHelp(product?.type!!).data?.let { callback.invoke(it) }
        }, {
            if (it is ApiException) {
                val message = it.message ?: app.getString(R.string.toast_network_error)
                app.showToast(message)
                showPageState(3, true)
            } else {
                app.showToast(R.string.toast_network_error)
            }
        })
    }

    /**
     * randomCode is only a constructor parameter and is not kept as a property.
     */
    class BindResult(
        val key: String?,
        val type: String?,
        val sn: String?,
        randomCode: String?,
        val mac: String?,
    )

    /**
     * Cancellation cause that marks a user-requested stop in startBind's error handler.
     */
    class CancelBindException : Exception()

    /**
     * Null or empty mac is invalid without calling the format check.
     */
    fun isMacValid(): Boolean {
        return if (mac.isNullOrEmpty()) {
            false
        } else GsonUtils2.isMac(mac!!)
    }

    /**
     * Runs the rollback in its own task; if the rollback throws, the flow is still marked finished
     * and reports 3, or 4 when canceled.
     */
    fun cancelBindProcess(canceled: Boolean, callback: (Int, Int) -> Unit) {
        launchTask(true, {
            performCancelProcess(canceled, callback)
        }, {
            Logger.e(it)
            bindState = 8
            callback(bindState, if (canceled) 4 else 3)
        })
    }

    /**
     * Unbinds on the device if it is connected. For signed-in users it also unbinds on the server,
     * then deletes the local record and the stored random code, disconnects and reports (8, 3) or
     * (8, 4).
     */
    suspend fun performCancelProcess(canceled: Boolean, callback: (Int, Int) -> Unit) {
        if (deviceStateModel.isConnected()) {
            DeviceManager.getInstance(app).unbindDevice()
        }
        if (!userModel.isGuest() && serverDeviceId > 0) {
            model.unbind(userModel.currentUserId(), serverDeviceId)
            manageModel.deleteDevice(userModel.currentUserId(), serverDeviceId)
        }
        if (serverDeviceId > 0) {
            manageModel.deleteDevice(userModel.currentUserId(), serverDeviceId)
            SPUtils.getInstance().remove("random_code_$mac")
        }
        // Resetting the id makes a repeated rollback skip the server and record cleanup.
        serverDeviceId = 0L
        DeviceManager.getInstance(app).disconnect()
        bindState = 8
        callback(8, if (canceled) 4 else 3)
    }

    /**
     * Same flow as loadBindGuide, but the help text is chosen by error type.
     */
    fun loadBindHelpByError(errorType: Int, callback: (String) -> Unit) {
        launchTask(true, {
            model.getBindHelpByErrorType(errorType).data?.let { callback.invoke(it) }
        }, {
            if (it is ApiException) {
                val message = it.message ?: app.getString(R.string.toast_network_error)
                app.showToast(message)
                showPageState(3, true)
            } else {
                app.showToast(R.string.toast_network_error)
            }
        })
    }

    /**
     * Example: a guest with an isTG product gets [4, 6], and a signed-in user with neither flag
     * gets [4, 5].
     */
    fun getHelpItems(): ArrayList<IntPair> {
        val steps = ArrayList<IntPair>()
        steps.add(IntPair(4))
        if (!userModel.isGuest()) {
            steps.add(IntPair(5))
        }
        if (product?.isTG == true || product?.isZH == true) {
            steps.add(IntPair(6))
        }
        return steps
    }

    /**
     * Exceptions are not caught here, so a failed upload leaves startBind's steps block and goes
     * to its error handler with stage 7.
     */
    suspend fun uploadDeviceInfo(callback: (Int, Int) -> Unit) {
        bindState = 7
        callback(7, 1)
        // sn and type come from the device bind and are null when that bind was skipped.
        model.updateDeviceInfo(
            userModel.currentUserId(),
            serverDeviceId,
            deviceName,
            bindResult?.sn,
            bindResult?.type,
            null
        )
        callback(bindState, 2)
    }
}
