/*
 * Inflates or wraps the view tree of R.layout.activity_logs and exposes its root ConstraintLayout
 * and four child views, a RecyclerView, an ImageView, a MaterialToolbar and a plain View, as final
 * fields. Inflation always goes through bind. bind finds each view by id in turn and throws a
 * NullPointerException with the resource name of the first absent one, so a constructed binding
 * always holds all four views.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.briratec.superapp.R;

public final class ActivityLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View toolbarBottomDivider;

  /**
   * Private, so only bind, after every lookup has succeeded, can create an instance.
   */
  private ActivityLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView shareButton,
      @NonNull MaterialToolbar toolbar, @NonNull View toolbarBottomDivider) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
    this.toolbarBottomDivider = toolbarBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout_* attributes get no
   * container to resolve against.
   */
  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true. Attachment is done by
   * addView after inflation, not by the inflater.
   */
  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id is spelled in camel case (recyclerView), unlike the underscore ids below. The
      // layout must keep that exact id name, or this lookup breaks out first.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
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

      // Throws ClassCastException if the root is not a ConstraintLayout. This is checked only
      // after all four views are found.
      return new ActivityLogsBinding((ConstraintLayout) rootView, recyclerView, shareButton,
          toolbar, toolbarBottomDivider);
    }
    // id holds the id of the lookup that failed. getResourceName expands it to the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
