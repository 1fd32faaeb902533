package com.lansadex.lib_dialog.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

import com.lansadex.lib_base.recycler.dp
import com.lansadex.lib_base.recycler.screenWidth

/**
 * Entry point for the app's dialogs. Each create method returns a builder whose setters return the
 * builder. The dialogs are DialogFragments and take their context from the fragment manager they
 * are shown in; [context] is accepted for the callers' convenience and is not needed.
 */
@Suppress("UNUSED_PARAMETER")
class DialogBuilder(context: Context) {

    /**
     * reified keeps the type argument at run time, so the binding class comes from it and is not
     * passed.
     */
    inline fun <reified VB : ViewBinding> createCustomDialogBuilder(): CustomDialogBuilder<VB> =
        CustomDialogBuilder(VB::class.java)

    fun createMenuDialogBuilder(): MenuDialogBuilder = MenuDialogBuilder()

    fun createInputDialogBuilder(): InputDialogBuilder = InputDialogBuilder()

    companion object {
        // Fragment tags used by the builders' show methods.
        const val MENU_DIALOG_TAG = "MenuDialog"
        const val INPUT_DIALOG_TAG = "InputDialog"
    }
}

/**
 * A dialog whose content is the layout behind [bindingClass], inflated through its generated static
 * inflate(LayoutInflater, ViewGroup, boolean).
 */
class CustomDialogBuilder<VB : ViewBinding> @PublishedApi internal constructor(
    private val bindingClass: Class<VB>
) {
    /**
     * Null means the content is inflated but never filled in.
     */
    private var onBind: ((VB, DialogFragment) -> Unit)? = null

    // Runs every time the dialog's view is created, i.e. on each show.
    fun onBind2(block: (binding: VB, dialog: DialogFragment) -> Unit): CustomDialogBuilder<VB> = apply {
        onBind = block
    }

    // The fragment can be shown with show(manager, tag) again after each dismiss.
    fun createDialogFragment(): CustomDialogFragment<VB> = CustomDialogFragment<VB>().also {
        // The fragment keeps the references it has now, so a later onBind2 on this builder does
        // not reach it.
        it.bindingClass = bindingClass
        it.onBind = onBind
    }
}

class MenuDialogBuilder internal constructor() {
    /**
     * With no items, the dialog shown dismisses itself at once.
     */
    private var items: List<String> = emptyList()
    private var listener: ((Int) -> Unit)? = null

    fun setItems(vararg items: String): MenuDialogBuilder = apply { this.items = items.toList() }

    // Called with the tapped item's position, after the dialog is dismissed.
    fun setItemSelectedPositionListener(listener: (position: Int) -> Unit): MenuDialogBuilder = apply {
        this.listener = listener
    }

    fun show(fragmentManager: FragmentManager): MenuDialogFragment = MenuDialogFragment().also {
        it.items = items
        it.listener = listener
        it.show(fragmentManager, DialogBuilder.MENU_DIALOG_TAG)
    }
}

class InputDialogBuilder internal constructor() {
    /**
     * One Config is shared with every fragment shown from this builder. A listener set after show
     * is still used, because it is read when 确定 is tapped.
     */
    private val config = InputDialogFragment.Config()

    fun setTitleText(title: String): InputDialogBuilder = apply { config.title = title }

    fun setHint(hint: String): InputDialogBuilder = apply { config.hint = hint }

    fun setOkButtonBackground(@DrawableRes resId: Int): InputDialogBuilder = apply { config.okBackground = resId }

    fun setOkButtonTextColor(@ColorInt color: Int): InputDialogBuilder = apply { config.okTextColor = color }

    // Called with the entered text when 确定 is tapped; the dialog then dismisses itself.
    fun setOkButtonClickListener(listener: (text: String) -> Unit): InputDialogBuilder = apply {
        config.onOk = listener
    }

    fun show(fragmentManager: FragmentManager): InputDialogFragment = InputDialogFragment().also {
        it.config = config
        it.show(fragmentManager, DialogBuilder.INPUT_DIALOG_TAG)
    }
}

// Shared look: a transparent window 85% of the screen wide, so the content's own background shows.
internal fun DialogFragment.fitWindow() {
    dialog?.window?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // For example, a 1080 px wide screen gives a 918 px wide dialog; the height follows the
        // content.
        setLayout((screenWidth() * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

// White card with rounded corners, used as the background of the menu and input dialogs.
internal fun cardBackground() = GradientDrawable().apply {
    setColor(Color.WHITE)
    // The radius is in pixels at the system density.
    cornerRadius = 12f.dp
}
