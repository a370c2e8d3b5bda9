/*
 * Builds one TextView per category inside llCategory from IxdeDorViewModel's list. Loading starts
 * only after the observer is in place.
 */
package com.valrevo.device.dial.classification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.deepblu.deeprio.R
import com.valrevo.databinding.FragmentIxdeDorBinding
import com.valrevo.mvvm.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import android.widget.TextView
import ext.setOnClick

/** The dial market's categories; one opens its dials (IxdeDorDetailActivity). */
@AndroidEntryPoint
class IxdeDorFragment : BaseFragment<IxdeDorViewModel, FragmentIxdeDorBinding>() {

    override fun createViewBinding() = FragmentIxdeDorBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Each new list rebuilds the row from scratch. The old views are removed first, so a
        // repeated emission does not duplicate categories, and an empty list leaves the row blank.
        viewModel?.categories?.observe(viewLifecycleOwner) { list ->
            viewBinding.llCategory.removeAllViews()
            list.forEach { category ->
                val item = LayoutInflater.from(requireContext()).inflate(R.layout.item_dial_category, viewBinding.llCategory, false) as TextView
                item.text = category.name
                item.setOnClick {
                    // The whole IxdeDor goes as a Serializable extra; IxdeDorDetailActivity reads
                    // its id and name from it.
                    startActivity(Intent(requireContext(), IxdeDorDetailActivity::class.java).putExtra("type", category))
                }
                viewBinding.llCategory.addView(item)
            }
        }
        viewModel?.loadCategories()
    }

    override fun initView() {}
}
