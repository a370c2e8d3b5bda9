/*
 * Describes a third-party login option as a display name plus a drawable icon. Its companion
 * builds fixed option lists: three default entries, two CN entries, and both joined together.
 * Every call creates new items in a new list, so results from separate calls share no objects.
 */
package com.valrevo.loginregist.bean

import androidx.annotation.DrawableRes
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Description: <Third party account login><br>
 */
class ThirdPartyItem(val name: String, @DrawableRes val ico: Int) : BaseBean {

    companion object {

        /**
         * The default entries come first and the CN entries after them, giving five items in this
         * order: Facebook, google, LINE, WeChat, QQ.
         */
        fun getAllList(): List<ThirdPartyItem> {
            val list = arrayListOf<ThirdPartyItem>()
            list.addAll(getDefaultList())
            list.addAll(getList4CN())
            return list
        }

        fun getDefaultList(): List<ThirdPartyItem> {
            val list = arrayListOf<ThirdPartyItem>()
            list.add(ThirdPartyItem("Facebook", R.mipmap.login_regist_facebook))
            list.add(ThirdPartyItem("google", R.mipmap.login_regist_google))
            list.add(ThirdPartyItem("LINE", R.mipmap.login_regist_line))
            return list
        }

        @Suppress("MemberVisibilityCanBePrivate")
        fun getList4CN(): List<ThirdPartyItem> {
            val list = arrayListOf<ThirdPartyItem>()
            list.add(ThirdPartyItem("WeChat", R.mipmap.login_regist_wechat))
            list.add(ThirdPartyItem("QQ", R.mipmap.login_regist_qq))
            return list
        }
    }
}
