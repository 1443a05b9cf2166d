/*
 * Binds the radio_selector layout, a FrameLayout holding a title, three radio buttons and their
 * RadioGroup. inflate finds the five children in a fixed order and stops at the first one absent
 * with a NullPointerException naming it; otherwise it passes all five, plus the root, to the
 * constructor, which stores each in its own field.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for radio_selector. The title, all three buttons and the group are required.
 * optionOne is the dark option and optionTwo the light one, under the ids ThemeOrPlayerClickListener compares.
 */
public final class RadioSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton optionThree;

  @NonNull
  public final RadioGroup optionGroup;

  public RadioSelectorBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView title,
      @NonNull RadioButton optionOne, @NonNull RadioButton optionTwo,
      @NonNull RadioButton optionThree, @NonNull RadioGroup optionGroup) {
    this.rootView = rootView;
    this.title = title;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionGroup = optionGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioSelectorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.darkThemeOption;
      RadioButton optionOne = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.lightThemeOption;
      RadioButton optionTwo = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (optionTwo == null) {
        break missingId;
      }

      // The order of checks decides which id the error names when several are missing: with both
      // title and optionGroup absent, only title is reported.
      id = R.id.optionThree;
      RadioButton optionThree = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (optionThree == null) {
        break missingId;
      }

      id = R.id.optionGroup;
      RadioGroup optionGroup = (RadioGroup) ViewBindings.findChildViewById(root, id);
      if (optionGroup == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other type throws
      // ClassCastException after the lookups succeed.
      return new RadioSelectorBinding((FrameLayout) root, title, optionOne, optionTwo, optionThree,
          optionGroup);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
