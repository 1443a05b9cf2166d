/*
 * Wraps the inflated home layout for typed access to its views. inflate builds the view tree and
 * passes it to bind. bind looks up the toolbar, nav host, ad frame and bottom navigation by id,
 * and fails on the first one that is missing. Only the root, the banner frame and the toolbar
 * binding are kept, and root and topAppBar point to the same objects as rootView and toolbar.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syneza.statussaver.R;

/**
 * Binding for layout/activity_home.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final FrameLayout flBannerAd;

  /**
   * The root as a field, for the Java callers that read it.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The toolbar under the name the page listener uses.
   */
  @NonNull
  public final ToolbarBinding topAppBar;

  public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBannerAd, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.flBannerAd = flBannerAd;
    this.toolbar = toolbar;
    this.root = rootView;
    this.topAppBar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root instead of the parent, so
    // bind receives the ConstraintLayout; the view is added to the parent by hand only when
    // attaching was asked for.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // Each step stores its id before the lookup, so breaking out of the labelled block leaves id
    // naming the view that was not found, and that id's resource name goes into the exception
    // message.
    missingId: {
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar's inner views are bound here, so a toolbar missing its own children fails
      // inside ToolbarBinding.bind.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.adFrame;
      FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.navView;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, flBannerAd, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
