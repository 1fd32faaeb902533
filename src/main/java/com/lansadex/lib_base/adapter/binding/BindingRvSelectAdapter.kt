package com.lansadex.lib_base.adapter.binding

import androidx.viewbinding.ViewBinding

/**
 * A [BindingRvAdapter] with at most one selected row. Tapping a row selects it and then fires the
 * click listener. The selection is a position, so it is kept when the data is replaced.
 */
abstract class BindingRvSelectAdapter<T, VB : ViewBinding> : BindingRvAdapter<T, VB>() {

    /**
     * -1 means nothing is selected.
     */
    private var selectedPosition = -1

    fun isSelected(position: Int): Boolean = position == selectedPosition

    // Re-binds the previously selected row and the new one, so onBind can redraw both.
    fun setSelectItem(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // Positions outside the data, such as -1, are stored but cause no redraw.
        if (old in items.indices) notifyItemChanged(old)
        if (position in items.indices) notifyItemChanged(position)
    }

    // Null when nothing is selected or the selected position is past the end of the data.
    fun getSelectedItem(): Pair<Int, T>? =
        if (selectedPosition in items.indices) selectedPosition to items[selectedPosition] else null

    /**
     * The selection changes before the listener runs, so the listener already sees it.
     */
    override fun onItemClick(position: Int, item: T) {
        setSelectItem(position)
        super.onItemClick(position, item)
    }
}
