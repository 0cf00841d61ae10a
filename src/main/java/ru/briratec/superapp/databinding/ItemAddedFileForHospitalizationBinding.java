/*
 * Binds the card layout item_added_file_for_hospitalization, exposing its CardView root plus a
 * cross icon, a title text and a preview image. inflate produces the view tree, and bind looks up
 * the three children by ID in order. The holder is built only when all three are found; otherwise
 * bind throws with the name of the first absent ID.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ItemAddedFileForHospitalizationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView crossIv;

  @NonNull
  public final TextView docTitle;

  @NonNull
  public final ImageView previewIv;

  private ItemAddedFileForHospitalizationBinding(@NonNull CardView rootView,
      @NonNull ImageView crossIv, @NonNull TextView docTitle, @NonNull ImageView previewIv) {
    this.rootView = rootView;
    this.crossIv = crossIv;
    this.docTitle = docTitle;
    this.previewIv = previewIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddedFileForHospitalizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Works the same as inflating with no parent, so the caller must attach the returned root and
    // give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddedFileForHospitalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_added_file_for_hospitalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddedFileForHospitalizationBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the
    // exception, with id still holding the ID that failed.
    missingId: {
      id = R.id.cross_iv;
      ImageView crossIv = ViewBindings.findChildViewById(rootView, id);
      if (crossIv == null) {
        break missingId;
      }

      id = R.id.doc_title;
      TextView docTitle = ViewBindings.findChildViewById(rootView, id);
      if (docTitle == null) {
        break missingId;
      }

      id = R.id.preview_iv;
      ImageView previewIv = ViewBindings.findChildViewById(rootView, id);
      if (previewIv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a CardView for binding to succeed.
      return new ItemAddedFileForHospitalizationBinding((CardView) rootView, crossIv, docTitle,
          previewIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
