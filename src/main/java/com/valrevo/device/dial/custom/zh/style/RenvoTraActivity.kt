/*
 * Edits the zh custom dial's style on a live preview. The time image is pinned to the top or
 * bottom of the wallpaper, two switchable slots each show one content template, and a colour list
 * tints the time and the templates. Every control writes straight into the dial parcel, which is
 * also the view model's dialData, so saving sends it as it stands. The listeners are installed
 * before the saved style is applied, so that applying it runs through them. Each slot keeps the
 * other slot's chosen content disabled.
 */
package com.valrevo.device.dial.custom.zh.style

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ActivityMyRenvoTraBinding
import com.valrevo.device.dial.custom.my.style.ElreRiaTextColorItemViewBinder
import com.valrevo.device.dial.custom.zh.bean.GetDialWallpaperData
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import ext.loadImage
import ext.setVisible
import java.io.File
import listener.ItemClickListener
import util.BitmapTinter

/**
 * The style editor of the "zh" line's custom dial (extras dial_custom_bg_path and dial_custom): the
 * time on top or at the bottom, a content in the top and bottom slots (never the same in both),
 * the colour; save sends it to the server and the watch and returns it under "dial_custom".
 */
@AndroidEntryPoint
@Route(path = "/device/watch/dial/custom/zh/style/activity")
class RenvoTraActivity : BaseActivity<RenvoTraViewModel, ActivityMyRenvoTraBinding>() {

    private val adapter = MultiTypeAdapter()
    private lateinit var backgroundPath: String
    private lateinit var dial: GetDialWallpaperData

    override fun createViewBinding() = ActivityMyRenvoTraBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Both extras are required, and starting without them throws.
        backgroundPath = intent.getStringExtra("dial_custom_bg_path")!!
        dial = intent.getParcelableExtra("dial_custom")!!
        // This is the same object, so every edit below is what save sends.
        viewModel?.dialData = dial
        viewBinding.ivWallpaper.loadImage(backgroundPath)
    }

    override fun initView() {
        val b = viewBinding
        b.toolbar.setBackAction { finish() }
        // Any button other than bottom counts as top (0).
        b.rgDialTimeStyle.setOnCheckedChangeListener { _, id -> placeTime(if (id == R.id.rb_dial_time_sytle_bottom) 1 else 0) }
        slot(b.swTopContent, b.rgDialTimeTopContent, b.ivTimeTopContent, b.rgDialTimeBottomContent, true)
        slot(b.swBottomContent, b.rgDialTimeBottomContent, b.ivTimeBottomContent, b.rgDialTimeTopContent, false)

        val colors = ElreRiaTextColorItemViewBinder()
        // A colour that is not in the list gives -1, so no swatch is marked.
        colors.selectedPosition = dial.colorList.indexOf(dial.color)
        colors.setOnItemClickListener(object : ItemClickListener<String> {
            override fun onItemClick(colorHex: String) {
                colors.selectedPosition = dial.colorList.indexOf(colorHex)
                // The whole list is rebound so the old mark clears as well.
                adapter.notifyDataSetChanged()
                dial.color = colorHex
                tint()
            }
        })
        adapter.register(String::class.java, colors)
        adapter.items = dial.colorList
        b.recyclerColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        b.recyclerColor.adapter = adapter

        // the saved style, shown through the listeners above
        b.rgDialTimeStyle.check(if (dial.timePlace == 1) R.id.rb_dial_time_sytle_bottom else R.id.rb_dial_time_sytle_top)
        // Also called directly, because check() fires no listener when the button is already
        // checked.
        placeTime(dial.timePlace)
        // Setting isChecked runs the switch listener only on a change, and that listener fills the
        // slot from its saved content.
        b.swTopContent.isChecked = dial.topOn == 1
        b.swBottomContent.isChecked = dial.bottomOn == 1
        // Covers switches that did not change, whose listeners therefore did not run.
        enable(b.rgDialTimeTopContent, b.swTopContent.isChecked)
        enable(b.rgDialTimeBottomContent, b.swBottomContent.isChecked)

        b.toolbar.setRigthAction {
            // coerceAtLeast(1) is needed because createBitmap throws on a zero size, which the
            // view has before layout.
            val preview = Bitmap.createBitmap(b.preview.width.coerceAtLeast(1), b.preview.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            // Draws the preview as shown, including time, contents and tint, into the bitmap sent
            // as the preview.
            b.preview.draw(android.graphics.Canvas(preview))
            viewModel?.save(File(backgroundPath), preview) {
                // Hands the edited dial back to the caller, which reloads on RESULT_OK.
                setResult(RESULT_OK, Intent().putExtra("dial_custom", it))
                finish()
            }
        }
    }

    /** One content slot: its switch shows it and lets its contents be chosen; a content chosen is barred in the other slot. */
    private fun slot(switch: SwitchCompat, group: RadioGroup, image: ImageView, other: RadioGroup, isTop: Boolean) {
        switch.setOnCheckedChangeListener { _, on ->
            image.setVisible(on)
            // Stores the switch state as 1 or 0 in topOn or bottomOn.
            if (isTop) dial.topOn = if (on) 1 else 0 else dial.bottomOn = if (on) 1 else 0
            if (on) {
                // Enables this slot's buttons except the content checked in the other slot.
                enable(group, true, other.findViewById<RadioButton>(other.checkedRadioButtonId)?.tag)
                // Uses the saved content first, otherwise steps (4) on top and heart rate (3) at
                // the bottom. check() moves to the first enabled button if that choice is barred.
                check(group, (if (isTop) dial.topContent else dial.bottomContent) ?: if (isTop) 4 else 3)
            } else {
                // clearCheck reports id -1 to the group listener. That nulls this slot's content,
                // blanks its image and unbars every content in the other slot.
                group.clearCheck()
                enable(group, false)
            }
        }
        group.setOnCheckedChangeListener { _, id ->
            // the group tells of the button it unchecks too
            if (group.findViewById<RadioButton>(id)?.isChecked == false) return@setOnCheckedChangeListener
            // The id -1 from clearCheck finds no button and yields a null tag.
            val tag = group.findViewById<RadioButton>(id)?.tag
            // Maps a tag to a code by its index in TAGS, plus one. For example, "heartrate" at
            // index 2 is stored as 3.
            val content = if (tag == null) null else TAGS.indexOf(tag) + 1
            if (isTop) dial.topContent = content else dial.bottomContent = content
            // Resource 0 clears the image when no content is checked.
            image.setImageResource(TEMPLATES[tag] ?: 0)
            // The new template arrives untinted, so the tint is applied again.
            tint()
            // The other slot stays enabled only while its switch is on, with this slot's content
            // barred there. A null tag bars nothing.
            enable(other, (if (isTop) viewBinding.swBottomContent else viewBinding.swTopContent).isChecked, tag)
        }
    }

    /** Checks the content's button, or the first free one when the other slot has it. */
    private fun check(group: RadioGroup, content: Int) {
        // Only RadioButton children count. content must be 1–4 or TAGS throws, and when no button
        // is enabled nothing is checked.
        val buttons = (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<RadioButton>()
        (buttons.firstOrNull { it.tag == TAGS[content - 1] && it.isEnabled } ?: buttons.firstOrNull { it.isEnabled })?.let { group.check(it.id) }
    }

    private fun enable(group: RadioGroup, enabled: Boolean, barred: Any? = null) {
        // A button is enabled only when the group is and its tag differs from barred. For example,
        // barring "sleep" disables just that button.
        for (i in 0 until group.childCount) (group.getChildAt(i) as? RadioButton)?.let { it.isEnabled = enabled && it.tag != barred }
        // When the checked button is the barred one, the check moves to date (1), or to the first
        // free button if date is disabled.
        if (barred != null && group.findViewById<RadioButton>(group.checkedRadioButtonId)?.tag == barred) check(group, 1)
    }

    private fun placeTime(place: Int) {
        dial.timePlace = place
        val params = viewBinding.ivTime.layoutParams as ConstraintLayout.LayoutParams
        // Sets one vertical constraint only: place 0 pins the time to the wallpaper's top, and 1
        // pins it to the bottom.
        params.topToTop = if (place == 0) R.id.iv_wallpaper else ConstraintLayout.LayoutParams.UNSET
        params.bottomToBottom = if (place == 1) R.id.iv_wallpaper else ConstraintLayout.LayoutParams.UNSET
        // Assigning the params back makes the layout apply them.
        viewBinding.ivTime.layoutParams = params
    }

    /** The time and the contents in the dial's colour. */
    private fun tint() {
        // A colour string that cannot be parsed falls back to white.
        val color = runCatching { Color.parseColor(dial.color) }.getOrDefault(Color.WHITE)
        // Tints whatever bitmap each view currently shows. Views without a bitmap drawable are
        // skipped.
        listOf(viewBinding.ivTime, viewBinding.ivTimeTopContent, viewBinding.ivTimeBottomContent).forEach { view ->
            val bitmap = (view.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap ?: return@forEach
            view.setImageBitmap(BitmapTinter.tintBitmap(bitmap, color))
        }
    }

    private companion object {
        /** The contents by code (1 date, 2 sleep, 3 heart rate, 4 steps) as the buttons' tags. */
        val TAGS = listOf("date", "sleep", "heartrate", "step")
        /**
         * Keyed by the same tags, so a button's tag selects its template image.
         */
        val TEMPLATES = mapOf(
            "date" to R.mipmap.dial_content_date_template, "sleep" to R.mipmap.dial_content_sleep_template,
            "heartrate" to R.mipmap.dial_content_heartrate_template, "step" to R.mipmap.dial_content_step_template,
        )
    }
}
