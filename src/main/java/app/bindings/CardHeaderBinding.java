package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The header part of a card row, held by ContentBinding2's variant 1. Only its root is kept.
 */
public final class CardHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CardHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
