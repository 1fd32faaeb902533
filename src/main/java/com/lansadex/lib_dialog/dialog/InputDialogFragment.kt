/*
 * Input dialog whose layout is built in code rather than inflated. InputDialogBuilder fills one
 * Config and assigns it before calling show. onCreate checks that config is present. onCreateView
 * reads the config to build the title, field and buttons. onStart then sizes the window through
 * the shared fitWindow.
 */
package com.lansadex.lib_dialog.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.lansadex.lib_base.recycler.dp

/**
 * A title, one text field and 取消 / 确定 buttons. 确定 passes the text to the listener and
 * dismisses. A copy recreated by the system has no listener and dismisses itself.
 */
class InputDialogFragment : AppCompatDialogFragment() {
    /**
     * Defaults: empty title and hint. An okBackground of 0 keeps 确定 without a background, a null
     * okTextColor gives the dark grey, and a null onOk makes 确定 only dismiss.
     */
    internal class Config {
        var title = ""
        var hint = ""
        var okBackground = 0
        var okTextColor: Int? = null
        var onOk: ((String) -> Unit)? = null
    }

    /**
     * This is the builder's own Config object, not a copy, so setter calls on that builder after
     * show change what the next view creation reads.
     */
    internal var config: Config? = null

    // Set when the view is created.
    lateinit var editText: EditText
        private set
    /**
     * Reading any of these before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var okButton: TextView
        private set
    lateinit var cancelButton: TextView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (config == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // onCreateView does not rely on the check in onCreate: with no config it builds from an
        // empty Config. The click lambdas below keep the Config captured here.
        val config = config ?: Config()
        val dark = Color.parseColor("#333333")

        val title = TextView(context).apply {
            text = config.title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            setTextColor(dark)
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
        }
        editText = EditText(context).apply {
            hint = config.hint
            isSingleLine = true
        }
        cancelButton = TextView(context).apply {
            text = "取消"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(Color.parseColor("#999999"))
            gravity = Gravity.CENTER
            setPadding(0, 10.dp, 0, 10.dp)
            // 取消 never calls onOk.
            setOnClickListener { dismiss() }
        }
        okButton = TextView(context).apply {
            text = "确定"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(config.okTextColor ?: dark)
            if (config.okBackground != 0) setBackgroundResource(config.okBackground)
            gravity = Gravity.CENTER
            setPadding(0, 10.dp, 0, 10.dp)
            // The listener gets the field's text at the time of the tap, "" when empty, and runs
            // before the dismiss.
            setOnClickListener {
                config.onOk?.invoke(editText.text.toString())
                dismiss()
            }
        }

        // Both buttons have width 0 and weight 1, so they split the row equally after the 12dp gap
        // left of 确定.
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(cancelButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(okButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                leftMargin = 12.dp
            })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = cardBackground()
            setPadding(20.dp, 20.dp, 20.dp, 16.dp)
            val wide = ViewGroup.LayoutParams.MATCH_PARENT
            val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
            addView(title, LinearLayout.LayoutParams(wide, wrap))
            addView(editText, LinearLayout.LayoutParams(wide, wrap).apply { topMargin = 16.dp })
            addView(buttons, LinearLayout.LayoutParams(wide, wrap).apply { topMargin = 20.dp })
        }
    }

    /**
     * Sized in onStart, once the dialog's window exists; fitWindow does nothing when there is no
     * dialog.
     */
    override fun onStart() {
        super.onStart()
        fitWindow()
    }
}
