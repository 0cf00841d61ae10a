/*
 * Binds the pass-code widget's views to typed fields by inflating its layout straight into a
 * container the caller supplies, then finding each child by id under that container. The only
 * inflate path attaches to parent and passes parent to bind, so the container itself becomes the
 * root that getRoot returns. bind resolves every id in a fixed order and builds the object only
 * when all of them are present. The first id it cannot find stops the search and is reported by
 * resource name in a NullPointerException.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ViewPassCodeBinding implements ViewBinding {
  /**
   * When built through inflate this is the caller's container, not a view created from the layout;
   * bind stores whatever view it was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView additionalActionIv;

  @NonNull
  public final Flow digitsFlow;

  /**
   * eightTv through zeroTv are ten TextView fields, one per digit name; each is a required lookup,
   * so the layout must contain all ten.
   */
  @NonNull
  public final TextView eightTv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final MaterialTextView errorTv;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final TextView fourTv;

  @NonNull
  public final TextView nineTv;

  @NonNull
  public final TextView oneTv;

  /**
   * The four pin view fields are typed only as View, so callers get no widget-specific methods on
   * them.
   */
  @NonNull
  public final View pinFourView;

  @NonNull
  public final View pinOneView;

  @NonNull
  public final View pinThreeView;

  @NonNull
  public final View pinTwoView;

  @NonNull
  public final Flow pinsFlow;

  @NonNull
  public final TextView sevenTv;

  @NonNull
  public final TextView sixTv;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final TextView twoTv;

  @NonNull
  public final TextView zeroTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ViewPassCodeBinding(@NonNull View rootView, @NonNull ImageView additionalActionIv,
      @NonNull Flow digitsFlow, @NonNull TextView eightTv, @NonNull TextView emptyTv,
      @NonNull MaterialTextView errorTv, @NonNull TextView fiveTv, @NonNull TextView fourTv,
      @NonNull TextView nineTv, @NonNull TextView oneTv, @NonNull View pinFourView,
      @NonNull View pinOneView, @NonNull View pinThreeView, @NonNull View pinTwoView,
      @NonNull Flow pinsFlow, @NonNull TextView sevenTv, @NonNull TextView sixTv,
      @NonNull TextView threeTv, @NonNull TextView twoTv, @NonNull TextView zeroTv) {
    this.rootView = rootView;
    this.additionalActionIv = additionalActionIv;
    this.digitsFlow = digitsFlow;
    this.eightTv = eightTv;
    this.emptyTv = emptyTv;
    this.errorTv = errorTv;
    this.fiveTv = fiveTv;
    this.fourTv = fourTv;
    this.nineTv = nineTv;
    this.oneTv = oneTv;
    this.pinFourView = pinFourView;
    this.pinOneView = pinOneView;
    this.pinThreeView = pinThreeView;
    this.pinTwoView = pinTwoView;
    this.pinsFlow = pinsFlow;
    this.sevenTv = sevenTv;
    this.sixTv = sixTv;
    this.threeTv = threeTv;
    this.twoTv = twoTv;
    this.zeroTv = zeroTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no variant without a container here; a parent is always required.
   */
  @NonNull
  public static ViewPassCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time, so a null parent is rejected
    // here before LayoutInflater receives it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent; the returned view is ignored.
    inflater.inflate(R.layout.view_pass_code, parent);
    // Binding against parent rather than the inflated result means the lookups search everything
    // under parent, including children it held before inflation.
    return bind(parent);
  }

  @NonNull
  public static ViewPassCodeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last id tried when a lookup
    // fails and control breaks to the throw.
    int id;
    // Lookups run in this order, and the first null result leaves the block; if both digits_flow
    // and zero_tv are absent, id equals R.id.digits_flow at the break and only that name appears
    // in the message.
    missingId: {
      id = R.id.additional_action_iv;
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself, so
      // a root carrying this id would not satisfy the lookup.
      ImageView additionalActionIv = ViewBindings.findChildViewById(rootView, id);
      if (additionalActionIv == null) {
        break missingId;
      }

      id = R.id.digits_flow;
      Flow digitsFlow = ViewBindings.findChildViewById(rootView, id);
      if (digitsFlow == null) {
        break missingId;
      }

      id = R.id.eight_tv;
      TextView eightTv = ViewBindings.findChildViewById(rootView, id);
      if (eightTv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      MaterialTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.five_tv;
      TextView fiveTv = ViewBindings.findChildViewById(rootView, id);
      if (fiveTv == null) {
        break missingId;
      }

      id = R.id.four_tv;
      TextView fourTv = ViewBindings.findChildViewById(rootView, id);
      if (fourTv == null) {
        break missingId;
      }

      id = R.id.nine_tv;
      TextView nineTv = ViewBindings.findChildViewById(rootView, id);
      if (nineTv == null) {
        break missingId;
      }

      id = R.id.one_tv;
      TextView oneTv = ViewBindings.findChildViewById(rootView, id);
      if (oneTv == null) {
        break missingId;
      }

      id = R.id.pin_four_view;
      View pinFourView = ViewBindings.findChildViewById(rootView, id);
      if (pinFourView == null) {
        break missingId;
      }

      id = R.id.pin_one_view;
      View pinOneView = ViewBindings.findChildViewById(rootView, id);
      if (pinOneView == null) {
        break missingId;
      }

      id = R.id.pin_three_view;
      View pinThreeView = ViewBindings.findChildViewById(rootView, id);
      if (pinThreeView == null) {
        break missingId;
      }

      id = R.id.pin_two_view;
      View pinTwoView = ViewBindings.findChildViewById(rootView, id);
      if (pinTwoView == null) {
        break missingId;
      }

      id = R.id.pins_flow;
      Flow pinsFlow = ViewBindings.findChildViewById(rootView, id);
      if (pinsFlow == null) {
        break missingId;
      }

      id = R.id.seven_tv;
      TextView sevenTv = ViewBindings.findChildViewById(rootView, id);
      if (sevenTv == null) {
        break missingId;
      }

      id = R.id.six_tv;
      TextView sixTv = ViewBindings.findChildViewById(rootView, id);
      if (sixTv == null) {
        break missingId;
      }

      id = R.id.three_tv;
      TextView threeTv = ViewBindings.findChildViewById(rootView, id);
      if (threeTv == null) {
        break missingId;
      }

      id = R.id.two_tv;
      TextView twoTv = ViewBindings.findChildViewById(rootView, id);
      if (twoTv == null) {
        break missingId;
      }

      id = R.id.zero_tv;
      TextView zeroTv = ViewBindings.findChildViewById(rootView, id);
      if (zeroTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded.
      return new ViewPassCodeBinding(rootView, additionalActionIv, digitsFlow, eightTv, emptyTv,
          errorTv, fiveTv, fourTv, nineTv, oneTv, pinFourView, pinOneView, pinThreeView,
          pinTwoView, pinsFlow, sevenTv, sixTv, threeTv, twoTv, zeroTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
