/*
 * Binds a cancellation-reason row made of a CustomCheckBox and a title text inside a LinearLayout.
 * inflate builds the row from R.layout.item_cancel_reasons_adapter, and bind resolves both
 * children by ID, throwing with the resource name of whichever is absent first.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.CustomCheckBox;

public final class ItemCancelReasonsAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCheckBox reasonCbox;

  @NonNull
  public final TextView reasonTitleTv;

  private ItemCancelReasonsAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCheckBox reasonCbox, @NonNull TextView reasonTitleTv) {
    this.rootView = rootView;
    this.reasonCbox = reasonCbox;
    this.reasonTitleTv = reasonTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelReasonsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelReasonsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root, so the bound root is the
    // LinearLayout and not parent, even when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cancel_reasons_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelReasonsAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is resolved before the title, so a row lacking both reports reason_cbox.
      id = R.id.reason_cbox;
      CustomCheckBox reasonCbox = ViewBindings.findChildViewById(rootView, id);
      if (reasonCbox == null) {
        break missingId;
      }

      id = R.id.reason_title_tv;
      TextView reasonTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitleTv == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a wrong root type throws ClassCastException
      // only when both children exist.
      return new ItemCancelReasonsAdapterBinding((LinearLayout) rootView, reasonCbox, reasonTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
