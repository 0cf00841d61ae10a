/*
 * Exposes the views of the fragment_drug_choice layout: a content Group, an alert text, a frame
 * for drug content, an error view, a progress indicator, next and skip buttons and a title.
 * inflate builds the tree and calls bind, which fetches the eight views in a fixed order. bind
 * either constructs the binding with all of them or throws naming the first absent id. Every field
 * is non-null once construction succeeds.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;

public final class FragmentDrugChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a view in the tree that changes the visibility of the views it
   * references, so toggling this one field can show or hide several at once.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView drugsAlert;

  /**
   * Exposed as a plain FrameLayout; this class adds no children to it.
   */
  @NonNull
  public final FrameLayout drugsContentContainer;

  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final ProgressButtonView nextBtn;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Declared as Button, so the view under skip_tv must be a Button or a subclass; otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Button skipTv;

  @NonNull
  public final MaterialTextView titleTv;

  private FragmentDrugChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull TextView drugsAlert,
      @NonNull FrameLayout drugsContentContainer, @NonNull FullscreenErrorView errorView,
      @NonNull ProgressButtonView nextBtn, @NonNull CircularProgressIndicator progress,
      @NonNull Button skipTv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.drugsAlert = drugsAlert;
    this.drugsContentContainer = drugsContentContainer;
    this.errorView = errorView;
    this.nextBtn = nextBtn;
    this.progress = progress;
    this.skipTv = skipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_drug_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id holds exactly the view
      // that was missing. With drugs_alert and skip_tv both absent, the message names drugs_alert.
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.drugs_alert;
      TextView drugsAlert = ViewBindings.findChildViewById(rootView, id);
      if (drugsAlert == null) {
        break missingId;
      }

      id = R.id.drugs_content_container;
      FrameLayout drugsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (drugsContentContainer == null) {
        break missingId;
      }

      id = R.id.error_view;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ProgressButtonView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      Button skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order. The
      // ConstraintLayout cast fails for any other root class.
      return new FragmentDrugChoiceBinding((ConstraintLayout) rootView, contentGroup, drugsAlert,
          drugsContentContainer, errorView, nextBtn, progress, skipTv, titleTv);
    }
    // getResourceName gives the full resource name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
