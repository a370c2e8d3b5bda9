/*
 * Shows the figures of one workout. The first record comes from the sport_record argument through
 * loadBeanFromBundle. Later records come from the activity's SportRecordViewModel and are fed into
 * this fragment's own view model. show runs on each value of that view model's LiveData. Distance,
 * pace and speed follow the user's unit.
 */
package com.valrevo.sport.record

import android.os.Bundle
import com.deepblu.deeprio.R
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.databinding.FragmentSportDataBinding
import com.valrevo.sport.bean.PaceEntity
import com.valrevo.sport.record.detail.SportRecordViewModel
import units.DistanceUnits
import user.session.UserSession
import util.DateParser
import util.GsonUtils2

/**
 * A workout's figures (argument sport_record, then the record the screen loads): distance, time,
 * average pace, fastest and slowest speed (from the pace of each km or mile), calories, steps,
 * stride frequency and length, average heart rate.
 */
class SportDataFragment : BaseVbFragment<FragmentSportDataBinding, SportDataViewModel>() {

    companion object {
        /**
         * A null record is still put in the bundle.
         */
        fun newInstance(sportRecord: DBSportRecordBean?) = SportDataFragment().apply {
            arguments = Bundle().apply { putParcelable("sport_record", sportRecord) }
        }
    }

    override fun inflateBinding() = FragmentSportDataBinding.inflate(layoutInflater)

    override fun initData() {
        viewModel?.loadBeanFromBundle(arguments)
    }

    override fun initView() {}

    override fun setUpMapAndObservers(savedInstanceState: Bundle?) {
        viewModel?.getSportRecordLiveData()?.observe(this) { show(it) }
        // The activity's view model is shared, so a record it loads from the server reaches this
        // fragment as well.
        getActivityViewModel(requireActivity(), SportRecordViewModel::class.java)
            .getSportRecordLiveData()
            .observe(this) { viewModel?.setSportRecord(it) }
    }

    private fun show(record: DBSportRecordBean) {
        val b = mBinding
        val metric = (UserSession.loginResult?.unit ?: GsonUtils2.defaultUnit) == 0
        val distance = DistanceUnits.convertDistance(record.distance, if (metric) 0 else 1)
        b.distanceValue.text = "%.2f".format(distance)
        b.distanceUnit.setText(if (metric) R.string.sport_km else R.string.sport_mile)
        b.durationValue.text = DateParser.formatDuration(record.duration)
        // Seconds per unit of distance: 1800 s over 5.00 km gives 360, shown as 6'00". A zero
        // distance gives 0'00".
        val pace = if (distance > 0) (record.duration / distance).toInt() else 0
        b.tvPace.text = "%d'%02d\"".format(pace / 60, pace % 60)
        b.tvPaceUnit.setText(if (metric) R.string.sport_pace_km else R.string.sport_pace_mile)
        // A missing or unreadable pacesPerKm gives no paces. Entries of zero or less are dropped.
        val paces = runCatching { GsonUtils2.instance.fromJson(record.pacesPerKm, PaceEntity::class.java) }.getOrNull()
            ?.let { if (metric) it.kmPace else it.milePace }.orEmpty().filter { it > 0 }
        // A pace is seconds per unit, so 3600 / pace is units per hour: a fastest pace of 300
        // shows 12.0. With no paces it shows 0.0.
        b.fastspeedValue.text = "%.1f".format(paces.minOrNull()?.let { 3600.0 / it } ?: 0.0)
        b.slowspeedValue.text = "%.1f".format(paces.maxOrNull()?.let { 3600.0 / it } ?: 0.0)
        listOf(b.fastspeedUnit, b.slowspeedUnit).forEach { it.setText(if (metric) R.string.sport_speed_km else R.string.sport_speed_mile) }
        b.calorieValue.text = record.calories.toInt().toString()
        b.stepsValue.text = record.steps.toString()
        // Steps per minute: 3000 steps in 1800 s gives 100. A zero duration shows 0.
        b.strideFreqValue.text = (if (record.duration > 0) record.steps * 60 / record.duration else 0).toString()
        // Guarded so that a record with no steps shows 0.
        b.strideRangeValue.text = (if (record.steps > 0) record.distance * 100 / record.steps else 0).toString()
        b.heartrateValue.text = record.avg_heart_rate.toString()
    }
}
