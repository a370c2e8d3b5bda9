/*
 * Copies SportRecordDetailActivity's sport_type and sport_record extras into its fields. Each
 * field keeps its current value when its extra is missing.
 */
package com.valrevo.sport.record.detail

import com.alibaba.android.arouter.facade.template.ISyringe

class `SportRecordDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as SportRecordDetailActivity
        substitute.sportType = substitute.intent.getIntExtra("sport_type", substitute.sportType)
        substitute.sportRecord = substitute.intent.getParcelableExtra("sport_record") ?: substitute.sportRecord
    }
}
