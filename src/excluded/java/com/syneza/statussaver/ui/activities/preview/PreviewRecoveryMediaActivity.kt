/*
 * Full-screen preview for one recovered media item passed in the launching intent. It plays video
 * with ExoPlayer or shows an image with Glide, and offers download, share and delete controls.
 * initViews first subscribes to the view model's refreshMedia stream, then renders the item
 * through updateMediaView, then attaches click listeners and a page-change callback.
 * updateMediaView marks the item as saved when a file named recoverImageName already exists in
 * RecoverMedia under public Pictures. The player is created lazily there and released in onStop,
 * and the null check lets a later render build a new one.
 */
package com.syneza.statussaver.ui.activities.preview

import actions.PreviewClickListener
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.viewpager2.adapter.b_2
import base.BaseActivity
import callbacks.MediaRefreshCallback
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.syneza.statussaver.models.gallery.MediaRecovery
import databinding.PreviewRecoveryBinding
import extensions.hide
import extensions.show
import id.MediaViewModel
import java.io.File
import listeners.ActionClickListener
import listeners.MediaObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import statussaver.statusdownloader.savevideostatus.downloadstatus.R
import y4.j2_2

class PreviewRecoveryMediaActivity : BaseActivity<PreviewRecoveryBinding>(PreviewRecoveryBinding::inflate) {

    /**
     * Null before the first video render and again after onStop.
     */
    private var player: ExoPlayer? = null
    /**
     * Reads the recovery_data Parcelable on first access only. The !! throws if the extra is
     * missing, so the launching intent must carry it.
     */
    private val recoveryMediaLazy: Lazy<MediaRecovery> =
        lazy { intent.extras?.getParcelable<MediaRecovery>("recovery_data")!! }
    var sourceName = "Whatsapp"
    private val viewModel: MediaViewModel by viewModel()

    override fun onStop() {
        super.onStop()
        Log.e("StatusViewer", "releasePlayer")
        // Release frees the player's resources. Setting the field to null lets updateMediaView
        // build a new player instead of reusing a released one.
        player?.let {
            it.release()
            player = null
        }
    }

    override fun initViews() {
        // Registered before the first render. With this activity as lifecycle owner, updates
        // arrive only while it is started.
        observeGlobalServiceState()
        updateMediaView()

        binding?.apply {
            toolbar.title.text = getString(R.string.recover_media)
            // Back, download and delete use PreviewClickListener with codes 0, 1 and 2. Share uses
            // ActionClickListener with code 4 and the binding.
            toolbar.backButton.setOnClickListener(
                PreviewClickListener(
                    this@PreviewRecoveryMediaActivity,
                    0
                )
            )
            controls.downloadButton.setOnClickListener(
                PreviewClickListener(
                    this@PreviewRecoveryMediaActivity,
                    1
                )
            )
            controls.shareButton.setOnClickListener(
                ActionClickListener(
                    this@PreviewRecoveryMediaActivity,
                    4, this
                )
            )
            controls.deleteButton.setOnClickListener(
                PreviewClickListener(
                    this@PreviewRecoveryMediaActivity,
                    2
                )
            )
            pagerView.registerOnPageChangeCallback(
                b_2(
                    this@PreviewRecoveryMediaActivity,
                    2
                )
            )
        }

    }

    private fun observeGlobalServiceState() {
        viewModel.refreshMedia.observe(this, MediaObserver(4, MediaRefreshCallback(this, 5)))
    }

    fun updateMediaView() {
        val data = getRecoveryMedia()

        // The folder is created on a render if it is missing, and the mkdirs result is not
        // checked. If creation fails, the exists test below just reports no file.
        val recoverPath = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/RecoverMedia")
        if (!recoverPath.exists()) {
            recoverPath.mkdirs()
        }
        // A file counts as saved by name alone, for example
        // Pictures/RecoverMedia/<recoverImageName>. Its content is not compared.
        val mediaFileExists = File(recoverPath, data.recoverImageName)

        binding?.apply {
            if (mediaFileExists.exists()) {
                controls.actionIcon.setImageResource(R.drawable.ic_saved)
                controls.actionText.text = getString(R.string.saved)
            } else {
                controls.actionIcon.setImageResource(R.drawable.status_download)
                controls.actionText.text = getString(R.string.download)
            }
        }


        // isVideo is nullable, so null is treated like false and takes the image branch.
        if (data.isVideo == true) {
            binding?.playerView?.visibility = View.VISIBLE
            binding?.zoomageView?.hide(true)


            // Only a render with no current player builds one, seeking back 10000 ms and forward
            // 5000 ms. Later calls keep the existing playback state.
            if (player == null) {
                player = ExoPlayer.Builder(this)
                    .setSeekBackIncrementMs(10000)
                    .setSeekForwardIncrementMs(5000)
                    .build()
                binding?.playerView?.player = player

                // For a video, !! throws if recoverImage is null, unlike the image branch, which
                // checks for null.
                val mediaItem = MediaItem.Builder().setUri(Uri.parse(getRecoveryMedia().recoverImage!!)).build()
                player!!.setMediaItem(mediaItem)
                player!!.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                player!!.setSeekParameters(j2_2.c)
                player!!.prepare()
                // Playback starts by itself once prepare has made the media ready.
                player?.playWhenReady = true
            }
        } else {
            binding?.zoomageView?.show(true)


            val recoveryImage = getRecoveryMedia().recoverImage
            // If recoverImage is null, the image view stays visible but nothing is loaded.
            if (recoveryImage != null) {
                binding?.zoomageView?.let {
                    Glide.with(it).load(recoveryImage).into(it)

                }
            }
        }

    }

    /**
     * Callers get the same instance each time, so the repeated calls in updateMediaView do not
     * read the intent again.
     */
    fun getRecoveryMedia(): MediaRecovery = recoveryMediaLazy.value
}
