package com.valrevo.regioncode.v2

import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.regioncode.RegionCodeActivity

/** The region picker under the name the v2 DI in app.regioncode.di gives it, on its v2 view model. */
@Route(path = "/region_code/v2/activity")
class RegionCodeActivityV2 : RegionCodeActivity() {
    override fun createViewModel() = obtainViewModel(RegionCodeViewModelV2::class.java)
}
