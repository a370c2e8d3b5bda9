/*
 * Lists the devices passed in by the launching route, tagged with the chosen product, and sends
 * either a tapped device or a scanned QR code on to the binding screen. onPreInit runs ARouter
 * injection, which fills devices and product; initView reads both, so they must be set before it
 * runs. initData registers the launcher that receives the scanner's result. Only products flagged
 * isTG get a toolbar scan action. Its result is parsed into a MAC and an optional model, and these
 * become a device name. Both paths route to "/bind/binding/activity" with name, address, product
 * and device.
 */
package com.valrevo.bind.devicelist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.bind.selectproduct.Product
import com.valrevo.databinding.ActivityBindDeviceListBinding
import com.valrevo.device.bean.DeviceEntity
import com.valrevo.frame.divider.RecycleViewDivider
import com.valrevo.mvvm.base.BaseActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter
import listener.ItemClickListener
import app.bind.search.QrCodeParser
import ext.setVisible
import ext.showToast

@AndroidEntryPoint
@Route(path = "/bind/device_list/activity")
class DeviceListActivity : BaseActivity<DeviceListViewModel, ActivityBindDeviceListBinding>() {

    /**
     * Filled by injection from the "devices" extra. initView asserts it is non-null, so the screen
     * must be launched with this extra.
     */
    @JvmField
    @Autowired(name = "devices")
    var devices: java.util.ArrayList<DeviceEntity>? = null

    /**
     * Read null-safely throughout. Without it there is no scan action, and scanned names start
     * with the text "null".
     */
    @JvmField
    @Autowired(name = "product")
    var product: Product? = null

    /**
     * Stays null until initData runs. openScanner does nothing while it is null.
     */
    private var scanLauncher: ActivityResultLauncher<android.content.Intent>? = null

    override fun createViewBinding(): ActivityBindDeviceListBinding = ActivityBindDeviceListBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Activity result registration has to happen while the activity is being created, before
        // it starts. That is why it is done here and not in the click handler.
        scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onScanResult(result)
        }
    }

    override fun initView() {
        viewBinding.toolBar.setToolbarTitle(R.string.bind_device_list)
        viewBinding.toolBar.setBackAction { onBackClick(it) }
        // A null product counts as false here, so the right toolbar action is hidden.
        if (product?.isTG == true) {
            viewBinding.toolBar.setRigthAction { openScanner(it) }
        } else {
            viewBinding.toolBar.tvToolbarRight?.setVisible(false)
        }
        // Copies the product image onto every device so each row can show it. A null product sets
        // every imgUrl to null.
        devices?.forEach { it.imgUrl = product?.imgUrl }
        viewBinding.rvDevice.layoutManager = LinearLayoutManager(this)
        viewBinding.rvDevice.addItemDecoration(RecycleViewDivider(this@DeviceListActivity, LinearLayoutManager.VERTICAL, R.drawable.default_divider))
        // Throws when the "devices" extra was absent.
        val deviceList = devices!!
        // The adapter wraps this same list, so the imgUrl values set above are what the rows
        // display.
        val adapter = MultiTypeAdapter(deviceList)
        viewBinding.rvDevice.adapter = adapter
        val itemBinder = DeviceViewDelegate()
        itemBinder.setOnItemClickListener(object : ItemClickListener<DeviceEntity> {
            override fun onItemClick(model: DeviceEntity) {
                ARouter.getInstance().build("/bind/binding/activity")
                    .withString("name", model.name)
                    .withString("address", model.address)
                    .withParcelable("product", product)
                    .withParcelable("device", model)
                    .navigation(this@DeviceListActivity)
            }
        })
        // The binder has to be registered for DeviceEntity before rows are bound. Otherwise the
        // adapter has no binder for these items.
        adapter.register(DeviceEntity::class.java, itemBinder)
    }

    override fun onPreInit() = ARouter.getInstance().inject(this)

    private fun onBackClick(v: View) = finish()

    private fun onScanResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Both the MAC and the model are parsed from the same "result" string.
            val mac = result.data?.getStringExtra("result")?.let { QrCodeParser.parseMac(it) }
            val modelResult = result.data?.getStringExtra("result")?.let { QrCodeParser.parseModel(it) }
            // With a model in the code the name takes the last four MAC digits, otherwise the last three
            when {
                !mac.isNullOrEmpty() && !modelResult.isNullOrEmpty() -> {
                    var name: String = mac.replace(":", "")
                    // Example: MAC "AA:BB:CC:DD:EE:FF" with prefix "X" becomes "AABBCCDDEEFF" and
                    // then "X_EEFF".
                    name = "${product?.prefix}_${name.substring(name.length - 4)}"
                    navigateToBinding(name, mac)
                }
                !mac.isNullOrEmpty() -> {
                    var name: String = mac.replace(":", "")
                    // The same MAC here gives "X_EFF".
                    name = "${product?.prefix}_${name.substring(name.length - 3)}"
                    navigateToBinding(name, mac)
                }
                else -> showToast(R.string.toast_invalid_qrcode)
            }

        }
    }

    private fun openScanner(v: View) {
        val postcard = ARouter.getInstance().build("/bind/scan_qrcode/activity")
        // Completing the postcard resolves the route's destination class. That allows an explicit
        // Intent to be started through scanLauncher, so the result reaches onScanResult.
        LogisticsCenter.completion(postcard)
        val intent = Intent(this, postcard.destination)
        intent.putExtras(postcard.extras)
        scanLauncher?.launch(intent)
    }

    /**
     * Builds a new DeviceEntity from the name and address and sets fromQrcode to true. The tap
     * path does neither.
     */
    fun navigateToBinding(name: String, address: String) {
        ARouter.getInstance().build("/bind/binding/activity").withString("name", name).withString("address", address).withParcelable("product", product)
            .withParcelable("device", DeviceEntity(name, address)).withBoolean("fromQrcode", true).navigation(this)
    }
}
