/*
 * Lists recovered messages in one of two modes, fixed by the constructor used. Mode 0 shows a
 * conversation: rows split into two view types by each item's isMe flag, their text is shown with
 * the search text, and clicks and long presses go through helper listeners that look up the row's
 * position when pressed. Mode 1 shows the message list with one row layout and keeps the selected
 * messages. Both modes share filterText, which holds a String or null in mode 0 and an ArrayList
 * in mode 1, so each accessor that casts it needs the matching mode.
 */
package app.gallery.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.bindings.PanelBinding
import app.bindings.TextPairBinding
import app.callbacks2.CallbackDispatcher
import app.click.ClickDispatcher
import app.callbacks.ActionCallback
import app.gallery3.MediaLongClickListener
import app.listener.ItemClickListener
import app.recovery.ui.MessageDateViewHolder
import app.recovery.ui.MessageRecoveryViewHolder
import app.recovery.ui.MessageViewHolder
import app.status.setLocalizedText
import app.statussaver.recovery.MessagesCallbacks
import app.ui.adapter.BaseListAdapter
import app.diff.DiffCallback
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.material.textview.MaterialTextView
import com.syneza.statussaver.models.gallery.MessageRecovery
import de.hdodenhof.circleimageview.CircleImageView
import java.io.Serializable

class MessageAdapter : BaseListAdapter {

    // 0 shows a conversation (own and other messages), any other value shows the message list
    val mode: Int
    /**
     * Receives row actions; ItemClickListener sends "selection" and ItemLongClickListener sends
     * "long_press" through it.
     */
    val listener: ActionCallback
    // Holds the search text when mode is 0 and the selected messages otherwise
    var filterText: Serializable? = null

    // Mode 1 keeps the selected messages in filterText
    val selectedItems: ArrayList<MessageRecovery>
        get() = filterText as ArrayList<MessageRecovery>

    // Mode 0 keeps the search text in filterText; bound rows highlight it
    var searchQuery: String?
        get() = filterText as String?
        set(value) {
            filterText = value
        }

    /**
     * Stores the query and rebinds every row, because each mode 0 row passes the search text along
     * when it is bound.
     */
    fun search(text: String) {
        searchQuery = text
        notifyDataSetChanged()
    }

    /**
     * Conversation mode; filterText starts null, meaning there is no search text until search is
     * called.
     */
    constructor(listener: CallbackDispatcher) : super(DiffCallback(4)) {
        mode = 0
        this.listener = listener
    }

    /**
     * List mode; filterText starts as an empty list that setAllSelected fills or clears.
     */
    constructor(listener: MessagesCallbacks) : super(DiffCallback(4)) {
        mode = 1
        this.listener = listener
        filterText = ArrayList<MessageRecovery>()
    }

    /**
     * In mode 0, view type 0 gets a MessageViewHolder and any other type a MessageDateViewHolder,
     * each over a TextPairBinding of two text views; mode 1 always builds a
     * MessageRecoveryViewHolder.
     */
    override fun createItemViewHolder(parent: ViewGroup?, type: Int): RecyclerView.ViewHolder {
        when (mode) {
            0 -> {
                val inflater = LayoutInflater.from(parent!!.context)
                // missingId starts at the second text's id and is switched to the first's only
                // when that one is absent, so the exception names whichever required view the
                // layout lacks.
                var missingId = 2131363073
                if (type == 0) {
                    val view = inflater.inflate(2131558463, parent, false)
                    val firstText = ViewBindings.findChildViewById<View>(view, 2131362715) as TextView?
                    if (firstText != null) {
                        val secondText = ViewBindings.findChildViewById<View>(view, 2131363073) as TextView?
                        if (secondText != null) {
                            val root = view as LinearLayoutCompat
                            val binding = TextPairBinding(root, firstText, secondText, 0)
                            return MessageViewHolder(binding)
                        }
                    } else {
                        missingId = 2131362715
                    }
                    // Reached only when a required child is missing; the message carries that id's
                    // resource name.
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                val view = inflater.inflate(2131558539, parent, false)
                val firstText = ViewBindings.findChildViewById<View>(view, 2131362715) as TextView?
                if (firstText != null) {
                    val secondText = ViewBindings.findChildViewById<View>(view, 2131363073) as TextView?
                    if (secondText != null) {
                        val root = view as LinearLayoutCompat
                        val binding = TextPairBinding(root, firstText, secondText, 1)
                        return MessageDateViewHolder(binding)
                    }
                } else {
                    missingId = 2131362715
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Nine children are checked in order and missingId is advanced before each lookup,
                // so the exception names the first one not found; the two guidelines and the
                // LinearLayout are only checked for presence and are not kept in the binding.
                val view = LayoutInflater.from(parent!!.context).inflate(2131558464, parent, false)
                var missingId = 2131362115
                val appCompatText = ViewBindings.findChildViewById<View>(view, 2131362115) as AppCompatTextView?
                if (appCompatText != null) {
                    missingId = 2131362156
                    val firstText = ViewBindings.findChildViewById<View>(view, 2131362156) as TextView?
                    if (firstText != null) {
                        missingId = 2131362319
                        if (ViewBindings.findChildViewById<View>(view, 2131362319) as Guideline? != null) {
                            missingId = 2131362320
                            if (ViewBindings.findChildViewById<View>(view, 2131362320) as Guideline? != null) {
                                missingId = 2131362427
                                val image = ViewBindings.findChildViewById<View>(view, 2131362427) as ImageView?
                                if (image != null) {
                                    missingId = 2131362444
                                    val materialText = ViewBindings.findChildViewById<View>(view, 2131362444) as MaterialTextView?
                                    if (materialText != null) {
                                        missingId = 2131362446
                                        if (ViewBindings.findChildViewById<View>(view, 2131362446) as LinearLayout? != null) {
                                            missingId = 2131362717
                                            val secondText = ViewBindings.findChildViewById<View>(view, 2131362717) as TextView?
                                            if (secondText != null) {
                                                missingId = 2131362844
                                                val circleImage = ViewBindings.findChildViewById<View>(view, 2131362844) as CircleImageView?
                                                if (circleImage != null) {
                                                    val root = view as ConstraintLayout
                                                    val binding = PanelBinding(root, appCompatText, firstText, image,
                                                        materialText, secondText, circleImage)
                                                    return MessageRecoveryViewHolder(binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Any exception is caught and dropped, so binding stops at the failing step and the row keeps
     * whatever was already set on it.
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        when (mode) {
            0 -> {
                try {
                    (filterText as String?)?.let { text ->
                        getItem2(position).let { item ->
                            (item as MessageRecovery).let { msg ->
                                msg.message.toString().contains(text, true)
                            }
                        }
                    }
                    // The view type picks the holder class the same way createItemViewHolder did,
                    // so the cast matches the holder created for this type.
                    if (getItemViewType(position) == 0) {
                        val msgItem = getItem2(position) as MessageRecovery
                        (holder as MessageViewHolder).bind(msgItem)
                        val textView = holder.binding.messagePreview
                        // The message text is set again with the current search text, so a call to
                        // search changes every visible row once notifyDataSetChanged rebinds them.
                        textView.setLocalizedText((getItem2(position) as MessageRecovery).message.toString(), filterText as String?)
                    } else {
                        val dateItem = getItem2(position) as MessageRecovery
                        (holder as MessageDateViewHolder).bind(dateItem)
                        val textView = holder.binding.messagePreview
                        textView.setLocalizedText((getItem2(position) as MessageRecovery).message.toString(), filterText as String?)
                    }
                    // Both listeners read the holder's position when pressed, so they report the
                    // row's current index.
                    val boundHolder = holder!!
                    boundHolder.itemView.setOnLongClickListener { v ->
                        val pos = boundHolder.adapterPosition
                        // A row with NO_POSITION, such as one being removed, skips the action and
                        // the long press is reported as not handled.
                        pos != RecyclerView.NO_POSITION && MediaLongClickListener(this, pos, 2).onLongClick(v)
                    }
                    boundHolder.itemView.setOnClickListener { v ->
                        val pos = boundHolder.adapterPosition
                        // With type 1, ItemClickListener casts this adapter back and sends a
                        // "selection" action for pos to its listener.
                        if (pos != RecyclerView.NO_POSITION) ItemClickListener(this, pos, 1).onClick(v)
                    }
                } catch (e: Exception) {
                }
            }
            else -> {
                try {
                    val item = getItem2(position) as MessageRecovery
                    (holder as MessageRecoveryViewHolder).bind(item)
                    // Mode 1 listeners keep the holder instead of a position;
                    // ItemLongClickListener reads getAdapterPosition only when pressed.
                    holder!!.itemView.setOnClickListener(ClickDispatcher(17, this, holder))
                    holder!!.itemView.setOnLongClickListener(ItemLongClickListener(this, holder))
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (mode) {
            // isMe equal to 0 gives view type 0, a MessageViewHolder row; any other value gives
            // type 1, a MessageDateViewHolder row.
            0 -> if ((getItem2(position) as MessageRecovery).isMe == 0) 0 else 1
            else -> super.getItemViewType(position)
        }

    /**
     * Needs mode 1, where filterText is the selection list. Sets isSelected on every given status,
     * then leaves the selection empty or makes it exactly that list; for example, select false on
     * three statuses leaves the list empty and all three unselected.
     */
    fun setAllSelected(statuses: ArrayList<MessageRecovery>, select: Boolean) {
        (filterText as ArrayList<MessageRecovery>)?.run {
            // Clearing first means items selected earlier but absent from statuses leave the list
            // while keeping their own isSelected flag.
            clear()
            statuses.forEach { it.isSelected = select }
            if (select) {
                addAll(statuses)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Typed access for callers; it throws a ClassCastException if the item at that position is not
     * a MessageRecovery.
     */
    fun getItem(position: Int): MessageRecovery = getItem2(position) as MessageRecovery

    // The search text of mode 0, as the search screens read and set it
    var selection: String?
        get() = searchQuery
        set(value) {
            // Setting it does not rebind any rows, while search does.
            searchQuery = value
        }
}
