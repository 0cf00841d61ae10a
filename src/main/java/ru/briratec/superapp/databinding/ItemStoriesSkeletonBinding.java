/*
 * Wraps the item_stories_skeleton layout, whose root is itself the only referenced view. bind
 * looks up no children: it rejects a null root, casts the root to ShimmerFrameLayout and stores
 * that single object in both fields. inflate inflates the layout and passes the root to bind.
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

public final class ItemStoriesSkeletonBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    /**
     * The same object as rootView, not a child, so any change made through either reference
     * affects the same view.
     */
    @NonNull
    public final ShimmerFrameLayout storiesSkeletonLl;

    private ItemStoriesSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull ShimmerFrameLayout storiesSkeletonLl) {
        this.rootView = rootView;
        this.storiesSkeletonLl = storiesSkeletonLl;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoriesSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoriesSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. Attaching happens afterwards, and attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_stories_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoriesSkeletonBinding bind(@NonNull View rootView) {
        // No child lookups run here, and casting null succeeds, so without this check a null root
        // would produce a binding holding nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails here with a ClassCastException.
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) rootView;

        return new ItemStoriesSkeletonBinding(shimmerFrameLayout, shimmerFrameLayout);
    }
}
