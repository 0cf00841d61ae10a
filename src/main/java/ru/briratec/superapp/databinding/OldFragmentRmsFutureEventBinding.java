package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

/**
 * A view binding class for the layout/old_fragment_rms_future_event.xml.
 * This class simplifies working with layout files, making it easy to access layout properties.
 *
 * @see ViewBinding
 */
public final class OldFragmentRmsFutureEventBinding implements ViewBinding {
  /**
   * Held as a ConstraintLayout so getRoot returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

    /**
     * A text view that displays the address of the clinic.
     */
    @NonNull
  public final MaterialTextView addressTv;

    /**
     * A button to start a call.
     */
    @NonNull
  public final View callBtn;

    /**
     * A text view that displays the name of the clinic.
     */
    @NonNull
  public final MaterialTextView clinicTv;

    /**
     * A list view that contains the information about the event.
     */
    @NonNull
  public final RecyclerView contentRv;

    /**
     * A text view that displays the date of the event.
     */
    @NonNull
  public final MaterialTextView dateTv;

    /**
     * An image view that displays a photo.
     */
    @NonNull
  public final ImageView photoIv;

    /**
     * A text view that displays the specialty.
     */
    @NonNull
  public final MaterialTextView specialtyTv;

  /**
   * Five parameters are MaterialTextView and come in alphabetical ID order. Swapping two at a call
   * still compiles but binds the wrong text, so keep the order the same as the fields.
   */
  private OldFragmentRmsFutureEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView addressTv, @NonNull View callBtn,
      @NonNull MaterialTextView clinicTv, @NonNull RecyclerView contentRv,
      @NonNull MaterialTextView dateTv, @NonNull ImageView photoIv,
      @NonNull MaterialTextView specialtyTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.callBtn = callBtn;
    this.clinicTv = clinicTv;
    this.contentRv = contentRv;
    this.dateTv = dateTv;
    this.photoIv = photoIv;
    this.specialtyTv = specialtyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@code OldFragmentRmsFutureEventBinding}.
   *
   * @param inflater The LayoutInflater to use when inflating the layout.
   * @return A new instance of {@code OldFragmentRmsFutureEventBinding}.
   */
  @NonNull
  public static OldFragmentRmsFutureEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code OldFragmentRmsFutureEventBinding}.
   *
   * @param inflater The LayoutInflater to use when inflating the layout.
   * @param parent The parent ViewGroup that the inflated layout will be attached to.
   * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
   * @return A new instance of {@code OldFragmentRmsFutureEventBinding}.
   */
  @NonNull
  public static OldFragmentRmsFutureEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflated root is returned and parent only shapes its layout params.
    View root = inflater.inflate(R.layout.old_fragment_rms_future_event, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@code OldFragmentRmsFutureEventBinding}.
   *
   * @param rootView The root {@link View} of the layout.
   * @return A new instance of {@code OldFragmentRmsFutureEventBinding} bound to the {@link View}.
   * @throws NullPointerException if the {@link View} lacks a required child view.
   */
  @NonNull
  public static OldFragmentRmsFutureEventBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup overwrites id before searching, so after a break id names the first child that
    // was not found. Later children are never checked.
    missingId: {
      id = R.id.address_tv;
      MaterialTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.call_btn;
      // callBtn is typed View, so any widget with this ID satisfies bind, and only its presence is
      // checked.
      View callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.clinic_tv;
      MaterialTextView clinicTv = ViewBindings.findChildViewById(rootView, id);
      if (clinicTv == null) {
        break missingId;
      }

      id = R.id.content_rv;
      // The ID name content_rv also appears in other layouts. The search covers only this root's
      // views, and the match must be a RecyclerView, or the cast on assignment throws
      // ClassCastException.
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      MaterialTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      // Must be an ImageView, or the assignment cast throws ClassCastException instead of the
      // missing-view error.
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.specialty_tv;
      MaterialTextView specialtyTv = ViewBindings.findChildViewById(rootView, id);
      if (specialtyTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException, and that is only reached
      // after all seven children were found.
      return new OldFragmentRmsFutureEventBinding((ConstraintLayout) rootView, addressTv, callBtn,
          clinicTv, contentRv, dateTv, photoIv, specialtyTv);
    }
    // Looked up through rootView's resources only on failure. An unknown ID throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
