/*
 * Shows one recovered media item full screen and tells whether its recovered copy exists in the
 * device's public Pictures/RecoverMedia folder. initViews wires the header, the navigation
 * buttons, the pager callback and the view model observer. loadMedia runs on every onStart and
 * either builds an ExoPlayer for a video or loads an image with Glide. The player is shared state:
 * loadMedia creates it once, the private extension helpers at the end of the file play and pause
 * it as the screen starts, resumes, pauses and stops, and onDestroy releases it. loadMedia does
 * nothing until media has been set.
 */
package com.syneza.statussaver.ui.activities.recoveryMessages

import app.bindings.MediaItemBinding
import app.callbacks.MultiplexCallback
import app.base.BaseBindingActivity
import app.sylano.MediaBindingInflater
import app.sylano.PreviewMediaLoader
import app.gallery.coroutines.PlayerEventListener
import app.preview.PreviewPageChangeCallback
import app.preview.RecoveryMediaClickListener
import app.recovery.RecoveryViewModel
import app.click.ClickDispatcher
import app.support.AppUtils
import app.status.hideView
import app.status.showView
import androidx.core.content.ContextCompat as ColorCompat
import android.os.Environment
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.MediaRecovery
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class PreviewRecoveryMediaActivity(
) : BaseBindingActivity<MediaItemBinding>(MediaBindingInflater) {
    /**
     * Null until loadMedia meets a video, and null again after onDestroy releases it; the
     * lifecycle helpers use safe calls, so they do nothing while it is null.
     */
    var player: ExoPlayer? = null

    // The first commit also declared a lazy value here that nothing read; it is left out.
    private val viewModel: RecoveryViewModel by viewModel()
    /**
     * loadMedia reads this, and while it is null that call shows nothing at all.
     */
    var media: MediaRecovery? = null

    override fun initViews() {
        binding?.header?.relative2?.setBackgroundColor(ColorCompat.getColor(this, R.color.black))
        lifecycleScope.launch(block = PreviewMediaLoader(this))
        viewModel.recoveredMessages.observe(this) { MultiplexCallback(this, 9).invoke(it) }
        binding?.apply {
            header.text.text = getString(com.syneza.statussaver.R.string.view_image)
            header.back.setOnClickListener(RecoveryMediaClickListener(this@PreviewRecoveryMediaActivity, 0))
            navigationHeader.rightIcon.setOnClickListener(RecoveryMediaClickListener(this@PreviewRecoveryMediaActivity, 1))
            navigationHeader.txtSavedFile.setOnClickListener(ClickDispatcher(4, this@PreviewRecoveryMediaActivity, this))
            navigationHeader.txtSeeGallery.setOnClickListener(RecoveryMediaClickListener(this@PreviewRecoveryMediaActivity, 2))
            val pageChangeCallback = PreviewPageChangeCallback(this@PreviewRecoveryMediaActivity)
            pager.registerOnPageChangeCallback(pageChangeCallback)
        }
        AppUtils.onScreenStart(this)
    }

    /**
     * Runs from onStart, so it repeats each time the screen returns; the status and the image are
     * refreshed every time, but the player == null check stops a second player from being built.
     */
    fun loadMedia() {
        media?.let {
            val path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).toString() + "/RecoverMedia"

            val directory = File(path)

            // mkdirs also creates missing parent folders; its result is not checked, so a failed
            // create only means the existence check below finds no file.
            if (!directory.exists()) {
                directory.mkdirs()
            }

            // The status depends only on whether a file named recoverImageName exists in this
            // folder: if present the header shows recovered, if absent it shows deleted.
            val restoredImage = File(path, it.recoverImageName)

            binding?.navigationHeader?.apply {
                if (restoredImage.exists()) {
                    icon.setImageResource(R.drawable.ic_recovered)
                    text.text = getString(com.syneza.statussaver.R.string.recovered)
                } else {
                    icon.setImageResource(R.drawable.ic_deleted)
                    text.text = getString(com.syneza.statussaver.R.string.deleted)
                }
            }

            // Comparing with == true sends both false and null to the image branch.
            if (it.isVideo() == true) {
                binding?.playerView?.visibility = View.VISIBLE
                binding?.zoomImage?.hideView()
                binding?.let { views ->
                    if (player == null) {
                        // ---- Media3 ExoPlayer ----
                        player = ExoPlayer.Builder(this).build()
                        views.playerView.player = player
                        // When recoverImage is null no item is set, but the player below is still
                        // prepared, with nothing to play.
                        val mediaItem = it.recoverImage?.let { path -> MediaItem.fromUri(path) }

                        mediaItem?.let { item ->
                            player!!.setMediaItem(item)
                        }
                        player!!.prepare()
                        // The playback controls hide after 5000 ms without interaction.
                        views.playerView.controllerShowTimeoutMs = 5000
                        views.playerView.setControllerAnimationEnabled(false)
                        // Playback starts as soon as preparation finishes, without waiting for
                        // onScreenStart.
                        player?.playWhenReady = true

                        player?.addListener(PlayerEventListener(views, this))
                    }
                }
            } else {
                binding?.zoomImage?.showView()
                it.recoverImage?.let { imagePath ->
                    binding?.zoomImage?.let { imageView ->
                        Glide.with(imageView).load(imagePath).into(imageView)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.let {
            it.release()
            player = null
            // These resets run only when a player existed, so image previews keep their icon and
            // window flags untouched.
            binding?.imageView?.setImageResource(R.drawable.ic_play)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onPause() {
        super.onPause()
        AppUtils.onScreenStop(this)
    }

    override fun onStart() {
        super.onStart()
        // loadMedia runs first so that a player built here already exists when onScreenStart calls
        // play on it.
        loadMedia()
        AppUtils.onScreenStart(this)
    }

    override fun onResume() {
        super.onResume()
        AppUtils.onScreenResume(this)

    }

    override fun onStop() {
        super.onStop()
        AppUtils.onScreenStop(this)

    }
}

// The preview's player follows the screen: it plays while the screen is shown and pauses when it
// is left.
private fun AppUtils.Companion.onScreenStart(activity: PreviewRecoveryMediaActivity) {
    // A safe call, so this is a no-op before a video player exists or after onDestroy.
    activity.player?.play()
}

private fun AppUtils.Companion.onScreenResume(activity: PreviewRecoveryMediaActivity) {
    activity.player?.play()
}

private fun AppUtils.Companion.onScreenStop(activity: PreviewRecoveryMediaActivity) {
    activity.player?.pause()
}
