package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The body part of a card row, held by ContentBinding2's variant 1. Only its root is kept.
 */
public final class CardBodyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CardBodyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
