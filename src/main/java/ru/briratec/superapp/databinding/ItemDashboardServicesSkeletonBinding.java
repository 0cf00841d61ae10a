/*
 * Binds the item_dashboard_services_skeleton layout, whose root is a ShimmerFrameLayout and which
 * exposes no child views. ItemDashboardServicesBinding.bind reaches it through bind on the
 * included view; inflate is for using the layout on its own.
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

public final class ItemDashboardServicesSkeletonBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    private ItemDashboardServicesSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDashboardServicesSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives the root its layout params; when attachToParent is true, parent must be
     * non-null because addView is called on it.
     */
    @NonNull
    public static ItemDashboardServicesSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dashboard_services_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardServicesSkeletonBinding bind(@NonNull View rootView) {
        // An explicit null check, so a null root fails with the message "rootView" before the
        // ShimmerFrameLayout cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemDashboardServicesSkeletonBinding((ShimmerFrameLayout) rootView);
    }
}
