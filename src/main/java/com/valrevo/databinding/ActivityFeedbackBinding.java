/*
 * Wraps the inflated activity_feedback layout and gives typed references to its toolbar, contact
 * inputs, image and problem-type lists, upload-log controls and submit button. A caller gets an
 * instance from inflate, which inflates the layout and hands the root to bind, or calls bind
 * directly on a root that is already inflated. bind looks up each required child id in a fixed
 * order. It builds the binding only when every lookup succeeds; the first missing id becomes a
 * NullPointerException that names that resource. All fields are final and set once by the
 * constructor, so an instance keeps pointing at the view tree it was built from.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.deepblu.deeprio.R;
import com.valrevo.mvvm.base.widget.ClearEditText;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Field names match neither the layout ids nor the constructor parameter names. The constructor is
 * the only place that shows which found view each field holds.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBox;

    /**
     * Holds the root view passed as rootView, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Receives the constructor's contentLayout argument. bind fills that argument with the root
     * cast to ConstraintLayout, so in bound instances this field also refers to the root, not to
     * the view with id contentTipLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayoutTip;

    @NonNull
    public final ClearEditText emailInput;

    @NonNull
    public final TextView fontCountsText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView imagesList;

    /**
     * Comes from the view with id line, and is typed as plain View, so the lookup accepts whatever
     * widget class the layout uses there.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout uploadLogLayout;

    @NonNull
    public final ClearEditText phoneInput;

    /**
     * Set from the view with id problemTyleTxt, not from the one with id
     * problem_tyle_activity_feedback.
     */
    @NonNull
    public final TextView problemTypeLabel;

    @NonNull
    public final RecyclerView problemTypeGrid;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button submitButton;

    /**
     * Comes from the view with id back_activity_feedback.
     */
    @NonNull
    public final TouchelxToolbar toolbar;

    /**
     * The text field with id upload_log_activity_feedback. It is separate from the cb_upload_log
     * checkbox and the ll_upload_log container.
     */
    @NonNull
    public final AppCompatEditText uploadLogInput;

    public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TouchelxToolbar toolbarAlias, @NonNull CheckBox checkBox, @NonNull RelativeLayout relativeLayout, @NonNull ClearEditText emailEditText, @NonNull ClearEditText phoneEditText, @NonNull TextView fontCountsTextView, @NonNull ImageView imageView, @NonNull RecyclerView imagesRecyclerView, @NonNull View lineView, @NonNull LinearLayout contactLayout, @NonNull LinearLayout uploadLogLayout, @NonNull ConstraintLayout contentLayout, @NonNull TextView problemTypeTextView, @NonNull TextView problemTyleTextView, @NonNull RecyclerView problemTypeRecyclerView, @NonNull ScrollView scrollView, @NonNull Button submitButton, @NonNull RelativeLayout suggestTipLayout, @NonNull TextView contactInfoTextView, @NonNull TextView uploadImageTextView, @NonNull AppCompatEditText uploadLogEditText) {
        this.contentLayout = rootView;
        this.checkBox = checkBox;
        this.contentLayoutTip = contentLayout;
        this.emailInput = emailEditText;
        this.fontCountsText = fontCountsTextView;
        this.image = imageView;
        this.imagesList = imagesRecyclerView;
        this.divider = lineView;
        this.uploadLogLayout = uploadLogLayout;
        this.phoneInput = phoneEditText;
        this.problemTypeLabel = problemTyleTextView;
        this.problemTypeGrid = problemTypeRecyclerView;
        this.scrollView = scrollView;
        this.submitButton = submitButton;

        this.toolbar = toolbarAlias;
        this.uploadLogInput = uploadLogEditText;
    }

    /**
     * Each lookup sets id before searching. When a lookup returns null, the nested ifs fall
     * through with id still holding that view's id, and later lookups never run. For example, if
     * et_email is absent, the toolbar, checkbox and contentTipLayout are found, id is left at
     * R.id.et_email, and the exception message ends with et_email's full resource name. Only a
     * tree where all twenty lookups succeed reaches the constructor.
     */
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        int id = R.id.back_activity_feedback;
        // ViewBindings.findChildViewById searches the root's descendants, not the root itself. It
        // returns null instead of throwing when the id is absent, and that null return drives the
        // fall-through.
        TouchelxToolbar toolbarAlias = ViewBindings.findChildViewById(rootView, id);
        if (toolbarAlias != null) {
            id = R.id.cb_upload_log;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
                id = R.id.contentTipLayout;
                RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
                if (relativeLayout != null) {
                    id = R.id.et_email;
                    ClearEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
                    if (emailEditText != null) {
                        id = R.id.et_phone_number;
                        ClearEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
                        if (phoneEditText != null) {
                            id = R.id.font_counts_activity_feedback;
                            TextView fontCountsTextView = ViewBindings.findChildViewById(rootView, id);
                            if (fontCountsTextView != null) {
                                id = R.id.imageView;
                                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                                if (imageView != null) {
                                    id = R.id.images;
                                    RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                    if (imagesRecyclerView != null) {
                                        id = R.id.line;
                                        View lineView = ViewBindings.findChildViewById(rootView, id);
                                        if (lineView != null) {
                                            id = R.id.ll_contact_layout;
                                            LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (contactLayout != null) {
                                                id = R.id.ll_upload_log;
                                                LinearLayout uploadLogLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (uploadLogLayout != null) {
                                                    // The root is cast here, after eleven lookups and
                                                    // before the remaining nine. A root that is not a
                                                    // ConstraintLayout therefore raises
                                                    // ClassCastException at this point instead of the
                                                    // missing-view error, even if later children are
                                                    // also absent.
                                                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                                    id = R.id.problem_tyle_activity_feedback;
                                                    TextView problemTypeTextView = ViewBindings.findChildViewById(rootView, id);
                                                    if (problemTypeTextView != null) {
                                                        id = R.id.problemTyleTxt;
                                                        TextView problemTyleTextView = ViewBindings.findChildViewById(rootView, id);
                                                        if (problemTyleTextView != null) {
                                                            id = R.id.problem_type_gridview;
                                                            RecyclerView problemTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                                            if (problemTypeRecyclerView != null) {
                                                                id = R.id.scroll_activity_feedback;
                                                                ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                if (scrollView != null) {
                                                                    id = R.id.submit;
                                                                    Button submitButton = ViewBindings.findChildViewById(rootView, id);
                                                                    if (submitButton != null) {
                                                                        id = R.id.suggestTipLayout;
                                                                        RelativeLayout suggestTipLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (suggestTipLayout != null) {
                                                                            id = R.id.tv_contact_information;
                                                                            TextView contactInfoTextView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (contactInfoTextView != null) {
                                                                                id = R.id.update_photo_activity_feedback;
                                                                                TextView uploadImageTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (uploadImageTextView != null) {
                                                                                    id = R.id.upload_log_activity_feedback;
                                                                                    AppCompatEditText uploadLogEditText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (uploadLogEditText != null) {
                                                                                        // The root is cast again for the first argument, and
                                                                                        // the contentLayout cast above is passed as a
                                                                                        // separate argument, so both arguments are the same
                                                                                        // object.
                                                                                        return new ActivityFeedbackBinding(
                                                                                                (ConstraintLayout) rootView, 
                                                                                                toolbarAlias, checkBox, relativeLayout, emailEditText, phoneEditText, 
                                                                                                fontCountsTextView, imageView, imagesRecyclerView, lineView, 
                                                                                                contactLayout, uploadLogLayout, contentLayout, problemTypeTextView, 
                                                                                                problemTyleTextView, problemTypeRecyclerView, scrollView, 
                                                                                                submitButton, suggestTipLayout, contactInfoTextView, 
                                                                                                uploadImageTextView, uploadLogEditText);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only fall-through reaches this line, so id is always the first id whose lookup returned
        // null. getResourceName expands that number into a package:type/entry name so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks any required child surfaces to callers as a plain
        // NullPointerException carrying the missing resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the root gets no LayoutParams from its layout_ attributes until some
        // container adds it.
        return inflate(layoutInflater, null, false);
    }

    /**
     * parent is passed to the inflater so it can build the root's LayoutParams, while attaching is
     * done separately by addView. When attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = layoutInflater.inflate(R.layout.activity_feedback, parent, false);
        // The view is added before bind runs. If a required child is missing, the root is already
        // inside parent when the exception propagates.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Returns contentLayout, which is the view given to bind or produced by inflate.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.contentLayout;
    }
}
