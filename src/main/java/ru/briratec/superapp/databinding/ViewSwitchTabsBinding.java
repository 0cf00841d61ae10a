/*
 * Binds the two-tab switch layout, whose views are inflated straight into a caller-supplied parent
 * that then serves as the binding root. inflate requires that parent and passes it on to bind.
 * bind finds the two tab labels, the Flow helper and the selector view in order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ViewSwitchTabsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView firstTabTv;

  @NonNull
  public final Flow flow;

  @NonNull
  public final MaterialTextView secondTabTv;

  @NonNull
  public final View selector;

  private ViewSwitchTabsBinding(@NonNull View rootView, @NonNull MaterialTextView firstTabTv,
      @NonNull Flow flow, @NonNull MaterialTextView secondTabTv, @NonNull View selector) {
    this.rootView = rootView;
    this.firstTabTv = firstTabTv;
    this.flow = flow;
    this.secondTabTv = secondTabTv;
    this.selector = selector;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchTabsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check fails fast with the message
    // "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent, so the views bind needs
    // become descendants of parent.
    inflater.inflate(R.layout.view_switch_tabs, parent);
    // The binding root is the caller's own ViewGroup, not a newly created view, so getRoot()
    // returns parent.
    return bind(parent);
  }

  @NonNull
  public static ViewSwitchTabsBinding bind(@NonNull View rootView) {
    int id;
    // A break records which ID was missing, because id is set before each search.
    missingId: {
      id = R.id.first_tab_tv;
      MaterialTextView firstTabTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTabTv == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.second_tab_tv;
      MaterialTextView secondTabTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTabTv == null) {
        break missingId;
      }

      id = R.id.selector;
      View selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ViewSwitchTabsBinding(rootView, firstTabTv, flow, secondTabTv, selector);
    }
    // Builds the error message from the readable resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
