/*
 * Copies the "sport_type" and "temp_sport_data" intent extras into a SportExecuteActivity's
 * matching fields when ARouter injects it.
 */
package com.valrevo.sport.execute

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SportExecuteActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SportExecuteActivity
        // Each read defaults to the field's current value, so a missing extra leaves sportType at
        // 0.
        substitute.sportType = substitute.intent.getIntExtra("sport_type", substitute.sportType)
        // A null extras bundle also keeps the current tempSportData.
        substitute.tempSportData = substitute.intent.extras?.getString("temp_sport_data", substitute.tempSportData) ?: substitute.tempSportData
    }
}
