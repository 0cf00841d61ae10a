/*
 * Wraps the item_stories layout, whose LinearLayout root must contain a ComposeView, a StoriesList
 * from the imported stories SDK, and a title TextView. inflate inflates the layout and passes the
 * root to bind. bind checks the three IDs in order, throws on the first one missing, and only then
 * casts the root and builds the binding.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.inappstory.sdk.stories.ui.list.StoriesList;

import ru.briratec.superapp.R;

public final class ItemStoriesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A Compose host placed inside the view layout. bind only locates it, so any Compose content
     * has to be set by the caller.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final StoriesList storiesList;

    @NonNull
    public final TextView title;

    private ItemStoriesBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
            @NonNull StoriesList storiesList, @NonNull TextView title) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.storiesList = storiesList;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done afterwards so that bind
        // receives the inflated root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_stories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoriesBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so that after a break the exception can name the missing
        // view.
        int id;
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.stories_list;
            StoriesList storiesList = ViewBindings.findChildViewById(rootView, id);
            if (storiesList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Runs only when all three children were found. A root that is not a LinearLayout
            // fails on this cast.
            return new ItemStoriesBinding((LinearLayout) rootView, composeView, storiesList, title);
        }
        // getResourceName resolves the failing ID to its package:type/entry name for the thrown
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
