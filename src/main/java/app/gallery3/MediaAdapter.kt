/*
 * Lists Media items in one of two modes fixed by viewType. Mode 0 gives media thumbnails and ad
 * rows; any other value also gives date-label rows where the day changes. getItemViewType tags
 * each position, createItemViewHolder turns the tag into a holder, and bindItemViewHolder fills
 * that holder and attaches click and long-click listeners carrying the position and a code.
 * insertNativeAd puts an ad into the list as a Media whose name is a fixed sentinel, and the other
 * methods recognise ad rows by that name.
 */
package app.gallery3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bindings.CheckableItemBinding
import app.bindings.FrameContainerBinding
import app.callbacks.ActionCallback
import app.diff.DiffCallback
import app.recovery.ui.DispatchingClickListener
import app.recovery.ui.MediaAdViewHolder
import app.recovery.ui.MediaViewHolder
import app.status.DateLabels
import app.support.AppUtils
import app.ui.adapter.BaseListAdapter
import app.base.BaseRecyclerViewHolder
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.nativead.NativeAd
import com.syneza.statussaver.models.gallery.Media

class MediaAdapter(val viewType: Int, val listener: ActionCallback) : BaseListAdapter(
    DiffCallback(3)) {
    /**
     * True only for viewType 1, and handed to every MediaViewHolder created.
     */
    val compactLayout: Boolean
    init {
        this.compactLayout = viewType == 1
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        when (this.viewType) {
            // The branch follows the holder's class, not the item. An exception, such as a failed
            // Media cast, is printed and the rest of the row is skipped.
            0 -> try {
                if (holder is MediaViewHolder) {
                    holder.bind(getItem2(position) as Media, position)
                    // Click code 5 here and 6 in the other mode; long-click type 0 here and 1
                    // there.
                    holder.itemView.setOnClickListener(DispatchingClickListener(holder, this, position, 5))
                    holder.itemView.setOnLongClickListener(MediaLongClickListener(this, position, 0))
                } else if (holder is MediaAdViewHolder) {
                    holder.bindAd(getItem2(position) as Media, position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            else -> try {
                // Position 0 is compared with 0L, so the first item's date label is visible unless
                // its startOfDay is 0.
                val media = getItem2(position) as Media
                // A date header is shown where the day differs from the previous item's
                val showDate = DateLabels.startOfDay(media.lastModifiedTime) !=
                    (if (position > 0) DateLabels.startOfDay((getItem2(position - 1) as Media).lastModifiedTime) else 0L)
                if (holder is MediaViewHolder) {
                    holder.bind(media, position)
                    holder.itemView.setOnClickListener(DispatchingClickListener(holder, this, position, 6))
                    holder.itemView.setOnLongClickListener(MediaLongClickListener(this, position, 1))
                } else if (holder is BindingViewHolder) {
                    val dateView = holder.binding.tvDate as AppCompatTextView
                    DateLabels.run { dateView.setRelativeDateLabel(media.lastModifiedTime, false) }
                    AppUtils.setViewVisible(holder.binding.tvDate, showDate)
                } else if (holder is MediaAdViewHolder) {
                    holder.bindAd(getItem2(position) as Media, position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup?, itemType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val viewHolder: BaseRecyclerViewHolder
                // In this mode getItemViewType returns only 1 or 2, so anything other than 1 (the
                // ad sentinel) gets the ad holder.
                if (itemType == 1) {
                    val binding: CheckableItemBinding =
                        CheckableItemBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                    viewHolder = MediaViewHolder(
                        binding,
                        this.listener,
                        this.compactLayout,
                        parent.context
                    )
                } else {
                    val binding: FrameContainerBinding =
                        FrameContainerBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                    viewHolder = MediaAdViewHolder(
                        binding,
                        parent.context
                    )
                }
                return viewHolder
            }

            else -> {
                val thumbnailViewHolder: RecyclerView.ViewHolder
                // Type 1, an item starting a new day, gets a hand-inflated layout holding only a
                // date view. If that view is missing, the same kind of exception a generated
                // binding throws is raised.
                if (itemType == 1) {
                    val view = LayoutInflater.from(parent!!.context).inflate(2131558530, parent, false)
                    val dateView = ViewBindings.findChildViewById<View>(view, 2131363072) as AppCompatTextView?
                    if (dateView == null) {
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(2131363072)
                        )
                    }
                    val layout = view as ConstraintLayout
                    val binding = FrameContainerBinding(layout, dateView, 0)
                    thumbnailViewHolder = BindingViewHolder(binding)
                } else if (itemType == 2) {
                    val binding: FrameContainerBinding =
                        FrameContainerBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                    thumbnailViewHolder = MediaAdViewHolder(binding, parent.context)
                } else if (itemType == 0) {
                    val binding = CheckableItemBinding.inflate(LayoutInflater.from(parent!!.context), parent)
                    thumbnailViewHolder = MediaViewHolder(binding, this.listener, this.compactLayout, parent.context)
                } else {
                    // Any other type is rejected; getItemViewType here returns only 0, 1 or 2.
                    throw IllegalArgumentException("Invalid view type")
                }
                return thumbnailViewHolder
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        when (this.viewType) {
            0 -> return if ((getItem2(position) as Media).name == "NATIVE_AD_LIST_MEDIA_020205130897641") {
                2
            } else {
                1
            }

            else -> {
                // 0 is kept for negative positions, for positions at or past itemCount, and for
                // any exception while reading items.
                var type = 0
                if (position >= 0) {
                    try {
                        if (position < itemCount) {
                            val currentMedia: Media = getItem2(position) as Media
                            val date: Long = DateLabels.startOfDay(currentMedia.lastModifiedTime)
                            // Example: items at 09:00 and 21:00 on one day share a startOfDay, so
                            // the second gets 0; a following item on the next day differs and gets
                            // 1.
                            val previousDate: Long = if (position > 0) {
                                val previousMedia = this.getItem2(position - 1) as Media
                                DateLabels.startOfDay(previousMedia.lastModifiedTime)
                            } else {
                                0L
                            }
                            val recentDate: Boolean = date != previousDate
                            // The ad check wins, so an ad at a day boundary is type 2, not 1.
                            if ("NATIVE_AD_LIST_MEDIA_020205130897641" == currentMedia.name) {
                                type = 2
                            } else if (recentDate) {
                                type = 1
                            }
                        }
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
                return type
            }
        }
    }

    /**
     * Replaces index 9 of the given list with a sentinel Media carrying the ad. The old item there
     * is removed, not shifted, and a list shorter than 10 makes removeAt throw
     * IndexOutOfBoundsException.
     */
    fun insertNativeAd(nativeAd: NativeAd, itemList: ArrayList<Media>) {
        itemList.removeAt(9)
        itemList.add(
            9,
            Media(
                name = "NATIVE_AD_LIST_MEDIA_020205130897641",
                nativeAd = nativeAd
            )
        )
        this.submitList(itemList)
        // notifyDataSetChanged rebinds every row after the list is submitted.
        this.notifyDataSetChanged()
    }

    companion object {
        /** getItemViewType of the row insertNativeAd puts in, in either layout. */
        const val TYPE_NATIVE_AD = 2
    }
}
