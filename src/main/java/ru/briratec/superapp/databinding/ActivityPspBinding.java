/*
 * Holds typed references to the views of the activity_psp layout: a LinearLayout root with a
 * back-button image, a logo image and a WebView. Either inflate overload creates the layout and
 * passes its root to bind. bind finds the three children in the order back button, logo, WebView
 * and constructs the holder only when all are present. Otherwise it throws a NullPointerException
 * naming the first ID not found.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

@SuppressWarnings("NullableProblems")
public final class ActivityPspBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButtonIv;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final WebView webview;

    private ActivityPspBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backButtonIv,
            @NonNull ImageView logoIv,
            @NonNull WebView webview
    ) {
        this.rootView = rootView;
        this.backButtonIv = backButtonIv;
        this.logoIv = logoIv;
        this.webview = webview;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPspBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPspBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the root view, not the parent, comes back and goes to bind;
        // attaching is done separately.
        @NonNull View root = inflater.inflate(R.layout.activity_psp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityPspBinding.bind(root);
    }

    @NonNull
    public static ActivityPspBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.back_button_iv;
            // findChildViewById searches the root's descendants, so these views may sit at any
            // depth below the LinearLayout.
            @Nullable ImageView backButtonIv = ViewBindings.findChildViewById(rootView, id);
            if (backButtonIv == null) {
                break missingId;
            }

            id = R.id.logo_iv;
            @Nullable ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            id = R.id.webview;
            @Nullable WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new ActivityPspBinding((LinearLayout) rootView, backButtonIv, logoIv, webview);
        }
        // id is the value set just before the failed lookup, so the message names that view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
