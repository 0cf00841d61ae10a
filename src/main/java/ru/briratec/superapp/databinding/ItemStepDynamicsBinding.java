/*
 * Wraps the item_step_dynamics layout: a ConstraintLayout root holding one required TextView,
 * step_dynamics_tv. inflate inflates the layout and passes the root to bind. bind finds the
 * TextView, throws naming the ID if it is missing, and otherwise casts the root and stores both
 * references.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ItemStepDynamicsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView stepDynamicsTv;

    private ItemStepDynamicsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView stepDynamicsTv) {
        this.rootView = rootView;
        this.stepDynamicsTv = stepDynamicsTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStepDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStepDynamicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation. attachToParent true then adds the
        // root by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_step_dynamics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStepDynamicsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Set before the lookup so that a failure can be reported by name after the block.
            id = R.id.step_dynamics_tv;
            TextView stepDynamicsTv = ViewBindings.findChildViewById(rootView, id);
            if (stepDynamicsTv == null) {
                break missingId;
            }

            // Reached only when the TextView exists. The root must be a ConstraintLayout or the
            // cast throws.
            return new ItemStepDynamicsBinding((ConstraintLayout) rootView, stepDynamicsTv);
        }
        // Converts the failing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
