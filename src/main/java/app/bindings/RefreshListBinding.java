/*
 * Binds the refresh_list screen, whose root is a SwipeRefreshLayout holding a toolbar include, two
 * lists, an error pane, an image and three more included layouts. inflate checks children in
 * order: each include is found as a plain View and wrapped by its own binding class, while the
 * pane's children are checked in a nested block and packed into a ContentBinding2 of variant 2.
 * Any missing view ends inflation with a NullPointerException naming the first absent id. The
 * constructor stores some views under two names, so either name reaches the same object.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final TwoTextBinding toolbarInclude;

  /**
   * The list the loaders show or hide against the pane: the same view as recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Built by inflate from the pane's ScrollView root, its error image, caption and retry button,
   * so callers cast contentView to ScrollView and actionView to MaterialButton.
   */
  @NonNull
  public final ContentBinding2 pane;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object as rootView, since inflate passes the root for both.
   */
  @NonNull
  public final SwipeRefreshLayout refreshRoot;

  /**
   * refreshRoot under the name the media fragments use.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The R.id.recyclerViewTop row, the filter chips, under the names the saved tabs use.
   */
  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final LayoutStatusHeaderBinding header;

  @NonNull
  public final LayoutNoPermissionBinding layoutNoPermission;

  @NonNull
  public final LayoutSaveEmptyBinding saveEmpty;

  public RefreshListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TwoTextBinding toolbarInclude, @NonNull RecyclerView recyclerViewTop,
      @NonNull RecyclerView recyclerView, @NonNull ContentBinding2 pane,
      @NonNull ImageView imageView, @NonNull SwipeRefreshLayout refreshRoot,
      @NonNull LayoutStatusHeaderBinding header, @NonNull LayoutNoPermissionBinding layoutNoPermission,
      @NonNull LayoutSaveEmptyBinding saveEmpty) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    // The recyclerView argument, not recyclerViewTop, is stored here; the recyclerViewTop argument
    // goes only to the two filter names set further down.
    this.recyclerViewTop = recyclerView;
    this.recyclerView = recyclerView;
    this.pane = pane;
    this.imageView = imageView;
    this.refreshRoot = refreshRoot;
    this.swipeRefresh = refreshRoot;
    this.recyclerViewFilter = recyclerViewTop;
    this.filterRecyclerView = recyclerViewTop;
    this.header = header;
    this.layoutNoPermission = layoutNoPermission;
    this.saveEmpty = saveEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the SwipeRefreshLayout itself; parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(root, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before later lookups run, so it is wrapped
      // even if a child checked after it turns out missing.
      TwoTextBinding binding_toolbarInclude = TwoTextBinding.bindTwoText(toolbarInclude);

      id = R.id.recyclerViewTop;
      RecyclerView recyclerViewTop = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerViewTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.pane;
      // Found as a plain View; the nested block below checks its children and only then casts it
      // to ScrollView.
      View pane = ViewBindings.findChildViewById(root, id);
      if (pane == null) {
        break missingId;
      }

      // The pane is an included layout; its children are looked up under its own root and
      // a missing one is reported against that root.
      int paneId;
      missingPaneId: {
        paneId = R.id.guidelineStart;
        Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(pane, paneId);
        if (guidelineStart == null) {
          break missingPaneId;
        }

        paneId = R.id.guidelineEnd;
        Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(pane, paneId);
        if (guidelineEnd == null) {
          break missingPaneId;
        }

        paneId = R.id.imgNetworkError;
        AppCompatImageView imgNetworkError =
            (AppCompatImageView) ViewBindings.findChildViewById(pane, paneId);
        if (imgNetworkError == null) {
          break missingPaneId;
        }

        // Cast only after the first three pane checks pass; if the pane root is not a ScrollView
        // this throws ClassCastException instead of the missing-view error.
        ScrollView paneRoot = (ScrollView) pane;

        paneId = R.id.emptyMessage;
        AppCompatTextView emptyMessage = (AppCompatTextView) ViewBindings.findChildViewById(pane, paneId);
        if (emptyMessage == null) {
          break missingPaneId;
        }

        paneId = R.id.caption;
        AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(pane, paneId);
        if (caption == null) {
          break missingPaneId;
        }

        paneId = R.id.retryButton;
        MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(pane, paneId);
        if (retryButton == null) {
          break missingPaneId;
        }

        // paneRoot goes in twice, as root and as contentView, matching the ContentBinding2
        // constructor that takes a ScrollView root, an AppCompatImageView icon, a ScrollView
        // content, the title text and a MaterialButton; the guidelines and emptyMessage are
        // checked but not passed.
        ContentBinding2 binding_pane =
            new ContentBinding2(paneRoot, imgNetworkError, paneRoot, caption, retryButton);

        // These root lookups sit inside the pane block but break the outer label, so a missing
        // imageView, header or include skips the pane throw and is reported by id against the
        // root's resources.
        id = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, id);
        if (imageView == null) {
          break missingId;
        }

        id = R.id.header;
        View header = ViewBindings.findChildViewById(root, id);
        if (header == null) {
          break missingId;
        }
        // As with the toolbar, the header include is wrapped by its own binding class right after
        // its root view is found.
        LayoutStatusHeaderBinding binding_header = LayoutStatusHeaderBinding.bind(header);

        id = R.id.layoutNoPermission;
        View layoutNoPermission = ViewBindings.findChildViewById(root, id);
        if (layoutNoPermission == null) {
          break missingId;
        }
        LayoutNoPermissionBinding binding_layoutNoPermission =
            LayoutNoPermissionBinding.bind(layoutNoPermission);

        id = R.id.saveEmpty;
        View saveEmpty = ViewBindings.findChildViewById(root, id);
        if (saveEmpty == null) {
          break missingId;
        }
        LayoutSaveEmptyBinding binding_saveEmpty = LayoutSaveEmptyBinding.bind(saveEmpty);

        // refreshRoot is the root itself, so rootView, refreshRoot and swipeRefresh all end up as
        // one SwipeRefreshLayout.
        SwipeRefreshLayout refreshRoot = (SwipeRefreshLayout) root;

        return new RefreshListBinding((SwipeRefreshLayout) root, binding_toolbarInclude,
            recyclerViewTop, recyclerView, binding_pane, imageView, refreshRoot, binding_header,
            binding_layoutNoPermission, binding_saveEmpty);
      }
      // Reached only when a pane child is missing; paneId names it, and this throw leaves the
      // method before the outer one.
      String missingPaneName = pane.getResources().getResourceName(paneId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingPaneName));
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
