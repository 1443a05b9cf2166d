/*
 * Feeds a RecyclerView of recovered items, picking one of three row layouts from the file
 * extension of each item's recoverImage path: audio, image or video, and everything else.
 * onCreateViewHolder inflates the matching layout and builds its binding from required child
 * views, throwing a NullPointerException that names the first one it cannot find. onBindViewHolder
 * fills the holder, shows its date card only when the day differs from the row above, and wires
 * listeners that receive this adapter and the row position. Selection is kept both in each item's
 * isSelected flag and in selectedItems, and stopAudio resets the shared playback state held here.
 */
package app.gallery3

import app.bindings.ContentBinding
import app.bindings.ContentBinding2
import app.bindings.DocumentLayoutBinding
import app.bindings.ItemImageRecoveryBinding
import app.bindings.RowItemBinding
import app.callbacks.ActionCallback
import app.recovery.ui.RecoveredDocumentHolder
import app.recovery.ui.RecoveredMediaViewHolder
import app.recovery.ui.RecoveryItemViewHolder
import app.settings.ThemeOrPlayerClickListener
import app.status.DateLabels
import app.support.AppUtils
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.MediaRecovery
import android.util.Log
import android.view.View
import androidx.viewbinding.ViewBindings
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * mediaList is read by position and never copied, so a change made to it from outside needs a
 * matching notify call before the next bind.
 */
class MediaRecoveryAdapter(val mediaList: MutableList<MediaRecovery>, val onItemSelectedListener: ActionCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One player shared by every audio row; stopAudio stops it and resets it to the idle state
     * rather than releasing it.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * The audio row whose play icon, seek bar and time label stopAudio resets; when it is null,
     * only the player and the handler are reset.
     */
    var audioViewHolder: RecoveryItemViewHolder? = null
    /**
     * Set in the audio branch of onCreateViewHolder, so it holds the binding of the audio row
     * created most recently; reading it before any audio row exists throws.
     */
    lateinit var binding: RowItemBinding
    var isPlaying = false
    var playingPosition: Int = 0

    var lastPlayedPosition = -1
    /**
     * Runs on the main looper, so any Runnable posted here may touch views; stopAudio removes the
     * progress runnable from it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Mirrors the isSelected flags. Entries are added and removed by selectAll and toggleSelection
     * only.
     */
    val selectedItems = ArrayList<MediaRecovery>()

    /**
     * Sets every item's flag to the same value and rebuilds selectedItems to match: all items for
     * true, none for false.
     */
    fun selectAll(select: Boolean) {
        // Clearing first keeps repeated select-all calls from adding the same items twice.
        selectedItems.clear()
        mediaList.forEach { it.isSelected = select }

        // Se select = true, aggiungi tutti gli elementi alla lista delle selezionate
        if (select) {
            selectedItems.addAll(mediaList)
        }

        // Every flag may have changed, so every row is rebound.
        notifyDataSetChanged()
    }

    /**
     * The runnable passed in must be the same instance that was posted to mainHandler, or its
     * pending updates are not removed.
     */
    fun stopAudio(runnable: Runnable) {
        // stop followed by reset returns the player to the idle state, so it has to be given a
        // data source and prepared again before the next play.
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        // The three checks reset the row controls: play icon, seek bar at zero and time label. The
        // subtitle and labelText views are cast to SeekBar and TextView here.
        if (audioViewHolder != null) {
            audioViewHolder?.binding?.arrow?.let { imageView ->
                imageView.setImageResource(R.drawable.ic_play)
            }
        }
        if (audioViewHolder != null) {
            audioViewHolder?.binding?.subtitle?.let { seekBar ->
                (seekBar as SeekBar).progress = 0
            }
        }

        if (audioViewHolder != null) {
            audioViewHolder?.binding?.labelText?.let { audioTime ->
                (audioTime as TextView).text = "00:00"
            }
        }
        isPlaying = false
        // Removing the callbacks stops further progress updates once playback has ended.
        mainHandler.removeCallbacks(runnable)
    }

    /**
     * Flips one item and updates selectedItems to match. If the list and the flags were out of
     * step, the same item can be added twice.
     */
    fun toggleSelection(position: Int) {
        val item = mediaList[position]
        item.isSelected = !item.isSelected
        if (item.isSelected) {
            selectedItems.add(item)
        } else {
            // remove drops only the first element equal to item, so this depends on how
            // MediaRecovery defines equality.
            selectedItems.remove(item)
        }
        notifyItemChanged(position)
    }
    override fun getItemCount(): Int = mediaList.size



    /**
     * The match is case-sensitive. "a.opus" gives 1, "b.jpg" and "c.mp4" give 0, and "d.OPUS" or
     * "e.png" give 2. onCreateViewHolder and onBindViewHolder both rely on these codes.
     */
    override fun getItemViewType(position: Int): Int {

        val item = mediaList[position]
        // A null recoverImage throws here. RecyclerView calls this method outside the try in
        // onBindViewHolder, so that exception is not caught.
        val recoverImage = item.recoverImage!!
        return when {
            recoverImage.endsWith(".opus") -> 1 // Audio Layout
            recoverImage.endsWith(".mp4") || recoverImage.endsWith(".jpg") -> 0 // Video/Image Layout
            else -> 2 // Documenti
        }
    }

    /**
     * The date-card decision compares this row with the one above. It is only correct if mediaList
     * is sorted so that items from the same day sit next to each other.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // recoverImageTime is parsed as a Long. A missing or non-numeric value gives a null
            // day.
            val currentTimestamp = mediaList[position].recoverImageTime?.toLongOrNull()
            val currentDay = currentTimestamp?.let { DateLabels.startOfDay(it) }

            val previousDay = if (position > 0) {
                val prevTimestamp = mediaList[position - 1].recoverImageTime?.toLongOrNull()
                prevTimestamp?.let { DateLabels.startOfDay(it) }
            } else {
                0L // Necessario per forzare il controllo sul primo elemento
            }

            // For example, if rows 3 and 4 fall on the same day, row 4 hides its card. Two
            // adjacent rows whose timestamps are both unparseable compare null to null, so the
            // second one is hidden too.
            val showCard = currentDay != previousDay
            // The progress runnable has to exist before it can be stored, so a mutable holder is
            // created first and then filled. The runnable and the play-button listener receive the
            // same holder.
            val audioSeekBarListener = Ref.ObjectRef<Runnable>()
            when {
                getItemViewType(position) == 1 -> {
                    val item = mediaList[position]
                    // The cast depends on onCreateViewHolder having built a RecoveryItemViewHolder
                    // for view type 1.
                    val audioHolder = holder as RecoveryItemViewHolder
                    audioHolder.bind(item, position)
                    AppUtils.setViewVisible(audioHolder.binding.cvDate,showCard)
                    (holder.binding.subtitle as SeekBar).setOnSeekBarChangeListener(SeekBarListener(this,position,audioHolder))
                    audioSeekBarListener.element = AudioProgressRunnable(this, position, audioSeekBarListener, audioHolder)
                    holder.binding.arrow.setOnClickListener(ThemeOrPlayerClickListener(this, position, audioHolder, audioSeekBarListener, item
                    ))
                    // Each row kind passes its own code as the third argument: 0 for audio, 1 for
                    // document, 2 for image and video.
                    holder.itemView.setOnClickListener(MediaClickListener(this,position,0))


                }

                getItemViewType(position) == 2 -> {

                    val documentHolder = holder as RecoveredDocumentHolder
                    documentHolder.bindRecoveredItem(mediaList[position], position)

                    // Gestisci la visibilità del CardView associato


                    AppUtils.setViewVisible(documentHolder.binding.cvDate,showCard)
                    holder.itemView.setOnClickListener(MediaClickListener(this,position,1))

                }

                else -> {
                    // This branch handles view type 0, matching the else branch of
                    // onCreateViewHolder.
                    val mediaHolder = holder as RecoveredMediaViewHolder
                    mediaHolder.bindRecoveredMedia(mediaList[position], position)



                    AppUtils.setViewVisible(mediaHolder.binding.cvDate,showCard)

                    holder.itemView.setOnClickListener(MediaClickListener(this,position,2))

                }
            }
        } catch (e: Exception) {
            // The click listener is cleared because a recycled holder could otherwise keep the
            // listener, and the position, from an earlier bind.
            Log.e("MediaRecoveryAdapter", "Failed to bind row at position $position", e)
            holder.itemView.setOnClickListener(null)
        }
    }


    companion object {
        /**
         * Minutes are not wrapped into hours. 125000 ms gives 2 and 5, so "02:05", and 3600000 ms
         * gives "60:00".
         */
        fun formatDuration(durationMs: Int): String {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs.toLong())
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs.toLong()) % 60
            return String.format("%02d:%02d", minutes, seconds)
        }
    }
    /**
     * Each branch inflates without attaching, because RecyclerView adds the row itself. When every
     * view is found, the run block returns the holder straight out of this method. Otherwise the
     * labeled return yields the first missing id, which is turned into an exception carrying its
     * resource name.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Each layout's views are looked up by id; a missing one yields its id for the error below
        when (viewType) {
            1 -> { // Audio Layout
                val root = inflater.inflate(2131558705, parent, false)
                // Views are looked up in the order listed here, so only the first missing one is
                // reported.
                val missingId = run layout@{
                    val cvDate = ViewBindings.findChildViewById<View>(root, 2131362153) as CardView? ?: return@layout 2131362153
                    val titleText = ViewBindings.findChildViewById<View>(root, 2131362195) as AppCompatTextView? ?: return@layout 2131362195
                    ViewBindings.findChildViewById<View>(root, 2131362375) as ImageView? ?: return@layout 2131362375
                    val checkIcon = ViewBindings.findChildViewById<View>(root, 2131362413) as ImageView? ?: return@layout 2131362413
                    val arrow = ViewBindings.findChildViewById<View>(root, 2131362422) as AppCompatImageView? ?: return@layout 2131362422
                    val seekBar = ViewBindings.findChildViewById<View>(root, 2131362916) as SeekBar? ?: return@layout 2131362916
                    val dateText = ViewBindings.findChildViewById<View>(root, 2131363072) as AppCompatTextView? ?: return@layout 2131363072
                    val nameText = ViewBindings.findChildViewById<View>(root, 2131363078) as AppCompatTextView? ?: return@layout 2131363078
                    val sizeText = ViewBindings.findChildViewById<View>(root, 2131363079) as AppCompatTextView? ?: return@layout 2131363079
                    val durationText = ViewBindings.findChildViewById<View>(root, 2131363080) as AppCompatTextView? ?: return@layout 2131363080
                    val divider = ViewBindings.findChildViewById<View>(root, 2131363158) ?: return@layout 2131363158
                    val bottomSpace = ViewBindings.findChildViewById<View>(root, 2131363160) ?: return@layout 2131363160
                    // This sets the adapter's binding field, not a local, and replaces whatever an
                    // earlier audio row put there.
                    binding = RowItemBinding(
                        root as LinearLayout, cvDate, titleText, checkIcon, arrow, seekBar,
                        dateText, nameText, sizeText, durationText, divider, bottomSpace
                    )
                    return RecoveryItemViewHolder(binding, onItemSelectedListener)
                }
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }

            2 -> { // Documento Layout
                val root = inflater.inflate(2131558712, parent, false)
                // The document row nests two sub-layouts. Views inside contentRoot and extraRoot
                // are searched only within those roots, so a view with the same id in the other
                // sub-layout does not count.
                val missingId = run layout@{
                    val cvDate = ViewBindings.findChildViewById<View>(root, 2131362153) as CardView? ?: return@layout 2131362153
                    val contentRoot = ViewBindings.findChildViewById<View>(root, 2131362451) ?: return@layout 2131362451
                    // A missing view inside contentRoot yields contentMissingId, which is reported
                    // with contentRoot's resources below.
                    val contentMissingId = run content@{
                        val thumbnail = ViewBindings.findChildViewById<View>(contentRoot, 2131362363) as ShapeableImageView? ?: return@content 2131362363
                        val overlayIcon = ViewBindings.findChildViewById<View>(contentRoot, 2131362411) as ImageView? ?: return@content 2131362411
                        val checkIcon = ViewBindings.findChildViewById<View>(contentRoot, 2131362413) as ImageView? ?: return@content 2131362413
                        val nameText = ViewBindings.findChildViewById<View>(contentRoot, 2131363078) as AppCompatTextView? ?: return@content 2131363078
                        val sizeText = ViewBindings.findChildViewById<View>(contentRoot, 2131363079) as AppCompatTextView? ?: return@content 2131363079
                        val durationText = ViewBindings.findChildViewById<View>(contentRoot, 2131363080) as AppCompatTextView? ?: return@content 2131363080
                        val divider = ViewBindings.findChildViewById<View>(contentRoot, 2131363158) ?: return@content 2131363158
                        val topSpace = ViewBindings.findChildViewById<View>(contentRoot, 2131363162) ?: return@content 2131363162
                        val content = ContentBinding(
                            contentRoot as ConstraintLayout, thumbnail, overlayIcon, checkIcon,
                            nameText, sizeText, durationText, divider, topSpace
                        )
                        // This lookup and the dateText lookup search the whole row root but leave
                        // through the outer label, so their failure is reported as missingId.
                        val extraRoot = ViewBindings.findChildViewById<View>(root, 2131362454) ?: return@layout 2131362454
                        val extraMissingId = run extra@{
                            val typeIcon = ViewBindings.findChildViewById<View>(extraRoot, 2131362375) as ImageView? ?: return@extra 2131362375
                            val extraCheckIcon = ViewBindings.findChildViewById<View>(extraRoot, 2131362413) as ImageView? ?: return@extra 2131362413
                            val extraNameText = ViewBindings.findChildViewById<View>(extraRoot, 2131363078) as AppCompatTextView? ?: return@extra 2131363078
                            val extraSizeText = ViewBindings.findChildViewById<View>(extraRoot, 2131363079) as AppCompatTextView? ?: return@extra 2131363079
                            val extraDurationText = ViewBindings.findChildViewById<View>(extraRoot, 2131363080) as AppCompatTextView? ?: return@extra 2131363080
                            val extraDivider = ViewBindings.findChildViewById<View>(extraRoot, 2131363158) ?: return@extra 2131363158
                            val bottomSpace = ViewBindings.findChildViewById<View>(extraRoot, 2131363160) ?: return@extra 2131363160
                            val extra = ContentBinding2(
                                extraRoot as ConstraintLayout, typeIcon, extraCheckIcon, extraNameText,
                                extraSizeText, extraDurationText, extraDivider, bottomSpace
                            )
                            val dateText = ViewBindings.findChildViewById<View>(root, 2131363072) as AppCompatTextView? ?: return@layout 2131363072
                            // This is a local binding, so the adapter's binding field still refers
                            // to the last audio row.
                            val binding = DocumentLayoutBinding(root as LinearLayout, cvDate, content, extra, dateText)
                            return RecoveredDocumentHolder(binding,onItemSelectedListener)
                        }
                        throw NullPointerException("Missing required view with ID: " + extraRoot.resources.getResourceName(extraMissingId))
                    }
                    throw NullPointerException("Missing required view with ID: " + contentRoot.resources.getResourceName(contentMissingId))
                }
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }



            else -> {
                // Every view type other than 1 and 2, that is type 0 for images and videos, gets
                // this layout.
                val root = inflater.inflate(2131558714, parent, false)
                val missingId = run layout@{
                    val cvDate = ViewBindings.findChildViewById<View>(root, 2131362153) as CardView? ?: return@layout 2131362153
                    val thumbnail = ViewBindings.findChildViewById<View>(root, 2131362363) as ShapeableImageView? ?: return@layout 2131362363
                    val checkIcon = ViewBindings.findChildViewById<View>(root, 2131362413) as ImageView? ?: return@layout 2131362413
                    val arrow = ViewBindings.findChildViewById<View>(root, 2131362422) as AppCompatImageView? ?: return@layout 2131362422
                    val dateText = ViewBindings.findChildViewById<View>(root, 2131363072) as AppCompatTextView? ?: return@layout 2131363072
                    val nameText = ViewBindings.findChildViewById<View>(root, 2131363078) as AppCompatTextView? ?: return@layout 2131363078
                    val sizeText = ViewBindings.findChildViewById<View>(root, 2131363079) as AppCompatTextView? ?: return@layout 2131363079
                    val durationText = ViewBindings.findChildViewById<View>(root, 2131363080) as AppCompatTextView? ?: return@layout 2131363080
                    val divider = ViewBindings.findChildViewById<View>(root, 2131363158) ?: return@layout 2131363158
                    val binding = ItemImageRecoveryBinding(
                        root as LinearLayout, cvDate, thumbnail, checkIcon, arrow,
                        dateText, nameText, sizeText, durationText, divider
                    )
                    return RecoveredMediaViewHolder(binding,onItemSelectedListener)
                }
                // Reached only when a lookup above came back empty. The NullPointerException then
                // propagates out of onCreateViewHolder to RecyclerView.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
        }
    }

}
