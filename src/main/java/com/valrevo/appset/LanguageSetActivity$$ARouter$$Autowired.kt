/*
 * Fills LanguageSetActivity.settingType from the launching intent's "type" extra, and keeps its
 * current value when the intent carries no extras.
 */
package com.valrevo.appset

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LanguageSetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LanguageSetActivity
        // getString with a default returns the existing settingType when the key is missing or
        // maps to null.
        substitute.settingType = if (substitute.intent.extras == null) substitute.settingType else substitute.intent.extras!!.getString("type", substitute.settingType)
    }
}
