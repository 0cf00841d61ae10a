/*
 * Binds R.layout.fragment_main_navigation, whose root is itself a FragmentContainerView, so bind
 * does no child lookup: it casts the root and stores it in both fields.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ru.briratec.superapp.R;

public final class
FragmentMainNavigationBinding
        implements ViewBinding {
    @NonNull
    private final
    FragmentContainerView rootView;

    @NonNull
    public final
    FragmentContainerView fragmentContainerView;

    private
    FragmentMainNavigationBinding(
            @NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView fragmentContainerView
    ) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @NonNull
    @Override
    public
    FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static
    FragmentMainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static
    FragmentMainNavigationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_main_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static
    FragmentMainNavigationBinding bind(@NonNull View rootView) {
        // No lookup runs here, so without this check a null root would pass the cast and produce
        // an instance with null fields.
        if (rootView == null) {
            throw new
            NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException here.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

        // Both arguments are the same object, so getRoot and fragmentContainerView return the same
        // view.
        return new
        FragmentMainNavigationBinding(
                fragmentContainerView,
                fragmentContainerView
        );
    }
}
