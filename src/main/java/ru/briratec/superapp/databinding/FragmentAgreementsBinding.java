/*
 * Inflates the fragment_agreements layout and keeps a final reference to each of its required
 * views. The flow always runs inflate, then bind, then the private constructor: bind finds every
 * child by id in a fixed order and fails on the first one it cannot find. The root view doubles as
 * rootLayout, so the two fields never point at different objects. Instances only hold the
 * references and add no state of their own.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;
import ru.briratec.superapp.ui.common.view.ProgressButtonView;

public final class FragmentAgreementsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial agreementSwitch;

  /**
   * A ConstraintLayout helper, bound and required like any visible child.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final Flow flow;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final MaterialTextView iAgreeTv;

  @NonNull
  public final ProgressButtonView nextPbtn;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Same object as rootView; bind obtains it by casting the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView rulesProvisionTv;

  private FragmentAgreementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial agreementSwitch, @NonNull Group contentGroup, @NonNull Flow flow,
      @NonNull FullscreenErrorView fullscreenEv, @NonNull MaterialTextView iAgreeTv,
      @NonNull ProgressButtonView nextPbtn, @NonNull CircularProgressIndicator progress,
      @NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView rulesProvisionTv) {
    this.rootView = rootView;
    this.agreementSwitch = agreementSwitch;
    this.contentGroup = contentGroup;
    this.flow = flow;
    this.fullscreenEv = fullscreenEv;
    this.iAgreeTv = iAgreeTv;
    this.nextPbtn = nextPbtn;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.rulesProvisionTv = rulesProvisionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root; when attachToParent is true, the
    // caller must pass a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any lookup that returns null breaks out with id still holding that view's id,
    // and the code after the block turns it into the error message. Lookups run in the listed
    // order, so when several views are absent only the first is reported, e.g. agreement_switch
    // before next_pbtn.
    missingId: {
      id = R.id.agreement_switch;
      SwitchMaterial agreementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (agreementSwitch == null) {
        break missingId;
      }

      id = R.id.content_group;
      // If the view under this id has a class other than the declared type, the assignment throws
      // ClassCastException instead of returning null.
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.fullscreen_ev;
      FullscreenErrorView fullscreenEv = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenEv == null) {
        break missingId;
      }

      id = R.id.i_agree_tv;
      MaterialTextView iAgreeTv = ViewBindings.findChildViewById(rootView, id);
      if (iAgreeTv == null) {
        break missingId;
      }

      id = R.id.next_pbtn;
      ProgressButtonView nextPbtn = ViewBindings.findChildViewById(rootView, id);
      if (nextPbtn == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rules_provision_tv;
      MaterialTextView rulesProvisionTv = ViewBindings.findChildViewById(rootView, id);
      if (rulesProvisionTv == null) {
        break missingId;
      }

      return new FragmentAgreementsBinding((ConstraintLayout) rootView, agreementSwitch,
          contentGroup, flow, fullscreenEv, iAgreeTv, nextPbtn, progress, rootLayout,
          rulesProvisionTv);
    }
    // getResourceName turns the numeric id into a readable "package:type/name" form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
