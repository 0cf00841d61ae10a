/*
 * Holds typed references to the views of the activity_psp_list layout: a ConstraintLayout root
 * containing an empty-state text, a full-screen error view, a progress indicator, a RecyclerView
 * and a toolbar. bind finds the children by ID in declaration order. It reuses the root itself for
 * rootLayout instead of searching for it. Both inflate overloads inflate the layout and delegate
 * to bind. The first missing child aborts with a NullPointerException naming its ID.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

@SuppressWarnings("NullableProblems")
public final class ActivityPspListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView emptyStateTv;

    @NonNull
    public final FullscreenErrorView fullscreenEv;

    @NonNull
    public final CircularProgressIndicator progress;

    @NonNull
    public final RecyclerView pspListRv;

    /**
     * Refers to the same object as rootView, so getRoot() and rootLayout are interchangeable.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityPspListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView emptyStateTv,
            @NonNull FullscreenErrorView fullscreenEv,
            @NonNull CircularProgressIndicator progress,
            @NonNull RecyclerView pspListRv,
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.emptyStateTv = emptyStateTv;
        this.fullscreenEv = fullscreenEv;
        this.progress = progress;
        this.pspListRv = pspListRv;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPspListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPspListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Never attaches during inflation, so the root view is what bind receives; when
        // attachToParent is true, parent must be non-null.
        @NonNull View root = inflater.inflate(R.layout.activity_psp_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityPspListBinding.bind(root);
    }

    @NonNull
    public static ActivityPspListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks here, leaving id set to the ID that failed.
        missingId:
        {
            id = R.id.empty_state_tv;
            @Nullable MaterialTextView emptyStateTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateTv == null) {
                break missingId;
            }

            id = R.id.fullscreen_ev;
            @Nullable FullscreenErrorView fullscreenEv = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenEv == null) {
                break missingId;
            }

            id = R.id.progress;
            @Nullable CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.psp_list_rv;
            @Nullable RecyclerView pspListRv = ViewBindings.findChildViewById(rootView, id);
            if (pspListRv == null) {
                break missingId;
            }

            // The root is cast once and used for both rootView and rootLayout. It is not searched
            // for, because findChildViewById looks only below the root. The cast runs before the
            // toolbar lookup, so a root of another type throws ClassCastException even when the
            // toolbar is also missing.
            @NonNull ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.toolbar;
            @Nullable MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootConstraintLayout is passed twice, filling rootView and rootLayout with one
            // object.
            return new ActivityPspListBinding(rootConstraintLayout, emptyStateTv, fullscreenEv, progress, pspListRv,
                    rootConstraintLayout, toolbar);
        }
        // getResourceName turns the failing ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
