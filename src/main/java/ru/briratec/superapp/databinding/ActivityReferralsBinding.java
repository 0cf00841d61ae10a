/*
 * Wraps the activity_referrals layout: a FrameLayout root holding one ComposeView. bind finds the
 * ComposeView by ID and stores the root in both rootView and rootLayout. If the ComposeView is
 * absent, bind throws a NullPointerException naming compose_view.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

@SuppressWarnings("NullableProblems")
public final class ActivityReferralsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView composeView;

    /**
     * Always the same object as rootView.
     */
    @NonNull
    public final FrameLayout rootLayout;

    private ActivityReferralsBinding(
            @NonNull FrameLayout rootView,
            @NonNull ComposeView composeView,
            @NonNull FrameLayout rootLayout
    ) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReferralsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReferralsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so bind gets the layout root; attaching with attachToParent
        // true requires a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.activity_referrals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityReferralsBinding.bind(root);
    }

    @NonNull
    public static ActivityReferralsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.compose_view;
            @Nullable ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The root is cast only after the ComposeView is found, and it must be a FrameLayout
            // or ClassCastException is thrown.
            FrameLayout rootFrameLayout = (FrameLayout) rootView;

            // The single cast root fills both the rootView and rootLayout arguments.
            return new ActivityReferralsBinding(rootFrameLayout, composeView, rootFrameLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
