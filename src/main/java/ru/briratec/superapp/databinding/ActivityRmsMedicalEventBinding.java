/*
 * Holds typed references to the views of the activity_rms_medical_event layout: a LinearLayout
 * root with a ComposeView, a fragment container, a toolbar, a toolbar divider and a
 * ConstraintLayout named toolbar_ll. Both inflate overloads inflate the layout and pass its root
 * to bind. bind finds each child by ID in declaration order and builds the immutable holder only
 * when all five are present. Otherwise the first missing ID is reported in a NullPointerException.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.briratec.superapp.R;

@SuppressWarnings("NullableProblems")
public final class ActivityRmsMedicalEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final View toolbarDivider;

    @NonNull
    public final ConstraintLayout toolbarLl;

    private ActivityRmsMedicalEventBinding(
            @NonNull LinearLayout rootView,
            @NonNull ComposeView composeView,
            @NonNull FragmentContainerView fragmentContainerView,
            @NonNull MaterialToolbar toolbar,
            @NonNull View toolbarDivider,
            @NonNull ConstraintLayout toolbarLl
    ) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.fragmentContainerView = fragmentContainerView;
        this.toolbar = toolbar;
        this.toolbarDivider = toolbarDivider;
        this.toolbarLl = toolbarLl;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRmsMedicalEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRmsMedicalEventBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the layout root is returned; a caller passing attachToParent
        // true must supply a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.activity_rms_medical_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityRmsMedicalEventBinding.bind(root);
    }

    @NonNull
    public static ActivityRmsMedicalEventBinding bind(@NonNull View rootView) {
        int id;
        // Every null result breaks out of this block, so the lines after it run only when some
        // view is missing, with id naming it.
        missingId:
        {
            id = R.id.compose_view;
            @Nullable ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // findChildViewById searches the whole subtree under the root, so a view nested inside
            // another found view, such as one inside toolbar_ll, still matches.
            id = R.id.fragment_container_view;
            @Nullable FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            @Nullable MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_divider;
            // The divider is typed as plain View, so any view class with this ID passes.
            @Nullable View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
            if (toolbarDivider == null) {
                break missingId;
            }

            id = R.id.toolbar_ll;
            @Nullable ConstraintLayout toolbarLl = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLl == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException; this line is
            // reached only after all five lookups succeed.
            return new ActivityRmsMedicalEventBinding((LinearLayout) rootView, composeView, fragmentContainerView, toolbar,
                    toolbarDivider, toolbarLl);
        }
        // Converts the failing integer ID into its package:type/name form so the exception message
        // identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
