/*
 * Wraps the activity_pillbox layout, a FrameLayout root holding one fragment container, which bind
 * finds by ID after either inflate overload has created the layout.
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

import ru.briratec.superapp.R;

public final class ActivityPillboxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    private ActivityPillboxBinding(
            @NonNull FrameLayout rootView,
            @NonNull FragmentContainerView fragmentContainerView
    ) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPillboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPillboxBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so the returned view is the layout root; with attachToParent
        // true, parent must be non-null for addView.
        @NonNull View root = inflater.inflate(R.layout.activity_pillbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityPillboxBinding.bind(root);
    }

    @NonNull
    public static ActivityPillboxBinding bind(@NonNull View rootView) {
        // With a single lookup, the labeled block exits early only if fragment_container_view is
        // absent, and id then names it in the exception.
        int id;
        missingId:
        {
            id = R.id.fragment_container_view;
            @Nullable FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new ActivityPillboxBinding((FrameLayout) rootView, fragmentContainerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
