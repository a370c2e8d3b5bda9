/*
 * Binds the layout for one feedback image entry: a ConstraintLayout root holding an image and a
 * delete icon. inflate creates the root with the parent's layout params, optionally attaches it,
 * then calls bind. bind finds iv_delete and then iv_image below the root, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;

public final class ActivityFeedbackImageItemBinding implements ViewBinding {
    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView image;

    public ActivityFeedbackImageItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView deleteIcon, @NonNull ImageView image) {
        this.rootLayout = rootLayout;
        this.deleteIcon = deleteIcon;
        this.image = image;
    }

    /**
     * If iv_delete is missing, iv_image is never looked up and the message names iv_delete. If
     * only iv_image is missing, id has already advanced to it, so that is the name reported.
     */
    @NonNull
    public static ActivityFeedbackImageItemBinding bind(@NonNull View rootView) {
        int id = R.id.iv_delete;
        ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
        if (deleteIcon != null) {
            id = R.id.iv_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                return new ActivityFeedbackImageItemBinding((ConstraintLayout) rootView, deleteIcon, imageView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Only this three-argument form exists for this layout. When attachToParent is true, parent
     * must be non-null, and the view is added to it before bind can throw.
     */
    @NonNull
    public static ActivityFeedbackImageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = layoutInflater.inflate(R.layout.activity_feedback_image_item, parent, false);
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
