/*
 * Shows a fixed list of three options, each a title and a description read from string resources
 * when the adapter is built, paired by index. Every row inflates the same layout, wraps its two
 * text views in a TitleViewHolder, and has them filled on bind from the two lists.
 */
package app.gallery.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bindings.TwoTextBinding
import android.view.View
import androidx.viewbinding.ViewBindings

class OptionsAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val titles = arrayListOf(
        context.getString(2132017287),
        context.getString(2132017532),
        context.getString(2132017497)
    )

    val descriptions = arrayListOf(
        context.getString(2132017288),
        context.getString(2132017534),
        context.getString(2132017496)
    )

    /**
     * The count comes from titles alone, so descriptions must hold at least as many entries or
     * binding a row throws an index error.
     */
    override fun getItemCount(): Int = titles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558708, parent, false)
        val layout = view as ConstraintLayout
        // missingId tracks the view being checked, so the exception names the first required child
        // that the layout lacks.
        var missingId = 2131363067
        val descriptionText = ViewBindings.findChildViewById<View>(view, 2131363067) as TextView?
        if (descriptionText != null) {
            missingId = 2131363085
            val titleText = ViewBindings.findChildViewById<View>(view, 2131363085) as AppCompatTextView?
            if (titleText != null) {
                val binding = TwoTextBinding(layout, descriptionText, titleText)
                return TitleViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Both lists are read at the same position, so their order decides which description appears
     * under which title.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val title = titles[position]
        val description = descriptions[position]

        (holder as TitleViewHolder).apply {
            (binding.firstView as TextView).text = title
            (binding.secondView as TextView).text = description
        }
    }
}
