/*
 * Binds a date row whose layout is a single TextView, so the root and the date text view are one
 * object. Both inflate overloads end in bind, which does no lookup and only casts.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.briratec.superapp.R;

public final class ItemProfileDocumentDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dateTv;

  private ItemProfileDocumentDateBinding(@NonNull TextView rootView, @NonNull TextView dateTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileDocumentDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileDocumentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_document_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileDocumentDateBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView instead of a failing cast; a
    // non-null root that is not a TextView still throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // dateTv and rootView refer to the same view, so setting text on either changes the whole row.
    TextView dateTv = (TextView) rootView;
    return new ItemProfileDocumentDateBinding((TextView) rootView, dateTv);
  }
}
