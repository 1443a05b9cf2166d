/*
 * Gives typed, final references to the three child views of the preview header layout, so callers
 * do not need repeated findViewById calls. Both inflate overloads build the tree from
 * R.layout.layout_preview_header and pass its root to bind. bind also works on a tree inflated
 * elsewhere; it looks up each child by id and throws if any is absent. Each binding stays tied to
 * the one tree it was built from, because every field is set once in the constructor.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.statussaver.R;

/**
 * Binding for layout/layout_preview_header, the top bar of the recovered media preview.
 */
public final class PreviewHeaderBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, so callers get the outer layout through the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout relative2;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView text;

  public PreviewHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout relative2, @NonNull ImageView back, @NonNull TextView text) {
    this.rootView = rootView;
    this.relative2 = relative2;
    this.back = back;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and passing false keeps the
    // null parent from ever being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs. The parent is still passed so the root receives layout params that
    // suit it. A true attachToParent needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_preview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // Each lookup sets id before searching. When a view is absent, the break leaves id at that
    // view's id, so the error below names the first missing view in the order relative2, back,
    // text.
    missingId: {
      id = R.id.relative2;
      ConstraintLayout relative2 = ViewBindings.findChildViewById(rootView, id);
      if (relative2 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new PreviewHeaderBinding((ConstraintLayout) rootView, relative2, back, text);
    }
    // getResourceName returns the full package:type/entry name, so a missing back view is reported
    // as that package's id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
