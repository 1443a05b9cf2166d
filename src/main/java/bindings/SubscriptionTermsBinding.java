/*
 * Gives typed access to the eleven text views of the subscription terms dialog, whose root is a
 * ScrollView. inflate builds dialog_subscription_terms and hands the root to bind. bind looks up
 * each view in field order and stops at the first one absent, throwing a NullPointerException with
 * that view's resource name. Only when all eleven are found does it build the binding, so a
 * binding made by bind never holds a null field.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syneza.statussaver.R;

/**
 * Binding for layout/dialog_subscription_terms.
 */
public final class SubscriptionTermsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvTrial;

  @NonNull
  public final TextView tvMonthlyTerm1;

  @NonNull
  public final TextView tvMonthlyTerm2;

  @NonNull
  public final TextView tvYearlyTerm1;

  @NonNull
  public final TextView tvYearlyTerm2;

  @NonNull
  public final TextView tvLT1;

  @NonNull
  public final TextView tvLT2;

  @NonNull
  public final TextView tvLT3;

  @NonNull
  public final TextView tvLT4;

  @NonNull
  public final TextView tvLT5;

  @NonNull
  public final TextView tvCancelSubscription;

  /**
   * When called from bind, every argument has already been checked for null; a direct caller must
   * supply views from the same root itself.
   */
  public SubscriptionTermsBinding(@NonNull ScrollView rootView, @NonNull TextView tvTrial, @NonNull TextView tvMonthlyTerm1, @NonNull TextView tvMonthlyTerm2, @NonNull TextView tvYearlyTerm1, @NonNull TextView tvYearlyTerm2, @NonNull TextView tvLT1, @NonNull TextView tvLT2, @NonNull TextView tvLT3, @NonNull TextView tvLT4, @NonNull TextView tvLT5, @NonNull TextView tvCancelSubscription) {
    this.rootView = rootView;
    this.tvTrial = tvTrial;
    this.tvMonthlyTerm1 = tvMonthlyTerm1;
    this.tvMonthlyTerm2 = tvMonthlyTerm2;
    this.tvYearlyTerm1 = tvYearlyTerm1;
    this.tvYearlyTerm2 = tvYearlyTerm2;
    this.tvLT1 = tvLT1;
    this.tvLT2 = tvLT2;
    this.tvLT3 = tvLT3;
    this.tvLT4 = tvLT4;
    this.tvLT5 = tvLT5;
    this.tvCancelSubscription = tvCancelSubscription;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated ScrollView gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed here so that inflate returns the ScrollView itself rather than the parent;
    // the addView below gives the same attachment while bind still receives the layout root.
    View root = inflater.inflate(R.layout.dialog_subscription_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionTermsBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the view that was
      // missing; lookups run in field order and only the first missing view is reported, e.g. with
      // tvLT2 and tvLT4 both absent, only tvLT2 appears in the error.
      id = R.id.tvTrial;
      TextView tvTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvTrial == null) {
        break missingId;
      }

      id = R.id.tvMonthlyTerm1;
      TextView tvMonthlyTerm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyTerm1 == null) {
        break missingId;
      }

      id = R.id.tvMonthlyTerm2;
      TextView tvMonthlyTerm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyTerm2 == null) {
        break missingId;
      }

      id = R.id.tvYearlyTerm1;
      TextView tvYearlyTerm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyTerm1 == null) {
        break missingId;
      }

      id = R.id.tvYearlyTerm2;
      TextView tvYearlyTerm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyTerm2 == null) {
        break missingId;
      }

      id = R.id.tvLT1;
      TextView tvLT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLT1 == null) {
        break missingId;
      }

      id = R.id.tvLT2;
      TextView tvLT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLT2 == null) {
        break missingId;
      }

      id = R.id.tvLT3;
      TextView tvLT3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLT3 == null) {
        break missingId;
      }

      id = R.id.tvLT4;
      TextView tvLT4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLT4 == null) {
        break missingId;
      }

      id = R.id.tvLT5;
      TextView tvLT5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLT5 == null) {
        break missingId;
      }

      id = R.id.tvCancelSubscription;
      TextView tvCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSubscription == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new SubscriptionTermsBinding((ScrollView) rootView, tvTrial, tvMonthlyTerm1, tvMonthlyTerm2, tvYearlyTerm1, tvYearlyTerm2, tvLT1, tvLT2, tvLT3, tvLT4, tvLT5, tvCancelSubscription);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message ends in
    // something like id/tvLT3 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
