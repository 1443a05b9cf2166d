/*
 * Companion helpers back a business-images status screen and a message-recovery table, while the
 * abstract class itself declares a swipe offset and margin contract that no helper calls. Recovery
 * rows go in through a lookup by messageId and come out by tag through MessageDao. Selection
 * helpers change the fragment's shared items list and then refresh its whole adapter. The preview
 * and reset helpers start other screens or coroutines and return at once. Two pieces of static
 * state are touched: HomeActivity.isToolbarOpen is cleared on deselect, and the loading indicator
 * of the host HomeActivity is switched on during reset.
 */
package common

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.LanguageModel
import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment
import com.syneza.statussaver.utils.localdb.MessageDao
import app.gallery.coroutines.BusinessSaveSelectedCoroutine
import app.gallery.coroutines.WBImagesRefreshCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import coroutines.CoroutineLauncher
import androidx.core.content.ContextCompat as DrawableLoader
import app.status.MediaFlows
import app.status.StatusFiles

/**
 * Subclasses supply offsets, margins and edge checks for a swipe behaviour. The companion's helpers
 * use none of these members.
 */
abstract class AppHelpers {

    abstract fun getEdgeOffset(): Int

    abstract fun isBeyondThreshold(value: Float): Boolean

    abstract fun isNearEdge(view: View): Boolean

    abstract fun isSignificant(x: Float, y: Float): Boolean

    abstract fun shouldHide(view: View, velocity: Float): Boolean

    abstract fun applyMargin(params: ViewGroup.MarginLayoutParams, margin: Int)

    abstract fun applyMargins(params: ViewGroup.MarginLayoutParams, start: Int, end: Int)

    abstract fun getMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun getFraction(value: Int): Float

    abstract fun getOuterMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun getMinOffset(): Int

    abstract fun getMaxOffset(): Int

    abstract fun getHiddenOffset(): Int

    abstract fun getExpandedOffset(): Int

    abstract fun getViewEdge(view: View): Int

    abstract fun getParentEdge(parent: CoordinatorLayout): Int

    companion object {


        /**
         * Looks up the row by messageId first and inserts only when none exists. MediaFlows is
         * notified only for a new insert, so repeating a known message emits nothing.
         */
        @JvmStatic
        suspend fun insertRecoveryIfAbsent(
            dao: MessageDao,
            messageRecovery: MessageRecovery
        ) {
            // A null result is the only sign that the id is new. Any stored row with the same
            // messageId blocks the insert, whatever its other fields hold.
            val existing = dao.messageByMessageId(messageRecovery.messageId)
            val exists = existing != null

            if (!exists) {
                dao.insert(messageRecovery)

                // The emit comes after insert returns, so collectors of MediaFlows get the event
                // only once the row has been written.
                MediaFlows.emitMediaEvent(messageRecovery)
            }

        }


        /**
         * Builds a new mutable list on every call, so callers may reorder or change it without
         * affecting later calls. It holds 25 entries, and their order here is the order callers
         * receive, starting with English at index 0. Each entry takes its display name and code
         * from string resources and its image from a mipmap, loaded through ContextCompat under
         * the alias DrawableLoader.
         */
        @JvmStatic
        fun buildLanguageList(context: Context): ArrayList<LanguageModel> {

            val languageList: ArrayList<LanguageModel> = ArrayList()

            // English is the only entry that passes a fourth argument, true. Every other entry
            // relies on the default value LanguageModel declares for that parameter.
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.english),
                    context.resources.getString(R.string.english_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_english),
                    true
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.purtugues),
                    context.resources.getString(R.string.portugues_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_portugeese)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.hindi),
                    context.resources.getString(R.string.hindi_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_hindi)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.arabic),
                    context.resources.getString(R.string.arabic_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_arabic)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.bangali),
                    context.resources.getString(R.string.bangali_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_bangali)
                )
            )
            // Gujarati uses the img_hindi mipmap, as do the Hindi and Marathi entries, so these
            // three rows show the same image.
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.gujarati_lang),
                    context.resources.getString(R.string.gujarati_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_hindi)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.chinese), context.resources.getString(R.string.chinese_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_chinnes)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.marathi_lan), context.resources.getString(R.string.marathi_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_hindi)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.french), context.resources.getString(R.string.french_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_france)
                )
            )
            // The Urdu entry takes its code from R.string.pk_code rather than from a resource
            // named after the language.
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.urdu), context.resources.getString(R.string.pk_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_pakistani)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.indo), context.resources.getString(R.string.indo_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_indonessian)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.italian), context.resources.getString(R.string.italian_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_italian)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.malay), context.resources.getString(R.string.melayu_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_malay)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.korean), context.resources.getString(R.string.korean_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_korean)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.japanese), context.resources.getString(R.string.japanese_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_japanese)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.russian), context.resources.getString(R.string.russian_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_russian)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.svensika), context.resources.getString(R.string.svensika_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_serbia)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.danish), context.resources.getString(R.string.danish_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_danish)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.nederlands), context.resources.getString(R.string.nederlands_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_netherlands)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.thai), context.resources.getString(R.string.thai_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_thai)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.hebrew), context.resources.getString(R.string.hebrew_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_hebrew)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.turkish), context.resources.getString(R.string.turkish_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_turkeee)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.kurdish), context.resources.getString(R.string.kurdish_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_kurdish)
                )
            )
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.persian), context.resources.getString(R.string.persian_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_iraniane)
                )
            )
            // This is the last entry, index 24. A new language added below it appears at the end
            // of the list.
            languageList.add(
                LanguageModel(
                    context.resources.getString(R.string.esponial), context.resources.getString(R.string.espaneol_code),
                    DrawableLoader.getDrawable(context, R.mipmap.img_sph)
                )
            )

            return languageList
        }


        /**
         * Takes the fragment out of selection mode: every item hides its checkbox and is
         * deselected, the whole adapter is redrawn, and the static toolbar flag is cleared. Unlike
         * selectAllMedia, it does not pass the list to the view model. Any exception is printed
         * and swallowed. If notifying the adapter throws, HomeActivity.isToolbarOpen keeps its old
         * value even though the items were already changed.
         */
        @JvmStatic
        fun clearSelection(fragment: WBImagesFragment) {
            try {
                val items = fragment.items
                items.forEach {
                    it.shouldShowCheckBoxes = false
                    it.isSelected = false
                }
                fragment.adapter.notifyDataSetChanged()
                // The flag is cleared only after the adapter refresh has succeeded, because it
                // sits inside the same try block.
                HomeActivity.isToolbarOpen = false


            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * isAllSelected describes the current state, and each item is set to its negation. Passing
         * true deselects all items, and passing false selects all of them. The view model receives
         * the list only after the adapter has been told to redraw. An exception at any step is
         * printed and swallowed, which can leave the items changed but the view model not updated.
         */
        @JvmStatic
        fun selectAllMedia(mediaFragment: WBImagesFragment, isAllSelected: Boolean) {


            try {
                val items = mediaFragment.items
                items.forEach { it.isSelected = !isAllSelected }
                mediaFragment.adapter.notifyDataSetChanged()
                // The same list instance read from mediaFragment.items is handed to the view
                // model, so it sees the flags just set.
                mediaFragment.viewModel.updateSelection(mediaFragment.items)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Starts the preview screen at the fragment's scrollOffset, passed under the key
         * "selectItem", with a true flag under the key StatusFiles.imagesFolderName. It then
         * launches WBImagesRefreshCoroutine in the fragment's lifecycleScope, so the refresh is
         * cancelled if that lifecycle is destroyed. Any exception ends the method silently, with
         * nothing logged.
         */
        @JvmStatic
        fun openPreview(fragment: WBImagesFragment) {
            try {
                Log.e("startActivity", "1")
                val intent = Intent(fragment.context, StatusPreviewActivity::class.java)
                    .putExtra("selectItem", fragment.scrollOffset)
                    .putExtra(StatusFiles.imagesFolderName, true)

                // The refresh is launched after startActivity, so it runs while the preview is
                // already coming to the front.
                fragment.startActivity(intent)
                CoroutineLauncher.launch(
                    fragment.lifecycleScope, null, 0, WBImagesRefreshCoroutine(null, fragment), 1
                )
            } catch (e: java.lang.Exception) {
            }
        }

        /**
         * The fragment's activity must be a HomeActivity. The cast throws when it is another type
         * or null, and nothing here catches that.
         */
        @JvmStatic
        fun resetAndRefresh(fragment: WBImagesFragment) {
            // retryCount is reset even when binding is null, which is the case where the rest of
            // the method is skipped.
            fragment.retryCount = 0
            // The safe call skips the progress dialog, the coroutine and the loading flag when the
            // fragment has no binding. Inside apply, this@apply is that binding, and it is handed
            // to the coroutine.
            fragment.binding?.apply {
                fragment.toggleProgressDialog(true)
                // launch returns at once. setLoadingVisible therefore runs on the calling thread
                // before or while BusinessSaveSelectedCoroutine.invokeSuspend works on
                // Dispatchers.IO.
                fragment.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = { BusinessSaveSelectedCoroutine(fragment, this@apply).invokeSuspend() }
                )
                (fragment.activity as HomeActivity).setLoadingVisible(true)

            }


        }









        /**
         * For each tag, in list order, loads the matching rows and deletes them one at a time. An
         * empty list does nothing, and a null tag is passed to messagesWithTag unchanged. No
         * transaction is opened here, so an exception from the DAO stops the loop while keeping
         * the deletions already made. Unlike insertRecoveryIfAbsent, deleting sends nothing to
         * MediaFlows.
         */
        @JvmStatic
        suspend fun deleteRecoveriesByTags(
            dao: MessageDao,
            tags: List<String?>
        ) {
            for (tag in tags) {
                val recoveries = dao.messagesWithTag(tag)

                for (recovery in recoveries) {
                    dao.delete(recovery)
                }
            }
        }



    }

}
