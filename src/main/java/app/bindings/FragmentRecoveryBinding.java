/*
 * Exposes the recovery screen's ad frame, list, tab strip and ViewPager, each under several field
 * names that point at the same four views. bind resolves the four children by ID in a fixed order
 * and throws naming the first absent one; both inflate overloads create the view unattached and
 * end in bind.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syneza.statussaver.R;

/**
 * Binding for layout/fragment_recovery.
 */
public final class FragmentRecoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager pager;

  /**
   * The ad frame under the names the fragment and its handlers use.
   */
  @NonNull
  public final FrameLayout flAd;

  /**
   * A third name for adContainer; adding or removing ad views through any of the three names
   * changes one frame.
   */
  @NonNull
  public final FrameLayout bannerFrame;

  /**
   * viewPager and rcvViewPager both hold pager, a ViewPager rather than a ViewPager2, so an
   * adapter set through them must be a PagerAdapter.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager rcvViewPager;

  @NonNull
  public final TabLayout rcvTabLayout;

  @NonNull
  public final RecyclerView rcvRecyclerView;

  /**
   * Only five views come in; the six alias fields are filled from them here, so an alias always
   * refers to the same object as its original.
   */
  public FragmentRecoveryBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer, @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.flAd = adContainer;
    this.bannerFrame = adContainer;
    this.viewPager = pager;
    this.rcvViewPager = pager;
    this.rcvTabLayout = tabLayout;
    this.rcvRecyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added by hand only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static FragmentRecoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoveryBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // A missing rcvTabLayout, for example, lets the first two lookups pass and breaks with id =
    // R.id.rcvTabLayout, which the exception then names.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The list is looked up by R.id.recoveryRecyclerView but stored as recyclerView and
      // rcvRecyclerView, so a renamed layout ID has to be changed on this line.
      id = R.id.recoveryRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rcvTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.rcvViewPager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentRecoveryBinding((ConstraintLayout) rootView, adContainer, recyclerView, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
