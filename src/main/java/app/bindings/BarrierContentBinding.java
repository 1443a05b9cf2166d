/*
 * Binds a constraint layout that must contain nine views, checked one after another, and keeps
 * three of them: the top, middle and contact dividers. bind walks the ids in a fixed order and
 * stops at the first one not found, whose resource name goes into a NullPointerException. Once all
 * are found it builds the binding with viewType 0. The constructor also fills alias fields over
 * the same views, and getRoot does not depend on viewType.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.syneza.statussaver.R;

public final class BarrierContentBinding implements ViewBinding {
    /**
     * Set from the constructor argument; bind always passes 0.
     */
    public final int viewType;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Assigns each view twice, once under its own name and once under an alias. thirdView uses an
     * instanceof check, so a divider that is no TextView gives null instead of a
     * ClassCastException.
     */
    public BarrierContentBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerTop,
            @NonNull View dividerMid, @NonNull View dividerContact, int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.dividerMid = dividerMid;
        this.dividerContact = dividerContact;
        this.container = rootView;
        this.ivSelection = dividerTop;
        this.layoutMain = dividerMid;
        this.thirdView = dividerContact instanceof TextView ? (TextView) dividerContact : null;
    }

    /**
     * The views under the names the language row holder uses: the root, the selection mark, the
     * clickable row and the language name (null when the third view is no TextView).
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View ivSelection;

    @NonNull
    public final View layoutMain;

    public final TextView thirdView;

    @Override
    @NonNull
    public View getRoot() {
        // Both branches return rootView, so the result is the same for every viewType.
        switch (viewType) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerMid;

    @NonNull
    public final View dividerContact;

    @NonNull
    public static BarrierContentBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up. When a check fails, the block is left with id
        // still naming that view, and the message reports it.
        int id;
        missingId: {
            id = R.id.barrier;
            // The cast throws ClassCastException if a view with this id exists but is no Barrier;
            // the typed lookups below behave the same way.
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
                id = R.id.divider_top;
                View dividerTop = ViewBindings.findChildViewById(rootView, id);
                if (dividerTop != null) {
                    id = R.id.imageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.divider_mid;
                        View dividerMid = ViewBindings.findChildViewById(rootView, id);
                        if (dividerMid != null) {
                            id = R.id.tv_address;
                            TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvAddress != null) {
                                id = R.id.tv_address_key;
                                TextView tvAddressKey = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvAddressKey != null) {
                                    id = R.id.tv_contact_key;
                                    TextView tvContactKey = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvContactKey != null) {
                                        id = R.id.tv_phone;
                                        TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvPhone != null) {
                                            id = R.id.divider_contact;
                                            View dividerContact = ViewBindings.findChildViewById(rootView, id);
                                            if (dividerContact != null) {
                                                // Reached only when all nine views were found; the
                                                // root itself is cast to ConstraintLayout here.
                                                return new BarrierContentBinding((ConstraintLayout) rootView, dividerTop, dividerMid, dividerContact, 0);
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
        // Example: if tv_phone is missing, the first seven checks pass, id was last set to
        // R.id.tv_phone, and that resource name is thrown.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
