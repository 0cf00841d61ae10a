/*
 * Binds the item_medpacs_referrals layout, a LinearLayout root with a RecyclerView and a title, to
 * typed fields. inflate builds the tree and calls bind. bind looks up content_rv and title_tv by
 * id and takes referralsLl from the root itself. If a lookup fails, it throws a
 * NullPointerException naming the missing id.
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

public final class ItemMedpacsReferralsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentRv;

  /**
   * Always the same object as rootView, since bind fills both from the one cast root.
   */
  @NonNull
  public final LinearLayout referralsLl;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemMedpacsReferralsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentRv, @NonNull LinearLayout referralsLl,
      @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
    this.referralsLl = referralsLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedpacsReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemMedpacsReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the layout's own root, which bind casts to
    // LinearLayout; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_medpacs_referrals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two lookups and one cast are interleaved, so the kind of failure depends on how far bind gets:
   * a NullPointerException for a missing id, or a ClassCastException for a root that is not a
   * LinearLayout.
   */
  @NonNull
  public static ItemMedpacsReferralsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      // referralsLl is not looked up by id; this cast sits between the lookups, so a root that is
      // not a LinearLayout but has a content_rv child fails here before title_tv is checked.
      LinearLayout referralsLl = (LinearLayout) rootView;

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemMedpacsReferralsBinding((LinearLayout) rootView, contentRv, referralsLl,
          titleTv);
    }
    // For example, if title_tv is missing, id holds its id and the message names title_tv, while
    // the already found contentRv and referralsLl are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
