/*
 * Binds the animated_list layout. inflate builds the view tree, finds each required child by id in
 * a fixed order and hands the found views to the constructor, whose fields then expose them. A
 * missing child stops the lookups at the first absent id and raises a NullPointerException naming
 * it, so inflate never returns a partly filled binding. getRoot returns the ConstraintLayout root,
 * which inflate casts the inflated top view to.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class AnimatedListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayoutCompat listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * The empty-state group the sticker screens show when there is nothing to list.
   */
  @NonNull
  public final LinearLayoutCompat layoutStickerEmpty;

  public AnimatedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull MaterialButton actionButton,
      @NonNull LinearLayoutCompat listContainer, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView emptyText, @NonNull LinearLayoutCompat layoutStickerEmpty) {
    this.rootView = rootView;
    this.animation = animation;
    this.actionButton = actionButton;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.layoutStickerEmpty = layoutStickerEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params and the call
    // returns the layout's own root rather than the parent; attaching, when asked for, is done by
    // hand just below.
    View root = inflater.inflate(R.layout.animated_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id of the lookup in progress, so after a failed check it still names the child
    // that was missing.
    int id;
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (actionButton == null) {
        break missingId;
      }

      // imgNetworkError and, further down, emptyMessage must each be found before the binding is
      // built, although the constructor takes neither of them.
      id = R.id.imgNetworkError;
      AppCompatImageView imgNetworkError =
          (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imgNetworkError == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayoutCompat listContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewTop;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      AppCompatTextView emptyMessage = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      AppCompatTextView emptyText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.layoutStickerEmpty;
      LinearLayoutCompat layoutStickerEmpty =
          (LinearLayoutCompat) ViewBindings.findChildViewById(root, id);
      if (layoutStickerEmpty == null) {
        break missingId;
      }

      // The cast holds only if the layout's top view is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here, after every lookup has passed.
      return new AnimatedListBinding((ConstraintLayout) root, animation, actionButton,
          listContainer, recyclerView, emptyText, layoutStickerEmpty);
    }
    // Reached only through a break, so id is the first missing child; getResourceName turns it
    // into the full package:type/entry name, so a missing action button is reported under a name
    // ending in id/actionButton.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
