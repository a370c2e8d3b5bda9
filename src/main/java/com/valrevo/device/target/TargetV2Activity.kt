package com.valrevo.device.target

import com.alibaba.android.arouter.facade.annotation.Route

/** The goals as the Mine page opens them: the same screen. */
@Route(path = "/device/target/v2/activity")
class TargetV2Activity : TargetActivity()
