/*
 * Copies the back_login and user_id extras from the launching intent into a
 * BindContactNumberActivity's fields when ARouter injects it.
 */
package com.valrevo.contact

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindContactNumberActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    @Suppress("WARNINGS")
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BindContactNumberActivity
        // Each field's current value is passed as the default, so a missing extra leaves the field
        // unchanged.
        substitute.backLogin = substitute.intent.getBooleanExtra("back_login", substitute.backLogin)
        substitute.userId = substitute.intent.getLongExtra("user_id", substitute.userId)
    }
}
