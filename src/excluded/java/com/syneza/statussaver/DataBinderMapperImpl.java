/*
 * Builds a view binding for one tagged layout and hands back a list holding the data-binding
 * library's base-adapters mapper. The static lookup has a single entry whose value 1 selects the
 * one switch case in b. Method b checks the root view's tag, passes a 25-slot array to d_2.o0 and
 * then reads typed views from it. It checks that the included view has three required children,
 * builds an AuthFormBindingImpl from the root and fifteen views, and clears the matched tags.
 * Finally it stores the binding on the root under a tag key, sets its dirty flags and calls p0.
 */
package com.syneza.statussaver;

import androidx.viewbinding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import b0.a_2;
import b0.d_2;

import app.bindings.AuthFormBindingImpl;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {
    /**
     * Holds one entry; b reads its value for the fixed key and switches on it, and
     * SparseIntArray.get gives 0 for a key with no entry.
     */
    public static final SparseIntArray InternalLayoutIdLookup;

    static {
        // Capacity 1 matches the single entry put below.
        SparseIntArray sparseIntArray = new SparseIntArray(1);
        InternalLayoutIdLookup = sparseIntArray;
        sparseIntArray.put(2131558430, 1);
    }

    @Override
    public final List<a_2> a() {
        // A fresh one-element list is built on every call.
        ArrayList<a_2> result = new ArrayList<a_2>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final d_2 b(View v) {
        // Only the direct-message layout is mapped, so its id is looked up directly.
        int localizedLayoutId = InternalLayoutIdLookup.get(2131558430);
        // A value of 0 or below skips everything and returns null; with the entry from the static
        // block the value is 1.
        if (localizedLayoutId > 0) {
            final Object tag = v.getTag();
            // A root without a tag cannot be matched against the expected string, so it fails here
            // instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1:{
                    // Only this exact tag is accepted; any other non-null tag reaches the
                    // IllegalArgumentException after this block.
                    if ("layout/activity_direct_message_0".equals(tag)) {
                        SparseIntArray viewsWithIds = AuthFormBindingImpl.viewsWithIds;
                        // Indices 0 to 24 are all read below, so the array needs 25 slots.
                        Object[] bindings = new Object[25];
                        // Collects the views of the layout into the bindings array.
                        d_2.o0(v, bindings, viewsWithIds, true);
                        // Each cast fixes the view type expected at that index; a view of another
                        // type there throws ClassCastException.
                        AppBarLayout appBarLayout = (AppBarLayout) bindings[8];
                        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[10];
                        Barrier barrier = (Barrier) bindings[23];
                        Button secondButton = (Button) bindings[16];
                        Button firstButton = (Button) bindings[3];
                        MaterialButton firstMaterialButton = (MaterialButton) bindings[4];
                        MaterialButton secondMaterialButton = (MaterialButton) bindings[5];
                        MaterialButton thirdMaterialButton = (MaterialButton) bindings[6];
                        Button thirdButton = (Button) bindings[17];
                        LottieAnimationView animationView = (LottieAnimationView) bindings[11];
                        MaterialButton fourthMaterialButton = (MaterialButton) bindings[20];
                        Button fourthButton = (Button) bindings[15];
                        CountryCodePicker countryCodePicker = (CountryCodePicker) bindings[13];
                        FrameLayout frameLayout = (FrameLayout) bindings[24];
                        ConstraintLayout contentLayout = (ConstraintLayout) bindings[18];
                        ImageView iconImageView = (ImageView) bindings[2];
                        AppCompatEditText firstEditText = (AppCompatEditText) bindings[22];
                        LinearLayout linearLayout = (LinearLayout) bindings[12];
                        AppCompatEditText secondEditText = (AppCompatEditText) bindings[14];
                        // The included layout must contain all of its required children.
                        Object includedRoot = bindings[7];
                        // When index 7 is null, the child checks are skipped entirely.
                        if (includedRoot != null) {
                            View includedView = (View) includedRoot;
                            // missingId follows the check that runs next, so on failure it names
                            // the first child not found. For example, if the first guideline is
                            // found but the second is not, the exception names 2131362318.
                            int missingId = 2131362317;
                            boolean complete = false;
                            if ((Guideline) ViewBindings.findChildViewById(includedView, 2131362317) != null) {
                                missingId = 2131362318;
                                if ((Guideline) ViewBindings.findChildViewById(includedView, 2131362318) != null) {
                                    missingId = 2131363149;
                                    if ((MaterialButton) ViewBindings.findChildViewById(includedView, 2131363149) != null) {
                                        ConstraintLayout includedLayout = (ConstraintLayout) includedView;
                                        complete = true;
                                    }
                                }
                            }
                            // The message appends the resource name of missingId, found through
                            // the included view's resources.
                            if (!complete) {
                                throw new NullPointerException("Missing required view with ID: ".concat(includedView.getResources().getResourceName(missingId)));
                            }
                        }
                        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[21];
                        ConstraintLayout innerLayout = (ConstraintLayout) bindings[9];
                        TextView textView = (TextView) bindings[19];
                        // Arguments must follow the constructor's parameter order: the root and
                        // then fifteen views.
                        AuthFormBindingImpl binding = new AuthFormBindingImpl(v, appCompatImageView, secondButton, firstButton,
                                firstMaterialButton, secondMaterialButton, thirdMaterialButton, thirdButton, animationView,
                                fourthMaterialButton, fourthButton, countryCodePicker, frameLayout, iconImageView,
                                firstEditText, secondEditText);
                        // -1L sets every bit of the 64-bit flag word.
                        binding.dirtyFlags = -1L;
                        // These five views and the views at indices 0 and 1 have their tags
                        // cleared once matching is done; indices 0 and 1 are cast to
                        // ConstraintLayout first, so another type there throws.
                        binding.firstButton.setTag(null);
                        binding.firstMaterialButton.setTag(null);
                        binding.secondMaterialButton.setTag(null);
                        binding.thirdMaterialButton.setTag(null);
                        binding.iconImageView.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        ((ConstraintLayout) bindings[1]).setTag(null);
                        // Stores the binding on the root under this key, separate from the plain
                        // tag that was just matched.
                        v.setTag(2131362155, binding);
                        // Writes under the binding's own lock, replacing the -1L set above with 2L
                        // before p0 runs.
                        synchronized (binding) {
                            binding.dirtyFlags = 2L;
                        }
                        binding.p0();
                        return binding;
                    }
                    // Reached only when the tag is non-null but not the expected string.
                    throw new IllegalArgumentException("The tag for activity_direct_message is invalid. Received: " + tag);
                }
            }
        }
        // Reached when the lookup value is not positive.
        return null;
    }
}
