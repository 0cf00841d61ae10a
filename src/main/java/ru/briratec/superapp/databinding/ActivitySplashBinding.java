/*
 * Binds the splash layout, whose root is itself one of the two exposed views, to typed fields.
 * inflate delegates to bind, which needs only one lookup, for the logo image. When that image is
 * absent, bind throws a NullPointerException that names it.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

/**
 * Typed handles to the splash layout. The root FrameLayout is also the container of the
 * first screens, and the image shows the animated logo text.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; both fields exist so the root can also be reached by its layout id.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView splashTextIv;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView splashTextIv) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.splashTextIv = splashTextIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not looked up: it is the view with this id.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The only lookup here, so this is the only id that can reach the error below.
      id = R.id.splash_text_iv;
      ImageView splashTextIv = ViewBindings.findChildViewById(rootView, id);
      if (splashTextIv == null) {
        break missingId;
      }

      // Both casts apply to the same FrameLayout. A root of another type fails at the first cast
      // above with ClassCastException, before any lookup runs.
      return new ActivitySplashBinding((FrameLayout) rootView, rootLayout, splashTextIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
