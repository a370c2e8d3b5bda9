/*
 * Binds the record list screen: a back icon, a time selector, three total labels, a refresh
 * layout, the list, and two nested holders for the reload and no-data parts. Each holder wraps the
 * view found under its own id.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** Binding for activity_sport_record_list, with its reload and no-data parts. */
class ActivitySportRecordListBinding private constructor(private val rootView: View) : ViewBinding {
    val backImg: ImageView = rootView.findViewById(R.id.back_img)
    val timeSelectTxt: TextView = rootView.findViewById(R.id.time_select_txt)
    val totalTimesTxt: TextView = rootView.findViewById(R.id.total_times_txt)
    val totalDurationTxt: TextView = rootView.findViewById(R.id.total_duration_txt)
    val totalCalorieTxt: TextView = rootView.findViewById(R.id.total_calorie_txt)
    val refreshLayout: SmartRefreshLayout = rootView.findViewById(R.id.refresh_layout)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)
    val reloadLayout = Reload(rootView.findViewById(R.id.reload_layout))
    val noDataLayout = NoData(rootView.findViewById(R.id.no_data_layout))

    override fun getRoot() = rootView

    /**
     * btn_reload is looked up with root.findViewById, so the search covers only the reload_layout
     * subtree, not the whole screen.
     */
    class Reload(val root: View) {
        val btnReload: Button = root.findViewById(R.id.btn_reload)
    }

    /**
     * NoData exposes only its root view and looks up no children.
     */
    class NoData(val root: View)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivitySportRecordListBinding(inflater.inflate(R.layout.activity_sport_record_list, null, false))
    }
}
