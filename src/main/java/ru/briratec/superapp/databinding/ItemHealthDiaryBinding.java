/*
 * Binds the item_health_diary layout: a ConstraintLayout root holding a title text and a
 * HealthDiaryView. inflate builds the view tree and passes it to bind, which resolves both
 * children by id, health_diary first, and throws a NullPointerException naming the first one
 * missing. The root itself is not looked up, only cast when the binding is built.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.custompsp.domain.healthdiary.HealthDiaryView;

public final class ItemHealthDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HealthDiaryView healthDiary;

  @NonNull
  public final MaterialTextView titleTv;

  private ItemHealthDiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthDiaryView healthDiary, @NonNull MaterialTextView titleTv) {
    this.rootView = rootView;
    this.healthDiary = healthDiary;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; parent, when given, only supplies layout params, and the attach
    // is done by addView afterwards.
    View root = inflater.inflate(R.layout.item_health_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.health_diary;
      // The found view is cast to HealthDiaryView on assignment. A view of another class under
      // this id gives a ClassCastException, not the missing-view error.
      HealthDiaryView healthDiary = ViewBindings.findChildViewById(rootView, id);
      if (healthDiary == null) {
        break missingId;
      }

      id = R.id.title_tv;
      MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast comes only after both children are found, so a missing child is reported
      // before a wrong root type would be.
      return new ItemHealthDiaryBinding((ConstraintLayout) rootView, healthDiary, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
