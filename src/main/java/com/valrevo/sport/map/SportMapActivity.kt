/*
 * Shows the running workout on a full-size map. initView adds either an AMap TextureMapView or a
 * Google MapView to mapContainer and hands it to the view model. It then observes
 * SportExecuteViewModel.live, passing each update to setWorkout and writing the distance and time.
 * onResume and onPause are passed on to the view model.
 */
package com.valrevo.sport.map

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.TextureMapView
import com.google.android.gms.maps.MapView
import com.valrevo.databinding.ActivitySportMapBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.sport.execute.SportExecuteViewModel
import util.DateParser
import util.GsonUtils2

/**
 * The workout going on, on the map: its route, distance (m) and time, as they grow.
 */
@Route(path = "/sportmap/activity")
class SportMapActivity : BaseActivity<SportMapViewModel, ActivitySportMapBinding>() {

    /**
     * Kept from initData so that initView can pass it to the map setup.
     */
    private var savedState: Bundle? = null

    override fun createViewBinding() = ActivitySportMapBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The same check picks the map library in the outdoor sport fragment.
        if (GsonUtils2.useAMap()) {
            val mapView = TextureMapView(this).apply { layoutParams = params }
            viewBinding.mapContainer.addView(mapView)
            viewModel?.initAMapView(mapView, savedState)
        } else {
            val mapView = MapView(this).apply { layoutParams = params }
            viewBinding.mapContainer.addView(mapView)
            viewModel?.initGoogleMapView(this, mapView, savedState)
        }
        SportExecuteViewModel.live.observe(this) { data ->
            viewModel?.setWorkout(data)
            // A null update shows 0 m and a zero duration.
            viewBinding.distanceText.text = "${data?.distance ?: 0} m"
            viewBinding.durationText.text = DateParser.formatDuration((data?.seconds ?: 0).toInt())
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel?.onPause()
    }
}
