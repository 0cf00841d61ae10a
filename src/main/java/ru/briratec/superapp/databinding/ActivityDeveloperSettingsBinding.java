/*
 * Binds the developer settings layout, a ConstraintLayout root, to two MaterialCheckBox views, a
 * TextView, a toolbar and a divider below it. inflate creates the tree and hands it to bind. bind
 * looks up the five children by id in declaration order and constructs the binding once all are
 * present. The first missing child stops the lookup and produces a NullPointerException carrying
 * its resource name.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;

import ru.briratec.superapp.R;

public final class ActivityDeveloperSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by installer_checkbox. The next field is a separate MaterialCheckBox with its own id, so
   * the two are never the same view.
   */
  @NonNull
  public final MaterialCheckBox installerCheckbox;

  @NonNull
  public final MaterialCheckBox rustoreInstallerCheckbox;

  /**
   * Typed as TextView, so any TextView subclass with select_api passes the cast.
   */
  @NonNull
  public final TextView selectApi;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A plain View, so the lookup accepts any view class with toolbar_bottom_divider.
   */
  @NonNull
  public final View toolbarBottomDivider;

  private ActivityDeveloperSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox installerCheckbox,
      @NonNull MaterialCheckBox rustoreInstallerCheckbox, @NonNull TextView selectApi,
      @NonNull MaterialToolbar toolbar, @NonNull View toolbarBottomDivider) {
    this.rootView = rootView;
    this.installerCheckbox = installerCheckbox;
    this.rustoreInstallerCheckbox = rustoreInstallerCheckbox;
    this.selectApi = selectApi;
    this.toolbar = toolbar;
    this.toolbarBottomDivider = toolbarBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only gives layout params, and addView attaches
    // afterwards so bind receives the layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_developer_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeveloperSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup reassigns id before searching, so a break leaves id pointing at the child that
      // failed.
      id = R.id.installer_checkbox;
      MaterialCheckBox installerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (installerCheckbox == null) {
        break missingId;
      }

      id = R.id.rustore_installer_checkbox;
      MaterialCheckBox rustoreInstallerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rustoreInstallerCheckbox == null) {
        break missingId;
      }

      id = R.id.select_api;
      TextView selectApi = ViewBindings.findChildViewById(rootView, id);
      if (selectApi == null) {
        break missingId;
      }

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

      // Reached only after all five lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ActivityDeveloperSettingsBinding((ConstraintLayout) rootView, installerCheckbox,
          rustoreInstallerCheckbox, selectApi, toolbar, toolbarBottomDivider);
    }
    // Only a break leads here. For a missing toolbar the message ends in a name of the form
    // package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
