/*
 * Binds the question content layout: a ConstraintLayout with an ImageView, a RecyclerView and a
 * WebView, all required. inflate leaves the root detached unless asked to add it to parent, then
 * calls bind. bind looks the three views up in order and builds the binding only if all are found,
 * otherwise throwing with the first missing ID.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

public final class ViewLightPspSelfDiagnosisTestQuestionContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final WebView contentWv;

  private ViewLightPspSelfDiagnosisTestQuestionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentIv, @NonNull RecyclerView contentRv, @NonNull WebView contentWv) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.contentRv = contentRv;
    this.contentWv = contentWv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLightPspSelfDiagnosisTestQuestionContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Yields an unattached root whose getRoot() the caller must place in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLightPspSelfDiagnosisTestQuestionContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so attaching happens once, below, and only when
    // attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_light_psp_self_diagnosis_test_question_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLightPspSelfDiagnosisTestQuestionContentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report its resource name.
    int id;
    // Order matters for the error: if content_iv is present but content_rv is missing, content_wv
    // is never looked up and the message names content_rv, even if the WebView is absent too.
    missingId: {
      id = R.id.content_iv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.content_wv;
      WebView contentWv = ViewBindings.findChildViewById(rootView, id);
      if (contentWv == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ViewLightPspSelfDiagnosisTestQuestionContentBinding((ConstraintLayout) rootView,
          contentIv, contentRv, contentWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
