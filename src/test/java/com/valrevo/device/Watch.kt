package com.valrevo.device

import app.inject.common.AppViewModels
import com.blankj.utilcode.util.SPUtils
import com.talbeto.sdk.VirtualWatch
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.manager.DeviceManager
import com.valrevo.persondata.NicknameViewModel
import java.util.concurrent.Executors
import org.robolectric.RuntimeEnvironment
import user.session.UserSession

/** The virtual watch bound to the signed-in user, as the bind screens leave it, for the device tests and the start command. */
object Watch {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Connects and binds the virtual watch and keeps it as the user's current watch (id 1). */
    fun bind() {
        VirtualWatch.reset()
        val manager = DeviceManager.getInstance(app)
        manager.connect(VirtualWatch.address, "1", "TG", true)
        manager.bindDevice()
        SPUtils.getInstance().put("random_code_${VirtualWatch.address}", VirtualWatch.randomCode)
        UserSession.deviceId = 1
        val db = AppViewModels.createViewModel(app, NicknameViewModel::class.java).model.getDatabase(AppDatabase::class.java)
        Executors.newSingleThreadExecutor().submit {
            db.deviceDao.save(DBDeviceBean(userId = UserSession.userId, deviceId = 1, name = VirtualWatch.name,
                mac = VirtualWatch.address, type = "1", sdkType = "TG"))
        }.get()
    }
}
