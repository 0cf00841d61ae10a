/*
 * Wraps the root of item_dashboard_referrals_skeleton, which exposes no child views, so the
 * binding holds only that root. inflate builds the layout and passes it to bind, which checks for
 * null and casts the root to ShimmerFrameLayout.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.briratec.superapp.R;

public final class ItemDashboardReferralsSkeletonBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    private ItemDashboardReferralsSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDashboardReferralsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params without attaching the root; addView attaches it, so parent
     * must be non-null when attachToParent is true.
     */
    @NonNull
    public static ItemDashboardReferralsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dashboard_referrals_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardReferralsSkeletonBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView". A non-null root of another type
        // fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemDashboardReferralsSkeletonBinding((ShimmerFrameLayout) rootView);
    }
}
