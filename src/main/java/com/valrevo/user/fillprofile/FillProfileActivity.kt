/*
 * Fills a profile form from UserSession.loginResult, keeps height and weight in the chosen unit,
 * and saves through the view model. initData sets gender, birthday, unit and values. The unit
 * listener converts whatever is typed whenever the unit changes. save() checks the values in
 * metric and passes the raw values with the unit flag, closing once the view model calls back.
 */
package com.valrevo.user.fillprofile

import android.os.Bundle
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityFillProfileBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.user.UserModel
import dagger.hilt.android.AndroidEntryPoint
import ext.setOnClick
import ext.showToast
import user.session.UserSession
import util.GsonUtils2
import java.util.Calendar
import java.util.Locale

/**
 * Gender, birthday, units, height and weight in one form, filled from the profile and saved to it.
 * Height and weight are typed in the units chosen; changing the units converts them.
 */
@AndroidEntryPoint
@Route(path = "/user/fillprofile/activity")
class FillProfileActivity : BaseActivity<FillProfileViewModel, ActivityFillProfileBinding>() {

    override fun createViewBinding() = ActivityFillProfileBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        val user = UserSession.loginResult
        // Any profile not marked as a man, including no profile at all, shows as a woman.
        viewBinding.rgGender.check(if (user?.isMan == true) R.id.rb_man else R.id.rb_woman)
        val birthday = Calendar.getInstance().apply { time = UserSession.birthdayDate }
        // No birthday after now can be picked.
        viewBinding.datePicker.maxDate = System.currentTimeMillis()
        // Calendar months and DatePicker months are both zero-based, so no shift is needed here.
        viewBinding.datePicker.updateDate(birthday[Calendar.YEAR], birthday[Calendar.MONTH], birthday[Calendar.DAY_OF_MONTH])
        // Unit 0 is metric; without a profile unit the default unit decides.
        val metric = (user?.unit ?: GsonUtils2.defaultUnit) == 0
        viewBinding.rgUnit.check(if (metric) R.id.rb_metric else R.id.rb_imperial)
        showUnits(metric)
        (if (metric) user?.height else user?.height_english)?.let { viewBinding.etHeight.setText("${it.toInt()}") }
        (if (metric) user?.weight else user?.weight_english)?.let { viewBinding.etWeight.setText("${it.toInt()}") }
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction { finish() }
        viewBinding.rgUnit.setOnCheckedChangeListener { _, checkedId ->
            val metric = checkedId == R.id.rb_metric
            // Rounding on each switch can drift a value: 171 cm becomes 67 in, and that converts
            // back to 170 cm.
            convert(viewBinding.etHeight) { if (metric) UserModel.inchesToCm(it) else UserModel.cmToInches(it) }
            convert(viewBinding.etWeight) { if (metric) UserModel.poundsToKg(it) else UserModel.kgToPounds(it) }
            showUnits(metric)
        }
        viewBinding.saveButton.setOnClick { save() }
    }

    private fun showUnits(metric: Boolean) {
        viewBinding.tvHeightUnit.setText(if (metric) R.string.unit_cm else R.string.unit_in)
        viewBinding.tvWeightUnit.setText(if (metric) R.string.unit_kg else R.string.unit_lb)
    }

    private fun convert(field: EditText, to: (Int) -> Int) {
        // Empty or non-numeric text is left unchanged.
        field.text.toString().toIntOrNull()?.let { field.setText("${to(it)}") }
    }

    /** Saves the form when height (30 to 235 cm) and weight (10 to 250 kg) are in range, then closes. */
    private fun save() {
        val metric = viewBinding.rgUnit.checkedRadioButtonId == R.id.rb_metric
        val height = viewBinding.etHeight.text.toString().toIntOrNull()
        val weight = viewBinding.etWeight.text.toString().toIntOrNull()
        // Limits are checked in cm and kg, so imperial input is converted first; for example, 100
        // in becomes 254 cm and is rejected.
        val cm = height?.let { if (metric) it else UserModel.inchesToCm(it) }
        val kg = weight?.let { if (metric) it else UserModel.poundsToKg(it) }
        val picker = viewBinding.datePicker
        // DatePicker months are zero-based, hence the +1; Locale.US keeps the digits ASCII.
        val birthday = String.format(Locale.US, "%04d-%02d-%02d", picker.year, picker.month + 1, picker.dayOfMonth)
        val gender = if (viewBinding.rgGender.checkedRadioButtonId == R.id.rb_man) UserModel.MAN else UserModel.WOMAN
        when {
            // Height is checked before weight, so only the height message shows when both are
            // wrong; passing both checks makes the height!! and weight!! below safe.
            cm == null || cm !in 30..235 -> showToast(R.string.profile_height_invalid)
            kg == null || kg !in 10..250 -> showToast(R.string.profile_weight_invalid)
            else -> viewModel?.save(gender, birthday, height!!, weight!!, metric) { finish() }
        }
    }
}
