/*
 * Wraps the card view inflated from item_light_psp_dashboard_health_diary together with five
 * required children found by id. Both inflate overloads end in bind, and bind can also be called
 * on a view already inflated from the same layout. Every field is final and set once in the
 * private constructor, so the holder keeps the views found at bind time and never looks them up
 * again.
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

public final class ItemLightPspDashboardHealthDiaryBinding implements ViewBinding {
  /**
   * bind casts the view it receives to MaterialCardView, so the layout's root element must be a
   * MaterialCardView or bind fails with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton fillDataBtn;

  @NonNull
  public final ImageView healthDiaryIv;

  @NonNull
  public final MaterialTextView healthDiaryPeriodTv;

  @NonNull
  public final TextView healthDiaryStatusTv;

  @NonNull
  public final MaterialTextView healthDiaryTitleTv;

  private ItemLightPspDashboardHealthDiaryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton fillDataBtn, @NonNull ImageView healthDiaryIv,
      @NonNull MaterialTextView healthDiaryPeriodTv, @NonNull TextView healthDiaryStatusTv,
      @NonNull MaterialTextView healthDiaryTitleTv) {
    this.rootView = rootView;
    this.fillDataBtn = fillDataBtn;
    this.healthDiaryIv = healthDiaryIv;
    this.healthDiaryPeriodTv = healthDiaryPeriodTv;
    this.healthDiaryStatusTv = healthDiaryStatusTv;
    this.healthDiaryTitleTv = healthDiaryTitleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the view is not attached anywhere.
   */
  @NonNull
  public static ItemLightPspDashboardHealthDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightPspDashboardHealthDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container.
    // attachToRoot is false so that inflate returns the inflated root rather than the parent; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_light_psp_dashboard_health_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightPspDashboardHealthDiaryBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so a break leaves the labeled block with id still
    // naming the missing view. For example, if health_diary_iv is absent, fill_data_btn is found
    // first, id becomes R.id.health_diary_iv, the null check breaks, and the exception names that
    // entry.
    int id;
    missingId: {
      id = R.id.fill_data_btn;
      MaterialButton fillDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (fillDataBtn == null) {
        break missingId;
      }

      id = R.id.health_diary_iv;
      ImageView healthDiaryIv = ViewBindings.findChildViewById(rootView, id);
      if (healthDiaryIv == null) {
        break missingId;
      }

      id = R.id.health_diary_period_tv;
      MaterialTextView healthDiaryPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (healthDiaryPeriodTv == null) {
        break missingId;
      }

      id = R.id.health_diary_status_tv;
      TextView healthDiaryStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (healthDiaryStatusTv == null) {
        break missingId;
      }

      id = R.id.health_diary_title_tv;
      MaterialTextView healthDiaryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (healthDiaryTitleTv == null) {
        break missingId;
      }

      return new ItemLightPspDashboardHealthDiaryBinding((MaterialCardView) rootView, fillDataBtn,
          healthDiaryIv, healthDiaryPeriodTv, healthDiaryStatusTv, healthDiaryTitleTv);
    }
    // This line runs only after a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
