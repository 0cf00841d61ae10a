/*
 * Binds the item_dashboard_soft_update layout, whose root is itself a ComposeView. bind casts that
 * root once and stores it as both rootView and composeView, so getRoot() and composeView return
 * the same object and no child lookup takes place.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.briratec.superapp.R;

public final class ItemDashboardSoftUpdateBinding implements ViewBinding {
    @NonNull
    private final ComposeView rootView;

    @NonNull
    public final ComposeView composeView;

    private ItemDashboardSoftUpdateBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDashboardSoftUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Needs a non-null parent when attachToParent is true; parent also supplies the root's layout
     * params.
     */
    @NonNull
    public static ItemDashboardSoftUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dashboard_soft_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardSoftUpdateBinding bind(@NonNull View rootView) {
        // This null check and the ComposeView cast are the only ways bind can fail. There is no
        // missing-view error, since nothing is searched.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ComposeView composeView = (ComposeView) rootView;

        return new ItemDashboardSoftUpdateBinding(composeView, composeView);
    }
}
