/*
 * Wraps the recovered-messages layout: a swipe-to-refresh root, a message list, an empty-state
 * block and an included permission prompt bound as TwoTextBinding. inflate creates the view
 * unattached and hands it to bind, which requires five children in order and throws with the
 * resource name of the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.statussaver.R;

/**
 * Binding for layout/fragment_messages, the recovered messages tab.
 */
public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recoveryMessage;

  @NonNull
  public final ConstraintLayout emptyRecoveryMessageImage;

  @NonNull
  public final TwoTextBinding permissionNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameters come in a different order from the fields; bind passes the root view for both
   * swipeRefresh and rootView, so swipeRefresh and getRoot() return one object.
   */
  public FragmentMessagesBinding(@NonNull TwoTextBinding permissionNotifications, @NonNull ConstraintLayout emptyRecoveryMessageImage, @NonNull RecyclerView recoveryMessage, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRefreshLayout rootView) {
    this.rootView = rootView;
    this.permissionNotifications = permissionNotifications;
    this.emptyRecoveryMessageImage = emptyRecoveryMessageImage;
    this.recoveryMessage = recoveryMessage;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added by hand only when attachToParent is true, which then
   * needs a non-null parent or addView fails.
   */
  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // If, say, emptyMessageText is absent, the three earlier lookups pass, the block breaks with
    // id = R.id.emptyMessageText, and the exception names that ID.
    missingId: {
      id = R.id.recoveryMessage;
      RecyclerView recoveryMessage = ViewBindings.findChildViewById(rootView, id);
      if (recoveryMessage == null) {
        break missingId;
      }

      // emptyMessageIcon and emptyMessageText must be present for bind to succeed, yet only their
      // enclosing emptyRecoveryMessageImage is stored.
      id = R.id.emptyMessageIcon;
      ImageView emptyMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageIcon == null) {
        break missingId;
      }

      id = R.id.emptyRecoveryMessageImage;
      ConstraintLayout emptyRecoveryMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecoveryMessageImage == null) {
        break missingId;
      }

      id = R.id.emptyMessageText;
      TextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      id = R.id.permissionLayout;
      View permissionNotificationsView = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotificationsView == null) {
        break missingId;
      }
      // The included prompt is found under R.id.permissionLayout and bound on its own, so the
      // nested binding's views come from that subtree.
      TwoTextBinding permissionNotifications = TwoTextBinding.bind(permissionNotificationsView);

      // The root is cast to SwipeRefreshLayout, so any other root type makes bind throw
      // ClassCastException.
      return new FragmentMessagesBinding(permissionNotifications, emptyRecoveryMessageImage, recoveryMessage, (SwipeRefreshLayout) rootView, (SwipeRefreshLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
