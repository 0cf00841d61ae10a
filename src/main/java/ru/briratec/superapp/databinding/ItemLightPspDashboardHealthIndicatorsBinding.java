/*
 * Wraps the card view inflated from item_light_psp_dashboard_health_indicators together with a
 * button, an image and three text views found by id. The layout is either inflated through an
 * overload that ends in bind, or an existing view is passed to bind. bind checks the children in a
 * fixed order and stops at the first one it cannot find. All references are final, so a rebound or
 * re-inflated view needs a new holder.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemLightPspDashboardHealthIndicatorsBinding implements ViewBinding {
  /**
   * bind fills this field by casting the view it receives, so the layout root has to be a
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton fillDataBtn;

  @NonNull
  public final ImageView healthIndicatorsIv;

  @NonNull
  public final MaterialTextView healthIndicatorsPeriodTv;

  /**
   * This field is typed as a plain TextView, unlike the two MaterialTextView fields, so any
   * TextView subclass in the layout satisfies it.
   */
  @NonNull
  public final TextView healthIndicatorsStatusTv;

  @NonNull
  public final MaterialTextView healthIndicatorsTitleTv;

  private ItemLightPspDashboardHealthIndicatorsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton fillDataBtn, @NonNull ImageView healthIndicatorsIv,
      @NonNull MaterialTextView healthIndicatorsPeriodTv,
      @NonNull TextView healthIndicatorsStatusTv,
      @NonNull MaterialTextView healthIndicatorsTitleTv) {
    this.rootView = rootView;
    this.fillDataBtn = fillDataBtn;
    this.healthIndicatorsIv = healthIndicatorsIv;
    this.healthIndicatorsPeriodTv = healthIndicatorsPeriodTv;
    this.healthIndicatorsStatusTv = healthIndicatorsStatusTv;
    this.healthIndicatorsTitleTv = healthIndicatorsTitleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLightPspDashboardHealthIndicatorsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspDashboardHealthIndicatorsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root, which bind needs. parent
    // is still passed so the root gets layout params suited to it, and the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_light_psp_dashboard_health_indicators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspDashboardHealthIndicatorsBinding bind(@NonNull View rootView) {
    // The labeled block exits through break at the first null lookup. id keeps the last id
    // assigned, so the error reports exactly the view that was missing. Views found before it are
    // discarded.
    int id;
    missingId: {
      id = R.id.fill_data_btn;
      // The lookup casts to the declared type when the result is assigned. A view of an unrelated
      // class under this id therefore throws ClassCastException, not the missing-view exception.
      MaterialButton fillDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (fillDataBtn == null) {
        break missingId;
      }

      id = R.id.health_indicators_iv;
      ImageView healthIndicatorsIv = ViewBindings.findChildViewById(rootView, id);
      if (healthIndicatorsIv == null) {
        break missingId;
      }

      id = R.id.health_indicators_period_tv;
      MaterialTextView healthIndicatorsPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (healthIndicatorsPeriodTv == null) {
        break missingId;
      }

      id = R.id.health_indicators_status_tv;
      TextView healthIndicatorsStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (healthIndicatorsStatusTv == null) {
        break missingId;
      }

      id = R.id.health_indicators_title_tv;
      MaterialTextView healthIndicatorsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (healthIndicatorsTitleTv == null) {
        break missingId;
      }

      return new ItemLightPspDashboardHealthIndicatorsBinding((MaterialCardView) rootView,
          fillDataBtn, healthIndicatorsIv, healthIndicatorsPeriodTv, healthIndicatorsStatusTv,
          healthIndicatorsTitleTv);
    }
    // Builds the message from the resource entry name, for example a missing
    // health_indicators_title_tv is reported by its full resource name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
