/*
 * Binds the dialog layout R.layout.fragment_med_pacs_initial_dialog, a FrameLayout root with an
 * ImageButton, two ImageViews and three text views, to typed fields. inflate creates the tree and
 * hands its root to bind. bind looks up the six children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. Only when all six are found does it cast the
 * root to FrameLayout and build the instance.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class
FragmentMedPacsInitialDialogBinding
        implements ViewBinding {
    /**
     * Root returned by getRoot; it is not looked up by id.
     */
    @NonNull
    private final
    FrameLayout rootView;

    @NonNull
    public final
    ImageButton closeButton;

    @NonNull
    public final
    ImageView folderIv;

    @NonNull
    public final
    MaterialTextView nextBtnText;

    @NonNull
    public final
    TextView subtitleTv;

    @NonNull
    public final
    TextView titleTv;

    @NonNull
    public final
    ImageView yesButton;

    /**
     * Private, so bind is the only way to obtain an instance with all views present.
     */
    private
    FragmentMedPacsInitialDialogBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageButton closeButton,
            @NonNull ImageView folderIv,
            @NonNull MaterialTextView nextBtnText,
            @NonNull TextView subtitleTv,
            @NonNull TextView titleTv,
            @NonNull ImageView yesButton
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.folderIv = folderIv;
        this.nextBtnText = nextBtnText;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
        this.yesButton = yesButton;
    }

    @NonNull
    @Override
    public
    FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static
    FragmentMedPacsInitialDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes without layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static
    FragmentMedPacsInitialDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false keeps the returned view as the layout root for bind; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_med_pacs_initial_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static
    FragmentMedPacsInitialDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId:
        {
            // The check order sets the reported id: with close_button and yes_button both absent,
            // the error names close_button.
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break
                // Missing required view with ID: closeButton
                missingId;
            }

            id = R.id.folder_iv;
            ImageView folderIv = ViewBindings.findChildViewById(rootView, id);
            if (folderIv == null) {
                break
                // Missing required view with ID: folderIv
                missingId;
            }

            id = R.id.next_btn_text;
            MaterialTextView nextBtnText = ViewBindings.findChildViewById(rootView, id);
            if (nextBtnText == null) {
                break
                // Missing required view with ID: nextBtnText
                missingId;
            }

            id = R.id.subtitle_tv;
            // findChildViewById is generic, so the TextView type is checked at this assignment; a
            // view with this id that is not a TextView throws ClassCastException instead of
            // breaking to the error below.
            TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTv == null) {
                break
                // Missing required view with ID: subtitleTv
                missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break
                // Missing required view with ID: titleTv
                missingId;
            }

            id = R.id.yes_button;
            ImageView yesButton = ViewBindings.findChildViewById(rootView, id);
            if (yesButton == null) {
                break
                // Missing required view with ID: yesButton
                missingId;
            }

            // The FrameLayout cast comes after every lookup, so a root of another ViewGroup type
            // throws ClassCastException only at this point.
            return new
            FragmentMedPacsInitialDialogBinding(
                    (FrameLayout) rootView,
                    closeButton,
                    folderIv,
                    nextBtnText,
                    subtitleTv,
                    titleTv,
                    yesButton
            );
        }
        // Reached only by a break; the message carries the resource name of the id assigned last,
        // e.g. ending in id/next_btn_text.
        throw new
        NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
