/*
 * Binds one media item into a checkable grid cell. It loads a thumbnail with Glide, routes
 * download clicks through a dispatching listener, and asks asynchronously whether the file already
 * exists. It also switches between checkbox mode and download-icon mode. The hideDownload flag
 * fixed at construction overrides the download icon's visibility throughout.
 */
package app.recovery.ui

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import app.base.BaseRecyclerViewHolder
import app.bindings.CheckableItemBinding
import app.callbacks.MultiplexCallback
import app.callbacks.ActionCallback
import app.preview.checkFileExists
import app.support.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.syneza.statussaver.models.gallery.Media

class MediaViewHolder internal constructor(
    val binding: CheckableItemBinding,
    val onMediaSelectedListener: ActionCallback,
    val hideDownload: Boolean,
    val context: Context
) : BaseRecyclerViewHolder(binding) {
    /**
     * Every view state is set on each call, because recycled holders keep the previous item's
     * state.
     */
    @SuppressLint("CheckResult")
    fun bind(item: Media, position: Int) {
        val isVideo = item.isVideo()
        AppUtils.setViewVisible(binding.imgPlay, isVideo)

        val uri = item.uri
        if(uri != null) {
            // Opus items get a fixed drawable instead of a thumbnail. When uri is null, no image
            // request is made at all.
            val isOpus = uri.endsWith(".opus")
            if (isOpus) {
                Glide.with(context)
                    .load(2131231463)
                    .placeholder(2131231463)
                    .into(binding.footer as ImageView)
            } else {
                // RESOURCE caching keeps only the decoded result on disk, not the source file.
                val thumbRequest = Glide.with(binding.footer)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                
                // Images and other files, such as videos, get different placeholders while the
                // thumbnail loads.
                val requestBuilder = if (item.isImage()) {
                    thumbRequest.placeholder(2131231657)
                } else {
                    thumbRequest.placeholder(2131232020)
                }
                
                requestBuilder.into(binding.footer as ImageView)
            }
        }

        // The click listener captures this item and position, so it is replaced on every bind.
        val disClick = DispatchingClickListener(this, item, position, 1)
        binding.icDownload.setOnClickListener(disClick)
        if(hideDownload){
            // The value 4 is View.INVISIBLE, which hides the icon but keeps its layout space. The
            // value 0 below is View.VISIBLE.
            binding.icDownload.setVisibility(4)
        } else {
            binding.icDownload.setVisibility(0)
            // The existence check reports back through MultiplexCallback with code 1 on this
            // holder. The icon can therefore change after bind returns.
            item.name.checkFileExists(context) { MultiplexCallback(this, 1).invoke(it) }
        }
        // In selection mode the download icon is hidden unless hideDownload has already made it
        // invisible.
        if (item.shouldShowCheckBoxes) {
            AppUtils.setViewHidden(binding.chkSelection, false)
            if(!hideDownload){
                AppUtils.setViewHidden(binding.icDownload, true)
            }
        }
        else {
            AppUtils.setViewVisible(binding.chkSelection, false)
            if(!hideDownload){
                AppUtils.setViewHidden(binding.icDownload, false)
            }
        }
        binding.chkSelection.setChecked(item.isSelected)
        AppUtils.setViewVisible(binding.ivSelectedLayer, item.isSelected)
    }
}
