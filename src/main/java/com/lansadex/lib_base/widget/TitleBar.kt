package com.lansadex.lib_base.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

import com.lansadex.lib_base.recycler.addStatusBarPadding
import com.lansadex.lib_base.recycler.dp

/**
 * Title bar with a back arrow on the left that finishes the hosting activity, a centred title and
 * a text on the right. In XML the initial texts come from the attributes named "title" (or "text")
 * and "rightText", in any namespace.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val backView = TextView(context).apply {
        text = "‹"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
        setTextColor(Color.parseColor("#333333"))
        gravity = Gravity.CENTER
        setPadding(16.dp, 0, 16.dp, 0)
        // Finishes the activity found by unwrapping the context; nothing happens when there is
        // none.
        setOnClickListener { hostActivity()?.finish() }
    }

    /**
     * Public so callers can restyle it; setTitle only changes its text.
     */
    val titleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(Color.parseColor("#333333"))
        typeface = Typeface.DEFAULT_BOLD
        gravity = Gravity.CENTER
        maxLines = 1
    }

    val rightTextView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(Color.parseColor("#333333"))
        gravity = Gravity.CENTER
        setPadding(16.dp, 0, 16.dp, 0)
    }

    init {
        val height = 44.dp
        // All three children are 44dp high and pinned to the top, so top padding added later moves
        // them down together.
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START or Gravity.TOP))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.TOP).apply {
            // Room for the back arrow and the right text, so a long title does not run under them.
            leftMargin = 64.dp
            rightMargin = 64.dp
        })
        addView(rightTextView, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END or Gravity.TOP))

        // Attributes are matched by name, so no declare-styleable is needed. If both "title" and
        // "text" are set, the later one wins.
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                when (attrs.getAttributeName(i)) {
                    "title", "text" -> titleView.text = attributeText(attrs, i)
                    "rightText" -> rightTextView.text = attributeText(attrs, i)
                }
            }
        }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setRightTextClick(block: () -> Unit) {
        rightTextView.setOnClickListener { block() }
    }

    fun hideRightText() {
        rightTextView.visibility = GONE
    }

    // Adds the status bar height to the top padding, for screens drawn under the status bar.
    fun setTopView() {
        addStatusBarPadding()
    }

    // A value written as "@string/..." arrives as a resource id; anything else is the literal text.
    private fun attributeText(attrs: AttributeSet, index: Int): CharSequence {
        // 0 is never a valid resource id, so it marks a plain value.
        val resId = attrs.getAttributeResourceValue(index, 0)
        return if (resId != 0) context.getText(resId) else attrs.getAttributeValue(index) ?: ""
    }

    private fun hostActivity(): Activity? {
        var c: Context? = context
        // Views inside dialogs or themed wrappers get a ContextWrapper around the activity, so
        // base contexts are followed until an Activity or a non-wrapper turns up.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
