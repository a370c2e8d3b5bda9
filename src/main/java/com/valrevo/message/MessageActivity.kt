/*
 * Shows the message screen reached by ARouter at /message/activity; it loads no data and only
 * wires the title bar's back action to close the screen.
 */
package com.valrevo.message

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.databinding.ActivityMessageBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/message/activity")
@AndroidEntryPoint
class MessageActivity
    : BaseActivity<MessageViewModel, ActivityMessageBinding>() {

    override fun createViewBinding(): ActivityMessageBinding {
        return ActivityMessageBinding.inflate(layoutInflater)
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun initView() {
        // Back just finishes, returning to whichever screen routed here.
        viewBinding.titleBar.setBackAction{
            finish()
        }
    }
}
