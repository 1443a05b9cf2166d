/*
 * Binds the dialog_how_to_recover layout, holding its close button, fast scroller and list. Either
 * inflate method builds the layout and hands the root to bind, which looks up the three views in
 * order and throws naming the first one missing; every view it finds is kept.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.google.android.material.button.MaterialButton;
import com.syneza.statussaver.R;

/**
 * Binding for layout/dialog_how_to_recover.
 */
public final class DialogHowToRecoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final FastScroller fastScroller;

  /**
   * Found under R.id.howToRecyclerView, so a missing list is reported by that id name, not
   * recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public DialogHowToRecoverBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton closeButton, @NonNull FastScroller fastScroller, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.fastScroller = fastScroller;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHowToRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHowToRecoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the layout root itself returns for bind; when attachToParent is true,
    // addView on a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_how_to_recover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHowToRecoverBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing one in id for the
    // message.
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fastScroller;
      FastScroller fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      id = R.id.howToRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException here.
      return new DialogHowToRecoverBinding((ConstraintLayout) rootView, closeButton, fastScroller, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
