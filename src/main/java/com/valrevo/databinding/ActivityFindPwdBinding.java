/*
 * Gives typed access to the views of the activity_find_pwd layout: a next button, an account
 * field, a back button and text views, including two region texts. inflate inflates the layout and
 * passes the root to bind. bind looks up six child ids in order and either builds the binding or
 * throws a NullPointerException naming the first absent id. The root must be a ConstraintLayout,
 * because bind casts it when constructing the result.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;

public final class ActivityFindPwdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final AppCompatEditText accountInput;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView regionText;

    @NonNull
    public final TextView regionTagText;

    public ActivityFindPwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button nextButton, @NonNull AppCompatEditText accountInput, @NonNull ImageButton backButton, @NonNull TextView titleText, @NonNull TextView regionText, @NonNull TextView regionTagText) {
        this.rootLayout = rootView;
        this.nextButton = nextButton;
        this.accountInput = accountInput;
        this.backButton = backButton;

        this.regionText = regionText;
        this.regionTagText = regionTagText;
    }

    /**
     * Lookups run in this order: btnNext, etAccount, ibBack, tvBindAccountTitle, tvRegion,
     * tvRegionTag. For example, with tvRegion absent, the first four succeed, id stays
     * R.id.tvRegion, tvRegionTag is never searched, and the message names tvRegion.
     */
    @NonNull
    public static ActivityFindPwdBinding bind(@NonNull View rootView) {
        int id = R.id.btnNext;
        Button nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton != null) {
            id = R.id.etAccount;
            AppCompatEditText accountInput = ViewBindings.findChildViewById(rootView, id);
            if (accountInput != null) {
                id = R.id.ibBack;
                ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
                if (backButton != null) {
                    id = R.id.tvBindAccountTitle;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.tvRegion;
                        TextView regionText = ViewBindings.findChildViewById(rootView, id);
                        if (regionText != null) {
                            id = R.id.tvRegionTag;
                            TextView regionTagText = ViewBindings.findChildViewById(rootView, id);
                            if (regionTagText != null) {
                                return new ActivityFindPwdBinding((ConstraintLayout) rootView, nextButton, accountInput, backButton, titleText, regionText, regionTagText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, so id is the resource that was missing.
        // getResourceName expands it into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and no attaching, the root gets no LayoutParams from its layout
        // attributes until a container adds it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = layoutInflater.inflate(R.layout.activity_find_pwd, parent, false);
        // Attaching happens before bind, so if a child is missing, the root is already inside
        // parent when the exception propagates. parent must be non-null whenever attachToParent is
        // true.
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
