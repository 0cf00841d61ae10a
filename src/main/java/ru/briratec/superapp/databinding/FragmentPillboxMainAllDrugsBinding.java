/*
 * Binds the fragment_pillbox_main_all_drugs layout, exposing two MaterialButtons, a
 * MaterialCardView, a RecyclerView, a FullscreenErrorView and a progress indicator as final
 * fields. The two inflate overloads create the view tree and pass it to bind. bind looks up six
 * required children by id, in constructor order, and throws on the first one not found. Nothing
 * here sets listeners or data; callers use the fields after construction.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentPillboxMainAllDrugsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addDrugBt;

  @NonNull
  public final MaterialCardView addDrugCv;

  @NonNull
  public final RecyclerView allDrugsRv;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final MaterialButton openArchiveBt;

  @NonNull
  public final CircularProgressIndicator progress;

  private FragmentPillboxMainAllDrugsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addDrugBt, @NonNull MaterialCardView addDrugCv,
      @NonNull RecyclerView allDrugsRv, @NonNull FullscreenErrorView fullscreenEv,
      @NonNull MaterialButton openArchiveBt, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.addDrugBt = addDrugBt;
    this.addDrugCv = addDrugCv;
    this.allDrugsRv = allDrugsRv;
    this.fullscreenEv = fullscreenEv;
    this.openArchiveBt = openArchiveBt;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPillboxMainAllDrugsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching, so the root
    // has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPillboxMainAllDrugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be generated; the third argument stays false so
    // the inflater never attaches, leaving that to addView below. If attachToParent is true with a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pillbox_main_all_drugs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind fails here, the root has already been added to parent whenever attachToParent was
    // true.
    return bind(root);
  }

  @NonNull
  public static FragmentPillboxMainAllDrugsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_drug_bt;
      // The lookup examines only the children of rootView; a view whose id belongs to the root
      // itself is not found here.
      MaterialButton addDrugBt = ViewBindings.findChildViewById(rootView, id);
      if (addDrugBt == null) {
        break missingId;
      }

      id = R.id.add_drug_cv;
      MaterialCardView addDrugCv = ViewBindings.findChildViewById(rootView, id);
      if (addDrugCv == null) {
        break missingId;
      }

      id = R.id.all_drugs_rv;
      RecyclerView allDrugsRv = ViewBindings.findChildViewById(rootView, id);
      if (allDrugsRv == null) {
        break missingId;
      }

      id = R.id.fullscreen_ev;
      FullscreenErrorView fullscreenEv = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenEv == null) {
        break missingId;
      }

      id = R.id.open_archive_bt;
      MaterialButton openArchiveBt = ViewBindings.findChildViewById(rootView, id);
      if (openArchiveBt == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires the inflated root
      // to be a ConstraintLayout.
      return new FragmentPillboxMainAllDrugsBinding((ConstraintLayout) rootView, addDrugBt,
          addDrugCv, allDrugsRv, fullscreenEv, openArchiveBt, progress);
    }
    // id names the last lookup tried, which is the one that failed. For example, if only
    // open_archive_bt is missing, it is turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
