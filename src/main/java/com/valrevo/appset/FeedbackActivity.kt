/*
 * Runs a feedback form where the user picks a problem type from a collapsible list, writes a
 * suggestion of up to 300 characters, attaches up to three images, can opt into log upload and
 * gives a phone number or email before submitting. The view model owns the data: problem types and
 * image paths come back through LiveData observers in initData, which rebuild styleList and
 * imageList and refresh their adapters. Selection state lives in the isSelect flag of each
 * FeedbackStyleEnty, kept in step with the label text. The image-picker launcher must be
 * registered in registerLaunchers before any tap can launch it.
 */
package com.valrevo.appset

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.appset.http.FeedbackStyleEnty
import com.valrevo.databinding.ActivityFeedbackBinding
import com.valrevo.widget.HintDialog
import dagger.hilt.android.AndroidEntryPoint
import action.UrlAction
import user.session.UserSession
import util.PrefKeys
import ext.showToast
import ext.setOnClick
import helper.FieldErrorHelper
import helper.BitmapLoader
import listener.ItemClickListener

@Route(path = "/appset/feedbackActivity")
@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity<ActivityFeedbackBinding, FeedbackViewModel>() {

    /**
     * Replaced as a whole on each problemTypes emission; submit reads the id of its first entry
     * with isSelect set.
     */
    private var styleList: ArrayList<FeedbackStyleEnty> = arrayListOf()

    private val styleAdapter = MultiTypeAdapter()

    /**
     * Backing list of imageAdapter, rebuilt from imagePaths plus a trailing ADD tile while there
     * are fewer than three images.
     */
    private val imageList = ArrayList<UrlAction>()
    private val imageAdapter = MultiTypeAdapter(imageList)

    /**
     * A lateinit that is only assigned in registerLaunchers, so launching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickContactLauncher: ActivityResultLauncher<Intent>

    override fun inflateBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    /**
     * Activity result launchers must be registered before the activity reaches STARTED, which is
     * why this is not done on click.
     */
    override fun registerLaunchers() {
        super.registerLaunchers()

        pickContactLauncher = createPickImageLauncher()
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction {
            onBackPressed()
        }
        viewBinding.contentLayoutTip.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
        }
        // Any scroll movement dismisses the keyboard.
        viewBinding.scrollView.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int ->
            KeyboardUtils.hideSoftInput(this)
        }


        // Before types are loaded, a tap only requests them and the list stays collapsed;
        // afterwards it expands and re-marks the flags so only entries whose name matches the
        // label are selected.
        viewBinding.problemTypeLabel.setOnClick {
            if (styleList.isEmpty()) {
                viewModel?.getProblemType()
                return@setOnClick
            }
            viewBinding.image.setImageResource(R.mipmap.sport_record_push_icon)
            viewBinding.problemTypeGrid.visibility = View.VISIBLE
            viewBinding.divider.visibility = View.VISIBLE

            val prevTypeName = viewBinding.problemTypeLabel.text
            for (style in styleList) {
                style.isSelect = style.typeName == prevTypeName
            }
            styleAdapter.items = styleList
            styleAdapter.notifyDataSetChanged()
        }
        // The type list starts collapsed and opens only from the label tap.
        viewBinding.problemTypeGrid.visibility = View.GONE
        viewBinding.divider.visibility = View.GONE
        viewBinding.problemTypeGrid.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val listViewBinder = SuggestListViewBinder()
        // Picking an entry collapses the list and writes its name into the label, which later
        // re-marking passes and observers compare against.
        listViewBinder.setOnItemClickListener(object : ItemClickListener<FeedbackStyleEnty> {
            override fun onItemClick(model: FeedbackStyleEnty) {
                viewBinding.problemTypeGrid.visibility = View.GONE
                viewBinding.divider.visibility = View.GONE
                viewBinding.image.setImageResource(R.mipmap.feedback_right)
                viewBinding.problemTypeLabel.text = model.typeName
            }
        })
        styleAdapter.register(FeedbackStyleEnty::class.java, listViewBinder)
        viewBinding.problemTypeGrid.adapter = styleAdapter

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the current length against the cap, for example 12 typed characters give
            // "12/300".
            override fun afterTextChanged(editable: Editable?) {
                val length = editable?.length
                viewBinding.fontCountsText.text = "$length/300"
            }

        }
        viewBinding.uploadLogInput.addTextChangedListener(textWatcher)
        // The length filter stops input at 300 characters, so the counter never goes past 300/300.
        viewBinding.uploadLogInput.filters = arrayOf(InputFilter.LengthFilter(300))

        // 配置照片 RecyclerView
        setupImageRecycler()

        // 配置 CheckBox 点击监听
        viewBinding.uploadLogLayout.setOnClick {
            // Tapping the row flips the checkbox, and the change listener below copies the new
            // state into viewModel.uploadLog, so both paths reach the view model the same way.
            viewBinding.checkBox.isChecked = !viewBinding.checkBox.isChecked
        }
        viewBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel?.uploadLog = isChecked
        }

        viewBinding.submitButton.setOnClick {
            submit()
        }
    }

    fun setupImageRecycler() {
        viewBinding.imagesList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        val binder = FeedbackImageViewBinder()
        binder.setOnItemClickListener(object : ItemClickListener<UrlAction> {
            override fun onItemClick(model: UrlAction) {
                // Only the ADD tile opens the gallery picker; taps on images already attached do
                // nothing here.
                if (model.isAdd()){
                    pickContactLauncher.launch(Intent(Intent.ACTION_PICK).apply {
                        type = "image/*"
                    })
                }
            }
        })
        binder.setOnItemDeleteListener(object : ItemClickListener<UrlAction> {
            override fun onItemClick(model: UrlAction) {
                // Removal goes through the view model by URL; the visible list changes only when
                // imagePaths emits again.
                viewModel?.removeImage(model.url)
            }
        })
        imageAdapter.register(UrlAction::class.java, binder)
        viewBinding.imagesList.adapter = imageAdapter
    }

    fun createPickImageLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            val uri: Uri? = data?.data
            // A result with no data URI, such as a cancelled pick, shows a toast instead of
            // loading anything.
            if (uri != null) {
                handleImageUri(uri)
            } else {
                showToast("未选择文件")
            }
        }
    }

    private fun submit() {
        // Falls back to 0 when nothing is selected; a non-positive id aborts submission and
        // requests the types again without any message.
        val problemType = styleList.firstOrNull { it.isSelect }?.id ?: 0
        if (problemType <= 0) {
            viewModel?.getProblemType()
            return
        }
        // 必填字段检测：意见建议
        val suggest = viewBinding.uploadLogInput.text.toString().trim()
        if (suggest.isEmpty()) {
            showToast(R.string.feedback_activity_sugeest_null)
            FieldErrorHelper.showMsg(viewBinding.uploadLogInput)
            return
        }

        // 必填字段检测：手机号或邮箱
        val phone = viewBinding.phoneInput.text.toString().trim()
        val email = viewBinding.emailInput.text.toString().trim()

        // Either contact is enough; only when both are empty is the toast shown and both fields
        // marked.
        if (phone.isEmpty() && email.isEmpty()) {
            showToast(R.string.feedback_activity_phone_num_null)

            if (phone.isEmpty()) {
                FieldErrorHelper.showMsg(viewBinding.phoneInput)
            }
            if (email.isEmpty()) {
                FieldErrorHelper.showMsg(viewBinding.emailInput)
            }
            return
        }
        // Email format is checked only when an email is given; the phone number gets no format
        // check.
        if (email.isNotEmpty()){
            if (!RegexUtils.isEmail(email)) {
                showToast(R.string.login_regist_format_error)
                return
            }
        }
        // The screen closes only when the view model invokes this callback.
        viewModel?.submit(problemType, suggest, phone, email) {
            finish()
        }
    }

    fun handleImageUri(uri: Uri) {
        // If the loader returns null the pick ends silently; otherwise the bitmap goes to the view
        // model, which drives the image list through imagePaths.
        val bitmap = BitmapLoader.loadScaledBitmap(uri, this) ?: return

        viewModel?.selectImage(bitmap)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val areaCode = SPUtils.getInstance().getString(PrefKeys.areaCodeKey())
        // Area code 86 prefills the phone field, any other code the email field.
        val isChinaLandAreaCode = areaCode == "86"
        if (isChinaLandAreaCode){
            // A guest has no login result and gets empty fields.
            viewBinding.phoneInput.setText(UserSession.loginResult?.username)
        }else{
            viewBinding.emailInput.setText(UserSession.loginResult?.username)
        }


        // With an empty label the first type is preselected and shown; otherwise the user's choice
        // is kept by name, for example a label of "Bug" selects the entry named "Bug" in the new
        // list.
        viewModel?.problemTypes?.observe(this) { items ->
            val prevTypeName = viewBinding.problemTypeLabel.text
            if (prevTypeName.isNullOrEmpty()) {
                items?.firstOrNull()?.isSelect = true
                viewBinding.problemTypeLabel.text = items?.firstOrNull()?.typeName
            } else {
                for (item in items) {
                    item.isSelect = item.typeName == prevTypeName
                }
            }
            styleList = items
            styleAdapter.items = items
            styleAdapter.notifyDataSetChanged()
        }

        // Two images give three items with the ADD tile at the end; three images give three items
        // and no ADD tile, which caps attachments at three.
        viewModel?.imagePaths?.observe(this) { images ->
            imageList.clear()
            imageList.addAll(images.map { UrlAction(it) })
            if (imageList.size < 3) {
                imageList.add(UrlAction.ADD)
            }
            imageAdapter.notifyDataSetChanged()
        }
    }

    override fun onBackPressed() {
        // 检测意见建议是否有填写
        val suggest = viewBinding.uploadLogInput.text.toString().trim()
        // A blank or whitespace-only suggestion leaves at once; any other text asks for
        // confirmation first, where the positive button finishes and the negative one keeps the
        // screen open.
        if (suggest.isEmpty()) {
            super.onBackPressed()
            return
        }
        val title = getString(R.string.feedback_activity_message_dialog)
        HintDialog.newInstance()
            .setTitle(title)
            .setOnPositiveClickListener {
                finish()
            }
            .setOnNegativeClickListener {  }
            .show(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Types are requested on creation; the label tap and submit request them again while none
        // are loaded.
        viewModel!!.getProblemType()
    }

}
