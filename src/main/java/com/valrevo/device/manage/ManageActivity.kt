/*
 * Lists the user's watches with one MultiTypeAdapter, which picks a binder by item class: current
 * watch, other watches, and the add row. The view model's items LiveData replaces the whole list.
 * Devices reload on every onResume, so coming back from adding a watch refreshes the list. The
 * toolbar's right action flips edit mode on both binders and redraws every row.
 */
package com.valrevo.device.manage

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.databinding.ActivityDeviceManageBinding
import com.valrevo.device.bean.AddDevice
import com.valrevo.device.bean.CurrentDevice
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.HintDialog
import ext.showToast
import listener.ItemClickListener

/**
 * The user's watches: the current one, the others to switch to, and add a watch. Edit turns the
 * rows' action into unbind.
 */
@Route(path = "/device/manage/activity")
class ManageActivity : BaseActivity<ManageViewModel, ActivityDeviceManageBinding>() {

    private val adapter = MultiTypeAdapter()
    private val currentBinder = CurrentDeviceViewBinder()
    private val deviceBinder = ManageViewBinder()

    override fun createViewBinding() = ActivityDeviceManageBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        currentBinder.onItemClickListener = object : ItemClickListener<CurrentDevice> {
            // The current watch's row always asks to unbind.
            override fun onItemClick(model: CurrentDevice) = confirmUnbind(model.deviceId)
        }
        deviceBinder.setOnItemClickListener(object : ItemClickListener<DBDeviceBean> {
            override fun onItemClick(model: DBDeviceBean) {
                // In unbind mode the row asks to unbind; otherwise it makes that watch the current
                // one.
                if (deviceBinder.unbindMode) confirmUnbind(model.deviceId) else viewModel!!.switchDevice(model)
            }
        })
        val addBinder = AddDeviceViewBinder()
        addBinder.setOnItemClickListener(object : ItemClickListener<AddDevice> {
            override fun onItemClick(model: AddDevice) {
                ARouter.getInstance().build("/bind/searchDevice/activity").navigation(this@ManageActivity)
            }
        })
        // Each item class needs a registered binder before items arrive.
        adapter.register(CurrentDevice::class.java, currentBinder)
        adapter.register(DBDeviceBean::class.java, deviceBinder)
        adapter.register(AddDevice::class.java, addBinder)
        viewModel!!.items.observe(this) {
            adapter.items = it
            // The list is replaced as a whole, so every row is redrawn.
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.toolBar.setBackAction { finish() }
        viewBinding.toolBar.setRigthAction {
            // unbindMode copies the toggled flag, so the two binders always agree.
            currentBinder.operationEnabled = !currentBinder.operationEnabled
            deviceBinder.unbindMode = currentBinder.operationEnabled
            viewBinding.toolBar.tvToolbarRight?.setText(if (deviceBinder.unbindMode) R.string.done else R.string.device_manage_edit)
            // Already bound rows show the old mode until they are redrawn.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen is resumed, including after returning from the bind search
        // screen.
        viewModel?.loadDevices()
    }

    private fun confirmUnbind(deviceId: Long) {
        HintDialog.newInstance()
            .setMessage(getString(R.string.device_unbind_tips))
            .setOnPositiveClickListener(R.string.device_unbind) {
                // The toast runs only when the view model calls back.
                viewModel?.unbind(deviceId) { showToast(R.string.device_unbind_success_tips) }
            }
            .show(supportFragmentManager)
    }
}
