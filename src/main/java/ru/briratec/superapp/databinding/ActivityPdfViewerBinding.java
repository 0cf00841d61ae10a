/*
 * Holds typed references to the views of the activity_pdf_viewer layout: a ConstraintLayout root
 * with a divider, a PDFView, a progress indicator, a toolbar, a download icon and a nested error
 * section. bind finds each child by ID in declaration order. The error section's view is wrapped
 * by FragmentMedPdfErrorBinding.bind, so callers reach its parts through that object rather than a
 * raw view. The inflate overloads simply inflate the layout and delegate to bind. A missing child
 * aborts with a NullPointerException naming the ID that failed.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.pdfviewer.PDFView;
import ru.briratec.superapp.R;

@SuppressWarnings("NullableProblems")
public final class ActivityPdfViewerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View delimiterView;

    /**
     * Holds the binding object for the nested error section, not the view itself; that section's
     * root view is reached through it.
     */
    @NonNull
    public final FragmentMedPdfErrorBinding medError;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final CircularProgressIndicator progress;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ImageView toolbarDownloadIv;

    private ActivityPdfViewerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View delimiterView,
            @NonNull FragmentMedPdfErrorBinding medError,
            @NonNull PDFView pdfView,
            @NonNull CircularProgressIndicator progress,
            @NonNull MaterialToolbar toolbar,
            @NonNull ImageView toolbarDownloadIv
    ) {
        this.rootView = rootView;
        this.delimiterView = delimiterView;
        this.medError = medError;
        this.pdfView = pdfView;
        this.progress = progress;
        this.toolbar = toolbar;
        this.toolbarDownloadIv = toolbarDownloadIv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPdfViewerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches; with attachToParent true the root is added to parent
        // afterwards, which must then be non-null.
        @NonNull View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityPdfViewerBinding.bind(root);
    }

    @NonNull
    public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.delimiter_view;
            @Nullable View delimiterView = ViewBindings.findChildViewById(rootView, id);
            if (delimiterView == null) {
                break missingId;
            }

            id = R.id.med_error;
            // The nested section is first found as a plain View, so any view class carrying this
            // ID passes the null check before it is wrapped.
            @Nullable View medError = ViewBindings.findChildViewById(rootView, id);
            if (medError == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found, before pdfView and the
            // later views are checked. If a later view is missing, this work has already run
            // before the exception.
            @NonNull FragmentMedPdfErrorBinding binding_medError = FragmentMedPdfErrorBinding.bind(medError);

            id = R.id.pdfView;
            @Nullable PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.progress;
            @Nullable CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            @Nullable MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_download_iv;
            @Nullable ImageView toolbarDownloadIv = ViewBindings.findChildViewById(rootView, id);
            if (toolbarDownloadIv == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new ActivityPdfViewerBinding((ConstraintLayout) rootView, delimiterView, binding_medError, pdfView, progress, toolbar, toolbarDownloadIv);
        }
        // Reached only by a break, with id still holding the ID of the first view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
