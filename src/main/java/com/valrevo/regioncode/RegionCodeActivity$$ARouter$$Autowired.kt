/*
 * Copies the three routing extras of the launching intent into RegionCodeActivity's fields; it is
 * called through ARouter's inject in onPreInit. The int and string fields keep their current
 * values when their extras are missing, while regionItem becomes null when its parcelable is
 * absent.
 */
package com.valrevo.regioncode

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.valrevo.regioncode.v2.RegionHost

class `RegionCodeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: RegionCodeActivity = target as RegionCodeActivity
        substitute.regionCodeType = substitute.intent.getIntExtra("region_code_type", substitute.regionCodeType)
        substitute.regionCode = if (null != substitute.intent.extras) substitute.intent.getExtras()?.getString("region_code", substitute.regionCode) else substitute.regionCode
        substitute.regionItem = substitute.intent.getParcelableExtra<RegionHost>("region_item")
    }
}
