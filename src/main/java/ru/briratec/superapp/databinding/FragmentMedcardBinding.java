/*
 * Holds typed references to the views of the fragment_medcard layout, so callers need no per-view
 * lookups. A caller either calls inflate, which inflates the layout and passes its root to bind,
 * or calls bind on a root that was inflated elsewhere. bind resolves every required id once and
 * stores the results in final fields. Two entries are themselves bindings, built by handing the
 * found included view to LayoutActiveConsultationInfoBinding.bind and
 * LayoutMedcardSkeletonsBinding.bind. If any required view is absent, no instance is created and a
 * NullPointerException names the id that failed.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

public final class FragmentMedcardBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included consultation-info view rather than the raw view; its inner views
   * are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutActiveConsultationInfoBinding activeConsultationInfo;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final SwipeRefreshLayout contentSrl;

  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final MaterialTextView markAllAsReadTv;

  @NonNull
  public final View shimmerBackgroundView;

  /**
   * A binding for the included skeleton view, built the same way as activeConsultationInfo.
   */
  @NonNull
  public final LayoutMedcardSkeletonsBinding skeletonLayout;

  private FragmentMedcardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActiveConsultationInfoBinding activeConsultationInfo,
      @NonNull RecyclerView contentRv, @NonNull SwipeRefreshLayout contentSrl,
      @NonNull FullscreenErrorView errorView, @NonNull MaterialTextView markAllAsReadTv,
      @NonNull View shimmerBackgroundView, @NonNull LayoutMedcardSkeletonsBinding skeletonLayout) {
    this.rootView = rootView;
    this.activeConsultationInfo = activeConsultationInfo;
    this.contentRv = contentRv;
    this.contentSrl = contentSrl;
    this.errorView = errorView;
    this.markAllAsReadTv = markAllAsReadTv;
    this.shimmerBackgroundView = shimmerBackgroundView;
    this.skeletonLayout = skeletonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent, the root's layout
   * params are not computed from any container.
   */
  @NonNull
  public static FragmentMedcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout params;
   * attaching, when asked, is done by addView afterwards. Passing attachToParent true with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentMedcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order under rootView: active_consultation_info, content_rv,
   * content_srl, error_view, mark_all_as_read_tv, shimmer_background_view, skeleton_layout. Each
   * null check jumps straight past the constructor call. Example: if content_rv is absent, id
   * equals R.id.content_rv at the break, and no later ids are checked.
   */
  @NonNull
  public static FragmentMedcardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.active_consultation_info;
      View activeConsultationInfo = ViewBindings.findChildViewById(rootView, id);
      if (activeConsultationInfo == null) {
        break missingId;
      }
      // The nested binding is built before the later ids are checked; if a later view turns out to
      // be missing, this object is dropped along with the others.
      LayoutActiveConsultationInfoBinding binding_activeConsultationInfo = LayoutActiveConsultationInfoBinding.bind(activeConsultationInfo);

      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.content_srl;
      SwipeRefreshLayout contentSrl = ViewBindings.findChildViewById(rootView, id);
      if (contentSrl == null) {
        break missingId;
      }

      id = R.id.error_view;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.mark_all_as_read_tv;
      MaterialTextView markAllAsReadTv = ViewBindings.findChildViewById(rootView, id);
      if (markAllAsReadTv == null) {
        break missingId;
      }

      id = R.id.shimmer_background_view;
      View shimmerBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBackgroundView == null) {
        break missingId;
      }

      id = R.id.skeleton_layout;
      View skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }
      LayoutMedcardSkeletonsBinding binding_skeletonLayout = LayoutMedcardSkeletonsBinding.bind(skeletonLayout);

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentMedcardBinding((ConstraintLayout) rootView, binding_activeConsultationInfo,
          contentRv, contentSrl, errorView, markAllAsReadTv, shimmerBackgroundView,
          binding_skeletonLayout);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with something
    // like id/content_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
