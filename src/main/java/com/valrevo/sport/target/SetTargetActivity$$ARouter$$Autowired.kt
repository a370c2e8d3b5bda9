/*
 * Copies the launching intent's "sport_type" int extra into a SetTargetActivity's sportType
 * whenever ARouter injects that activity.
 */
package com.valrevo.sport.target

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetTargetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as SetTargetActivity
        // The current sportType is passed as the default, so a missing extra leaves the field
        // unchanged, e.g. still 0.
        substitute.sportType = substitute.intent.getIntExtra(
            "sport_type",
            substitute.sportType
        )
    }
}
