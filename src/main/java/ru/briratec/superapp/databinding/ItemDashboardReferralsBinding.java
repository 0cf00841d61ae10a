/*
 * Gives typed access to the views of the item_dashboard_referrals layout, so callers do not have
 * to look up views themselves. inflate builds the layout and passes its root to bind. bind can
 * also be called directly on a view already inflated from this layout. bind looks up each required
 * child by id in a fixed order, wraps the included skeleton in its own binding, and throws an
 * exception naming the first child it cannot find.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

/**
 * Only bind creates instances, so every public field is set and refers to a view inside getRoot().
 */
public final class ItemDashboardReferralsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView contentRv;

    @NonNull
    public final ErrorUpdateView errorView;

    /**
     * Nested binding for the included loading layout, built by its own bind from the view found
     * under R.id.loading_skeleton.
     */
    @NonNull
    public final ItemDashboardReferralsSkeletonBinding loadingSkeleton;

    /**
     * Same object as rootView: bind casts the root itself into this field instead of searching for
     * it.
     */
    @NonNull
    public final LinearLayout referralsLl;

    @NonNull
    public final MaterialTextView titleTv;

    private ItemDashboardReferralsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView contentRv,
            @NonNull ErrorUpdateView errorView, @NonNull ItemDashboardReferralsSkeletonBinding loadingSkeleton,
            @NonNull LinearLayout referralsLl, @NonNull MaterialTextView titleTv) {
        this.rootView = rootView;
        this.contentRv = contentRv;
        this.errorView = errorView;
        this.loadingSkeleton = loadingSkeleton;
        this.referralsLl = referralsLl;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDashboardReferralsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToParent false lets the inflater give the root layout params from
     * parent, and addView then attaches it; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ItemDashboardReferralsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dashboard_referrals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardReferralsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookup order decides which id is reported: if content_rv is found but error_view is not,
        // the message names error_view even when title_tv is also absent.
        missingId: {
            id = R.id.content_rv;
            RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
            if (contentRv == null) {
                break missingId;
            }

            id = R.id.error_view;
            ErrorUpdateView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.loading_skeleton;
            View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (loadingSkeleton == null) {
                break missingId;
            }
            ItemDashboardReferralsSkeletonBinding binding_loadingSkeleton = ItemDashboardReferralsSkeletonBinding.bind(loadingSkeleton);

            LinearLayout referralsLl = (LinearLayout) rootView;

            id = R.id.title_tv;
            MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException rather than
            // with the missing-view error.
            return new ItemDashboardReferralsBinding((LinearLayout) rootView, contentRv, errorView,
                    binding_loadingSkeleton, referralsLl, titleTv);
        }
        // Turns the numeric id into its resource name for the message, e.g.
        // "ru.briratec.superapp:id/title_tv".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
