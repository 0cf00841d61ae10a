/*
 * Binds the views of the profile layout, rooted at a NestedScrollView, to typed final fields.
 * inflate builds the tree and passes it to bind. bind looks up twenty-six required children by ID
 * in a fixed order, then either hands them to the private constructor or throws for the first one
 * missing. The root is stored twice: as the private rootView behind getRoot and as the public
 * rootLayout.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

/**
 * A view binding class for the layout file {@code res/layout/fragment_profile.xml}.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the same object is also published as rootLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View agreementDivider;

  @NonNull
  public final LinearLayout agreementLl;

  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final ImageButton backBtn;

  /**
   * A ConstraintLayout Barrier is a helper view that draws nothing, yet it is still required, so
   * bind fails if its ID is absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View contactsDivider;

  @NonNull
  public final LinearLayout contactsLl;

  @NonNull
  public final View documentsDivider;

  @NonNull
  public final LinearLayout documentsLl;

  @NonNull
  public final MaterialTextView editTv;

  @NonNull
  public final View esiaConnectedDivider;

  @NonNull
  public final LinearLayout esiaConnectedLl;

  @NonNull
  public final View esiaDivider;

  @NonNull
  public final LinearLayout esiaLl;

  @NonNull
  public final FullscreenErrorView fullscreenEv;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageButton logoutBtn;

  @NonNull
  public final MaterialTextView nameTv;

  @NonNull
  public final View policyDivider;

  @NonNull
  public final LinearLayout policyLl;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Public alias of the root. It is never searched for, because the child lookup skips rootView
   * itself, so it can never be the view reported missing.
   */
  @NonNull
  public final NestedScrollView rootLayout;

  @NonNull
  public final View settingsDivider;

  @NonNull
  public final LinearLayout settingsLl;

  @NonNull
  public final View supportDivider;

  @NonNull
  public final LinearLayout supportLl;

  /**
   * Found by ID among the root's descendants, unlike rootLayout, so it is one of the views whose
   * absence makes bind throw.
   */
  @NonNull
  public final ConstraintLayout wrapperContainer;

  /**
   * Private, so only bind creates instances. Each view is stored unchanged, and the first and
   * twenty-third arguments are the same NestedScrollView.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull View agreementDivider, @NonNull LinearLayout agreementLl,
      @NonNull ShapeableImageView avatarIv, @NonNull ImageButton backBtn, @NonNull Barrier barrier,
      @NonNull View contactsDivider, @NonNull LinearLayout contactsLl,
      @NonNull View documentsDivider, @NonNull LinearLayout documentsLl,
      @NonNull MaterialTextView editTv, @NonNull View esiaConnectedDivider,
      @NonNull LinearLayout esiaConnectedLl, @NonNull View esiaDivider,
      @NonNull LinearLayout esiaLl, @NonNull FullscreenErrorView fullscreenEv,
      @NonNull View headerDivider, @NonNull ImageButton logoutBtn, @NonNull MaterialTextView nameTv,
      @NonNull View policyDivider, @NonNull LinearLayout policyLl,
      @NonNull CircularProgressIndicator progress, @NonNull NestedScrollView rootLayout,
      @NonNull View settingsDivider, @NonNull LinearLayout settingsLl,
      @NonNull View supportDivider, @NonNull LinearLayout supportLl,
      @NonNull ConstraintLayout wrapperContainer) {
    this.rootView = rootView;
    this.agreementDivider = agreementDivider;
    this.agreementLl = agreementLl;
    this.avatarIv = avatarIv;
    this.backBtn = backBtn;
    this.barrier = barrier;
    this.contactsDivider = contactsDivider;
    this.contactsLl = contactsLl;
    this.documentsDivider = documentsDivider;
    this.documentsLl = documentsLl;
    this.editTv = editTv;
    this.esiaConnectedDivider = esiaConnectedDivider;
    this.esiaConnectedLl = esiaConnectedLl;
    this.esiaDivider = esiaDivider;
    this.esiaLl = esiaLl;
    this.fullscreenEv = fullscreenEv;
    this.headerDivider = headerDivider;
    this.logoutBtn = logoutBtn;
    this.nameTv = nameTv;
    this.policyDivider = policyDivider;
    this.policyLl = policyLl;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.settingsDivider = settingsDivider;
    this.settingsLl = settingsLl;
    this.supportDivider = supportDivider;
    this.supportLl = supportLl;
    this.wrapperContainer = wrapperContainer;
  }

  /**
   * Returns the object passed to bind, typed as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout params; it
   * is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater size the root's layout params for
   * that parent. Attaching by hand afterwards keeps root as the layout's own top view for bind to
   * cast. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fills every field from a tree that already contains this layout. Each lookup searches only the
   * children of rootView, and every one is required, so the first null result breaks out with id
   * still set to that lookup.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block is the single exit for all twenty-six missing-view cases; only a complete
    // run of lookups reaches the return inside it.
    missingId: {
      id = R.id.agreement_divider;
      View agreementDivider = ViewBindings.findChildViewById(rootView, id);
      if (agreementDivider == null) {
        break missingId;
      }

      id = R.id.agreement_ll;
      LinearLayout agreementLl = ViewBindings.findChildViewById(rootView, id);
      if (agreementLl == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.contacts_divider;
      View contactsDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactsDivider == null) {
        break missingId;
      }

      id = R.id.contacts_ll;
      LinearLayout contactsLl = ViewBindings.findChildViewById(rootView, id);
      if (contactsLl == null) {
        break missingId;
      }

      id = R.id.documents_divider;
      View documentsDivider = ViewBindings.findChildViewById(rootView, id);
      if (documentsDivider == null) {
        break missingId;
      }

      id = R.id.documents_ll;
      LinearLayout documentsLl = ViewBindings.findChildViewById(rootView, id);
      if (documentsLl == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      MaterialTextView editTv = ViewBindings.findChildViewById(rootView, id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.esia_connected_divider;
      View esiaConnectedDivider = ViewBindings.findChildViewById(rootView, id);
      if (esiaConnectedDivider == null) {
        break missingId;
      }

      id = R.id.esia_connected_ll;
      LinearLayout esiaConnectedLl = ViewBindings.findChildViewById(rootView, id);
      if (esiaConnectedLl == null) {
        break missingId;
      }

      id = R.id.esia_divider;
      View esiaDivider = ViewBindings.findChildViewById(rootView, id);
      if (esiaDivider == null) {
        break missingId;
      }

      id = R.id.esia_ll;
      LinearLayout esiaLl = ViewBindings.findChildViewById(rootView, id);
      if (esiaLl == null) {
        break missingId;
      }

      id = R.id.fullscreen_ev;
      FullscreenErrorView fullscreenEv = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenEv == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      ImageButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.policy_divider;
      View policyDivider = ViewBindings.findChildViewById(rootView, id);
      if (policyDivider == null) {
        break missingId;
      }

      id = R.id.policy_ll;
      LinearLayout policyLl = ViewBindings.findChildViewById(rootView, id);
      if (policyLl == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, and rootLayout falls between progress and
      // settingsDivider. The cast leaves id untouched, so a later missing view still reports its
      // own ID. A root that is not a NestedScrollView throws a ClassCastException here, before the
      // remaining lookups run.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      id = R.id.settings_divider;
      View settingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsDivider == null) {
        break missingId;
      }

      id = R.id.settings_ll;
      LinearLayout settingsLl = ViewBindings.findChildViewById(rootView, id);
      if (settingsLl == null) {
        break missingId;
      }

      id = R.id.support_divider;
      View supportDivider = ViewBindings.findChildViewById(rootView, id);
      if (supportDivider == null) {
        break missingId;
      }

      id = R.id.support_ll;
      LinearLayout supportLl = ViewBindings.findChildViewById(rootView, id);
      if (supportLl == null) {
        break missingId;
      }

      id = R.id.wrapper_container;
      ConstraintLayout wrapperContainer = ViewBindings.findChildViewById(rootView, id);
      if (wrapperContainer == null) {
        break missingId;
      }

      // Casts the same root again for rootView, so rootView and rootLayout hold one object.
      return new FragmentProfileBinding((NestedScrollView) rootView, agreementDivider, agreementLl,
          avatarIv, backBtn, barrier, contactsDivider, contactsLl, documentsDivider, documentsLl,
          editTv, esiaConnectedDivider, esiaConnectedLl, esiaDivider, esiaLl, fullscreenEv,
          headerDivider, logoutBtn, nameTv, policyDivider, policyLl, progress, rootLayout,
          settingsDivider, settingsLl, supportDivider, supportLl, wrapperContainer);
    }
    // Reached only through a break, so id names the first missing view in lookup order. For
    // example, if every view up to progress exists but settings_divider does not, id is
    // R.id.settings_divider, and the message ends with its full resource name in the form
    // package:id/settings_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
