package helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.HintDialog

/** The hint dialogs the device and user tabs show for permissions and notification access. */
object DialogHelper {
    /** Shows the hint with message; cancel and confirm go to the callbacks. */
    fun showHintDialog(fragment: Fragment, message: Int, onCancel: () -> Unit, onConfirm: () -> Unit, fm: FragmentManager, tag: String) {
        HintDialog.newInstance()
            .setMessage(fragment.getString(message))
            .setOnNegativeClickListener(listener = onCancel)
            .setOnPositiveClickListener(listener = onConfirm)
            .show(fm, tag)
    }

    /** Gives a hint dialog restored under tag (after recreation) its callbacks back. */
    fun restoreHintDialog(fragment: Fragment, onCancel: () -> Unit, onConfirm: () -> Unit, fm: FragmentManager, tag: String) {
        (fm.findFragmentByTag(tag) as? HintDialog)
            ?.setOnNegativeClickListener(listener = onCancel)
            ?.setOnPositiveClickListener(listener = onConfirm)
    }

    /** Why call reminders need the phone's call permissions, before they are asked. */
    fun showCallPermissionDialog(activity: BaseActivity<*, *>, onCancel: () -> Unit, onConfirm: () -> Unit) {
        HintDialog.newInstance()
            .setMessage(activity.getString(R.string.permission_call_denied))
            .setOnNegativeClickListener(listener = onCancel)
            .setOnPositiveClickListener(listener = onConfirm)
            .show(activity.supportFragmentManager)
    }

    /** A permission denied for good can only be granted in the app's settings page. */
    fun showPermissionSettingsDialog(fragment: Fragment, onCancel: () -> Unit, onConfirm: () -> Unit) {
        HintDialog.newInstance()
            .setMessage(fragment.getString(R.string.permission_call_denied))
            .setOnNegativeClickListener(listener = onCancel)
            .setOnPositiveClickListener(R.string.permission_open_settings, onConfirm)
            .show(fragment.childFragmentManager)
    }

    /** A permission was denied: try again, or grant it in the app's settings page. */
    fun showPermissionDialog(activity: FragmentActivity, onRetry: () -> Unit, onSettings: () -> Unit) {
        HintDialog.newInstance()
            .setMessage(activity.getString(R.string.permission_denied_hint))
            .setOnNegativeClickListener(R.string.permission_try_again, onRetry)
            .setOnPositiveClickListener(R.string.permission_open_settings, onSettings)
            .show(activity.supportFragmentManager)
    }
}
