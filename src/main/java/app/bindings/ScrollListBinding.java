/*
 * Inflates the scroll_list layout, optionally adds it to a parent, and checks that seventeen views
 * exist before building the binding. The lookups run in a fixed order and stop at the first id not
 * found, whose resource name goes into a NullPointerException. Only the icon and the action button
 * are kept, each also exposed under a second name. The ScrollView root is exposed as both rootView
 * and scrollView.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syneza.statussaver.R;

public final class ScrollListBinding implements ViewBinding {
    /**
     * The layout root, cast to ScrollView in inflate; scrollView holds the same object.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * actionButton and btnGotIt are one object, so a listener set through either name applies to
     * both.
     */
    @NonNull
    public final MaterialButton actionButton;

    /**
     * Fills the aliases from the same arguments: scrollView is the root object itself and btnGotIt
     * is actionButton. Nothing is looked up here.
     */
    public ScrollListBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView icon,
            @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.actionButton = actionButton;
        this.scrollView = rootView;
        this.btnGotIt = actionButton;
    }

    /**
     * The root under the name the dialog listener sets as content.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * actionButton under the name the how-to-use dialog listener uses.
     */
    @NonNull
    public final MaterialButton btnGotIt;

    @NonNull
    public static ScrollListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated with attachToRoot false, so inflate returns the layout root rather than
        // parent. A non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.scroll_list, parent, false);
        // Adds the root as parent's last child. A true attachToParent with a null parent throws
        // NullPointerException here, before any lookup. If a later lookup throws, the root stays
        // attached.
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            // Each step sets id before its lookup, so when a check fails, id still names the view
            // that was missing.
            id = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                id = R.id.action_button;
                MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
                if (actionButton != null) {
                    id = R.id.guideline_end;
                    // The guidelines, main_container and the later text and recycler views only
                    // have to exist; inflate fails if any of them is absent.
                    Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(root, id);
                    if (guidelineEnd != null) {
                        id = R.id.guideline_start;
                        Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(root, id);
                        if (guidelineStart != null) {
                            id = R.id.left_scroll;
                            Guideline leftScroll = (Guideline) ViewBindings.findChildViewById(root, id);
                            if (leftScroll != null) {
                                id = R.id.main_container;
                                ConstraintLayout mainContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                                if (mainContainer != null) {
                                    id = R.id.navigation_view;
                                    AppCompatImageView navigationView = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                    if (navigationView != null) {
                                        id = R.id.textView11;
                                        // textView11 and textView3 are cast to AppCompatImageView,
                                        // so the layout must hold image views under these ids. Any
                                        // other type fails with ClassCastException rather than the
                                        // missing-view message.
                                        AppCompatImageView textView11 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                        if (textView11 != null) {
                                            id = R.id.textView3;
                                            AppCompatImageView textView3 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                                            if (textView3 != null) {
                                                id = R.id.textView5;
                                                AppCompatTextView textView5 = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                if (textView5 != null) {
                                                    id = R.id.textView6;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (textView6 != null) {
                                                        id = R.id.textView7;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (textView7 != null) {
                                                            id = R.id.textView8;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(root, id);
                                                            if (textView8 != null) {
                                                                id = R.id.textView9;
                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                if (textView9 != null) {
                                                                    id = R.id.textViewt;
                                                                    TextView textViewt = (TextView) ViewBindings.findChildViewById(root, id);
                                                                    if (textViewt != null) {
                                                                        id = R.id.textView10;
                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(root, id);
                                                                        if (textView10 != null) {
                                                                            id = R.id.wordsCountRecycler;
                                                                            // wordsCountRecycler is the last check, so its
                                                                            // absence is reported only after every other view
                                                                            // was found.
                                                                            RecyclerView wordsCountRecycler = (RecyclerView) ViewBindings.findChildViewById(root, id);
                                                                            if (wordsCountRecycler != null) {
                                                                                // Reached only after all seventeen views were found;
                                                                                // the root is cast to ScrollView here.
                                                                                return new ScrollListBinding((ScrollView) root, icon, actionButton);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if textView7 is missing, the eleven earlier views were found, id is
        // R.id.textView7, and the message ends with that view's resource name.
        String missingResourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ScrollView, the same object as scrollView.
        return rootView;
    }
}
