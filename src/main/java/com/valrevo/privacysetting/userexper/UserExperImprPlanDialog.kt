/*
 * Bottom-anchored dialog that lets the user toggle the experience plan on a CloudStorageConfig
 * supplied by the caller. The setters return the dialog itself, so they can be chained before it
 * is shown. The config must be set before convertView runs; otherwise the switch starts unchecked
 * and confirming only closes the dialog. On confirm, the caller's config object is changed in
 * place and handed to the confirm listener, then the dialog is dismissed, which also fires the
 * dismiss listener.
 */
package com.valrevo.privacysetting.userexper

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.deepblu.deeprio.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import com.valrevo.privacysetting.cloudstorage.bean.CloudStorageConfig
import ext.setOnClick

class UserExperImprPlanDialog : BaseDialog() {

    private var storageConfig: CloudStorageConfig? = null
    private var confirmListener: ((CloudStorageConfig) -> Unit)? = null
    private var dismissListener: ((DialogInterface) -> Unit)? = null
    private var cancelListener: ((DialogInterface) -> Unit)? = null

    fun setStorageConfig(config: CloudStorageConfig) = apply { storageConfig = config }

    fun setOnConfirmListener(listener: (CloudStorageConfig) -> Unit) = apply { confirmListener = listener }

    fun setOnDismissListener(listener: (DialogInterface) -> Unit) = apply { dismissListener = listener }

    fun setOnCancelListener(listener: (DialogInterface) -> Unit) = apply { cancelListener = listener }

    override fun setUpLayoutId(): Int {
        return R.layout.dialog_user_expr_impr_plan
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        val scOnPlan = holder.getView<SwitchCompat>(R.id.scUserExprImpPlan)
        // If there is no config, or the plan is off, the switch starts unchecked.
        scOnPlan.isChecked = storageConfig?.isExperiencePlanOn() ?: false
        holder.getView<View>(R.id.tvPositive).setOnClick {
            // This mutates the caller's own config instance; with no config, the confirm listener
            // is not called.
            storageConfig?.apply {
                // 1 开启，2 关闭
                experienceOn = if (scOnPlan.isChecked) 1 else 2
                confirmListener?.invoke(this)
            }
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setMargin(10).setBottomMargin(10).setShowBottom(true)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Base handling runs first and the optional listener second; onCancel below keeps the same
        // order.
        dismissListener?.invoke(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.invoke(dialog)
    }
}
