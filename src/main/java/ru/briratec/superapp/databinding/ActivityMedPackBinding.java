/*
 * Holds typed references to the views of the activity_med_pack layout: a FrameLayout root
 * containing a fragment container, a full-screen error view and a circular progress indicator.
 * Both inflate overloads create the layout and hand its root to bind. bind looks each child up by
 * ID in a fixed order and builds the immutable holder, so calling bind directly on an already
 * inflated root skips inflation. The first child that cannot be found stops the lookup and raises
 * a NullPointerException naming its resource.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

@SuppressWarnings("NullableProblems")
public final class ActivityMedPackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    @NonNull
    public final FullscreenErrorView fullscreenErrorView;

    @NonNull
    public final CircularProgressIndicator progress;

    private ActivityMedPackBinding(
            @NonNull FrameLayout rootView,
            @NonNull FragmentContainerView fragmentContainerView,
            @NonNull FullscreenErrorView fullscreenErrorView,
            @NonNull CircularProgressIndicator progress
    ) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
        this.fullscreenErrorView = fullscreenErrorView;
        this.progress = progress;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMedPackBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMedPackBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent, and bind receives the same view either way. A non-null parent here only
        // supplies layout params. When attachToParent is true, parent must be non-null or addView
        // throws.
        @NonNull View root = inflater.inflate(R.layout.activity_med_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityMedPackBinding.bind(root);
    }

    @NonNull
    public static ActivityMedPackBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried, so after a break it names the view that was missing.
        int id;
        missingId:
        {
            id = R.id.fragment_container_view;
            @Nullable FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = R.id.fullscreen_error_view;
            @Nullable FullscreenErrorView fullscreenErrorView = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenErrorView == null) {
                break missingId;
            }

            id = R.id.progress;
            @Nullable CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new ActivityMedPackBinding((FrameLayout) rootView, fragmentContainerView, fullscreenErrorView, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
