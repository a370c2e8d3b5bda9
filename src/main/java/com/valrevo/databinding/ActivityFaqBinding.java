/*
 * Holds a publicly assignable ConstraintLayout as this view binding's root. getRoot returns
 * whatever reference has been stored in the field.
 */
package com.valrevo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityFaqBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
