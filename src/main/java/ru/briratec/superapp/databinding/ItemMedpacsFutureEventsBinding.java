/*
 * Binds the item_medpacs_future_events layout, a LinearLayout root holding a RecyclerView and a
 * title, to typed fields. inflate builds the tree and calls bind. bind requires both content_rv
 * and title_tv; if either is missing it throws a NullPointerException naming the first one not
 * found.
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

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemMedpacsFutureEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds this RecyclerView; nothing here configures it.
   */
  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemMedpacsFutureEventsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedpacsFutureEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView is called on it.
   */
  @NonNull
  public static ItemMedpacsFutureEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated LinearLayout root rather than parent, so bind casts the
    // right view; attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.item_medpacs_future_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * content_rv is checked before title_tv, and the LinearLayout cast comes after both, so a root
   * of another type fails with ClassCastException last.
   */
  @NonNull
  public static ItemMedpacsFutureEventsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemMedpacsFutureEventsBinding((LinearLayout) rootView, contentRv, titleTv);
    }
    // For example, if only title_tv is missing, id holds title_tv's id here, the message names it,
    // and the found contentRv is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
