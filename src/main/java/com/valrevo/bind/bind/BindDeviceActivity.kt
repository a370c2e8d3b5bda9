package com.valrevo.bind.bind

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.bind.device.IntPair
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.bind.selectproduct.Product
import com.valrevo.databinding.ActivityBindDeviceBinding
import com.valrevo.device.bean.DeviceEntity
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import ext.setVisible

/**
 * Binds the watch picked in the device list (or read from its QR code): runs the bind's stages,
 * shows the connect, server and watch steps as they go, and on the end offers done, or the help
 * page of the failure (help pages open in the web screen). Cancel (or back) stops a running bind and undoes what it did.
 */
@Route(path = "/bind/binding/activity")
class BindDeviceActivity : BaseActivity<BindDeviceViewModel, ActivityBindDeviceBinding>() {

    @JvmField
    @Autowired(name = "name")
    var name: String? = null

    @JvmField
    @Autowired(name = "address")
    var address: String? = null

    @JvmField
    @Autowired(name = "product")
    var product: Product? = null

    @JvmField
    @Autowired(name = "device")
    var device: DeviceEntity? = null

    /** The watch was read from a QR code, not found by a scan: the bind searches for it first. */
    @JvmField
    @Autowired(name = "fromQrcode")
    var fromQrcode = false

    private lateinit var steps: ArrayList<IntPair>
    private val adapter = MultiTypeAdapter()

    override fun createViewBinding() = ActivityBindDeviceBinding.inflate(layoutInflater)

    override fun onPreInit() = ARouter.getInstance().inject(this)

    override fun initData(savedInstanceState: Bundle?) {
        val vm = viewModel!!
        vm.product = product
        vm.mac = address
        vm.deviceName = name
        vm.deviceEntity = device
        vm.autoSearch = fromQrcode
        steps = vm.getHelpItems()
        adapter.register(IntPair::class.java, BindProcessViewDelegate())
        adapter.items = steps
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = cancel()
        })
        // started once the view model listens to the watch (its onCreate, an observer added before)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) = vm.startBind(::onStage)
        })
    }

    override fun initView() {
        viewBinding.tvName.text = name
        viewBinding.tvAddress.text = address
        viewBinding.rvProcess.layoutManager = LinearLayoutManager(this)
        viewBinding.rvProcess.adapter = adapter
        viewBinding.toolBar.setBackAction { cancel() }
        viewBinding.toolBar.setRigthAction { viewModel?.loadBindGuide(::showHelp) }
        viewBinding.btnCancel.setOnClick { cancel() }
        viewBinding.btnDone.setOnClick {
            ARouter.getInstance().build("/main/activity").navigation(this)
            finish()
        }
        viewBinding.btnWhy.setOnClick {
            viewModel?.loadBindHelpByError(viewModel?.errorEvent?.value ?: 0, ::showHelp)
        }
    }

    /** stage 1..8 of the bind, result 1 running, 2 done, 3 failed, 4 cancelled. */
    private fun onStage(stage: Int, result: Int) {
        val step = steps.indexOfFirst { it.first == stage }
        if (step >= 0) {
            steps[step].second = result
            adapter.notifyItemChanged(step)
        }
        if (stage != 8 && result != 4) return
        viewBinding.btnCancel.setVisible(false)
        when (result) {
            2 -> {
                viewBinding.tvStatus.setText(R.string.bind_success)
                viewBinding.btnDone.setVisible(true)
            }
            3 -> {
                viewBinding.tvStatus.setText(R.string.bind_failure)
                viewBinding.btnWhy.setVisible(true)
            }
            else -> {
                viewBinding.tvStatus.setText(R.string.bind_canceled)
                // what the bind did before the cancel is undone
                if (stage != 8) viewModel?.cancelBindProcess(true, ::onStage) else finish()
            }
        }
    }

    private fun cancel() {
        if (viewModel?.isBinding == true) viewModel?.cancelBind() else finish()
    }

    /** The help page (its address) in the web screen. */
    private fun showHelp(url: String) {
        ARouter.getInstance().build("/web/activity").withString("web_url", url)
            .withString("web_title", getString(R.string.bind_help)).navigation(this)
    }
}
