/*
 * Fills the @Autowired field of VerifyCodeNotReceiveActivity from that activity's launch intent
 * when ARouter.inject is called on it.
 */
package com.valrevo.loginregist

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `VerifyCodeNotReceiveActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: VerifyCodeNotReceiveActivity = `object` as VerifyCodeNotReceiveActivity
        // The field's current value is the default, so an intent without an "isPhone" extra leaves
        // the field unchanged (false, as the activity declares it).
        substitute.isPhone = substitute.getIntent().getBooleanExtra("isPhone", substitute.isPhone)
    }
}
