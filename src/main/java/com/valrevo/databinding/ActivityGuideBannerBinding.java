/*
 * Binds a layout whose root view is itself an ImageView, so there are no child ids to look up.
 * inflate creates activity_guide_banner and calls bind, which checks the view for null, casts it
 * and wraps it. getRoot returns that ImageView.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.deepblu.deeprio.R;

import java.util.Objects;

public final class ActivityGuideBannerBinding implements ViewBinding {

    @NonNull
    public final ImageView rootImage;

    public ActivityGuideBannerBinding(@NonNull ImageView rootImage, @NonNull ImageView bannerImage) {
        this.rootImage = rootImage;
    }

    @NonNull
    public static ActivityGuideBannerBinding bind(@NonNull View rootView) {
        // A null argument throws a NullPointerException with the message rootView, before the cast
        // is attempted.
        Objects.requireNonNull(rootView, "rootView");
        // A root that is not an ImageView throws ClassCastException here. bind passes this one
        // view for both constructor arguments.
        ImageView bannerImageView = (ImageView) rootView;
        return new ActivityGuideBannerBinding(bannerImageView, bannerImageView);
    }

    @NonNull
    public static ActivityGuideBannerBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View inflatedView = layoutInflater.inflate(R.layout.activity_guide_banner, parent, false);
        if (attachToParent) {
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return this.rootImage;
    }
}
