/*
 * The start screen of an outdoor sport. initData puts an AMap or Google map view in mapContainer
 * and hands it to the view model. initView shows the sport name, tracks GPS status and wires three
 * buttons to other routes. The sport type is passed on to the target and workout screens, while
 * the records screen gets none. onResume and onPause are passed on to the view model.
 */
package com.valrevo.sport.outdoor

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.TextureMapView
import com.google.android.gms.maps.MapView
import com.valrevo.databinding.FragmentOutdoorSportBinding
import com.valrevo.mvvm.base.BaseFragment
import ext.setOnClick
import helper.GpsStatusHelper
import helper.SportTypeHelper
import util.GsonUtils2

/**
 * An outdoor sport (argument sport_type, outdoor run by default): the map at the phone's place,
 * the GPS status from its fixes, the sport's target, its records, and the start of a workout.
 */
@Route(path = "/outdoorsport/fragment")
class OutdoorSportFragment : BaseFragment<OutdoorSportViewModel, FragmentOutdoorSportBinding>() {

    /**
     * Read again on each use. With no arguments or no sport_type it is 1.
     */
    private val sportType get() = arguments?.getInt("sport_type", 1) ?: 1

    override fun createViewBinding() = FragmentOutdoorSportBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (GsonUtils2.useAMap()) {
            val mapView = TextureMapView(requireContext()).apply { layoutParams = params }
            viewBinding.mapContainer.addView(mapView)
            viewModel?.initAMapView(mapView, savedInstanceState)
        } else {
            val mapView = MapView(requireContext()).apply { layoutParams = params }
            viewBinding.mapContainer.addView(mapView)
            // The Google map setup also gets the activity; the AMap one gets only the view and
            // state.
            viewModel?.initGoogleMapView(requireActivity(), mapView, savedInstanceState)
        }
    }

    override fun initView() {
        viewBinding.sportTypeName.text = SportTypeHelper.getSportTypeName(requireContext(), sportType)
        // -1 sets the icon before any status arrives.
        GpsStatusHelper.setStatus(viewBinding.gpsStatusIv, -1)
        // Observed with viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        viewModel?.gpsStatusLiveData?.observe(viewLifecycleOwner) { GpsStatusHelper.setStatus(viewBinding.gpsStatusIv, it) }
        viewBinding.btnTarget.setOnClick {
            ARouter.getInstance().build("/setsporttarget/activity").withInt("sport_type", sportType).navigation(requireContext())
        }
        viewBinding.btnRecords.setOnClick {
            ARouter.getInstance().build("/sportrecord/list/activity").navigation(requireContext())
        }
        viewBinding.btnStart.setOnClick {
            // The workout screen gets the same sport_type that this fragment was opened with.
            ARouter.getInstance().build("/sportexecute/activity").withInt("sport_type", sportType).navigation(requireContext())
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
