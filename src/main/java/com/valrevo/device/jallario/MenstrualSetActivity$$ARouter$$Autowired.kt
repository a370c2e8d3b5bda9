/*
 * Sets MenstrualSetActivity's healthData from the launching intent's parcelable extra
 * "woman_health_data". ARouter runs this when the activity calls
 * ARouter.getInstance().inject(this), so the field is filled before initData uses it.
 */
package com.valrevo.device.jallario

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.valrevo.device.jallario.bean.WomenHealData

class `MenstrualSetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MenstrualSetActivity
        substitute.healthData = substitute.intent.getParcelableExtra<WomenHealData>("woman_health_data")
    }
}
