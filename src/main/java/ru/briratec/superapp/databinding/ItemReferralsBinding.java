package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.briratec.superapp.R;

/**
 * A view binding class for views inflated from `item_referrals.xml`.
 */
public final class ItemReferralsBinding implements ViewBinding {
  /**
   * rootView and composeView hold the same object, because the layout's root is the ComposeView
   * itself.
   */
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private ItemReferralsBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemReferralsBinding} from the given LayoutInflater.
   */
  @NonNull
  public static ItemReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemReferralsBinding} from the given LayoutInflater.
   */
  @NonNull
  public static ItemReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand. This lets parent supply layout
    // params while bind still gets the item root rather than the parent. parent must be non-null
    // when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_referrals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@code rootView} to a new instance of {@link ItemReferralsBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static ItemReferralsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is looked up by id here. If the layout root becomes another view type, this cast
    // throws ClassCastException.
    ComposeView composeView = (ComposeView) rootView;

    return new ItemReferralsBinding((ComposeView) rootView, composeView);
  }
}
