/*
 * Routes row clicks from several recycler lists through one listener. The type code decides what
 * the two untyped constructor values are cast to and which action is reported. Each branch plays a
 * click animation or guards the tap. It then calls a holder's or adapter's onItemAction with the
 * stored position and either a string action or the tapped FilterModel. Callers must pair each
 * type code with matching target and source objects, because a mismatch throws ClassCastException
 * on the first click.
 */
package app.recovery.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PickerAdapter
import app.bindings.RowItemBinding
import app.gallery3.MediaAdapter
import app.preview.checkFileExists
import app.sticker.StickerPackDownloader
import app.status.StatusFiles
import app.support.AppUtils
import app.utils.AppHelpers
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.FilterModel
import com.syneza.statussaver.models.gallery.Media

/**
 * The meaning of target and source changes between branches. For types 0, 2 and 3, target is the
 * binding or model and source is the holder. For type 1 and for 4 upward, target is the holder.
 * The position is fixed when the listener is created, so it is the value reported on every click.
 */
class DispatchingClickListener(
    val target: Any,
    val source: Any,
    val position: Int,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val binding = target as RowItemBinding
                val holder = source as StickerPackViewHolder
                AppHelpers.playClickAnimation(binding.tvAddWhatsapp)
                val context = holder.context
                // Sticker packs can only be added when WhatsApp or WhatsApp Business is installed
                if (!StickerPackDownloader.isPackageInstalled(context.packageManager, "com.whatsapp")
                    && !StickerPackDownloader.isPackageInstalled(context.packageManager, "com.whatsapp.w4b")
                ) {
                    StatusFiles.showSnackbar(
                        holder.context.getString(R.string.no_app_installed),
                        holder.binding.root,
                        true
                    )
                    return
                }
                // This is reached only when at least one of the two packages is installed, and the
                // add action goes to the listener stored on the sticker holder.
                holder.onItemSelectedListener.onItemAction(position, "add")
            }

            1 -> {
                val holder = target as MediaViewHolder
                val item = source as Media
                val icDownload = holder.binding.icDownload
                // Block repeated taps for a short while
                icDownload.isClickable = false
                // The download icon stays unclickable for 700 ms. The post on the main looper
                // holds this view, so it restores clickability even if the row has been rebound in
                // the meantime.
                Handler(Looper.getMainLooper()).postDelayed({
                    icDownload.isClickable = true
                }, 700L)
                // checkFileExists runs on the media name, with a SelectionToggleLambda built from
                // this holder and position as its callback. This branch starts nothing else
                // itself.
                item.name.checkFileExists(holder.context, SelectionToggleLambda(holder, position))
            }

            3 -> {
                val item = target as FilterModel
                val holder = source as SelectableRowViewHolder
                // A tap on an already selected filter does nothing, so the listener never hears a
                // repeat selection of the same row.
                if (!item.isSelected) {
                    AppHelpers.playClickAnimation(holder.binding.tvTitle)
                    holder.onItemSelectedListener.onItemAction(position, item)
                    // Only the list-row variant recolours the title at once. The cell variant
                    // (type 2) leaves styling to the rebind.
                    AppHelpers.applyTextColor(R.color.blue, holder.binding.tvTitle)
                    AppHelpers.applyBackgroundColor(holder.binding.tvTitle, R.color.filter_selected_background)
                }
            }

            2 -> {
                val item = target as FilterModel
                val holder = source as SelectableCellViewHolder
                if (!item.isSelected) {
                    AppHelpers.playClickAnimation(holder.binding.tvTitle)
                    holder.onItemSelectedListener.onItemAction(position, item)
                }
            }

            4 -> {
                val holder = target as RecyclerView.ViewHolder
                val adapter = source as PickerAdapter
                // The holder is cast to LanguageViewHolder to reach layoutMain, so type 4 only
                // works with holders of that class. The action goes to the PickerAdapter's
                // listener rather than to a holder's.
                AppHelpers.playClickAnimation((holder as LanguageViewHolder).binding.layoutMain)
                adapter.listener.onItemAction(position, "preview")
            }

            5 -> {
                val holder = target as RecyclerView.ViewHolder
                val adapter = source as MediaAdapter
                AppHelpers.playClickAnimation(holder.itemView)
                try {
                    // The listener opens the preview, or toggles the row while the selection
                    // toolbar is open. Any exception thrown by the
                    // listener is printed and swallowed.
                    adapter.listener.onItemAction(position, "preview")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // Every type code not matched above, including unknown ones, takes this path. It
                // acts like type 5, so source must be a MediaAdapter and target a ViewHolder.
                val holder = target as RecyclerView.ViewHolder
                val adapter = source as MediaAdapter
                AppHelpers.playClickAnimation(holder.itemView)
                try {
                    adapter.listener.onItemAction(position, "preview")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
