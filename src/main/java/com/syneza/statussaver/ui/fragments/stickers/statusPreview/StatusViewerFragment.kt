/*
 * Shows one status item full screen, either as a video or audio view or as a zoomable image,
 * chosen by the isVideo and isAudio flags. Callers must set those flags and media before the view
 * is created, because onViewCreated reads them once to decide which views are visible. For video
 * and audio, ViewerUtils observing starts in onResume and stops in onPause and onStop. The
 * fragment never creates player; it only rewinds an ended one on resume and releases it in
 * onDestroy.
 */
package com.syneza.statussaver.ui.fragments.stickers.statusPreview

import app.bindings.StatusViewerBinding
import app.callbacks2.CallbackDispatcher
import app.click.ClickDispatcher2
import app.support.AppUtils
import helpers.ViewerUtils
import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.davemorrissey.labs.subscaleview.ImageSource
import com.syneza.statussaver.models.gallery.Media
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.base.BaseFragment

class StatusViewerFragment : BaseFragment<StatusViewerBinding>(StatusViewerBinding::inflate) {

    var uri: Uri? = null
    /**
     * Read in onViewCreated; if both this and isAudio are true, the video layout wins because
     * isVideo is checked first.
     */
    var isVideo: Boolean = false
    var isAudio: Boolean = false
    /**
     * Supplies the audio name, size and image uri; if it is null, the name label shows the text
     * "null" and no image is loaded.
     */
    var media: Media? = null

    private val playlist = mutableListOf<Any>()
    /**
     * Nothing in this fragment assigns a player; it is only rewound here and released in
     * onDestroy.
     */
    var player: ExoPlayer? = null

    override fun onDestroy() {
        // The keep-screen-on flag is cleared only when a player existed, so image mode never
        // touches the window flags.
        if (player != null) {
            (player!!).release()
            // Setting it to null makes a second onDestroy skip the release.
            player = null
            binding?.ivPlayPause?.setImageResource(2131231552)
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with startObserving in onResume; it also runs in onStop, so it can be called
        // twice in one stop sequence.
        ViewerUtils.stopObserving(this)
    }

    override fun onResume() {
        super.onResume()
        // Image items skip both observing and the rewind.
        if (isVideo || isAudio) {
            ViewerUtils.startObserving(this)
            player?.apply {
                // Only a player that has ended is moved, to media item index 0 at 0 ms. A playing
                // or paused player keeps its position.
                if (playbackState == Player.STATE_ENDED) {
                    this.seekTo(0, 0)
                }
            }
        }
    }

    override fun onStop() {
        ViewerUtils.stopObserving(this)
        super.onStop()
    }

    override fun onViewCreated() {
        // These listeners are attached in every mode, even when the play/pause button is later
        // hidden for images.
        binding?.apply {
            videoView.setControllerVisibilityListener(
                CallbackDispatcher(
                    this,
                    26
                )
            )
            ivPlayPause.setOnClickListener(
                ClickDispatcher2(
                    this@StatusViewerFragment,
                    19
                )
            )
        }

        if (isAudio || isVideo) {
            try {
                binding?.apply {
                    val audioBackgroundView = this.audioBackgroundView
                    val audioView = this.audioView
                    val tvFileSize = this.tvFileSize
                    val tvName = this.tvName
                    if (isVideo) {
                        AppUtils.setViewVisible(audioView, false)
                        AppUtils.setViewVisible(audioBackgroundView, false)
                        AppUtils.setViewVisible(tvName, false)
                        AppUtils.setViewVisible(tvFileSize, false)
                    } else {
                        AppUtils.setViewVisible(audioView, true)
                        AppUtils.setViewVisible(audioBackgroundView, true)
                        AppUtils.setViewVisible(tvName, true)
                        AppUtils.setViewVisible(tvFileSize, true)

                        tvName.text = media?.name.toString()
                        // requireContext throws when the fragment is detached, so the size label
                        // is only filled when both context and activity exist.
                        if (context != null && activity != null) {
                            tvFileSize.text = media?.size(requireContext())
                        }
                    }

                    videoView.visibility = View.VISIBLE
                    val imageView = this.imageView
                    // In both playback modes the image view is hidden and videoView is shown.
                    AppUtils.setViewHidden(imageView, true)

                    // Tracking is turned on only while StatusPreviewActivity.showInterAd is false.
                    ViewerUtils.setTrackingEnabled(
                        this@StatusViewerFragment,
                        !StatusPreviewActivity.showInterAd
                    )
                }

            } catch (e: Exception) {
                // Any failure in the playback setup is printed, and the remaining view changes in
                // the block are skipped.
                e.printStackTrace()
            }
        } else {
            binding?.apply {
                val playPauseView = this.ivPlayPause
                AppUtils.setViewVisible(playPauseView, false)
                val imageView = this.imageView
                AppUtils.setViewVisible(imageView, true)

                val audioView = this.audioView
                AppUtils.setViewVisible(audioView, false)
                val audioBackgroundView = this.audioBackgroundView
                AppUtils.setViewVisible(audioBackgroundView, false)

                // Zoom runs from 0.3x to 8x, and a double tap animates over 200 ms; without a uri
                // the image view stays empty.
                media?.uri?.let {
                    imageView.minScale = 0.3f
                    imageView.maxScale = 8f
                    imageView.setDoubleTapZoomDuration(200)
                    imageView.setImage(ImageSource.uri(it))
                }
            }
        }
    }
}
