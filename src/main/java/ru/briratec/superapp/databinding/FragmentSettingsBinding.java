/*
 * Gives typed access to the fragment_settings layout: a LinearLayout root with a toolbar, three
 * rows built from FrameLayouts, text views and switches, and several divider views. The inflate
 * overloads feed bind, which looks up fourteen ids one at a time and hands all fifteen views,
 * counting the root itself, to the private constructor only when none is missing. A failed lookup
 * exits the labelled block with that id still set, and the method throws with its resource name.
 * No field can be null in a constructed instance.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and the lookups in bind all follow the same alphabetical order
   * by id. This order decides which id a failure reports.
   */
  @NonNull
  public final View biometryDivider;

  @NonNull
  public final FrameLayout biometryFl;

  /**
   * Like pushSwitch, it is a SwitchMaterial; the two differ only by the id they were found under.
   */
  @NonNull
  public final SwitchMaterial biometrySwitch;

  @NonNull
  public final MaterialTextView biometryTv;

  @NonNull
  public final ImageView passcodeChangeIv;

  @NonNull
  public final MaterialTextView passcodeChangeTv;

  @NonNull
  public final FrameLayout pinCodeFl;

  @NonNull
  public final View pinDivider;

  @NonNull
  public final View pushDivider;

  @NonNull
  public final FrameLayout pushFl;

  @NonNull
  public final MaterialTextView pushNotificationsTv;

  @NonNull
  public final SwitchMaterial pushSwitch;

  /**
   * Refers to the same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarBottomDivider;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the sixteen arguments
   * is null.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull View biometryDivider,
      @NonNull FrameLayout biometryFl, @NonNull SwitchMaterial biometrySwitch,
      @NonNull MaterialTextView biometryTv, @NonNull ImageView passcodeChangeIv,
      @NonNull MaterialTextView passcodeChangeTv, @NonNull FrameLayout pinCodeFl,
      @NonNull View pinDivider, @NonNull View pushDivider, @NonNull FrameLayout pushFl,
      @NonNull MaterialTextView pushNotificationsTv, @NonNull SwitchMaterial pushSwitch,
      @NonNull LinearLayout rootLayout, @NonNull MaterialToolbar toolbar,
      @NonNull View toolbarBottomDivider) {
    this.rootView = rootView;
    this.biometryDivider = biometryDivider;
    this.biometryFl = biometryFl;
    this.biometrySwitch = biometrySwitch;
    this.biometryTv = biometryTv;
    this.passcodeChangeIv = passcodeChangeIv;
    this.passcodeChangeTv = passcodeChangeTv;
    this.pinCodeFl = pinCodeFl;
    this.pinDivider = pinDivider;
    this.pushDivider = pushDivider;
    this.pushFl = pushFl;
    this.pushNotificationsTv = pushNotificationsTv;
    this.pushSwitch = pushSwitch;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.toolbarBottomDivider = toolbarBottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById returns null for an absent id instead of throwing, which is what lets
      // each step break out of the block.
      id = R.id.biometry_divider;
      View biometryDivider = ViewBindings.findChildViewById(rootView, id);
      if (biometryDivider == null) {
        break missingId;
      }

      id = R.id.biometry_fl;
      FrameLayout biometryFl = ViewBindings.findChildViewById(rootView, id);
      if (biometryFl == null) {
        break missingId;
      }

      id = R.id.biometry_switch;
      SwitchMaterial biometrySwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometrySwitch == null) {
        break missingId;
      }

      id = R.id.biometry_tv;
      // biometryTv, passcodeChangeTv and pushNotificationsTv share one type, so only the id tells
      // them apart.
      MaterialTextView biometryTv = ViewBindings.findChildViewById(rootView, id);
      if (biometryTv == null) {
        break missingId;
      }

      id = R.id.passcode_change_iv;
      ImageView passcodeChangeIv = ViewBindings.findChildViewById(rootView, id);
      if (passcodeChangeIv == null) {
        break missingId;
      }

      id = R.id.passcode_change_tv;
      MaterialTextView passcodeChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (passcodeChangeTv == null) {
        break missingId;
      }

      // The FrameLayouts biometry_fl, pin_code_fl and push_fl are looked up the same way as the
      // views inside them. They are held as separate fields, not reached through their children.
      id = R.id.pin_code_fl;
      FrameLayout pinCodeFl = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeFl == null) {
        break missingId;
      }

      id = R.id.pin_divider;
      View pinDivider = ViewBindings.findChildViewById(rootView, id);
      if (pinDivider == null) {
        break missingId;
      }

      id = R.id.push_divider;
      View pushDivider = ViewBindings.findChildViewById(rootView, id);
      if (pushDivider == null) {
        break missingId;
      }

      id = R.id.push_fl;
      FrameLayout pushFl = ViewBindings.findChildViewById(rootView, id);
      if (pushFl == null) {
        break missingId;
      }

      id = R.id.push_notifications_tv;
      MaterialTextView pushNotificationsTv = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsTv == null) {
        break missingId;
      }

      id = R.id.push_switch;
      SwitchMaterial pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      // Taken by casting the root, so it sets no id. Because the cast runs before the toolbar
      // lookup, a root of another type throws ClassCastException even if toolbar and
      // toolbar_bottom_divider are present.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom_divider;
      View toolbarBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottomDivider == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. Several share a type (View,
      // FrameLayout, MaterialTextView, SwitchMaterial), so two swapped arguments of the same type
      // still compile.
      return new FragmentSettingsBinding((LinearLayout) rootView, biometryDivider, biometryFl,
          biometrySwitch, biometryTv, passcodeChangeIv, passcodeChangeTv, pinCodeFl, pinDivider,
          pushDivider, pushFl, pushNotificationsTv, pushSwitch, rootLayout, toolbar,
          toolbarBottomDivider);
    }
    // Only the first absent id in lookup order is reported. For example, with both push_switch and
    // toolbar absent, the message names "ru.briratec.superapp:id/push_switch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
