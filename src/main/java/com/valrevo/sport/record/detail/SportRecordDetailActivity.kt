/*
 * Shows one workout. initData fills sportType and sportRecord from the extras. initView then shows
 * the type name, observes the view model and asks it to load the record by id. Each loaded record
 * sets the time and one pace line per km. The first record also adds the path and data fragments,
 * and the data fragment then follows later records through the shared view model.
 */
package com.valrevo.sport.record.detail

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.deepblu.deeprio.R
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.databinding.ActivitySportRecordDetailBinding
import com.valrevo.device.DeviceStateModel
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.sport.bean.PaceEntity
import com.valrevo.sport.record.SportDataFragment
import com.valrevo.sport.record.SportPathFragment
import helper.SportTypeHelper
import util.GsonUtils2
import javax.inject.Inject

/**
 * One workout: its path on the map (SportPathFragment), its data (SportDataFragment) and its pace per km. The record
 * (extra sport_record: id, type, isQueryDetail) is read from the server when isQueryDetail is set,
 * else from the database.
 */
@Route(path = "/sport_record_detail/activity")
class SportRecordDetailActivity : BaseActivity<SportRecordViewModel, ActivitySportRecordDetailBinding>() {

    @JvmField
    @Inject
    var deviceStateModel: DeviceStateModel? = null

    @JvmField
    @Autowired(name = "sport_type")
    var sportType = 0

    @JvmField
    @Autowired(name = "sport_record")
    var sportRecord: DBSportRecordBean? = null

    override fun createViewBinding() = ActivitySportRecordDetailBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before initView reads sportType and sportRecord. Without extras they stay 0 and
        // null.
        ARouter.getInstance().inject(this)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.typeText.text = SportTypeHelper.getSportTypeName(this, sportType)
        viewModel?.getSportRecordLiveData()?.observe(this) { showRecord(it) }
        // Nothing is loaded when no record was passed.
        sportRecord?.let { viewModel?.loadSportRecordDetail(it.id, it.isQueryDetail) }
    }

    private fun showRecord(record: DBSportRecordBean) {
        viewBinding.timeText.text = record.formatMMddHHmm()
        val paces = runCatching { GsonUtils2.instance.fromJson(record.pacesPerKm, PaceEntity::class.java) }.getOrNull()
        // Each kmPace entry is the seconds for that km, so 335 for km 1 gives 5'35". A missing or
        // unreadable pacesPerKm leaves the text empty.
        viewBinding.paceText.text = paces?.kmPace.orEmpty().mapIndexed { i, pace ->
            getString(R.string.sport_pace_per_km, i + 1, "%d'%02d\"".format(pace / 60, pace % 60))
        }.joinToString("\n")
        // The path and data fragments are added once, with the record as loaded.
        if (supportFragmentManager.findFragmentById(R.id.path_container) == null) {
            // commitNow makes the fragment findable at once, so the check above sees it when the
            // next record arrives.
            supportFragmentManager.beginTransaction().add(R.id.path_container, SportPathFragment.newInstance(record))
                .add(R.id.data_container, SportDataFragment.newInstance(record)).commitNow()
        }
    }
}
