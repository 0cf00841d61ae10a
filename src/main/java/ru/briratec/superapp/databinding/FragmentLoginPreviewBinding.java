/*
 * Binds the login preview layout, R.layout.fragment_login_preview, to typed fields: three buttons,
 * two text views, two image views, a Group and the root ConstraintLayout. inflate creates the tree
 * and passes its root to bind. bind finds each child by id in declaration order and throws a
 * NullPointerException naming the first id it cannot find. An instance exists only after every
 * lookup succeeds, so none of its fields is null.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class
FragmentLoginPreviewBinding
        implements ViewBinding {
    /**
     * Root returned by getRoot; rootLayout refers to this same object.
     */
    @NonNull
    private final
    ConstraintLayout rootView;

    @NonNull
    public final
    MaterialButton clearCacheBtn;

    @NonNull
    public final
    MaterialTextView clearCacheDescriptionTv;

    @NonNull
    public final
    MaterialButton enterBtn;

    @NonNull
    public final
    MaterialButton enterEsiaBtn;

    @NonNull
    public final
    ImageView logoIv;

    @NonNull
    public final
    ConstraintLayout rootLayout;

    /**
     * A constraint helper Group is itself a View in the tree, so it is found by id like the other
     * children.
     */
    @NonNull
    public final
    Group settings;

    @NonNull
    public final
    ImageView settingsIv;

    @NonNull
    public final
    MaterialTextView titleTv;

    /**
     * Private; bind is the only caller and passes only views it has checked.
     */
    private
    FragmentLoginPreviewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton clearCacheBtn,
            @NonNull MaterialTextView clearCacheDescriptionTv,
            @NonNull MaterialButton enterBtn,
            @NonNull MaterialButton enterEsiaBtn,
            @NonNull ImageView logoIv,
            @NonNull ConstraintLayout rootLayout,
            @NonNull Group settings,
            @NonNull ImageView settingsIv,
            @NonNull MaterialTextView titleTv
    ) {
        this.rootView = rootView;
        this.clearCacheBtn = clearCacheBtn;
        this.clearCacheDescriptionTv = clearCacheDescriptionTv;
        this.enterBtn = enterBtn;
        this.enterEsiaBtn = enterEsiaBtn;
        this.logoIv = logoIv;
        this.rootLayout = rootLayout;
        this.settings = settings;
        this.settingsIv = settingsIv;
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
    FragmentLoginPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes get no layout params to live in.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static
    FragmentLoginPreviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false returns the layout root, which bind needs; attaching
        // follows separately, and attachToParent true with a null parent fails on addView.
        View root = inflater.inflate(R.layout.fragment_login_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static
    FragmentLoginPreviewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId:
        {
            // The order of these checks decides which id the error reports: with clear_cache_btn
            // and logo_iv both missing, only clear_cache_btn is named.
            id = R.id.clear_cache_btn;
            MaterialButton clearCacheBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearCacheBtn == null) {
                break
                // Missing required view with ID: clearCacheBtn
                missingId;
            }

            id = R.id.clear_cache_description_tv;
            MaterialTextView clearCacheDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (clearCacheDescriptionTv == null) {
                break
                // Missing required view with ID: clearCacheDescriptionTv
                missingId;
            }

            id = R.id.enter_btn;
            MaterialButton enterBtn = ViewBindings.findChildViewById(rootView, id);
            if (enterBtn == null) {
                break
                // Missing required view with ID: enterBtn
                missingId;
            }

            id = R.id.enter_esia_btn;
            MaterialButton enterEsiaBtn = ViewBindings.findChildViewById(rootView, id);
            if (enterEsiaBtn == null) {
                break
                // Missing required view with ID: enterEsiaBtn
                missingId;
            }

            id = R.id.logo_iv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break
                // Missing required view with ID: logoIv
                missingId;
            }

            // Child lookups cannot return the root, so the root is cast directly; a root that is
            // not a ConstraintLayout throws ClassCastException here, after clear_cache_btn through
            // logo_iv were found.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.settings;
            // The type is fixed by the assignment, so a view with this id that is not a Group
            // throws ClassCastException here rather than returning null.
            Group settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break
                // Missing required view with ID: settings
                missingId;
            }

            id = R.id.settings_iv;
            ImageView settingsIv = ViewBindings.findChildViewById(rootView, id);
            if (settingsIv == null) {
                break
                // Missing required view with ID: settingsIv
                missingId;
            }

            id = R.id.title_tv;
            MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break
                // Missing required view with ID: titleTv
                missingId;
            }

            // Repeats the root cast above, so rootView and rootLayout end up as one object.
            return new
            FragmentLoginPreviewBinding(
                    (ConstraintLayout) rootView,
                    clearCacheBtn,
                    clearCacheDescriptionTv,
                    enterBtn,
                    enterEsiaBtn,
                    logoIv,
                    rootLayout,
                    settings,
                    settingsIv,
                    titleTv
            );
        }
        // The message uses the resource name of id, the last value assigned before the break, e.g.
        // ending in id/settings_iv when only that image view is absent.
        throw new
        NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
