/*
 * Lets the user style a custom watch dial over a chosen wallpaper: where the time sits, what the
 * top and bottom content slots show, and the text color. It then saves a snapshot of the preview.
 * initData reads the wallpaper path and dial data from the intent, resets the style fields and
 * hands the data to the view model. Each switch, radio group and color click then writes its
 * choice through a view model setter and updates the preview images. updateRadioButtons keeps the
 * top and bottom groups from both picking a button with the same tag. The initial white in
 * selectedColor and the "#FFFFFF" set in initData are meant to agree, and initView's color list is
 * built from colorList as initData filled it.
 */
package com.valrevo.device.dial.custom.my.style

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ActivityMyRenvoTraBinding
import com.valrevo.device.dial.custom.my.ElreRiaViewModel
import com.valrevo.device.dial.custom.my.bean.GetLctDialWallpaperData
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import ext.loadImage
import ext.setVisible
import util.BitmapTinter
import listener.ItemClickListener

/**
 * Reached by this ARouter path; the caller must supply the "dial_custom_bg_path" and "dial_custom"
 * extras, and gets the saved dial back through setResult.
 */
@Route(path = "/device/watch/dial/custom/my/style/activity")
@AndroidEntryPoint
class DralaNixActivity : BaseActivity<ElreRiaViewModel,
        ActivityMyRenvoTraBinding>() {

    /**
     * Backs the horizontal color list; its only registered item type is String, so each item is a
     * hex color string.
     */
    private val adapter: MultiTypeAdapter = MultiTypeAdapter()

    /**
     * Wallpaper file path; it is loaded into ivWallpaper and passed as the file to saveCustomDial.
     */
    private lateinit var customDialBgPath: String

    /**
     * Hex color strings; indexOf on this list turns a clicked hex into the binder's selected
     * position.
     */
    private var colorList: List<String> = ArrayList()

    private lateinit var dial: GetLctDialWallpaperData

    /**
     * -1 is the ARGB int for opaque white, the same color as the "#FFFFFF" written to dial.color,
     * so tinting before any color click uses white.
     */
    private var selectedColor: Int = -1

    override fun createViewBinding(): ActivityMyRenvoTraBinding {
        return ActivityMyRenvoTraBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The !! operators throw a NullPointerException if either extra is missing.
        customDialBgPath = intent.getStringExtra("dial_custom_bg_path")!!
        dial = intent.getParcelableExtra("dial_custom")!!

        // Whatever the caller sent, editing starts with the time at the top (0), white text and
        // both content slots off (0), and the view model receives these values.
        dial.timePlace = 0
        dial.color = "#FFFFFF"
        dial.topOn = 0
        dial.bottomOn = 0
        viewModel?.setDialData(dial)

        colorList = dial.colorList_2
        viewBinding.ivWallpaper.loadImage(customDialBgPath)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        // 设置保存按钮margin
        viewBinding.toolbar.tvToolbarRight?.apply {
            // Only FrameLayout params get the right margin; any other params are assigned back
            // unchanged.
            val params = layoutParams as ViewGroup.LayoutParams
            if (params is FrameLayout.LayoutParams) {
                params.rightMargin = this@DralaNixActivity.resources.getDimensionPixelOffset(R.dimen.dp_24)
            }
            layoutParams = params
        }

        // Each listener only forwards to a handler below; check() and clearCheck() calls made in
        // code also reach these handlers.
        viewBinding.rgDialTimeStyle.setOnCheckedChangeListener { _, checkedId ->
            onTimeStyleChecked(checkedId)
        }
        viewBinding.swTopContent.setOnCheckedChangeListener { _, on ->
            onTopContentToggled(on)
        }
        viewBinding.swBottomContent.setOnCheckedChangeListener { _, on ->
            onBottomContentToggled(on)
        }
        viewBinding.rgDialTimeTopContent.setOnCheckedChangeListener { _, checkedId ->
            onTopContentChecked(checkedId)
        }
        viewBinding.rgDialTimeBottomContent.setOnCheckedChangeListener { _, checkedId ->
            onBottomContentChecked(checkedId)
        }

        // 设置颜色列表
        viewBinding.recyclerColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.recyclerColor.adapter = adapter

        // 设置颜色列表item边距
        val itemMargin = resources.getDimensionPixelOffset(R.dimen.dp_20)
        val itemFirstMargin = resources.getDimensionPixelOffset(R.dimen.dp_25)
        // The first child gets a dp_25 left offset, and every child gets dp_20 top and right
        // offsets and no bottom offset.
        viewBinding.recyclerColor.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = itemFirstMargin
                }
                outRect.top = itemMargin
                outRect.right = itemMargin
            }
        })

        // 颜色点击
        val textColorAdapter = ElreRiaTextColorItemViewBinder()
        textColorAdapter.setOnItemClickListener(object : ItemClickListener<String> {
            override fun onItemClick(colorHex: String) {
                // indexOf gives -1 for a hex not in colorList, so no position is marked selected.
                textColorAdapter.selectedPosition = colorList.indexOf(colorHex)
                adapter.notifyDataSetChanged()
                // 存储选中的颜色
                selectedColor = Color.parseColor(colorHex)
                viewModel?.dialData?.color = colorHex
                applyColorToImages()
            }
        })
        adapter.register(String::class.java,textColorAdapter)
        adapter.items = colorList
        adapter.notifyDataSetChanged()

        // 保存
        viewBinding.toolbar.setRigthAction {
            //取当前可见视图的显示信息
            viewBinding.preview.buildDrawingCache(true)
            viewBinding.preview.buildDrawingCache()
            val bitmap: Bitmap = viewBinding.preview.drawingCache
            viewBinding.preview.isDrawingCacheEnabled = false

            // 保存自定义表盘背景
            val viewModel = obtainViewModel(ElreRiaViewModel::class.java)
            // On success the dial data goes back under the same "dial_custom" key this activity
            // reads; the failure lambda is empty, so on failure the screen stays open.
            viewModel.saveCustomDial(File(customDialBgPath), bitmap, {
                    myDialData ->
                // 保存成功，回传数据
                val intent = Intent().apply {
                    //通过Intent把WallpaperDialData对象传递回去
                    putExtra("dial_custom", myDialData)
                }
                setResult(RESULT_OK, intent)
                finish()
            },{
            })
        }

        // Both content groups start disabled; only the switch handlers and the checked handlers'
        // else branches enable them.
        setGroupEnabled(viewBinding.rgDialTimeTopContent, false)
        setGroupEnabled(viewBinding.rgDialTimeBottomContent, false)
    }

    private fun setGroupEnabled(group: RadioGroup, enabled: Boolean) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is RadioButton) {
                child.isEnabled = enabled // 设置每个 RadioButton 的可用状态
            }
        }
    }

    /**
     * assetId is the checked radio id; an id matching neither branch leaves the layout and
     * timePlace unchanged.
     */
    private fun onTimeStyleChecked(assetId: Int) {
        when (assetId) {
            R.id.rb_dial_time_sytle_bottom -> { // 底部
                // Bottom placement anchors ivTime to the wallpaper's bottom and unsets its top
                // constraint; the top branch does the reverse. Reassigning layoutParams makes the
                // view lay out again.
                val params = viewBinding.ivTime.layoutParams as ViewGroup.LayoutParams
                if (params is ConstraintLayout.LayoutParams) {
                    params.bottomToBottom = R.id.iv_wallpaper
                    params.topToTop = ConstraintLayout.LayoutParams.UNSET
                }
                viewBinding.ivTime.layoutParams = params
                viewModel?.setTimePlace(1)
            }
            R.id.rb_dial_time_sytle_top -> { // 顶部
                val params = viewBinding.ivTime.layoutParams as ViewGroup.LayoutParams
                if (params is ConstraintLayout.LayoutParams) {
                    params.topToTop = R.id.iv_wallpaper
                    params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                }
                viewBinding.ivTime.layoutParams = params
                viewModel?.setTimePlace(0)
            }
        }
    }

    /**
     * Turning the slot on checks a default button, which runs onTopContentChecked (saving content
     * and, if the bottom switch is on, limiting the bottom group). Then the top group is limited
     * by the bottom group's tag.
     */
    private fun onTopContentToggled(on: Boolean) {
        viewBinding.ivTimeTopContent.setVisible(on)
        viewModel?.setTopOn(on)
        // 设置单选分组开关
        setGroupEnabled(viewBinding.rgDialTimeTopContent, on)
        if (on) {
            val topContent = viewModel?.dialData?.topContent
            // Content codes are 1 date, 2 sleep, 3 heartrate and 4 step; anything else, including
            // null, falls back to step.
            val defaultCheckedId = when (topContent) {
                1 -> R.id.rb_dial_time_top_date
                2 -> R.id.rb_dial_time_top_sleep
                3 -> R.id.rb_dial_time_top_heartrate
                4 -> R.id.rb_dial_time_top_step
                else -> R.id.rb_dial_time_top_step
            }
            // 选中一个默认值
            viewBinding.rgDialTimeTopContent.check(defaultCheckedId)
            // 根据底部选中项更新顶部按钮状态
            val checkedRadioButton = findViewById<RadioButton>(viewBinding.rgDialTimeBottomContent.checkedRadioButtonId)
            // If the bottom group has nothing checked, checkedRadioButtonId is -1, findViewById
            // returns null and checkedTag is null.
            val checkedTag = checkedRadioButton?.tag

            updateRadioButtons(checkedTag,viewBinding.rgDialTimeTopContent)
        } else {
            // 清除单选; its checked listener enables the group again, so it is disabled after
            viewBinding.rgDialTimeTopContent.clearCheck()
            // The group must be disabled after clearCheck, because the listener that clearCheck
            // fires enables it.
            setGroupEnabled(viewBinding.rgDialTimeTopContent, false)
        }

    }

    /**
     * Mirrors onTopContentToggled for the bottom slot, except that the default content is
     * heartrate (3).
     */
    private fun onBottomContentToggled(on: Boolean) {
        viewBinding.ivTimeBottomContent.setVisible(on)
        viewModel?.setBottomOn(on)

        setGroupEnabled(viewBinding.rgDialTimeBottomContent, on)
        if (on) {
            val bottomContent = viewModel?.dialData?.bottomContent
            val defaultCheckedId = when (bottomContent) {
                1 -> R.id.rb_dial_time_bottom_date
                2 -> R.id.rb_dial_time_bottom_sleep
                3 -> R.id.rb_dial_time_bottom_heartrate
                4 -> R.id.rb_dial_time_bottom_step
                else -> R.id.rb_dial_time_bottom_heartrate // 默认选中一个
            }
            // 选中一个默认值
            viewBinding.rgDialTimeBottomContent.check(defaultCheckedId)

            // 根据顶部选中项更新底部按钮状态
            val checkedRadioButton = findViewById<RadioButton>(viewBinding.rgDialTimeTopContent.checkedRadioButtonId)
            val checkedTag = checkedRadioButton?.tag

            updateRadioButtons(checkedTag,viewBinding.rgDialTimeBottomContent)
        } else {
            // 清除单选; its checked listener enables the group again, so it is disabled after
            viewBinding.rgDialTimeBottomContent.clearCheck()
            setGroupEnabled(viewBinding.rgDialTimeBottomContent, false)
        }
    }

    /**
     * For -1 (sent by clearCheck) no branch matches, so resourceId stays 0 and topContent stays
     * null, and that null is what gets saved.
     */
    private fun onTopContentChecked(assetId: Int) {
        // 设置图片
        var resourceId = 0
        var topContent : Int? = null
        when (assetId)  {
            R.id.rb_dial_time_top_step -> {
                resourceId = R.mipmap.dial_content_step_template
                topContent = 4
            }
            R.id.rb_dial_time_top_date -> {
                resourceId = R.mipmap.dial_content_date_template
                topContent = 1
            }
            R.id.rb_dial_time_top_heartrate -> {
                resourceId = R.mipmap.dial_content_heartrate_template
                topContent = 3
            }
            R.id.rb_dial_time_top_sleep -> {
                resourceId = R.mipmap.dial_content_sleep_template
                topContent = 2
            }
        }
        // The template is set first so that applyColorToImages tints the new image with
        // selectedColor.
        viewBinding.ivTimeTopContent.setImageResource(resourceId)
        // 改变文字颜色
        applyColorToImages()

        // 保存选中内容
        viewModel?.setTopContent(topContent)

        // 根据topContent选中按钮tag去改变bottom状态
        if (viewBinding.swBottomContent.isChecked) {
            // Ids are looked up in the whole activity; the tag of the checked top button decides
            // which bottom buttons get disabled.
            val checkedRadioButton = findViewById<RadioButton>(assetId)
            val checkedTag = checkedRadioButton?.tag
            updateRadioButtons(checkedTag,viewBinding.rgDialTimeBottomContent)
        } else {
            // With the bottom slot off, there is no other group to limit, so this group is just
            // re-enabled.
            setGroupEnabled(viewBinding.rgDialTimeTopContent, true)
        }
    }

    /**
     * Mirrors onTopContentChecked: it sets the bottom template and content code, then limits the
     * top group when the top switch is on.
     */
    private fun onBottomContentChecked(assetId: Int) {
        // 设置图片
        var resourceId = 0
        var bottomContent : Int? = null
        when (assetId)  {
            R.id.rb_dial_time_bottom_step -> {
                resourceId = R.mipmap.dial_content_step_template
                bottomContent = 4
            }
            R.id.rb_dial_time_bottom_date -> {
                resourceId = R.mipmap.dial_content_date_template
                bottomContent = 1
            }
            R.id.rb_dial_time_bottom_heartrate -> {
                resourceId = R.mipmap.dial_content_heartrate_template
                bottomContent = 3
            }
            R.id.rb_dial_time_bottom_sleep -> {
                resourceId = R.mipmap.dial_content_sleep_template
                bottomContent = 2
            }
        }
        viewBinding.ivTimeBottomContent.setImageResource(resourceId)
        // 改变文字颜色
        applyColorToImages()

        // 保存选中内容
        viewModel?.setBottomContent(bottomContent)

        // 根据bottomContent选中按钮tag去改变top状态
        if (viewBinding.swTopContent.isChecked) {
            val checkedRadioButton = findViewById<RadioButton>(assetId)
            val checkedTag = checkedRadioButton?.tag
            updateRadioButtons(checkedTag,viewBinding.rgDialTimeTopContent)
        } else {
            setGroupEnabled(viewBinding.rgDialTimeBottomContent, true)
        }
    }

    /**
     * Every button whose tag equals disabledTag is disabled and all others are enabled. For
     * example, if top shows the button tagged like bottom's step, bottom's step button is
     * disabled. A null disabledTag disables only buttons without a tag.
     */
    private fun updateRadioButtons(disabledTag: Any?, rbGroup: RadioGroup) {
        val childCount = rbGroup.childCount
        var foundDisabled = false

        // 遍历所有单选按钮
        for (i in 0 until childCount) {
            val view = rbGroup.getChildAt(i)
            if (view is RadioButton) {
                // 根据 tag 判断是否禁用
                view.isEnabled = view.tag != disabledTag

                // 检查是否需要取消选中
                if (view.isChecked && !view.isEnabled && view.tag == disabledTag) {
                    foundDisabled = true
                }
            }
        }

        // 如果找到禁用的选中项，选择第一个可用的
        if (foundDisabled) {
            // If the checked button was just disabled, the first enabled unchecked button is
            // checked instead. That fires the group's checked listener, which may call
            // updateRadioButtons on the other group.
            for (i in 0 until rbGroup.childCount) {
                val view = rbGroup.getChildAt(i)
                if (view is RadioButton && view.isEnabled && !view.isChecked) {
                    view.isChecked = true
                    break
                }
            }
        }
    }

    /**
     * Only BitmapDrawable images are tinted. Each call tints the bitmap that is currently shown,
     * which after an earlier call is that call's tinted output.
     */
    private fun applyColorToImages() {
        // 获取 ImageView 的 Drawable
        val timeDrawable = viewBinding.ivTime.drawable
        if (timeDrawable != null && timeDrawable is BitmapDrawable) {
            val tintedBitmap = BitmapTinter.tintBitmap(timeDrawable.bitmap, selectedColor)
            viewBinding.ivTime.setImageBitmap(tintedBitmap) // 更新 ImageView
        }

        val topDrawable = viewBinding.ivTimeTopContent.drawable
        if (topDrawable != null && topDrawable is BitmapDrawable) {
            val tintedBitmap = BitmapTinter.tintBitmap(topDrawable.bitmap, selectedColor)
            viewBinding.ivTimeTopContent.setImageBitmap(tintedBitmap)
        }

        val bottomDrawable = viewBinding.ivTimeBottomContent.drawable
        if (bottomDrawable != null && bottomDrawable is BitmapDrawable) {
            val tintedBitmap = BitmapTinter.tintBitmap(bottomDrawable.bitmap, selectedColor)
            viewBinding.ivTimeBottomContent.setImageBitmap(tintedBitmap)
        }
    }
}
