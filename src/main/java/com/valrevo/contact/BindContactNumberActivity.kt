/*
 * Lets the user attach a mobile number, a fixed telephone or both to the account identified by
 * userId, or skip this step. initData must run before initView, because it injects the route
 * extras, loads the stored region code and registers the launcher used by the region-code taps.
 * Each entered number is prefixed with its region label and a dash, validated, and then sent
 * through the view model. On success or skip, the activity finishes with result code 4 carrying
 * both numbers. Backing out returns 0, or logs the user out and opens login when backLogin is set.
 */
package com.valrevo.contact

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityBindContactNumberBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import util.GsonUtils2
import user.session.UserSession
import util.PrefKeys
import ext.setOnClick
import ext.setVisible
import ext.showToast

@Route(path = "/bind_contact_number/activity")
@AndroidEntryPoint
open class BindContactNumberActivity : BaseActivity<ContactNumberViewModel, ActivityBindContactNumberBinding>() {

    @Autowired(name = "back_login")
    @JvmField
    var backLogin: Boolean = false

    @Autowired(name = "user_id")
    @JvmField
    var userId: Long = 0

    private lateinit var regionCode: String

    private var regionLauncher : ActivityResultLauncher<Intent>? = null

   override fun initData(savedInstanceState: Bundle?) {
       setStatusBarColor(R.color.contact_number_bind_bg_color)
       ARouter.getInstance().inject(this)
       // Falls back to "1" when no area code has been saved; the value seeds both prefix labels
       // and the region picker's argument.
       regionCode = SPUtils.getInstance().getString(PrefKeys.areaCodeKey(),"1")
       // The picker reports a choice with result code 4 and a region_code extra, which replaces
       // the prefix of whichever phone type is checked, so "44" becomes "+44".
       regionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
           if (result.resultCode == 4 && result.data != null) {
               val code = result.data!!.getStringExtra("region_code")
               when (viewBinding.rgPhoneType.checkedRadioButtonId) {
                   R.id.rbPhoneNumber -> {
                       viewBinding.tvPhoneRegionCode.text = "+$code"
                   }
                   R.id.rbFixedTelephone -> {
                       viewBinding.tvFixedTelephoneRegionCode.text = "+$code"
                   }
               }
           }
       }
    }


    override fun createViewBinding(): ActivityBindContactNumberBinding = ActivityBindContactNumberBinding.inflate(layoutInflater)

    override fun isCustomStatusBar(): Boolean = false

    override fun initView() {
        // 设置返回键
        viewBinding.titleBar.setBackAction { onBackPressed() }

        // With the fixed-telephone option hidden, the type cannot be switched from the UI, though
        // the listener below still handles both choices.
        viewBinding.rbFixedTelephone.setVisible(false)

        viewBinding.tvPhoneRegionCode.text = "+$regionCode"
        viewBinding.tvFixedTelephoneRegionCode.text = "+$regionCode"

        // Only the editor row for the checked type stays visible.
        viewBinding.rgPhoneType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbPhoneNumber -> {
                    viewBinding.llPhoneEditor.setVisible(true)
                    viewBinding.llFixedTelephone.setVisible(false)
                }

                R.id.rbFixedTelephone -> {
                    viewBinding.llFixedTelephone.setVisible(true)
                    viewBinding.llPhoneEditor.setVisible(false)
                }
            }
        }

        viewBinding.tvPhoneRegionCode.setOnClick {
            navigateToRegionCode("/region_code/activity", regionCode)
        }

        viewBinding.tvFixedTelephoneRegionCode.setOnClick {
            navigateToRegionCode("/region_code/activity", regionCode)
        }

        // The enclosing row's selected state mirrors the field's focus.
        viewBinding.etPhoneNumber.setOnFocusChangeListener { v, hasFocus ->
            viewBinding.llPhoneEditor.isSelected = hasFocus
        }

        viewBinding.etFixedTelephone.setOnFocusChangeListener { v, hasFocus ->
            viewBinding.llFixedTelephone.isSelected = hasFocus
        }

        // 完成绑定
        viewBinding.btnCompletar.setOnClick {
            val phoneNumber = viewBinding.etPhoneNumber.text.toString()
            val fixPhone = viewBinding.etFixedTelephone.text.toString()
            // At least one number is required, and either one alone is enough.
            if (phoneNumber.isEmpty() && fixPhone.isEmpty()) {
                showToast(R.string.not_filled)
                return@setOnClick
            }

            var phone: String? = null
            if (phoneNumber.isNotEmpty()) {
                // The label text and the digits are joined, so "+1" and "5551234" give
                // "+1-5551234"; this full string is what gets validated and sent.
                phone = "${viewBinding.tvPhoneRegionCode.text}-$phoneNumber"
                if (!GsonUtils2.isPhoneNumberValid(phone)) {
                    showToast(R.string.phone_incorrect_number_of_digits)
                    return@setOnClick
                }
            }

            var fixedPhone: String? = null
            if (fixPhone.isNotEmpty()) {
                fixedPhone = "${viewBinding.tvFixedTelephoneRegionCode.text}-$fixPhone"
                if (!GsonUtils2.isPhoneNumberValid(fixedPhone)) {
                    showToast(R.string.fixed_telephone_incorrect_number_of_digits)
                    return@setOnClick
                }
            }

            // Either number may be null here; the callback's two values are passed back to the
            // caller as the result.
            viewModel?.bindContactNumber(userId, phone, fixedPhone) { phone, fixedTelephone ->
                finishWithResult(phone, fixedTelephone)
            }
        }

        // 稍后再说
        viewBinding.btnSkip.setOnClick {
            // 设置跳过稍后再绑定
            UserSession.setSkipBindContactNumber(userId,true)
            // Null extras tell the caller that nothing was bound.
            finishWithResult(null, null)
        }
        viewBinding.btnSkip.isEnabled = true
    }

    /**
     * Builds an explicit Intent from the postcard instead of calling navigation(), so the picker
     * starts through regionLauncher and its result comes back. Nothing launches if initData has
     * not registered the launcher.
     */
    fun navigateToRegionCode(r:String,regionCode: String) {
        val postcard = ARouter.getInstance().build(r).withString("region_code",regionCode)
        // Resolve the route so the destination class is known
        LogisticsCenter.completion(postcard)
        val intent = Intent(this, postcard.destination)
        // This carries the region_code string from the postcard into the launched intent.
        intent.putExtras(postcard.extras)
        regionLauncher?.launch(intent)
    }

    /**
     * Callers read phone_number and fixed_telephone, and either extra may be null; 4 is the same
     * code the region picker's result check expects.
     */
    private fun finishWithResult(phone: String?, fixedTelephone: String?) {
        val intent = Intent().apply {
            putExtra("phone_number", phone)
            putExtra("fixed_telephone", fixedTelephone)
        }
        setResult(4, intent)
        finish()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // When this screen was opened from login, backing out ends the session and opens the login
        // route before finishing.
        if (backLogin) {
            UserSession.logout()
            ARouter.getInstance().build("/login_regist/activity").navigation()
        } else {
            // Result code 0 carries no data, so the caller receives no numbers.
            setResult(0)
        }
        finish()
    }
}
