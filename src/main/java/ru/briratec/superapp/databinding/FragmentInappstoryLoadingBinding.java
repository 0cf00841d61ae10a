/*
 * Binds fragment_inappstory_loading, a FrameLayout root holding one CircularProgressIndicator, to
 * typed fields. bind looks up progress_indicator below the root and builds the binding with it and
 * the root. If the indicator is missing, a NullPointerException names that id.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;

public final class FragmentInappstoryLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child field; unlike the other bindings here, no separate field exposes the root,
   * which is reachable only through getRoot().
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  private FragmentInappstoryLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInappstoryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInappstoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inappstory_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInappstoryLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root is cast directly in the constructor call; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentInappstoryLoadingBinding((FrameLayout) rootView, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
