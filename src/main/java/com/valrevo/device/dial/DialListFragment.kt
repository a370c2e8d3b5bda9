/*
 * Shows dials in a three-column grid fed by DialListViewModel. initData gives the view model the
 * category id before refresh loads the first page. Each emission of dials replaces the adapter's
 * items. The "more" text loads the next page and hides once a page comes back empty. Tapping a
 * dial routes to the detail screen with that dial.
 */
package com.valrevo.device.dial

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.FragmentDialListBinding
import com.valrevo.device.bean.Dial
import com.valrevo.mvvm.base.BaseFragment
import com.valrevo.user.MyDialItemViewBinder
import dagger.hilt.android.AndroidEntryPoint
import ext.setOnClick
import ext.setVisible
import listener.ItemClickListener

/** A paged grid of dials (argument "typeId": a category, 0 the whole market); a dial opens its detail. */
@AndroidEntryPoint
class DialListFragment : BaseFragment<DialListViewModel, FragmentDialListBinding>() {

    private val adapter = MultiTypeAdapter()

    override fun createViewBinding() = FragmentDialListBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // typeId must be set before refresh, because loadMore reads it. A missing argument gives
        // 0, which is the whole market.
        viewModel?.typeId = arguments?.getLong("typeId") ?: 0L
        viewModel?.dials?.observe(viewLifecycleOwner) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }
        viewModel?.hasMore?.observe(viewLifecycleOwner) { viewBinding.tvMore.setVisible(it) }
        viewModel?.refresh()
    }

    override fun initView() {
        adapter.register(Dial::class.java, MyDialItemViewBinder(object : ItemClickListener<Dial> {
            override fun onItemClick(data: Dial) {
                ARouter.getInstance().build("/device/watch/dial/detail/activity")
                    .withInt("source", 0).withParcelable("dial", data).navigation(requireContext())
            }
        }))
        viewBinding.rvDial.layoutManager = GridLayoutManager(requireContext(), 3)
        viewBinding.rvDial.adapter = adapter
        viewBinding.tvMore.setOnClick { viewModel?.loadMore() }
    }

    companion object {
        /**
         * The id goes into the arguments so it comes back in initData after the fragment is
         * recreated.
         */
        fun newInstance(typeId: Long) = DialListFragment().apply { arguments = bundleOf("typeId" to typeId) }
    }
}
