/*
 * Menu dialog built in code with one centred row per string. MenuDialogBuilder assigns items and
 * listener before calling show. onCreateView turns each item into a TextView, kept in itemViews.
 * onStart applies the shared window sizing.
 */
package com.lansadex.lib_dialog.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.lansadex.lib_base.recycler.dp

/**
 * A list of text items; tapping one dismisses the dialog and reports its position. A copy
 * recreated by the system has no items and dismisses itself.
 */
class MenuDialogFragment : AppCompatDialogFragment() {
    /**
     * A builder used without setItems leaves this empty.
     */
    internal var items: List<String> = emptyList()
    internal var listener: ((Int) -> Unit)? = null

    // One view per item, in order; filled when the view is created.
    val itemViews = ArrayList<TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This also closes a dialog built with no items, not only a recreated one.
        if (items.isEmpty()) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = cardBackground()
            setPadding(0, 8.dp, 0, 8.dp)
        }
        // Cleared so a recreated view does not append a second set after the old rows.
        itemViews.clear()
        // Each row captures its index, e.g. items "A", "B" report 0 for A and 1 for B.
        items.forEachIndexed { position, item ->
            val view = TextView(context).apply {
                text = item
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(Color.parseColor("#333333"))
                gravity = Gravity.CENTER
                setPadding(16.dp, 14.dp, 16.dp, 14.dp)
                setOnClickListener {
                    // With no listener, a tap only dismisses.
                    dismiss()
                    listener?.invoke(position)
                }
            }
            itemViews.add(view)
            root.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        fitWindow()
    }
}
