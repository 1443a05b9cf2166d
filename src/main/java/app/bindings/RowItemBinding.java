/*
 * Holds one row binding shared by three layouts, told apart by variant. Every constructor fills
 * the generic fields, from labelText to underline, with different widgets per variant, and also
 * sets alias fields that repeat those same views under variant-specific names while the other
 * variants' aliases stay null. One inflate builds variant 0 from row_item, the other variant 2
 * from item_sticker_pack; each checks its required children in order, throws a
 * NullPointerException naming the first missing id, and otherwise passes the views in the order
 * its constructor expects. No inflate in this class creates variant 1.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for row_item (variant 0), the recovered audio row (variant 1, built by
 * MediaRecoveryAdapter) and item_sticker_pack (variant 2). Three constructors fill the same fields from three different layouts,
 * so each field has the widest type the variants share. Callers check variant before casting a
 * field to a concrete widget.
 */
public final class RowItemBinding implements ViewBinding {
  // Which of the three layouts sharing this class was bound (0, 1 or 2).
  public final int variant;

  public final LinearLayout rootView;

  /**
   * Typed View because variants 0 and 1 put an AppCompatTextView here and variant 2 a
   * LottieAnimationView; check variant before casting.
   */
  public final View labelText;

  /**
   * An ImageView in all three variants: a plain ImageView in 0 and 1, a LottieAnimationView, which
   * extends ImageView, in 2.
   */
  public final ImageView thumbnail;

  /**
   * An ImageView in variant 0, a CardView in 1 and a LottieAnimationView in 2, so only View covers
   * all three.
   */
  public final View badge;

  /**
   * ImageView in variant 0 and AppCompatImageView in 1 and 2; in variant 1 it is also the play
   * button.
   */
  public final ImageView arrow;

  /**
   * A TextView in variants 0 and 2 but the audio SeekBar in variant 1, which is why it is typed
   * View.
   */
  public final View subtitle;

  /**
   * A TextView or AppCompatTextView in every variant.
   */
  public final TextView detail;

  /**
   * An AppCompatTextView in variants 0 and 1 and a LottieAnimationView in variant 2.
   */
  public final View caption;

  /**
   * A TextView in all three variants.
   */
  public final TextView footnote;

  /**
   * A plain View in variants 0 and 1, an AppCompatImageView in variant 2.
   */
  public final View divider;

  /**
   * Same spread of types as divider: plain View in 0 and 1, AppCompatImageView in 2.
   */
  public final View spacer;

  /**
   * A plain View in variant 0, the AppCompatTextView for the audio duration in 1, and an
   * AppCompatImageView in 2.
   */
  public final View underline;

  // The names below are the ones the row holders and dialogs use. Each is set only by the
  // constructor of the variant it belongs to and is null in the other variants.

  // Variant 0, the app choice rows of the repost dialog.
  public final View viewWhatsapp;
  public final View viewBusinessWhatsapp;
  public final View viewGbWhatsapp;
  public final TextView tvWhatsapp;
  public final TextView tvBusinessWhatsapp;
  public final TextView tvGbWhatsapp;
  public final ImageView ivWhatsapp;
  public final ImageView ivBusiness;
  public final ImageView ivGb;

  // Variant 1, the recovered audio row.
  public final CardView cvDate;
  /**
   * imagePlayPause and playButton both refer to the variant 1 arrow view.
   */
  public final AppCompatImageView imagePlayPause;
  public final AppCompatImageView playButton;
  /**
   * All three seek bar names refer to the one SeekBar stored in subtitle.
   */
  public final SeekBar audioSeek;
  public final SeekBar seekBar;
  public final SeekBar mediaPlayerSeekbar;
  public final AppCompatTextView audioDuration;

  // Variant 2, the sticker pack row.
  public final LottieAnimationView anim;
  public final LottieAnimationView anim1;
  public final LottieAnimationView anim2;
  public final LottieAnimationView anim4;
  public final AppCompatImageView imageView1;
  public final AppCompatImageView imageView2;
  public final AppCompatImageView imageView3;
  public final AppCompatImageView imageView4;
  /**
   * In variant 2 this is the same TextView as subtitle.
   */
  public final TextView tvAddWhatsapp;

  /**
   * Constructor for variant 0, called by the one-argument inflate; parameters arrive in the order
   * that inflate passes them, and caption is the only text parameter typed AppCompatTextView
   * besides labelText.
   */
  public RowItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView labelText,
      @NonNull ImageView thumbnail, @NonNull ImageView badge, @NonNull ImageView arrow,
      @NonNull TextView subtitle, @NonNull TextView detail, @NonNull AppCompatTextView caption,
      @NonNull TextView footnote, @NonNull View divider, @NonNull View spacer,
      @NonNull View underline) {
    this.variant = 0;
    this.rootView = rootView;
    this.labelText = labelText;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.arrow = arrow;
    this.subtitle = subtitle;
    this.detail = detail;
    this.caption = caption;
    this.footnote = footnote;
    this.divider = divider;
    this.spacer = spacer;
    this.underline = underline;
    // Paired as HomeToolbarClickListener names the status-type dialog's rows.
    this.viewWhatsapp = underline;
    this.viewBusinessWhatsapp = divider;
    this.viewGbWhatsapp = spacer;
    this.tvWhatsapp = footnote;
    this.tvBusinessWhatsapp = subtitle;
    this.tvGbWhatsapp = detail;
    this.ivWhatsapp = arrow;
    this.ivBusiness = thumbnail;
    this.ivGb = badge;
    // The other variants' aliases are set to null so every final field is assigned; reading cvDate
    // or anim from a variant 0 binding yields null.
    this.cvDate = null;
    this.imagePlayPause = null;
    this.playButton = null;
    this.audioSeek = null;
    this.seekBar = null;
    this.mediaPlayerSeekbar = null;
    this.audioDuration = null;
    this.anim = null;
    this.anim1 = null;
    this.anim2 = null;
    this.anim4 = null;
    this.imageView1 = null;
    this.imageView2 = null;
    this.imageView3 = null;
    this.imageView4 = null;
    this.tvAddWhatsapp = null;
  }

  /**
   * Constructor for variant 1; its parameter order differs from variant 0, with a CardView badge
   * second, so arguments must follow this signature rather than the field order.
   */
  public RowItemBinding(@NonNull LinearLayout rootView, @NonNull CardView badge,
      @NonNull AppCompatTextView labelText, @NonNull ImageView thumbnail,
      @NonNull AppCompatImageView arrow, @NonNull SeekBar subtitle,
      @NonNull AppCompatTextView caption, @NonNull AppCompatTextView detail,
      @NonNull AppCompatTextView footnote, @NonNull AppCompatTextView underline,
      @NonNull View divider, @NonNull View spacer) {
    this.variant = 1;
    this.rootView = rootView;
    this.badge = badge;
    this.labelText = labelText;
    this.thumbnail = thumbnail;
    this.arrow = arrow;
    this.subtitle = subtitle;
    this.caption = caption;
    this.detail = detail;
    this.footnote = footnote;
    this.underline = underline;
    this.divider = divider;
    this.spacer = spacer;
    // Each alias refers to a view already held in a generic field, so changing the widget through
    // either name affects the same view.
    this.cvDate = badge;
    this.imagePlayPause = arrow;
    this.playButton = arrow;
    this.audioSeek = subtitle;
    this.seekBar = subtitle;
    this.mediaPlayerSeekbar = subtitle;
    this.audioDuration = underline;
    this.viewWhatsapp = null;
    this.viewBusinessWhatsapp = null;
    this.viewGbWhatsapp = null;
    this.tvWhatsapp = null;
    this.tvBusinessWhatsapp = null;
    this.tvGbWhatsapp = null;
    this.ivWhatsapp = null;
    this.ivBusiness = null;
    this.ivGb = null;
    this.anim = null;
    this.anim1 = null;
    this.anim2 = null;
    this.anim4 = null;
    this.imageView1 = null;
    this.imageView2 = null;
    this.imageView3 = null;
    this.imageView4 = null;
    this.tvAddWhatsapp = null;
  }

  /**
   * Constructor for variant 2, called by the three-argument inflate: the four LottieAnimationViews
   * go to labelText, caption, thumbnail and badge, and the four images to arrow, divider, spacer
   * and underline.
   */
  public RowItemBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView labelText,
      @NonNull LottieAnimationView caption, @NonNull LottieAnimationView thumbnail,
      @NonNull LottieAnimationView badge, @NonNull AppCompatImageView arrow,
      @NonNull AppCompatImageView divider, @NonNull AppCompatImageView spacer,
      @NonNull AppCompatImageView underline, @NonNull TextView subtitle,
      @NonNull TextView detail, @NonNull TextView footnote) {
    this.variant = 2;
    this.rootView = rootView;
    this.labelText = labelText;
    this.caption = caption;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.arrow = arrow;
    this.divider = divider;
    this.spacer = spacer;
    this.underline = underline;
    this.subtitle = subtitle;
    this.detail = detail;
    this.footnote = footnote;
    // anim, anim1, anim2 and anim4 follow labelText, caption, thumbnail and badge in that order,
    // which is the order inflate finds them.
    this.anim = labelText;
    this.anim1 = caption;
    this.anim2 = thumbnail;
    this.anim4 = badge;
    this.imageView1 = arrow;
    this.imageView2 = divider;
    this.imageView3 = spacer;
    this.imageView4 = underline;
    this.tvAddWhatsapp = subtitle;
    this.viewWhatsapp = null;
    this.viewBusinessWhatsapp = null;
    this.viewGbWhatsapp = null;
    this.tvWhatsapp = null;
    this.tvBusinessWhatsapp = null;
    this.tvGbWhatsapp = null;
    this.ivWhatsapp = null;
    this.ivBusiness = null;
    this.ivGb = null;
    this.cvDate = null;
    this.imagePlayPause = null;
    this.playButton = null;
    this.audioSeek = null;
    this.seekBar = null;
    this.mediaPlayerSeekbar = null;
    this.audioDuration = null;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so nothing creates layout params for the root from a parent and the
    // view is not attached; the caller places it.
    View root = inflater.inflate(R.layout.row_item, null, false);
    int id;
    missingId: {
      // The view under the title id is stored as labelText.
      id = R.id.title;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(root, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(root, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(root, id);
      if (arrow == null) {
        break missingId;
      }

      // The optionGroup child is looked up as a ConstraintLayout and must exist, though no field
      // keeps it; a view of another type there throws ClassCastException.
      id = R.id.optionGroup;
      ConstraintLayout info = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = (TextView) ViewBindings.findChildViewById(root, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.caption;
      AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.footnote;
      TextView footnote = (TextView) ViewBindings.findChildViewById(root, id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id._spacer;
      View spacer = ViewBindings.findChildViewById(root, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(root, id);
      if (underline == null) {
        break missingId;
      }

      // The second argument is an AppCompatTextView, so of the three constructors only the variant
      // 0 one applies.
      return new RowItemBinding((LinearLayout) root, labelText, thumbnail, badge, arrow, subtitle,
          detail, caption, footnote, divider, spacer, underline);
    }
    // id still names the first failed lookup, reported as its full package:type/entry resource
    // name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the sticker pack row (variant 2). When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates item_sticker_pack, not row_item: the overload chosen by argument count decides both
    // the layout and the variant that come back.
    View root = inflater.inflate(R.layout.item_sticker_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (anim == null) {
        break missingId;
      }
      id = R.id.anim1;
      LottieAnimationView anim1 = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (anim1 == null) {
        break missingId;
      }
      id = R.id.anim2;
      LottieAnimationView anim2 = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (anim2 == null) {
        break missingId;
      }
      id = R.id.anim4;
      LottieAnimationView anim4 = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
      if (anim4 == null) {
        break missingId;
      }
      id = R.id.imageView1;
      AppCompatImageView imageView1 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageView1 == null) {
        break missingId;
      }
      id = R.id.imageView2;
      AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageView2 == null) {
        break missingId;
      }
      id = R.id.imageView3;
      AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageView3 == null) {
        break missingId;
      }
      id = R.id.imageView4;
      AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (imageView4 == null) {
        break missingId;
      }
      id = R.id.tvAddWhatsapp;
      TextView tvAddWhatsapp = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvAddWhatsapp == null) {
        break missingId;
      }
      // detail and footnote use the same ids as in row_item, and here they fill the fields of the
      // same name.
      id = R.id.detail;
      TextView detail = (TextView) ViewBindings.findChildViewById(root, id);
      if (detail == null) {
        break missingId;
      }
      id = R.id.footnote;
      TextView footnote = (TextView) ViewBindings.findChildViewById(root, id);
      if (footnote == null) {
        break missingId;
      }
      // Passing a LottieAnimationView second selects the variant 2 constructor, the only one
      // taking that type there; tvAddWhatsapp lands in subtitle.
      return new RowItemBinding((LinearLayout) root, anim, anim1, anim2, anim4, imageView1,
          imageView2, imageView3, imageView4, tvAddWhatsapp, detail, footnote);
    }
    // Reached only after a break, so id holds the first missing child of item_sticker_pack.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
