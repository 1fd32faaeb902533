package com.lansadex.lib_dialog.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * Dialog built by [CustomDialogBuilder]. Its setup lives only in memory, so one recreated by the
 * system after a configuration change or process death has none and dismisses itself.
 */
class CustomDialogFragment<VB : ViewBinding> : AppCompatDialogFragment() {
    internal var bindingClass: Class<VB>? = null
    internal var onBind: ((VB, DialogFragment) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (bindingClass == null) dismissAllowingStateLoss()
    }

    // Showing it while it is still added would throw, so a second show is ignored.
    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded) return
        super.show(manager, tag)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a binding class there is no view, and the dialog stays blank while it dismisses
        // itself.
        val cls = bindingClass ?: return null
        val inflate = cls.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // inflate is static, so the receiver is null. attachToRoot is false because the dialog
        // attaches the view itself.
        val binding = inflate.invoke(null, inflater, container, false) as VB
        onBind?.invoke(binding, this)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window is sized again after each show.
        fitWindow()
    }
}
