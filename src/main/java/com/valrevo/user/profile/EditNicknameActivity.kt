/*
 * Lets the user edit their nickname. The field starts with the signed-in user's nickname from
 * UserSession. The save button checks the text before passing it to EditNicknameViewModel.save.
 * The screen closes only from the save's onSaved callback, so it stays open if the save fails.
 */
package com.valrevo.user.profile

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityEditNicknameBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import ext.StringHelper
import ext.setOnClick
import ext.showToast
import user.session.UserSession

/**
 * Changes the nickname, with the wizard's checks: not empty, at most 16 (StringHelper.getLength).
 */
@AndroidEntryPoint
@Route(path = "/user/profile/nickname/activity")
class EditNicknameActivity : BaseActivity<EditNicknameViewModel, ActivityEditNicknameBinding>() {

    override fun createViewBinding() = ActivityEditNicknameBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // With no login result, the safe call passes null and the field starts without text.
        viewBinding.nicknameInput.setText(UserSession.loginResult?.nickname)
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction { finish() }
        viewBinding.saveButton.setOnClick {
            val nickname = viewBinding.nicknameInput.text.toString()
            when {
                // Emptiness is checked first, so the length rule only sees non-empty text. The
                // limit counts with StringHelper.getLength rather than String.length.
                nickname.isEmpty() -> showToast(R.string.nickname_is_null)
                // If viewModel is null, a tap that passes both checks does nothing.
                StringHelper.getLength(nickname) > 16 -> showToast(R.string.nickname_too_length)
                else -> viewModel?.save(nickname) { finish() }
            }
        }
    }
}
