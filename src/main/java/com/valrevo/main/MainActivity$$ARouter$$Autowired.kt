/*
 * Fills MainActivity's isLogin and switchDevice fields from the "is_login" and "switch_device"
 * boolean extras of its intent. This happens when ARouter injects that activity.
 */
package com.valrevo.main

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: MainActivity = `object` as MainActivity
        // Each field's current value is the default, so an absent extra leaves that field as it
        // was.
        substitute.isLogin = substitute.intent.getBooleanExtra("is_login", substitute.isLogin)
        substitute.switchDevice = substitute.intent.getBooleanExtra("switch_device", substitute.switchDevice)
    }
}
