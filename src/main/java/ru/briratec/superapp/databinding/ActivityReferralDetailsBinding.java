/*
 * Wraps the activity_referral_details layout, whose root view is itself the FragmentContainerView.
 * bind does no child lookup: it casts the root and stores it in both fields. Inflation in either
 * inflate overload ends in bind.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ru.briratec.superapp.R;

@SuppressWarnings("NullableProblems")
public final class ActivityReferralDetailsBinding implements ViewBinding {

    @NonNull
    private final FragmentContainerView rootView;

    /**
     * The same object as rootView, because the container is the layout's root.
     */
    @NonNull
    public final FragmentContainerView fragmentContainerView;

    private ActivityReferralDetailsBinding(
            @NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView fragmentContainerView
    ) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @NonNull
    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReferralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReferralDetailsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so the container itself is returned and bound; a true
        // attachToParent needs a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.activity_referral_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityReferralDetailsBinding.bind(root);
    }

    @NonNull
    public static ActivityReferralDetailsBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at run time, so a null root is caught here with a
        // NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // With no child lookup, a root that is not a FragmentContainerView fails only through this
        // cast, with ClassCastException.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

        return new ActivityReferralDetailsBinding((FragmentContainerView) rootView, fragmentContainerView);
    }
}
