package com.valrevo.persondata

import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

/**
 * The profile wizard's height step, between birthday and weight: HeightActivity on the wizard's
 * own path.
 */
@AndroidEntryPoint
@Route(path = "/login/bodyHeightActivity")
class BodyHeightActivity : HeightActivity()
