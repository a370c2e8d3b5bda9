/*
 * Shows a recorded sport path on a map view created at runtime for whichever provider
 * GsonUtils2.useAMap selects, with distance and duration labels. The record comes in through the
 * arguments, which fill the labels. It is then redrawn each time the LiveData of the
 * activity-scoped SportRecordViewModel emits. Fragment resume, pause and view destruction are
 * forwarded to SportPathViewModel so the map follows the fragment's lifecycle.
 */
package com.valrevo.sport.record

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.amap.api.maps.TextureMapView
import com.google.android.gms.maps.MapView
import com.valrevo.database.entities.DBSportRecordBean
import com.valrevo.databinding.FragmentSportPathBinding
import com.valrevo.sport.record.detail.SportRecordViewModel
import dagger.hilt.android.AndroidEntryPoint
import util.GsonUtils2

@AndroidEntryPoint
class SportPathFragment : BaseVbFragment<FragmentSportPathBinding, SportPathViewModel>() {

    companion object {
        fun newInstance(sportRecord: DBSportRecordBean?): SportPathFragment {
            return SportPathFragment().apply {
                // The key must match the one read by loadRecordFromBundle. A null record is stored
                // as is, and the labels then stay unset.
                arguments = Bundle().apply { putParcelable("sport_record", sportRecord) }
            }
        }
    }

    override fun initView() {}

    override fun initData() {}

    override fun inflateBinding(): FragmentSportPathBinding {
        return FragmentSportPathBinding.inflate(layoutInflater)
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        viewModel?.onResume()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        viewModel?.onPause()
    }

    override fun setUpMapAndObservers(savedInstanceState: Bundle?) {
        // Runs before the map is built, so sportRecord and the label values exist before any
        // observer is attached.
        viewModel?.loadRecordFromBundle(arguments)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        if (GsonUtils2.useAMap()) {
            val aMapView = TextureMapView(requireContext()).apply { layoutParams = params }
            // The map view is added to the container before its init call, which receives the
            // saved state bundle.
            mBinding.mapviewLayout.addView(aMapView)
            viewModel?.initAMapView(aMapView, savedInstanceState)
        } else {
            val googleMapView = MapView(requireContext()).apply { layoutParams = params }
            mBinding.mapviewLayout.addView(googleMapView)
            viewModel?.initGoogleMapView(requireActivity(), googleMapView, savedInstanceState)
        }

        viewModel?.getDistanceLiveData()?.observe(viewLifecycleOwner) { distance -> setDistanceText(distance) }
        viewModel?.getDurationLiveData()?.observe(viewLifecycleOwner) { duration -> setDurationText(duration) }
        // Each record from the activity-scoped view model replaces sportRecord and redraws the
        // path, while this view (and its map) lives.
        getActivityViewModel(requireActivity(), SportRecordViewModel::class.java)
            .getSportRecordLiveData()
            .observe(viewLifecycleOwner) { record -> onRecordChanged(record) }
    }

    private fun onRecordChanged(record: DBSportRecordBean) {
        viewModel?.setSportRecord(record)
    }

    private fun setDistanceText(distance: String?) {
        mBinding.tvDistance.text = distance
    }

    private fun setDurationText(duration: String?) {
        mBinding.tvDuration.text = duration
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.onDestroy()
        // Removing the map view lets the next view creation add a fresh one instead of stacking a
        // second.
        mBinding.mapviewLayout.removeAllViews()
    }
}
