/*
 * Finds and holds the views of the media-recovery layout for a fragment, with most views reachable
 * under two or three names. inflate builds the layout and passes its root to bind. bind looks up
 * each required child by id and throws with the resource name of the first one absent. The root
 * view is also the swipe-refresh layout, so swipeRefreshLayout, swipeRefresh, refreshLayout and
 * getRoot all return one view. The included permission layout is bound through
 * IncludedLayoutBinding, so its own required views must be present too.
 */
package com.syneza.statussaver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.statussaver.R;

/**
 * Binding for layout/fragment_media_recovery.
 */
public final class FragmentMediaRecoveryFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludedLayoutBinding permissionLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The views under the names the recovery list collector and click handler use.
   */
  @NonNull
  public final IncludedLayoutBinding permissionNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ConstraintLayout emptyMediaRecovery;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Each alias is assigned from the same argument as its main field, so every pair names one view;
   * an assignment changed here must be changed for its alias too.
   */
  public FragmentMediaRecoveryFragmentBinding(@NonNull IncludedLayoutBinding permissionLayout, @NonNull ConstraintLayout emptyView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull SwipeRefreshLayout rootView) {
    this.rootView = rootView;
    this.permissionLayout = permissionLayout;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.permissionNotifications = permissionLayout;
    this.swipeRefresh = swipeRefreshLayout;
    this.emptyMediaRecovery = emptyView;
    this.refreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaRecoveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaRecoveryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so its layout params apply to root, and attaching is done
    // separately by addView, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_media_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaRecoveryFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was
    // missing; a layout without mediaRecyclerView, for example, fails with that name after the
    // first three views were found.
    missingId: {
      // emptyImage and emptyMediaText are checked for presence only and are not kept in the
      // binding.
      id = R.id.emptyImage;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyMediaRecovery;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyMediaText;
      AppCompatTextView emptyMediaText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMediaText == null) {
        break missingId;
      }

      id = R.id.mediaRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.permissionLayout;
      View permissionLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayoutView == null) {
        break missingId;
      }
      IncludedLayoutBinding permissionLayout = IncludedLayoutBinding.bind(permissionLayoutView);

      // The root is passed twice because it is also the SwipeRefreshLayout; a root of another type
      // fails here with ClassCastException rather than the missing-view error.
      return new FragmentMediaRecoveryFragmentBinding(permissionLayout, emptyView, recyclerView, (SwipeRefreshLayout) rootView, (SwipeRefreshLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
