package start

import app.api.ApiService
import app.inject.common.AppViewModels
import com.blankj.utilcode.util.SPUtils
import com.talbeto.sdk.VirtualWatch
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.device.moresettings.MoreSettingsViewModel
import com.valrevo.manager.DeviceManager
import com.valrevo.persondata.NicknameViewModel
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import user.session.UserSession

/**
 * The virtual watch bound to the signed-in user as the bind screens leave it (server, database,
 * session) and connected; for the start command (-Dwatch=bound) and the tests.
 */
object BoundWatch {
    /** The virtual watch's product type, as the server's product list gives it to the bind screens. */
    const val TYPE = "TG01"

    /** The watch [id] becomes the current one as the bind screens' last step leaves it (session and kept type). */
    fun makeCurrent(id: Long) {
        UserSession.deviceId = id
        AppViewModels.createViewModel(RuntimeEnvironment.getApplication(), MoreSettingsViewModel::class.java).model
            .updateCurrentDevice(id, VirtualWatch.name, VirtualWatch.address, TYPE, false)
    }

    fun bind(): Long = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val model = AppViewModels.createViewModel(app, NicknameViewModel::class.java).model
        val id = model.createService(ApiService::class.java)
            .bindDevice(UserSession.userId, VirtualWatch.address, VirtualWatch.name, TYPE, VirtualWatch.sn).data!!.id
        val device = DBDeviceBean(userId = UserSession.userId, deviceId = id, name = VirtualWatch.name,
            mac = VirtualWatch.address, type = TYPE, sdkType = "TG", sn = VirtualWatch.sn)
        Executors.newSingleThreadExecutor().submit { model.getDatabase(AppDatabase::class.java).deviceDao.save(device) }.get()
        makeCurrent(id)
        val watch = DeviceManager.getInstance(app)
        watch.connect(VirtualWatch.address, "1", "TG", true)
        watch.bindDevice()
        VirtualWatch.randomCode?.let { SPUtils.getInstance().put("random_code_${VirtualWatch.address}", it) }
        id
    }
}

/** For each test a new watch bound to a signed-in user; afterwards the binding, the session and the DeviceManager go. */
class BoundWatchRule : org.junit.rules.ExternalResource() {
    var deviceId = 0L
    val settings get() = TestApp.server.devices.bound[deviceId]?.settings

    override fun before() {
        VirtualWatch.reset()
        ReflectionHelpers.setStaticField(DeviceManager::class.java, "instance", null)
        com.valrevo.user.ProfileScreens.signIn()
        deviceId = BoundWatch.bind()
    }

    override fun after() {
        TestApp.server.devices.bound.remove(deviceId)
        UserSession.logout()
        ReflectionHelpers.setStaticField(DeviceManager::class.java, "instance", null)
    }
}
