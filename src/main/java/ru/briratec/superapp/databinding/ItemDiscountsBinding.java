/*
 * Binds the item_discounts layout: a LinearLayout root holding an error view, an included
 * skeleton, a StoriesList and a title text view. inflate creates the layout and passes it to bind.
 * bind looks up each child by id, wraps the skeleton in ItemDiscountsSkeletonBinding, and throws
 * an exception naming the first id it cannot find.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.inappstory.sdk.stories.ui.list.StoriesList;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ErrorUpdateView;

public final class ItemDiscountsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ErrorUpdateView errorView;

    /**
     * Built from the view under R.id.loading_skeleton by ItemDiscountsSkeletonBinding.bind, so
     * that binding's getRoot() is that view.
     */
    @NonNull
    public final ItemDiscountsSkeletonBinding loadingSkeleton;

    /**
     * bind gets this through the generic lookup, so the view under R.id.stories_list must be a
     * StoriesList or the assignment fails with ClassCastException.
     */
    @NonNull
    public final StoriesList storiesList;

    @NonNull
    public final MaterialTextView titleTv;

    private ItemDiscountsBinding(@NonNull LinearLayout rootView, @NonNull ErrorUpdateView errorView,
            @NonNull ItemDiscountsSkeletonBinding loadingSkeleton, @NonNull StoriesList storiesList,
            @NonNull MaterialTextView titleTv) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.loadingSkeleton = loadingSkeleton;
        this.storiesList = storiesList;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout params only; addView is called on parent when
     * attachToParent is true, so parent must then be non-null.
     */
    @NonNull
    public static ItemDiscountsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_discounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscountsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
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
            // Wrapping happens before the stories_list and title_tv lookups, so a skeleton root of
            // the wrong type throws even when a later view is also missing.
            ItemDiscountsSkeletonBinding binding_loadingSkeleton = ItemDiscountsSkeletonBinding.bind(loadingSkeleton);

            id = R.id.stories_list;
            StoriesList storiesList = ViewBindings.findChildViewById(rootView, id);
            if (storiesList == null) {
                break missingId;
            }

            id = R.id.title_tv;
            MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new ItemDiscountsBinding((LinearLayout) rootView, errorView,
                    binding_loadingSkeleton, storiesList, titleTv);
        }
        // Reached only through a break, with id still holding the failed lookup; for example, it
        // is R.id.stories_list when only the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
