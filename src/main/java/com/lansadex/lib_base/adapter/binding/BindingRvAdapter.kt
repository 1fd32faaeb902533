package com.lansadex.lib_base.adapter.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.lansadex.lib_base.adapter.listener.OnItemClickListener

/**
 * A list adapter whose rows are view bindings. Subclasses create a row's binding in
 * [getItemBinding] and fill it in [onBind]. A tap on a row passes its item to [onClickListener].
 */
@Suppress("UNCHECKED_CAST")
abstract class BindingRvAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<BaseBindingHolder<VB>>() {

    /**
     * Positions here match adapter positions, except while the empty row is showing.
     */
    protected val items = ArrayList<T>()

    /**
     * 0 means no empty layout, so an empty list then shows no rows at all.
     */
    @LayoutRes
    private var emptyLayoutId = 0

    var onClickListener: OnItemClickListener<T>? = null

    abstract fun getItemBinding(parent: ViewGroup): VB

    abstract fun onBind(holder: BaseBindingHolder<VB>, item: T)

    fun setOnClickListener(listener: (T) -> Unit) {
        // Wraps the lambda in the listener field, so this and assigning onClickListener replace
        // each other.
        onClickListener = OnItemClickListener { listener(it) }
    }

    /** Replaces the rows with those of [list]; on the main thread, like every change of a view. */
    fun setNewData(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * While there are no items, the adapter shows this layout as its only row. The row is not
     * clickable.
     */
    fun setEmptyView(@LayoutRes layoutId: Int) {
        emptyLayoutId = layoutId
        notifyDataSetChanged()
    }

    // Called on a row tap with that row's position and item.
    protected open fun onItemClick(position: Int, item: T) {
        onClickListener?.onItemClick(item)
    }

    private fun showsEmptyRow(): Boolean = items.isEmpty() && emptyLayoutId != 0

    /**
     * The empty row counts as one item: no items plus an empty layout gives a count of 1.
     */
    override fun getItemCount(): Int = if (showsEmptyRow()) 1 else items.size

    override fun getItemViewType(position: Int): Int = if (showsEmptyRow()) TYPE_EMPTY else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<VB> {
        if (viewType == TYPE_EMPTY) {
            val view = LayoutInflater.from(parent.context).inflate(emptyLayoutId, parent, false)
            // The empty row is never passed to onBind, so its binding is never read as a VB.
            return BaseBindingHolder(EmptyBinding(view) as VB)
        }
        val holder = BaseBindingHolder(getItemBinding(parent))
        holder.itemView.setOnClickListener {
            // Read at tap time because a recycled holder moves between rows. The range check drops
            // taps while the row is unbound (NO_POSITION, -1) or being removed.
            val position = holder.bindingAdapterPosition
            if (position in items.indices) {
                onItemClick(position, items[position])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseBindingHolder<VB>, position: Int) {
        // The empty row has nothing to bind.
        if (getItemViewType(position) == TYPE_ITEM) {
            onBind(holder, items[position])
        }
    }

    /**
     * Wraps the inflated empty layout so it fits a BaseBindingHolder.
     */
    private class EmptyBinding(private val view: View) : ViewBinding {
        override fun getRoot(): View = view
    }

    private companion object {
        const val TYPE_ITEM = 0
        const val TYPE_EMPTY = 1
    }
}
