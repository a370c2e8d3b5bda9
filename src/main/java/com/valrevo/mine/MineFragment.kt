package com.valrevo.mine

import androidx.fragment.app.Fragment
import com.valrevo.user.UserModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Named only by its injector (mine.MineFragmentInjector): a fragment holding the user model.
 */
@AndroidEntryPoint
class MineFragment : Fragment() {
    @JvmField
    @Inject
    var userModel: UserModel? = null
}
