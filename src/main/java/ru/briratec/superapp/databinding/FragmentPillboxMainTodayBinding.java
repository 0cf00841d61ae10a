/*
 * Binds the fragment_pillbox_main_today layout. It holds day and month ViewPager2s with a
 * TabLayout, a RecyclerView inside a NestedScrollView, intake date labels, three MaterialButtons,
 * card views, and separate progress and error views. Either inflate overload produces the tree,
 * and bind resolves eighteen children by id, throwing on the first absent one, then stores them
 * with the root. The root appears twice, as the private rootView returned by getRoot and as the
 * public root field, and both hold the same object.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentPillboxMainTodayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addDrugBt;

  @NonNull
  public final MaterialCardView addDrugCv;

  @NonNull
  public final NestedScrollView allDrugsNs;

  @NonNull
  public final RecyclerView allDrugsRv;

  @NonNull
  public final ImageView basketIv;

  @NonNull
  public final MaterialButton buyDrugsMb;

  /**
   * dayPages and monthPages are separate ViewPager2 views with their own ids, and dayTabs is bound
   * apart from either. No linking between tabs and pagers happens in this class.
   */
  @NonNull
  public final ViewPager2 dayPages;

  @NonNull
  public final TabLayout dayTabs;

  /**
   * The Group changes visibility of every view it references together, not of itself alone.
   */
  @NonNull
  public final Group daysContentGroup;

  /**
   * daysProgress and drugsProgress are distinct views with different ids; setting one does not
   * affect the other.
   */
  @NonNull
  public final CircularProgressIndicator daysProgress;

  @NonNull
  public final FullscreenErrorView drugsErrorEv;

  @NonNull
  public final CircularProgressIndicator drugsProgress;

  @NonNull
  public final ViewPager2 monthPages;

  @NonNull
  public final TextView nextIntakeDate;

  @NonNull
  public final MaterialButton openArchiveBt;

  @NonNull
  public final TextView previousIntakeDate;

  /**
   * Same object as rootView, exposed publicly; it is not looked up by id, so it can never be the
   * missing view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialCardView zdravcityBasketCv;

  @NonNull
  public final TextView zdravcityDrugsTv;

  private FragmentPillboxMainTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addDrugBt, @NonNull MaterialCardView addDrugCv,
      @NonNull NestedScrollView allDrugsNs, @NonNull RecyclerView allDrugsRv,
      @NonNull ImageView basketIv, @NonNull MaterialButton buyDrugsMb,
      @NonNull ViewPager2 dayPages, @NonNull TabLayout dayTabs, @NonNull Group daysContentGroup,
      @NonNull CircularProgressIndicator daysProgress, @NonNull FullscreenErrorView drugsErrorEv,
      @NonNull CircularProgressIndicator drugsProgress, @NonNull ViewPager2 monthPages,
      @NonNull TextView nextIntakeDate, @NonNull MaterialButton openArchiveBt,
      @NonNull TextView previousIntakeDate, @NonNull ConstraintLayout root,
      @NonNull MaterialCardView zdravcityBasketCv, @NonNull TextView zdravcityDrugsTv) {
    this.rootView = rootView;
    this.addDrugBt = addDrugBt;
    this.addDrugCv = addDrugCv;
    this.allDrugsNs = allDrugsNs;
    this.allDrugsRv = allDrugsRv;
    this.basketIv = basketIv;
    this.buyDrugsMb = buyDrugsMb;
    this.dayPages = dayPages;
    this.dayTabs = dayTabs;
    this.daysContentGroup = daysContentGroup;
    this.daysProgress = daysProgress;
    this.drugsErrorEv = drugsErrorEv;
    this.drugsProgress = drugsProgress;
    this.monthPages = monthPages;
    this.nextIntakeDate = nextIntakeDate;
    this.openArchiveBt = openArchiveBt;
    this.previousIntakeDate = previousIntakeDate;
    this.root = root;
    this.zdravcityBasketCv = zdravcityBasketCv;
    this.zdravcityDrugsTv = zdravcityDrugsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPillboxMainTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPillboxMainTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView, which needs a
    // non-null parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pillbox_main_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, the root is already in parent when bind runs, so a missing view
    // throws after the root was added.
    return bind(root);
  }

  @NonNull
  public static FragmentPillboxMainTodayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_drug_bt;
      // Lookups run in constructor parameter order and each writes id first, so the error always
      // names the earliest missing view in that order. For example, if both basket_iv and day_tabs
      // are absent, basket_iv is reported.
      MaterialButton addDrugBt = ViewBindings.findChildViewById(rootView, id);
      if (addDrugBt == null) {
        break missingId;
      }

      id = R.id.add_drug_cv;
      MaterialCardView addDrugCv = ViewBindings.findChildViewById(rootView, id);
      if (addDrugCv == null) {
        break missingId;
      }

      id = R.id.all_drugs_ns;
      NestedScrollView allDrugsNs = ViewBindings.findChildViewById(rootView, id);
      if (allDrugsNs == null) {
        break missingId;
      }

      id = R.id.all_drugs_rv;
      RecyclerView allDrugsRv = ViewBindings.findChildViewById(rootView, id);
      if (allDrugsRv == null) {
        break missingId;
      }

      id = R.id.basket_iv;
      ImageView basketIv = ViewBindings.findChildViewById(rootView, id);
      if (basketIv == null) {
        break missingId;
      }

      id = R.id.buy_drugs_mb;
      MaterialButton buyDrugsMb = ViewBindings.findChildViewById(rootView, id);
      if (buyDrugsMb == null) {
        break missingId;
      }

      id = R.id.day_pages;
      ViewPager2 dayPages = ViewBindings.findChildViewById(rootView, id);
      if (dayPages == null) {
        break missingId;
      }

      id = R.id.day_tabs;
      TabLayout dayTabs = ViewBindings.findChildViewById(rootView, id);
      if (dayTabs == null) {
        break missingId;
      }

      id = R.id.days_content_group;
      Group daysContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (daysContentGroup == null) {
        break missingId;
      }

      id = R.id.days_progress;
      CircularProgressIndicator daysProgress = ViewBindings.findChildViewById(rootView, id);
      if (daysProgress == null) {
        break missingId;
      }

      id = R.id.drugs_error_ev;
      FullscreenErrorView drugsErrorEv = ViewBindings.findChildViewById(rootView, id);
      if (drugsErrorEv == null) {
        break missingId;
      }

      id = R.id.drugs_progress;
      CircularProgressIndicator drugsProgress = ViewBindings.findChildViewById(rootView, id);
      if (drugsProgress == null) {
        break missingId;
      }

      // The resource id is named monthPages, so the layout must declare exactly that name.
      id = R.id.monthPages;
      ViewPager2 monthPages = ViewBindings.findChildViewById(rootView, id);
      if (monthPages == null) {
        break missingId;
      }

      id = R.id.next_intake_date;
      TextView nextIntakeDate = ViewBindings.findChildViewById(rootView, id);
      if (nextIntakeDate == null) {
        break missingId;
      }

      id = R.id.open_archive_bt;
      MaterialButton openArchiveBt = ViewBindings.findChildViewById(rootView, id);
      if (openArchiveBt == null) {
        break missingId;
      }

      id = R.id.previous_intake_date;
      TextView previousIntakeDate = ViewBindings.findChildViewById(rootView, id);
      if (previousIntakeDate == null) {
        break missingId;
      }

      // The root is cast here, before the last two lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even if those later views are missing. No id is
      // assigned for this step because it is rootView itself.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.zdravcity_basket_cv;
      MaterialCardView zdravcityBasketCv = ViewBindings.findChildViewById(rootView, id);
      if (zdravcityBasketCv == null) {
        break missingId;
      }

      id = R.id.zdravcity_drugs_tv;
      TextView zdravcityDrugsTv = ViewBindings.findChildViewById(rootView, id);
      if (zdravcityDrugsTv == null) {
        break missingId;
      }

      // rootView is cast a second time for the private field; it and root refer to the same
      // ConstraintLayout.
      return new FragmentPillboxMainTodayBinding((ConstraintLayout) rootView, addDrugBt, addDrugCv,
          allDrugsNs, allDrugsRv, basketIv, buyDrugsMb, dayPages, dayTabs, daysContentGroup,
          daysProgress, drugsErrorEv, drugsProgress, monthPages, nextIntakeDate, openArchiveBt,
          previousIntakeDate, root, zdravcityBasketCv, zdravcityDrugsTv);
    }
    // Example: if only the final text view is missing, all seventeen earlier lookups and the root
    // cast succeed, id holds that last id, and the message carries its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
