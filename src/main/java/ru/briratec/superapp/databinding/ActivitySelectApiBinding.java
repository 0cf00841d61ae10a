/*
 * Wraps the inflated API selection layout in one object whose fields point straight at its four
 * required child views, so callers need no repeated lookups. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds each child by id under that root and throws a
 * NullPointerException naming the first one absent. bind can also be called on its own, on a root
 * inflated elsewhere.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.briratec.superapp.R;

/**
 * Typed handles to the API selection layout: toolbar, environment dropdown, task field and
 * the URL list.
 */
public final class ActivitySelectApiBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind casts the given view to LinearLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout environmentSelector;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText taskEt;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySelectApiBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout environmentSelector, @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText taskEt, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.environmentSelector = environmentSelector;
    this.recyclerView = recyclerView;
    this.taskEt = taskEt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectApiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. So when
    // attachToParent is true, parent must be non-null or addView throws. Passing parent still lets
    // the root's layout params be built for it.
    View root = inflater.inflate(R.layout.activity_select_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectApiBinding bind(@NonNull View rootView) {
    // id always holds the id tried last, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.environment_selector;
      TextInputLayout environmentSelector = ViewBindings.findChildViewById(rootView, id);
      if (environmentSelector == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.task_et;
      TextInputEditText taskEt = ViewBindings.findChildViewById(rootView, id);
      if (taskEt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. They run in field order and stop at the first
      // miss. For example, with task_et and toolbar both absent, the block breaks at task_et, the
      // message names task_et, and toolbar is never checked.
      return new ActivitySelectApiBinding((LinearLayout) rootView, environmentSelector,
          recyclerView, taskEt, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
