/*
 * Wraps the item_step_counter_main layout, whose ConstraintLayout root must contain one
 * RecyclerView with the ID step_counter_content. inflate inflates the layout and hands the root to
 * bind. bind looks the RecyclerView up, throws a NullPointerException naming the ID if it is
 * absent, and only then casts the root and calls the private constructor.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ItemStepCounterMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView stepCounterContent;

    private ItemStepCounterMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView stepCounterContent) {
        this.rootView = rootView;
        this.stepCounterContent = stepCounterContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStepCounterMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStepCounterMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here. Attaching happens separately so
        // that bind always receives the inflated root, not the parent.
        View root = inflater.inflate(R.layout.item_step_counter_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStepCounterMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that the code after the labeled block can resolve the
            // name of the missing view.
            id = R.id.step_counter_content;
            RecyclerView stepCounterContent = ViewBindings.findChildViewById(rootView, id);
            if (stepCounterContent == null) {
                break missingId;
            }

            // The cast runs only after the child is found; a root that is not a ConstraintLayout
            // then fails with a ClassCastException.
            return new ItemStepCounterMainBinding((ConstraintLayout) rootView, stepCounterContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
