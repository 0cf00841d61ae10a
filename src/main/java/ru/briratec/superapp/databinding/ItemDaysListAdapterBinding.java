/*
 * Binds the item_days_list_adapter layout: a FrameLayout root around one required MaterialTextView
 * found under R.id.day_tv. inflate inflates the layout and forwards it to bind. bind throws an
 * exception naming that id when the view is missing, so dayTv is never null in a built binding.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemDaysListAdapterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialTextView dayTv;

    private ItemDaysListAdapterBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView dayTv) {
        this.rootView = rootView;
        this.dayTv = dayTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDaysListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root takes its layout params from parent without being attached; addView attaches it
     * afterwards, so parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ItemDaysListAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_days_list_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDaysListAdapterBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that the throw after the block can still
        // read which lookup failed.
        int id;
        missingId: {
            id = R.id.day_tv;
            MaterialTextView dayTv = ViewBindings.findChildViewById(rootView, id);
            if (dayTv == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails this cast with ClassCastException, even
            // though the child was found.
            return new ItemDaysListAdapterBinding((FrameLayout) rootView, dayTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
