/*
 * Binds the status viewer layout. Its children are a subsampling image view, a media player view,
 * an audio background view and an audio ImageView, along with a play/pause icon and name and size
 * labels. bind requires all seven children and keeps every one of them, so each field of a built
 * binding is set. playIcon is a second name for ivPlayPause, assigned in the constructor, so both
 * names refer to one view.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.syneza.statussaver.R;

/**
 * Binding for layout/fragment_status_viewer.
 */
public final class StatusViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SubsamplingScaleImageView, which draws large images as tiles rather than one full bitmap.
   */
  @NonNull
  public final SubsamplingScaleImageView imageView;

  /**
   * A Media3 PlayerView, the view that renders a player's output and controls.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Typed as plain View, so any view class carrying this id passes bind.
   */
  @NonNull
  public final View audioBackgroundView;

  @NonNull
  public final ImageView audioView;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * The play button under the name the click handler uses.
   */
  @NonNull
  public final AppCompatImageView playIcon;

  /**
   * Stores eight views; playIcon is not a parameter but is derived from ivPlayPause.
   */
  public StatusViewerBinding(@NonNull ConstraintLayout rootView, @NonNull SubsamplingScaleImageView imageView, @NonNull PlayerView videoView, @NonNull View audioBackgroundView, @NonNull ImageView audioView, @NonNull AppCompatImageView ivPlayPause, @NonNull TextView tvName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.videoView = videoView;
    this.audioBackgroundView = audioBackgroundView;
    this.audioView = audioView;
    this.ivPlayPause = ivPlayPause;
    this.tvName = tvName;
    this.tvFileSize = tvFileSize;
    // A reference copy, so a click listener set on playIcon is the listener of ivPlayPause.
    this.playIcon = ivPlayPause;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_status_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusViewerBinding bind(@NonNull View rootView) {
    // The body of this method is written like a generated view binding: a missing view
    // is reported by its resource name.
    int id;
    // Order is imageView, videoView, audioBackgroundView, audioView, ivPlayPause, tvName,
    // tvFileSize. The first absent one stops the block and is the only one reported.
    missingId: {
      id = R.id.imageView;
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.audioBackgroundView;
      View audioBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (audioBackgroundView == null) {
        break missingId;
      }

      id = R.id.audioView;
      ImageView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new StatusViewerBinding((ConstraintLayout) rootView, imageView, videoView, audioBackgroundView, audioView, ivPlayPause, tvName, tvFileSize);
    }
    // id still holds the failed lookup, so the message names that view, for example the package's
    // id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
