/*
 * Wraps the item_story layout, whose FrameLayout root must contain two gradient views, a preview
 * ImageView and a title text. inflate inflates the layout and passes the root to bind. bind looks
 * up the four children in a fixed order, stops at the first one missing and throws with its
 * resource name. Only when all four exist does it cast the root and call the private constructor.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemStoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as a plain View, so the layout may use any View class under gradient2_view, and
     * callers reach only base View members through this field.
     */
    @NonNull
    public final View gradient2View;

    /**
     * Also a plain View, with the same freedom and limits as gradient2View.
     */
    @NonNull
    public final View gradientView;

    @NonNull
    public final ImageView storyPreviewIv;

    @NonNull
    public final MaterialTextView storyTitleTv;

    private ItemStoryBinding(@NonNull FrameLayout rootView, @NonNull View gradient2View,
            @NonNull View gradientView, @NonNull ImageView storyPreviewIv,
            @NonNull MaterialTextView storyTitleTv) {
        this.rootView = rootView;
        this.gradient2View = gradient2View;
        this.gradientView = gradientView;
        this.storyPreviewIv = storyPreviewIv;
        this.storyTitleTv = storyTitleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done separately so that bind
        // receives the inflated root; attachToParent true with a null parent fails on addView.
        View root = inflater.inflate(R.layout.item_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoryBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that after a break it holds the ID of the missing view.
        int id;
        missingId: {
            id = R.id.gradient2_view;
            // findChildViewById searches beneath rootView and yields null when the ID is absent.
            // That null triggers the break out of the labeled block.
            View gradient2View = ViewBindings.findChildViewById(rootView, id);
            if (gradient2View == null) {
                break missingId;
            }

            id = R.id.gradient_view;
            View gradientView = ViewBindings.findChildViewById(rootView, id);
            if (gradientView == null) {
                break missingId;
            }

            id = R.id.story_preview_iv;
            ImageView storyPreviewIv = ViewBindings.findChildViewById(rootView, id);
            if (storyPreviewIv == null) {
                break missingId;
            }

            id = R.id.story_title_tv;
            MaterialTextView storyTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (storyTitleTv == null) {
                break missingId;
            }

            // Reached only once all four children are found. A root that is not a FrameLayout
            // fails on this cast.
            return new ItemStoryBinding((FrameLayout) rootView, gradient2View, gradientView,
                    storyPreviewIv, storyTitleTv);
        }
        // getResourceName resolves the numeric ID to its package:type/entry name, which the thrown
        // NullPointerException then reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
