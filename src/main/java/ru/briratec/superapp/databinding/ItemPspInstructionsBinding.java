/*
 * Binds the header, the container and the more-info button of the item_psp_instructions layout.
 * Inflate and bind form one path: inflate builds the tree, optionally attaches it, then hands the
 * root to bind. bind resolves three IDs in order and throws with the name of the first one absent.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemPspInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout looked up by ID; views placed inside it later are not part of this binding.
   */
  @NonNull
  public final LinearLayout instructionsContainer;

  @NonNull
  public final MaterialTextView instructionsHeader;

  @NonNull
  public final MaterialButton moreInfoBt;

  /**
   * Called only from bind after all three views resolve.
   */
  private ItemPspInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout instructionsContainer, @NonNull MaterialTextView instructionsHeader,
      @NonNull MaterialButton moreInfoBt) {
    this.rootView = rootView;
    this.instructionsContainer = instructionsContainer;
    this.instructionsHeader = instructionsHeader;
    this.moreInfoBt = moreInfoBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPspInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no attaching and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPspInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here, because attach is passed as false.
    View root = inflater.inflate(R.layout.item_psp_instructions, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPspInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor, and id then holds the ID whose lookup returned null.
    missingId: {
      id = R.id.instructions_container;
      LinearLayout instructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (instructionsContainer == null) {
        break missingId;
      }

      id = R.id.instructions_header;
      MaterialTextView instructionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (instructionsHeader == null) {
        break missingId;
      }

      id = R.id.more_info_bt;
      MaterialButton moreInfoBt = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoBt == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeds.
      return new ItemPspInstructionsBinding((ConstraintLayout) rootView, instructionsContainer,
          instructionsHeader, moreInfoBt);
    }
    // If more_info_bt alone is missing, the message ends with the package name followed by
    // :id/more_info_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
