/*
 * Wraps the activity_find_watch layout and exposes its button, device image and toolbar as final
 * fields. inflate builds the view tree and hands the root to bind. bind checks btn_find_watch,
 * iv_device_icon and toolbar in that order and builds the binding only if all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityFindWatchBinding implements ViewBinding {
    @NonNull
    public final Button findWatchButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView deviceIcon;

    @NonNull
    public final TouchelxToolbar toolbar;

    public ActivityFindWatchBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button findWatchButton, @NonNull ImageView deviceIcon, @NonNull TouchelxToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.findWatchButton = findWatchButton;
        this.deviceIcon = deviceIcon;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityFindWatchBinding bind(@NonNull View rootView) {
        int id = R.id.btn_find_watch;
        Button findWatchButton = ViewBindings.findChildViewById(rootView, id);
        if (findWatchButton != null) {
            id = R.id.iv_device_icon;
            ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (deviceIcon != null) {
                id = R.id.toolbar;
                TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The root cast expects a ConstraintLayout. Any other root type fails here
                    // with ClassCastException, even though all three children were found.
                    return new ActivityFindWatchBinding((ConstraintLayout) rootView, findWatchButton, deviceIcon, toolbar);
                }
            }
        }
        // id holds the first failed lookup. For example, with the device icon missing, id is
        // R.id.iv_device_icon and the toolbar is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityFindWatchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating with no parent leaves the root without LayoutParams until it is added to a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityFindWatchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = layoutInflater.inflate(R.layout.activity_find_watch, parent, false);
        // The view is added to parent before bind runs, so parent must be non-null when
        // attachToParent is true.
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
