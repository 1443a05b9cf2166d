package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Two text views under a LinearLayoutCompat. variant is taken as passed and is not checked against
 * the layout.
 */
public final class TextPairBinding implements ViewBinding {
  // Which of the layouts sharing this class was bound.
  public final int variant;

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public TextPairBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.container = rootView;
    this.messagePreview = firstText;
    this.tvDatetime = secondText;
  }

  /**
   * The root under the name the message holders colour when selected.
   */
  @NonNull
  public final LinearLayoutCompat container;

  /**
   * firstText (the message) and secondText (its date) under the names the message adapter and
   * the date holder use.
   */
  @NonNull
  public final TextView messagePreview;

  @NonNull
  public final TextView tvDatetime;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
