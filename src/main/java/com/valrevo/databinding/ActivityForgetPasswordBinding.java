/*
 * Binds the activity_forget_password layout: a toolbar, four EditText inputs and two TextViews.
 * bind looks up seven child ids in a fixed order; the first null result stops the chain and
 * becomes a NullPointerException naming that id. inflate inflates the layout, optionally attaches
 * it to a parent, then calls bind. getRoot returns the ConstraintLayout root passed to the
 * constructor.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityForgetPasswordBinding implements ViewBinding {
    @NonNull
    public final TextView compressText;

    /**
     * Comes from password2_activity_forget_password, while passwordInput comes from
     * password_activity_forget_password.
     */
    @NonNull
    public final EditText confirmPasswordInput;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Declared as a TextView, so the view with id get_security_code_activity_forget_password only
     * needs to be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView securityCodeButton;

    @NonNull
    public final EditText accountInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText securityCodeInput;

    @NonNull
    public final TouchelxToolbar toolbar;

    /**
     * Parameters follow bind's lookup order, and each one is copied unchanged into the field of
     * the same name. No checks run here.
     */
    public ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootLayout, @NonNull TouchelxToolbar toolbar, @NonNull TextView compressText, @NonNull TextView securityCodeButton, @NonNull EditText accountInput, @NonNull EditText confirmPasswordInput, @NonNull EditText passwordInput, @NonNull EditText securityCodeInput) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.compressText = compressText;
        this.securityCodeButton = securityCodeButton;
        this.accountInput = accountInput;

        this.confirmPasswordInput = confirmPasswordInput;
        this.passwordInput = passwordInput;
        this.securityCodeInput = securityCodeInput;
    }

    /**
     * For example, if password_activity_forget_password is missing, the first five lookups succeed
     * and id is left at that resource. The security code field is never searched, and the message
     * names the password field's id.
     */
    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
        // The toolbar is looked up under back_activity_register, not under an id named after this
        // layout.
        int id = R.id.back_activity_register;
        TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.compresss_activity_forget_password;
            TextView compressText = ViewBindings.findChildViewById(rootView, id);
            if (compressText != null) {
                id = R.id.get_security_code_activity_forget_password;
                TextView securityCodeButton = ViewBindings.findChildViewById(rootView, id);
                if (securityCodeButton != null) {
                    id = R.id.number_or_email_activity_forget_password;
                    EditText accountInput = ViewBindings.findChildViewById(rootView, id);
                    if (accountInput != null) {
                        id = R.id.password2_activity_forget_password;
                        EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
                        if (confirmPasswordInput != null) {
                            id = R.id.password_activity_forget_password;
                            EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
                            if (passwordInput != null) {
                                id = R.id.security_code_activity_forget_password;
                                EditText securityCodeInput = ViewBindings.findChildViewById(rootView, id);
                                if (securityCodeInput != null) {
                                    return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, toolbar, compressText, securityCodeButton, accountInput, confirmPasswordInput, passwordInput, securityCodeInput);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only fall-through reaches this line, so id is the first absent view. getResourceName
        // gives its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, which leaves the root without LayoutParams.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = layoutInflater.inflate(R.layout.activity_forget_password, parent, false);
        // The view is attached before bind runs, so a missing child throws after the root is
        // already in parent. parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
