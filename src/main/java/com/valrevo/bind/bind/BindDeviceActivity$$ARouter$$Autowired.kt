/*
 * Copies the launch intent's extras into BindDeviceActivity's autowired fields, using the same
 * keys as its @Autowired names, when ARouter's inject is called on that activity.
 */
package com.valrevo.bind.bind

import com.alibaba.android.arouter.facade.template.ISyringe
import com.valrevo.bind.selectproduct.Product
import com.valrevo.device.bean.DeviceEntity

class `BindDeviceActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any) {
        val substitute = `object` as BindDeviceActivity
        val intent = substitute.intent
        substitute.name = intent.getStringExtra("name")
        substitute.address = intent.getStringExtra("address")
        substitute.product = intent.getParcelableExtra("product")
        substitute.device = intent.getParcelableExtra("device")
        // When the extra is missing, the field keeps its own value, which is false unless it was
        // set earlier.
        substitute.fromQrcode = intent.getBooleanExtra("fromQrcode", substitute.fromQrcode)
    }
}
