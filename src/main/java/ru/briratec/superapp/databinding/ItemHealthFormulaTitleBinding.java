/*
 * Binds the item_health_formula_title layout: a ConstraintLayout root holding a molecule image, a
 * program-info text, a plain background View and a title text. inflate builds the tree from the
 * layout and passes it to bind, which looks up the four children by id in a fixed order and throws
 * a NullPointerException naming the first one absent. The root is cast only when the binding is
 * built, after every lookup has succeeded.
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

public final class ItemHealthFormulaTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView moleculeIv;

  @NonNull
  public final MaterialTextView programInfoTv;

  @NonNull
  public final View roundedBackgroundView;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemHealthFormulaTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView moleculeIv, @NonNull MaterialTextView programInfoTv,
      @NonNull View roundedBackgroundView, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.moleculeIv = moleculeIv;
    this.programInfoTv = programInfoTv;
    this.roundedBackgroundView = roundedBackgroundView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthFormulaTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthFormulaTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the item view; addView
    // attaches it only on request.
    View root = inflater.inflate(R.layout.item_health_formula_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthFormulaTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run molecule_iv, program_info_tv, rounded_background_view, title_tv; the first miss
    // breaks out with id still set to it.
    missingId: {
      id = R.id.molecule_iv;
      ImageView moleculeIv = ViewBindings.findChildViewById(rootView, id);
      if (moleculeIv == null) {
        break missingId;
      }

      id = R.id.program_info_tv;
      MaterialTextView programInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (programInfoTv == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class under this id is accepted; only its absence
      // triggers the error.
      id = R.id.rounded_background_view;
      View roundedBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (roundedBackgroundView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all four lookups, so a wrong root type
      // surfaces only when every child exists.
      return new ItemHealthFormulaTitleBinding((ConstraintLayout) rootView, moleculeIv,
          programInfoTv, roundedBackgroundView, titleTv);
    }
    // Reached only through a break. If program_info_tv is the first missing view, the message ends
    // with package:id/program_info_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
