/*
 * Binds the fragment_drug_insurance screen layout to thirteen typed child views plus its
 * ConstraintLayout root. inflate creates the tree from that layout and passes the root to bind.
 * bind fetches each child by id in a fixed sequence and stops at the first one not found, throwing
 * with its resource name. Only when all thirteen are present does the private constructor run, so
 * a binding instance never has a null field. The class keeps no other state and sets no listeners
 * or text.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentDrugInsuranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView analysisPdfIconIv;

  @NonNull
  public final ImageView chatBotButton;

  @NonNull
  public final MaterialTextView chatBotText;

  @NonNull
  public final Group contentGroup;

  /**
   * Held as a plain View, so without a cast only View-level calls such as visibility changes
   * apply.
   */
  @NonNull
  public final View delimiterView;

  @NonNull
  public final MaterialTextView discountInfo;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  /**
   * A plain View as well, so a view of any class under pdf_button satisfies the lookup, and clicks
   * go through View methods.
   */
  @NonNull
  public final View pdfButton;

  @NonNull
  public final MaterialTextView pdfName;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialTextView title1;

  @NonNull
  public final MaterialTextView title2;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Several parameters share a type, such as title1 and title2 or the two ImageViews, so swapping
   * them in a call would still compile. bind must pass them in exactly this order.
   */
  private FragmentDrugInsuranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView analysisPdfIconIv, @NonNull ImageView chatBotButton,
      @NonNull MaterialTextView chatBotText, @NonNull Group contentGroup,
      @NonNull View delimiterView, @NonNull MaterialTextView discountInfo,
      @NonNull FullscreenErrorView fullscreenEv, @NonNull View pdfButton,
      @NonNull MaterialTextView pdfName, @NonNull CircularProgressIndicator progress,
      @NonNull MaterialTextView title1, @NonNull MaterialTextView title2,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.analysisPdfIconIv = analysisPdfIconIv;
    this.chatBotButton = chatBotButton;
    this.chatBotText = chatBotText;
    this.contentGroup = contentGroup;
    this.delimiterView = delimiterView;
    this.discountInfo = discountInfo;
    this.fullscreenEv = fullscreenEv;
    this.pdfButton = pdfButton;
    this.pdfName = pdfName;
    this.progress = progress;
    this.title1 = title1;
    this.title2 = title2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_drug_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugInsuranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The thirteen lookups run in field order. If pdf_name and toolbar are both missing, the
      // exception names pdf_name and the toolbar lookup never runs.
      id = R.id.analysis_pdf_icon_iv;
      ImageView analysisPdfIconIv = ViewBindings.findChildViewById(rootView, id);
      if (analysisPdfIconIv == null) {
        break missingId;
      }

      id = R.id.chat_bot_button;
      ImageView chatBotButton = ViewBindings.findChildViewById(rootView, id);
      if (chatBotButton == null) {
        break missingId;
      }

      id = R.id.chat_bot_text;
      MaterialTextView chatBotText = ViewBindings.findChildViewById(rootView, id);
      if (chatBotText == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.delimiter_view;
      View delimiterView = ViewBindings.findChildViewById(rootView, id);
      if (delimiterView == null) {
        break missingId;
      }

      id = R.id.discount_info;
      MaterialTextView discountInfo = ViewBindings.findChildViewById(rootView, id);
      if (discountInfo == null) {
        break missingId;
      }

      id = R.id.fullscreen_ev;
      FullscreenErrorView fullscreenEv = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenEv == null) {
        break missingId;
      }

      id = R.id.pdf_button;
      View pdfButton = ViewBindings.findChildViewById(rootView, id);
      if (pdfButton == null) {
        break missingId;
      }

      id = R.id.pdf_name;
      MaterialTextView pdfName = ViewBindings.findChildViewById(rootView, id);
      if (pdfName == null) {
        break missingId;
      }

      // Only rootView's descendants are searched, so an id also used in other layouts, like
      // progress in the drug choice screen, resolves to this tree's view.
      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title1;
      MaterialTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      MaterialTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The argument order mirrors the parameter list exactly. The ConstraintLayout cast fails
      // with ClassCastException for any other root class.
      return new FragmentDrugInsuranceBinding((ConstraintLayout) rootView, analysisPdfIconIv,
          chatBotButton, chatBotText, contentGroup, delimiterView, discountInfo, fullscreenEv,
          pdfButton, pdfName, progress, title1, title2, toolbar);
    }
    // Reached only through a break. id then holds the lookup that returned null, and its name
    // tells which layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
