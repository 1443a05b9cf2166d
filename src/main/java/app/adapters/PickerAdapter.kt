/*
 * Shows one of four lists, fixed by the constructor used: language rows (mode 0), filter cells
 * (1), filter rows (2) or stickers (3). createItemViewHolder builds the holder for the mode, and
 * bindItemViewHolder casts each position's item to the matching model, fills the views and
 * attaches a click listener carrying the position and a numeric code. The callback from the
 * constructor is stored in listener. The constructors pass 2, 1, 1 and 5 to DiffCallback.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bindings.BarrierContentBinding
import app.bindings.TextOnlyBinding
import app.bindings.TwoTextBinding
import app.callbacks.ActionCallback
import app.callbacks.SelectionCallback
import app.callbacks2.CallbackDispatcher
import androidx.core.content.ContextCompat as ColorCompat
import app.diff.DiffCallback
import app.helpers.TitleHelper
import app.listener.ItemClickListener
import app.recovery.ui.DispatchingClickListener
import app.recovery.ui.LanguageViewHolder
import app.recovery.ui.SelectableCellViewHolder
import app.recovery.ui.SelectableRowViewHolder
import app.recovery.ui.StickerViewHolder
import app.ui.adapter.BaseListAdapter
import app.utils.AppHelpers
import android.view.View
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.syneza.statussaver.models.gallery.FilterModel
import com.syneza.statussaver.models.gallery.LanguageModel
import com.syneza.statussaver.models.sticker.Sticker

class PickerAdapter : BaseListAdapter {
    /**
     * Both create and bind read this instead of the per-item type, so every row of one adapter has
     * the same layout and model class.
     */
    val viewType: Int
    val listener: ActionCallback

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        when (viewType) {
            // A failed cast or bind here is caught and ignored, and the row is then left without
            // its click listener.
            0 -> try {
                val languageHolder = holder as LanguageViewHolder
                languageHolder.bindLanguage(getItem2(position) as LanguageModel)
                // Code 4, with the holder, this adapter and the position captured at bind time.
                languageHolder.binding.container.setOnClickListener(
                    DispatchingClickListener(languageHolder, this, position, 4)
                )
            } catch (e: Exception) {
            }

            1 -> {
                val cellHolder = holder as SelectableCellViewHolder
                val model = getItem2(position) as FilterModel
                val binding = cellHolder.binding
                val title = binding.tvTitle
                // Only a positive icon id sets a start drawable; otherwise the compound drawables
                // are left as they were.
                if (model.icon > 0) {
                    title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ColorCompat.getDrawable(title.context, model.icon),
                        null,
                        null,
                        null
                    )
                }
                // Selected and unselected cells differ in their text and background color pair.
                // For the item named All, compared ignoring case, only those colors change, and
                // its text is never set here.
                if (model.isSelected) {
                    AppHelpers.applyTextColor(2131099896, title)
                    AppHelpers.applyBackgroundColor(title, 2131100786)
                    if (!model.name.equals("All", true)) {
                        AppHelpers.applyDrawableTint(title, 2131100786, 8)
                        // The selected cell at position 1 passes 350 to TitleHelper, and any other
                        // position passes 400; for example, a selected cell at position 3 gets 400
                        // with its name.
                        if (position == 1) {
                            TitleHelper.setTitle(title, 350, model.name)
                        } else {
                            TitleHelper.setTitle(title, 400, model.name)
                        }
                    }
                } else {
                    AppHelpers.applyTextColor(2131099728, title)
                    AppHelpers.applyBackgroundColor(title, 2131100697)
                    if (!model.name.equals("All", true)) {
                        // Unselected cells other than All lose their text, leaving only their
                        // drawable, if any.
                        title.text = ""
                        AppHelpers.applyDrawableTint(title, 2131099866, 0)
                        TitleHelper.setTitle(title, 127, "")
                    }
                }
                // Code 2, with the model and holder; mode 2 passes code 3 to the same listener
                // class.
                binding.tvTitle.setOnClickListener(DispatchingClickListener(model, cellHolder, position, 2))
            }

            // Unlike mode 1, the name is always written, All included, and no icon or tint is
            // applied.
            2 -> {
                val rowHolder = holder as SelectableRowViewHolder
                val model = getItem2(position) as FilterModel
                val binding = rowHolder.binding
                binding.tvTitle.text = model.name
                val title = binding.tvTitle
                if (model.isSelected) {
                    AppHelpers.applyTextColor(2131099896, title)
                    AppHelpers.applyBackgroundColor(title, 2131100786)
                } else {
                    AppHelpers.applyTextColor(2131099728, title)
                    AppHelpers.applyBackgroundColor(title, 2131100697)
                }
                title.setOnClickListener(DispatchingClickListener(model, rowHolder, position, 3))
            }

            else -> try {
                (holder as StickerViewHolder).bind(getItem2(position) as Sticker)
                // Stickers use ItemClickListener with code 3; any exception in the cast or bind is
                // dropped.
                holder!!.itemView.setOnClickListener(ItemClickListener(this, position, 3))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The layout depends only on viewType; itemType is not read.
     */
    override fun createItemViewHolder(parent: ViewGroup?, itemType: Int): RecyclerView.ViewHolder {
        // Throws at once on a null parent; after this line, parent is used as non-null.
        parent!!
        when (viewType) {
            0 -> {
                // Views are looked up by hand; a missing one fails like a generated binding
                val view = LayoutInflater.from(parent.context).inflate(2131558711, parent, false)
                // missingId follows the view being checked, the image first and then the text, so
                // the exception names the first one that is absent.
                var missingId = 2131362429
                val imageView = ViewBindings.findChildViewById<View>(view, 2131362429) as ImageView?
                if (imageView != null) {
                    val layout = view as ConstraintLayout
                    missingId = 2131363096
                    val textView = ViewBindings.findChildViewById<View>(view, 2131363096) as TextView?
                    if (textView != null) {
                        val binding = BarrierContentBinding(layout, imageView, layout, textView, 1)
                        return LanguageViewHolder(binding)
                    }
                }
                // Reached when either lookup returned null; getResourceName turns missingId into
                // its resource name for the message.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            1 -> {
                // Modes 1 and 2 inflate the same TextOnlyBinding and differ only in their holder
                // class.
                val binding = TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent)
                return SelectableCellViewHolder(binding, listener)
            }

            2 -> {
                val binding = TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent)
                return SelectableRowViewHolder(binding, listener)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558715, parent, false)
                var missingId = 2131362008
                val animationView = ViewBindings.findChildViewById<View>(view, 2131362008) as LottieAnimationView?
                if (animationView != null) {
                    missingId = 2131362364
                    val imageView = ViewBindings.findChildViewById<View>(view, 2131362364) as AppCompatImageView?
                    if (imageView != null) {
                        val layout = view as ConstraintLayout
                        val binding = TwoTextBinding(layout, animationView, imageView, 5)
                        return StickerViewHolder(binding)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    constructor(onItemSelectedListener: CallbackDispatcher) : super(
        DiffCallback(2)
    ) {
        this.viewType = 0
        this.listener = onItemSelectedListener
    }

    /**
     * The unused Byte only separates this overload from the CallbackDispatcher constructor above,
     * which selects mode 0; this one selects mode 1.
     */
    constructor(onItemSelectedListener: CallbackDispatcher, unused: Byte) : super(
        DiffCallback(1)
    ) {
        viewType = 1
        listener = onItemSelectedListener
    }

    constructor(onItemSelectedListener: ActionCallback) : super(
        DiffCallback(1)
    ) {
        this.viewType = 2
        this.listener = onItemSelectedListener
    }

    constructor(onItemSelectedListener: SelectionCallback) : super(
        DiffCallback(
            5
        )
    ) {
        viewType = 3
        listener = onItemSelectedListener
    }
}
