/*
 * Binds the plan screen's title bar and switch, and wraps the included reload layout by passing
 * the view found under reload_layout to LayoutReloadBinding.bind.
 */
package com.valrevo.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar

/** Binding for activity_user_exp_imp_plan: the plan's switch and the reload layout. */
class ActivityUserExpImpPlanBinding private constructor(private val rootView: View) : ViewBinding {
    val titleBar: TouchelxToolbar = rootView.findViewById(R.id.title_bar)
    val scUserExprImpPlan: SwitchCompat = rootView.findViewById(R.id.scUserExprImpPlan)
    val reloadLayout = LayoutReloadBinding.bind(rootView.findViewById(R.id.reload_layout))

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityUserExpImpPlanBinding(inflater.inflate(R.layout.activity_user_exp_imp_plan, null, false))
    }
}
