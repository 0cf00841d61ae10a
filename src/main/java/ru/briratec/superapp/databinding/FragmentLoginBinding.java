/*
 * Ties the login layout, R.layout.fragment_login, to typed references to its views. inflate builds
 * the view tree and hands its root to bind, which looks up the phone field, its input layout, the
 * progress button, two text views and the toolbar by id. bind stops at the first absent view with
 * a NullPointerException naming that id. Only bind calls the private constructor, so a returned
 * instance has no null field, and rootView and rootLayout hold the same ConstraintLayout.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;

public final class
FragmentLoginBinding
        implements ViewBinding {
    /**
     * Private root of the inflated tree, exposed through getRoot; it is the same object as
     * rootLayout.
     */
    @NonNull
    private final
    ConstraintLayout rootView;

    @NonNull
    public final
    TextInputEditText phoneEt;

    @NonNull
    public final
    TextInputLayout phoneTil;

    @NonNull
    public final
    ProgressButtonView receiveCodePbtn;

    @NonNull
    public final
    ConstraintLayout rootLayout;

    @NonNull
    public final
    MaterialTextView subtitleTv;

    @NonNull
    public final
    MaterialTextView titleTv;

    @NonNull
    public final
    MaterialToolbar toolbar;

    /**
     * Private, so an instance exists only after bind has found every view it is given.
     */
    private
    FragmentLoginBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText phoneEt,
            @NonNull TextInputLayout phoneTil,
            @NonNull ProgressButtonView receiveCodePbtn,
            @NonNull ConstraintLayout rootLayout,
            @NonNull MaterialTextView subtitleTv,
            @NonNull MaterialTextView titleTv,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.phoneEt = phoneEt;
        this.phoneTil = phoneTil;
        this.receiveCodePbtn = receiveCodePbtn;
        this.rootLayout = rootLayout;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public
    ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static
    FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are dropped; use the three-argument form when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static
    FragmentLoginBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent, while the parent still supplies layout params; attaching is done by hand below,
        // and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static
    FragmentLoginBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId:
        {
            // Ids are checked in this order, so with phone_et and toolbar both absent the error
            // names phone_et.
            id = R.id.phone_et;
            // findChildViewById searches only the root's children and their subtrees, and returns
            // null when rootView is not a ViewGroup, so a plain View root fails here on the first
            // id.
            TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break
                // Missing required view with ID: phoneEt
                missingId;
            }

            id = R.id.phone_til;
            TextInputLayout phoneTil = ViewBindings.findChildViewById(rootView, id);
            if (phoneTil == null) {
                break
                // Missing required view with ID: phoneTil
                missingId;
            }

            id = R.id.receive_code_pbtn;
            ProgressButtonView receiveCodePbtn = ViewBindings.findChildViewById(rootView, id);
            if (receiveCodePbtn == null) {
                break
                // Missing required view with ID: receiveCodePbtn
                missingId;
            }

            // The root cannot match a child search, so it is cast instead; a ViewGroup root of
            // another type throws ClassCastException here, after the first three views were found
            // and before subtitle_tv is checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.subtitle_tv;
            MaterialTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTv == null) {
                break
                // Missing required view with ID: subtitleTv
                missingId;
            }

            id = R.id.title_tv;
            MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break
                // Missing required view with ID: titleTv
                missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break
                // Missing required view with ID: toolbar
                missingId;
            }

            return new
            FragmentLoginBinding(
                    (ConstraintLayout) rootView,
                    phoneEt,
                    phoneTil,
                    receiveCodePbtn,
                    rootLayout,
                    subtitleTv,
                    titleTv,
                    toolbar
            );
        }
        // Reached only through a break, with id still holding the view that was not found.
        // getResourceName turns it into a readable name, e.g. ru.briratec.superapp:id/phone_et.
        throw new
        NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
