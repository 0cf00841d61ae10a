/*
 * Binds the item_dashboard_telemed_consultations layout: a ConstraintLayout root holding one
 * required ComposeView. inflate creates the layout and forwards it to bind. bind finds the
 * ComposeView by id and builds the binding, or throws an exception naming that id if the view is
 * absent.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ItemDashboardTelemedConsultationsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under R.id.compose_view by bind, and never null in a constructed binding.
     */
    @NonNull
    public final ComposeView composeView;

    private ItemDashboardTelemedConsultationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDashboardTelemedConsultationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that parent only supplies layout params; attaching through
     * addView requires a non-null parent.
     */
    @NonNull
    public static ItemDashboardTelemedConsultationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dashboard_telemed_consultations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardTelemedConsultationsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // With a single lookup, reaching the code after this block always means compose_view is
        // missing.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            return new ItemDashboardTelemedConsultationsBinding((ConstraintLayout) rootView,
                    composeView);
        }
        // getResourceName turns the numeric id into package:type/entry form for the message; it
        // throws Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
