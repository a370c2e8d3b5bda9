package com.valrevo.main

import router.Router
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class MainActivityAutowired : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = Router.getInstance().getService(SerializationService::class.java)
        val substitute: MainActivity = `object` as MainActivity
        // The extra key "is_login" differs from the field name. The current isLogin is kept if the
        // extra is missing.
        substitute.isLogin = substitute.intent.getBooleanExtra("is_login", substitute.isLogin)
    }
}
