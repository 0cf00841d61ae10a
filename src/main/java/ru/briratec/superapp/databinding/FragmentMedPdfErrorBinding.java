/*
 * Binds the layout R.layout.fragment_med_pdf_error, a ConstraintLayout root with an image view, a
 * button and two text views, to typed fields. inflate builds the tree and passes its root to bind.
 * bind resolves each child id in order and throws a NullPointerException naming the first absent
 * one. medPdfError is the root itself, so it and rootView are one object.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class
FragmentMedPdfErrorBinding
        implements ViewBinding {
    /**
     * Root returned by getRoot; same object as medPdfError.
     */
    @NonNull
    private final
    ConstraintLayout rootView;

    @NonNull
    public final
    AppCompatImageView acceptIconIv;

    @NonNull
    public final
    MaterialButton backBtn;

    @NonNull
    public final
    MaterialTextView descriptionTv;

    /**
     * Not found by id: bind fills it by casting the root.
     */
    @NonNull
    public final
    ConstraintLayout medPdfError;

    @NonNull
    public final
    MaterialTextView titleTv;

    /**
     * Private; bind calls it only after all lookups succeeded.
     */
    private
    FragmentMedPdfErrorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView acceptIconIv,
            @NonNull MaterialButton backBtn,
            @NonNull MaterialTextView descriptionTv,
            @NonNull ConstraintLayout medPdfError,
            @NonNull MaterialTextView titleTv
    ) {
        this.rootView = rootView;
        this.acceptIconIv = acceptIconIv;
        this.backBtn = backBtn;
        this.descriptionTv = descriptionTv;
        this.medPdfError = medPdfError;
        this.titleTv = titleTv;
    }

    @NonNull
    @Override
    public
    ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static
    FragmentMedPdfErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static
    FragmentMedPdfErrorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so bind receives the layout root rather than the parent;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_med_pdf_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static
    FragmentMedPdfErrorBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId:
        {
            // Lookups run in this order, so with back_btn and title_tv both absent the error names
            // back_btn.
            id = R.id.accept_icon_iv;
            AppCompatImageView acceptIconIv = ViewBindings.findChildViewById(rootView, id);
            if (acceptIconIv == null) {
                break
                // Missing required view with ID: acceptIconIv
                missingId;
            }

            id = R.id.back_btn;
            MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break
                // Missing required view with ID: backBtn
                missingId;
            }

            id = R.id.description_tv;
            MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break
                // Missing required view with ID: descriptionTv
                missingId;
            }

            // Child searches never return the root, so it is cast instead; a root of another type
            // throws ClassCastException here, after accept_icon_iv, back_btn and description_tv
            // were found but before title_tv is checked.
            ConstraintLayout medPdfError = (ConstraintLayout) rootView;

            id = R.id.title_tv;
            MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break
                // Missing required view with ID: titleTv
                missingId;
            }

            // The same root cast is repeated, so rootView and medPdfError refer to one view.
            return new
            FragmentMedPdfErrorBinding(
                    (ConstraintLayout) rootView,
                    acceptIconIv,
                    backBtn,
                    descriptionTv,
                    medPdfError,
                    titleTv
            );
        }
        // Reached only through a break. id holds the absent view, turned into a readable name such
        // as ru.briratec.superapp:id/back_btn.
        throw new
        NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
