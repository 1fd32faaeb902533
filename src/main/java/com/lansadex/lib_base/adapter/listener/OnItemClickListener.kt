/*
 * Single-method callback that receives the tapped row's item.
 */
package com.lansadex.lib_base.adapter.listener

fun interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}
