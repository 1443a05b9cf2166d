/*
 * Binds one recovered chat row: sender name, message text, selection icon, message count, date and
 * circular profile picture under a ConstraintLayout root. bind walks nine IDs in order, throws
 * with the resource name of the first absent one, and stores six of the found views; both inflate
 * overloads create the view unattached and end in bind.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.syneza.statussaver.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for layout/item_recovered_message, one recovered chat in the messages list.
 */
public final class PanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView senderName;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final MaterialTextView messageCounter;

  @NonNull
  public final TextView dateMessage;

  /**
   * CircleImageView comes from the de.hdodenhof library, so the view at R.id.profileIcon must be
   * that type or a subclass, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final CircleImageView profileIcon;

  /**
   * Takes the six stored views in lookup order after the root; the two guidelines and llContainer
   * are not passed in.
   */
  public PanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView senderName, @NonNull TextView messageTextView, @NonNull ImageView ivSelected, @NonNull MaterialTextView messageCounter, @NonNull TextView dateMessage, @NonNull CircleImageView profileIcon) {
    this.rootView = rootView;
    this.senderName = senderName;
    this.messageTextView = messageTextView;
    this.ivSelected = ivSelected;
    this.messageCounter = messageCounter;
    this.dateMessage = dateMessage;
    this.profileIcon = profileIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added by hand only when attachToParent is true, which then
   * needs a non-null parent or addView fails.
   */
  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recovered_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // If profileIcon is missing, eight lookups pass and the ninth breaks with id =
    // R.id.profileIcon, so the exception names that ID even though every earlier view was found.
    missingId: {
      // The two guidelines and llContainer, looked up further down, must exist for bind to
      // succeed, though the binding keeps none of them.
      id = R.id.guidelineMessageStart;
      Guideline guidelineMessageStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMessageStart == null) {
        break missingId;
      }

      id = R.id.guidelineMessageEnd;
      Guideline guidelineMessageEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMessageEnd == null) {
        break missingId;
      }

      id = R.id.senderName;
      AppCompatTextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.messageCounter;
      MaterialTextView messageCounter = ViewBindings.findChildViewById(rootView, id);
      if (messageCounter == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.dateMessage;
      TextView dateMessage = ViewBindings.findChildViewById(rootView, id);
      if (dateMessage == null) {
        break missingId;
      }

      id = R.id.profileIcon;
      CircleImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new PanelBinding((ConstraintLayout) rootView, senderName, messageTextView, ivSelected, messageCounter, dateMessage, profileIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
