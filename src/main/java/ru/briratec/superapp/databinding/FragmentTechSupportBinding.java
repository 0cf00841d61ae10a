/*
 * Holds typed references to the views of the technical-support screen so callers can reach its
 * list, toolbar and dividers directly. The inflate methods create the tree and pass the root to
 * bind. bind takes the root as a LinearLayout and looks up four required descendants, throwing
 * with the resource name of the first one missing.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.briratec.superapp.R;

public final class FragmentTechSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View biometryDivider;

  /**
   * This is the same object as rootView, because bind obtains it by casting the root. It is
   * exposed publicly while rootView is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView themesRv;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarBottomDivider;

  private FragmentTechSupportBinding(@NonNull LinearLayout rootView,
      @NonNull View biometryDivider, @NonNull LinearLayout rootLayout,
      @NonNull RecyclerView themesRv, @NonNull MaterialToolbar toolbar,
      @NonNull View toolbarBottomDivider) {
    this.rootView = rootView;
    this.biometryDivider = biometryDivider;
    this.rootLayout = rootLayout;
    this.themesRv = themesRv;
    this.toolbar = toolbar;
    this.toolbarBottomDivider = toolbarBottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTechSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root. When attachToParent is
    // true, the root is added to parent afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_tech_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTechSupportBinding bind(@NonNull View rootView) {
    // After a break, id still names the view whose lookup failed.
    int id;
    missingId: {
      id = R.id.biometry_divider;
      View biometryDivider = ViewBindings.findChildViewById(rootView, id);
      if (biometryDivider == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so this step cannot break out of the block. A
      // root of another class throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.themes_rv;
      RecyclerView themesRv = ViewBindings.findChildViewById(rootView, id);
      if (themesRv == null) {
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

      return new FragmentTechSupportBinding((LinearLayout) rootView, biometryDivider, rootLayout,
          themesRv, toolbar, toolbarBottomDivider);
    }
    // Reached only by a break; the message carries the full resource name for the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
