/*
 * Concrete form of AuthFormBinding. It keeps a static table from view ids to binding indices and a
 * bit mask of pending changes. setFlag records the new value, sets bit 0 of that mask under the
 * instance lock and then calls requestRebind from BindingBase.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.syneza.statussaver.R;
import com.hbb20.CountryCodePicker;

public final class AuthFormBindingImpl extends AuthFormBinding {

  // view ids with their binding indices
  public static final SparseIntArray idIndexMap;

  /**
   * Bit mask of changed values, written under the instance lock; setFlag sets its lowest bit.
   */
  public long dirtyFlags;

  static {
    // Filled once when the class loads with eighteen ids, mapped to the indices 7 through 24, each
    // index used once.
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.tv_submit, 7);
    idIndexMap.put(R.id.country_layout, 8);
    idIndexMap.put(R.id.phone_label, 9);
    idIndexMap.put(R.id.skip_button, 10);
    idIndexMap.put(R.id.cancel_button, 11);
    idIndexMap.put(R.id.et_country_code, 12);
    idIndexMap.put(R.id.continue_button, 13);
    idIndexMap.put(R.id.first_button, 14);
    idIndexMap.put(R.id.country_code_picker, 15);
    idIndexMap.put(R.id.secondary_button, 16);
    idIndexMap.put(R.id.container, 17);
    idIndexMap.put(R.id.flipper_container, 18);
    idIndexMap.put(R.id.tertiary_button, 19);
    idIndexMap.put(R.id.layout_phone, 20);
    idIndexMap.put(R.id.primary_button, 21);
    idIndexMap.put(R.id.fragment_container, 22);
    idIndexMap.put(R.id.barrier, 23);
    idIndexMap.put(R.id.frame_top, 24);
  }

  @Override
  public final void setFlag(Boolean flag) {
    // setFlag always marks the value dirty, even when the new value equals the old one.
    this.flag = flag;
    synchronized (this) {
      // OR-ing keeps any other pending bits: a mask of 0 becomes 1, and a second call leaves it at
      // 1.
      dirtyFlags |= 1L;
    }
    synchronized (this) {}
    requestRebind();
  }

  public AuthFormBindingImpl(View root,
      AppCompatImageView backImage, Button cancelButton, Button skipButton, MaterialButton primaryButton,
      MaterialButton secondaryButton, MaterialButton tertiaryButton, Button firstButton, LottieAnimationView animationView,
      MaterialButton continueButton, Button extraButton, CountryCodePicker countryPicker, FrameLayout container,
      ImageView logoImage, AppCompatEditText firstInput, AppCompatEditText secondInput) {
    super(root, backImage, cancelButton, skipButton, primaryButton, secondaryButton, tertiaryButton, firstButton,
        animationView, continueButton, extraButton, countryPicker, container, logoImage, firstInput, secondInput);
  }
}
