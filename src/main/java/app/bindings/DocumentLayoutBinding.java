package app.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syneza.statussaver.R;

/**
 * Binding for layout/item_recovery_document, a recovered document row. MediaRecoveryAdapter builds it from the row and its two included parts.
 */
public final class DocumentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final ContentBinding layoutDocument;

  @NonNull
  public final ContentBinding2 layoutOtherDocs;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * The row root under the name the document holder uses.
   */
  @NonNull
  public final LinearLayout container;

  public DocumentLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView cvDate, @NonNull ContentBinding layoutDocument, @NonNull ContentBinding2 layoutOtherDocs, @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.layoutDocument = layoutDocument;
    this.layoutOtherDocs = layoutOtherDocs;
    this.tvDate = tvDate;
    this.container = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
