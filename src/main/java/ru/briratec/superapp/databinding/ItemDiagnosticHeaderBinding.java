/*
 * Binds the item_diagnostic_header layout, exposing eight required child views of a
 * ConstraintLayout root as typed fields: text views, image views and two nested ConstraintLayouts.
 * inflate creates the layout and forwards the root to bind. bind resolves the children in the
 * order their fields are declared and stops at the first one that is absent, throwing an exception
 * that names its id. Otherwise it passes every found view to the private constructor.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemDiagnosticHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView diagnosticDateTv;

    @NonNull
    public final MaterialTextView diagnosticPlaceTv;

    @NonNull
    public final MaterialTextView diagnosticTitleTv;

    /**
     * A nested container found by id; it is a separate view from the root, even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout downloadLayout;

    @NonNull
    public final MaterialTextView downloadPdfTv;

    @NonNull
    public final ImageView envelopeIv;

    @NonNull
    public final ImageView photoIv;

    /**
     * Looked up under R.id.topContainer, the only id in this layout written in camel case rather
     * than with underscores.
     */
    @NonNull
    public final ConstraintLayout topContainer;

    private ItemDiagnosticHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView diagnosticDateTv, @NonNull MaterialTextView diagnosticPlaceTv,
            @NonNull MaterialTextView diagnosticTitleTv, @NonNull ConstraintLayout downloadLayout,
            @NonNull MaterialTextView downloadPdfTv, @NonNull ImageView envelopeIv, @NonNull ImageView photoIv,
            @NonNull ConstraintLayout topContainer) {
        this.rootView = rootView;
        this.diagnosticDateTv = diagnosticDateTv;
        this.diagnosticPlaceTv = diagnosticPlaceTv;
        this.diagnosticTitleTv = diagnosticTitleTv;
        this.downloadLayout = downloadLayout;
        this.downloadPdfTv = downloadPdfTv;
        this.envelopeIv = envelopeIv;
        this.photoIv = photoIv;
        this.topContainer = topContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiagnosticHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for the root's layout params during inflation; attaching is done by
     * addView, so parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ItemDiagnosticHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_diagnostic_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiagnosticHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The eight lookups run in field order. For example, if both envelope_iv and topContainer
        // are missing, envelope_iv is reported because it is checked sixth and topContainer
        // eighth.
        missingId: {
            id = R.id.diagnostic_date_tv;
            MaterialTextView diagnosticDateTv = ViewBindings.findChildViewById(rootView, id);
            if (diagnosticDateTv == null) {
                break missingId;
            }

            id = R.id.diagnostic_place_tv;
            MaterialTextView diagnosticPlaceTv = ViewBindings.findChildViewById(rootView, id);
            if (diagnosticPlaceTv == null) {
                break missingId;
            }

            id = R.id.diagnostic_title_tv;
            MaterialTextView diagnosticTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (diagnosticTitleTv == null) {
                break missingId;
            }

            id = R.id.download_layout;
            // findChildViewById is generic, so this assignment casts the found view to
            // ConstraintLayout; a view of another type under this id gives ClassCastException
            // rather than the missing-view error.
            ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayout == null) {
                break missingId;
            }

            id = R.id.download_pdf_tv;
            MaterialTextView downloadPdfTv = ViewBindings.findChildViewById(rootView, id);
            if (downloadPdfTv == null) {
                break missingId;
            }

            id = R.id.envelope_iv;
            ImageView envelopeIv = ViewBindings.findChildViewById(rootView, id);
            if (envelopeIv == null) {
                break missingId;
            }

            id = R.id.photo_iv;
            ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
            if (photoIv == null) {
                break missingId;
            }

            id = R.id.topContainer;
            ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Swapping two views of the same
            // type, such as the date, place and title text views, would still compile but bind the
            // wrong widgets.
            return new ItemDiagnosticHeaderBinding((ConstraintLayout) rootView, diagnosticDateTv,
                    diagnosticPlaceTv, diagnosticTitleTv, downloadLayout, downloadPdfTv, envelopeIv,
                    photoIv, topContainer);
        }
        // Resolves the id to a name such as "ru.briratec.superapp:id/photo_iv" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
