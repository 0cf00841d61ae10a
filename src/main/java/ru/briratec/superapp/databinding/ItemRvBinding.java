package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.briratec.superapp.R;

/**
 * A view binding class for views inflated from `item_rv.xml`.
 */
public final class ItemRvBinding implements ViewBinding {
  /**
   * rootView and contentRv hold the same object, because the layout's root is the RecyclerView
   * itself.
   */
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView contentRv;

  private ItemRvBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView contentRv) {
    this.rootView = rootView;
    this.contentRv = contentRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemRvBinding} from the given LayoutInflater.
   */
  @NonNull
  public static ItemRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ItemRvBinding} from the given LayoutInflater.
   */
  @NonNull
  public static ItemRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned view the item root, so bind
    // can cast it. parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@code rootView} to a new instance of {@link ItemRvBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static ItemRvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Nothing is looked up by id here. If the layout root becomes another view type, this cast
    // throws ClassCastException.
    RecyclerView contentRv = (RecyclerView) rootView;

    return new ItemRvBinding((RecyclerView) rootView, contentRv);
  }
}
