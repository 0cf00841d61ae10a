/*
 * Binds the fragment_past_analysis layout, whose root is itself a RecyclerView with no children to
 * look up. bind checks for null and reuses the root as analysisItemsRv, so both fields and getRoot
 * refer to one object.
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

public final class FragmentPastAnalysisBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView analysisItemsRv;

  private FragmentPastAnalysisBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView analysisItemsRv) {
    this.rootView = rootView;
    this.analysisItemsRv = analysisItemsRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_past_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastAnalysisBinding bind(@NonNull View rootView) {
    // Explicit check because no id lookup runs here. Without it, a null would pass the casts below
    // and end up stored in the @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException when the root is not a RecyclerView.
    RecyclerView analysisItemsRv = (RecyclerView) rootView;
    return new FragmentPastAnalysisBinding((RecyclerView) rootView, analysisItemsRv);
  }
}
