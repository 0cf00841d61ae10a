/*
 * Gives typed access to the views of the item_dashboard_services layout, which sit under a
 * ConstraintLayout root and include a nested loading skeleton. inflate creates the layout and
 * hands its root to bind. bind can also be called on a view already inflated from that layout.
 * bind resolves each child by id in order and throws an exception naming the first one it cannot
 * find, so a constructed binding has no null fields.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

public final class ItemDashboardServicesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ErrorUpdateView errorView;

    /**
     * Nested binding over the included skeleton; its getRoot() is the view found under
     * R.id.loading_skeleton.
     */
    @NonNull
    public final ItemDashboardServicesSkeletonBinding loadingSkeleton;

    @NonNull
    public final ImageView singleTest;

    private ItemDashboardServicesBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
            @NonNull ErrorUpdateView errorView, @NonNull ItemDashboardServicesSkeletonBinding loadingSkeleton,
            @NonNull ImageView singleTest) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.errorView = errorView;
        this.loadingSkeleton = loadingSkeleton;
        this.singleTest = singleTest;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDashboardServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the inflater still uses parent to build the root's layout params;
     * the explicit addView then attaches it, which needs a non-null parent.
     */
    @NonNull
    public static ItemDashboardServicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dashboard_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardServicesBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The labeled block exits early on the first missing child, with id still set to that
        // child's id. The code after the block turns that id into a name. The return inside the
        // block is the only normal way out.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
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
            // The skeleton view is wrapped only after it is known to be non-null, so the nested
            // bind's own null check never fires from here.
            ItemDashboardServicesSkeletonBinding binding_loadingSkeleton = ItemDashboardServicesSkeletonBinding.bind(loadingSkeleton);

            id = R.id.single_test;
            ImageView singleTest = ViewBindings.findChildViewById(rootView, id);
            if (singleTest == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all the lookups, so a wrong root
            // type surfaces as ClassCastException.
            return new ItemDashboardServicesBinding((ConstraintLayout) rootView, composeView,
                    errorView, binding_loadingSkeleton, singleTest);
        }
        // Resolves the id to a readable name such as "ru.briratec.superapp:id/single_test".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
