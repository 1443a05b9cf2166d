/*
 * Holds the base RecyclerView adapter, whose items live in an AsyncListDiffer. submitList hands
 * each new list to the differ, which diffs it with the given ItemCallback and sends updates to
 * this adapter through AdapterListUpdateCallback. Subclasses supply view creation and binding
 * through the two abstract hooks.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil

abstract class BaseListAdapter(utils: DiffUtil.ItemCallback<Any>) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {


  val differ =
    AsyncListDiffer(
      AdapterListUpdateCallback(this),
      AsyncDifferConfig.Builder(utils).build()
    )

  fun submitList(list: List<Any?>?){
    differ.submitList(list)
  }

  fun getItem2(position: Int): Any {
    // Reads the differ's current list, which changes only after a submitted list has finished
    // diffing. A position outside it throws.
    return differ.currentList[position]
  }

  abstract fun createItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder?

  abstract fun bindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // The !! turns a null from createItemViewHolder into a NullPointerException, because
    // RecyclerView needs a non-null holder.
    return createItemViewHolder(parent, viewType)!!
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    bindItemViewHolder(holder, position)
  }

  override fun getItemCount(): Int {
    return differ.currentList.size
  }
}
