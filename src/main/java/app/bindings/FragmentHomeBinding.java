/*
 * Holds typed references to the home layout's bottom navigation and view pager, built by inflating
 * fragment_home or by binding a view already inflated from it. Both inflate overloads end in bind,
 * which looks up four children in a fixed order and throws as soon as one is absent, so a
 * constructed binding always carries non-null views. bottomNav and bottomNavigation hold the same
 * view, so a listener or selection set through either name acts on one navigation bar.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syneza.statussaver.R;

/**
 * Binding for layout/fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The bottom navigation under the name the home handlers use.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNav, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.viewPager = viewPager;
    this.bottomNavigation = bottomNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated unattached and added by hand afterwards, so a parent alone only
   * supplies layout params; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding that view's ID, so the message names the
    // first missing view; a layout without viewPager, for example, throws with R.id.viewPager's
    // name in the package:id/entry form getResourceName returns.
    missingId: {
      // The layout must also contain cardView and layoutBanner or bind throws, although the
      // binding stores neither view.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      View layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bottomNav, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
