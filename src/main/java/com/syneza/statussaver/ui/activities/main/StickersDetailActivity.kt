/*
 * Shows one sticker pack passed in the "stickers" extra and makes sure its files are on disk
 * before it can be added. initViews sets the title and the sticker grid, then compares the file
 * count in savedPath/identifier with the pack size. A shortfall starts StickerLoadRunner on IO,
 * which reports back through updateSaveState; otherwise the pack is marked loaded at once. The add
 * button, the activity-result launcher, the language observer and updateSelection share
 * stickersLoaded, isSelected and saveFlag with those helpers.
 */
package com.syneza.statussaver.ui.activities.main

import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.adapters.PickerAdapter
import app.base.BaseBindingActivity
import app.bindings.StickerDetailBinding
import app.callbacks2.CallbackDispatcher
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.dispatch.DispatchLambda
import app.home.AnalyticsProvider
import app.home.StickerDetailInflater
import app.home.StickerLoadRunner
import app.home.StickerSelectionUpdater
import app.home.StickerStatusHandler
import app.status.savedPath
import app.support.AppUtils
import com.syneza.statussaver.R
import com.syneza.statussaver.app.StatusSaver
import com.syneza.statussaver.models.sticker.StickerPack
import app.callbacks.SelectionCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class StickersDetailActivity : BaseBindingActivity<StickerDetailBinding>(StickerDetailInflater) {

    var stickerPack: StickerPack? = null
    lateinit var adapter: PickerAdapter
    /**
     * The lazy initializer's value is later cast to Boolean by saveFlag, so that cast throws if it
     * yields anything else.
     */
    val dispatchLazy = lazy(
        DispatchLambda(
            this,
            3
        )
    )
    /**
     * Synchronized lazy: the provider runs at most once even if first read from several threads.
     */
    val analyticsLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, AnalyticsProvider(this, 0))

    var counter = 0
    var stickersLoaded = false

    /** Whether the save row shows its selected look (set by StickerSelectionUpdater). */
    var isSelected = false

    /** Whether the sticker files are copied as they are (the "animation" extra) or re-encoded. */
    val saveFlag: MutableLiveData<Boolean> by lazy { MutableLiveData(dispatchLazy.value as Boolean) }

    /** Every sticker of the pack is on disk, so the pack can be handed to WhatsApp. */
    val isDownloaded: Boolean
        get() = stickersLoaded

    /**
     * False while the pack downloads (progress shown), true once its files are on disk. The
     * download calls this from IO, so the views change on the main thread.
     */
    fun updateSaveState(saved: Boolean) {
        // Set before posting, so isDownloaded reports the new state at once, even before the views
        // change.
        stickersLoaded = saved
        runOnUiThread {
            binding?.let {
                AppUtils.setViewVisible(it.anim, !saved)
                AppUtils.setViewVisible(it.imageView, saved)
            }
        }
    }

    /** WhatsApp accepted the pack: the add button is no longer offered. */
    fun updateAddedState(added: Boolean) {
        // A no-op when the binding is null.
        binding?.layoutAddWhatsapp?.isEnabled = !added
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(this, MARKER_3)
    )

    override fun initViews() {


        // Any exception here is swallowed. The steps after the failing one, including the observer
        // at 632, are then skipped without notice.
        try {
            binding?.apply {

                val mTitle = tvTitle
                val mRecyclerView = rvCompressedThumb
                // If the extra is missing or null, stickerPack stays null, the title becomes null
                // and the grid is given a null list.
                if (intent.hasExtra("stickers") && intent.getSerializableExtra(
                        "stickers"
                    ) != null
                ) {
                    stickerPack =
                        intent.getSerializableExtra("stickers") as StickerPack

                }

                // Example: the pack name "cute_cats" is shown as "cute cats"; names without an
                // underscore are shown as they are.
                if (stickerPack?.name?.contains("_", false) == true)
                    mTitle.text = stickerPack?.name?.replace("_", " ")
                else
                    mTitle.text = stickerPack?.name

                btnBackImage.setOnClickListener(ClickDispatcher2(this@StickersDetailActivity,MARKER_1))
                adapter = PickerAdapter(SelectionCallback(3))
                mRecyclerView.adapter = adapter
                adapter.submitList(stickerPack?.stickers?.toMutableList<Any>())
                mRecyclerView.layoutAnimation =
                    AnimationUtils.loadLayoutAnimation(this@StickersDetailActivity, R.anim.layout_animation)
                mRecyclerView.scheduleLayoutAnimation()


                // The path is built by string concatenation, so a null pack gives a path ending in
                // "/null".
                val stickerDir =
                    File(savedPath + "/" + stickerPack?.identifier)

                val files = stickerDir.listFiles()

                // listFiles returns null when the folder is missing or unreadable, and this counts
                // that case as 0 files.
                val length = stickerDir.listFiles()?.size ?: 0


                // Example: 30 stickers with 12 files on disk starts the download; 30 files skips
                // it. With a null pack or null sticker list neither branch runs, so the pack stays
                // not loaded.
                stickerPack?.stickers?.let { stickers ->
                    if (length < stickers.size) {
                        val scope = this@StickersDetailActivity.lifecycleScope

                        scope.launch(
                            Dispatchers.IO,
                            block = StickerLoadRunner(
                                this@StickersDetailActivity
                            )
                        )


                    } else {

                        // Same view state as updateSaveState(true), applied directly because this
                        // already runs on the main thread.
                        AppUtils.setViewVisible(anim, false)
                        AppUtils.setViewVisible(imageView, true)
                        stickersLoaded = true
                    }
                }
                // The binding and the activity both go to ClickDispatcher with marker 3.
                layoutAddWhatsapp.setOnClickListener(
                    ClickDispatcher(
                        MARKER_2,
                        this@apply,
                        this@StickersDetailActivity
                    )
                )

            }

            // Bound to this activity's lifecycle, so StickerStatusHandler stops receiving values
            // once the activity is destroyed.
            StatusSaver.selectedLanguageLiveData.observe(
                this@StickersDetailActivity,
                StickerStatusHandler(this@StickersDetailActivity, 0)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Posts StickerSelectionUpdater to the main thread in lifecycleScope, so it is cancelled if
     * the activity is destroyed first and can safely be called from a background thread.
     */
    fun updateSelection(selected: Boolean) {
        val scope = lifecycleScope
        scope.launch(
            Dispatchers.Main,
            block = StickerSelectionUpdater(this@StickersDetailActivity, selected)
        )
    }

    /**
     * DEFAULT_FLAGS is public. The private markers are plain ints read by the dispatcher each is
     * passed to.
     */
    companion object {
        const val DEFAULT_FLAGS = 0
        private const val MARKER_1 = 5
        private const val MARKER_2 = 3
        private const val MARKER_3 = 16
    }

}
