/*
 * Wraps the fragment_doctor_about layout, whose root is itself a RecyclerView, so inflate builds
 * it and bind only casts it without searching for children.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.briratec.superapp.R;

public final class FragmentDoctorAboutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView contentRv;

  private FragmentDoctorAboutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView contentRv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_doctor_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorAboutBinding bind(@NonNull View rootView) {
    // The null check is explicit here because no lookup on rootView would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as contentRv, so both fields refer to the same object; a root of any other
    // class throws ClassCastException here.
    RecyclerView contentRv = (RecyclerView) rootView;

    return new FragmentDoctorAboutBinding((RecyclerView) rootView, contentRv);
  }
}
