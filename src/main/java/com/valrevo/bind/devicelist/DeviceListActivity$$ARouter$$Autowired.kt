/*
 * Copies the "devices" and "product" extras from a DeviceListActivity's launching intent straight
 * into that activity's fields when ARouter injection runs.
 */
package com.valrevo.bind.devicelist

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.valrevo.bind.selectproduct.Product
import com.valrevo.device.bean.DeviceEntity
import com.alibaba.android.arouter.launcher.ARouter

class `DeviceListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives anything other than a DeviceListActivity.
        val substitute = `object` as DeviceListActivity
        // A missing extra leaves the field null.
        substitute.devices = substitute.intent.getSerializableExtra("devices") as java.util.ArrayList<DeviceEntity>?
        substitute.product = substitute.intent.getParcelableExtra<Product>("product")
    }
}
