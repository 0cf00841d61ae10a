/*
 * Binds the fragment_biometry layout to typed, final view fields. inflate creates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind resolves each required child by
 * id before constructing the instance, so the constructor only ever receives non-null views. The
 * root ConstraintLayout is stored twice, as rootView and as rootLayout.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class FragmentBiometryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final Flow biometricSwitchFlow;

  @NonNull
  public final ImageView biometryIconIv;

  @NonNull
  public final SwitchMaterial biometrySwitch;

  /**
   * Alias of rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleTv;

  private FragmentBiometryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionBtn, @NonNull Flow biometricSwitchFlow,
      @NonNull ImageView biometryIconIv, @NonNull SwitchMaterial biometrySwitch,
      @NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.biometricSwitchFlow = biometricSwitchFlow;
    this.biometryIconIv = biometryIconIv;
    this.biometrySwitch = biometrySwitch;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiometryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiometryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. A non-null parent is still used for
    // layout params, and a true attachToParent then adds the root by hand.
    View root = inflater.inflate(R.layout.fragment_biometry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiometryBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a lookup fails it still names the missing
    // view. If biometry_icon_iv is absent, the lookups for biometry_switch and title_tv never run
    // and the exception names biometry_icon_iv.
    missingId: {
      id = R.id.action_btn;
      MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.biometric_switch_flow;
      Flow biometricSwitchFlow = ViewBindings.findChildViewById(rootView, id);
      if (biometricSwitchFlow == null) {
        break missingId;
      }

      id = R.id.biometry_icon_iv;
      ImageView biometryIconIv = ViewBindings.findChildViewById(rootView, id);
      if (biometryIconIv == null) {
        break missingId;
      }

      id = R.id.biometry_switch;
      SwitchMaterial biometrySwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometrySwitch == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentBiometryBinding((ConstraintLayout) rootView, actionBtn,
          biometricSwitchFlow, biometryIconIv, biometrySwitch, rootLayout, titleTv);
    }
    // The exception is a NullPointerException carrying the resource name, e.g.
    // "<package>:id/title_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
