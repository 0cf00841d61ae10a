/*
 * Wraps a chat dialog layout with a ConstraintLayout root, a delimiter view, a toolbar and a
 * WebView. inflate produces the root from R.layout.dialog_drug_insurance_chat and hands it to
 * bind. bind resolves three children by ID, uses the root itself as rootLayout, and throws if any
 * child is missing.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.briratec.superapp.R;

public final class DialogDrugInsuranceChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View delimiterView;

  /**
   * This is the same object as rootView, so getRoot() and rootLayout always return one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webview;

  private DialogDrugInsuranceChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull View delimiterView, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialToolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.delimiterView = delimiterView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrugInsuranceChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's root. It attaches that
   * root through addView only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogDrugInsuranceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_drug_insurance_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrugInsuranceChatBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID and throws.
    int id;
    missingId: {
      id = R.id.delimiter_view;
      View delimiterView = ViewBindings.findChildViewById(rootView, id);
      if (delimiterView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before toolbar and webview are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new DialogDrugInsuranceChatBinding((ConstraintLayout) rootView, delimiterView,
          rootLayout, toolbar, webview);
    }
    // id holds whichever of delimiter_view, toolbar or webview was checked last, and that is the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
