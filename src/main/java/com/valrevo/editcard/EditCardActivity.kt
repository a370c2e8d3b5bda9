package com.valrevo.editcard

import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityEditCardBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick

/**
 * Shows or hides and orders the dashboard's cards; "done" keeps them and answers result 1, on which
 * the dashboard rebuilds its cards.
 */
@Route(path = "/editcard/activity")
class EditCardActivity : BaseActivity<EditCardViewModel, ActivityEditCardBinding>() {
    private val names = mapOf(3 to R.string.state_sleep, 4 to R.string.state_heart_rate, 5 to R.string.state_spo,
        6 to R.string.state_calorie_title, 7 to R.string.state_stress, 8 to R.string.state_woman_health)

    override fun createViewBinding() = ActivityEditCardBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.cards?.observe(this) { cards ->
            viewBinding.cardList.removeAllViews()
            cards.forEachIndexed { index, card ->
                val row = layoutInflater.inflate(R.layout.item_edit_card, viewBinding.cardList, false)
                row.findViewById<TextView>(R.id.card_name).setText(names[card.type] ?: R.string.state_no_data)
                row.findViewById<CheckBox>(R.id.card_show).apply {
                    isChecked = card.show
                    setOnClick { viewModel?.toggle(index) }
                }
                row.findViewById<TextView>(R.id.card_up).setOnClick { viewModel?.moveUp(index) }
                viewBinding.cardList.addView(row)
            }
        }
        viewModel?.load()
    }

    override fun initView() {
        viewBinding.back.setOnClick { finish() }
        viewBinding.done.setOnClick {
            viewModel?.save()
            setResult(1)
            finish()
        }
    }
}
