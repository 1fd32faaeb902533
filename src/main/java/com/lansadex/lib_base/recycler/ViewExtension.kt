package com.lansadex.lib_base.recycler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.View

//跳转页面, block fills in the extras
@JvmName("startActivity")
fun <T : Activity> Context.goActivity(cls: Class<T>, block: Intent.() -> Unit = {}) {
    // Forwards to the plain form, which adds the new-task flag where needed.
    goActivity(this, cls, block)
}

// Started from a non-Activity context (the Application, a service) the intent needs a new task.
fun goActivity(context: Context, cls: Class<*>, block: Intent.() -> Unit = {}) {
    val intent = Intent(context, cls)
    // The flag is added after the block, so a block that calls setFlags cannot drop
    // FLAG_ACTIVITY_NEW_TASK.
    intent.block()
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

// Conversions use the system display metrics, so they need no Context.
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Not rounded, unlike Int.dp, which rounds: 10.dp at density 2.625 gives 26.
 */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * Follows the user's font scale as well as the density.
 */
val Float.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

// Height of the system status bar, or 0 where the platform does not define one.
internal fun View.addStatusBarPadding() {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
    // Adds to the existing top padding, so calling it twice pads twice.
    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
}
