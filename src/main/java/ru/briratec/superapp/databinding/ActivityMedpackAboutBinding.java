/*
 * Holds typed references to the views of the activity_medpack_about layout: a ConstraintLayout
 * root with a ComposeView, a RecyclerView, a plain divider view and a toolbar. Inflation in either
 * inflate overload ends in bind. bind finds the four children in declaration order and passes them
 * to the private constructor, so every field is non-null once an instance exists.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.briratec.superapp.R;

@SuppressWarnings("NullableProblems")
public final class ActivityMedpackAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final RecyclerView contentRv;

    @NonNull
    public final View delimiterView;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityMedpackAboutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView,
            @NonNull RecyclerView contentRv,
            @NonNull View delimiterView,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.contentRv = contentRv;
        this.delimiterView = delimiterView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMedpackAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMedpackAboutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so the returned view is the layout root, not the parent.
        // Attaching is done by hand afterwards, and it needs a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.activity_medpack_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityMedpackAboutBinding.bind(root);
    }

    @NonNull
    public static ActivityMedpackAboutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block, so the code after it runs only on
        // failure. The return inside is reached only when all four views were found.
        missingId:
        {
            id = R.id.compose_view;
            @Nullable ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.content_rv;
            @Nullable RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
            if (contentRv == null) {
                break missingId;
            }

            id = R.id.delimiter_view;
            // The divider is typed as plain View, so a view of any class with this ID satisfies
            // the lookup.
            @Nullable View delimiterView = ViewBindings.findChildViewById(rootView, id);
            if (delimiterView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            @Nullable MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityMedpackAboutBinding((ConstraintLayout) rootView, composeView, contentRv, delimiterView, toolbar);
        }
        // getResourceName turns the integer ID into its package:type/name form, so the exception
        // names the missing view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
