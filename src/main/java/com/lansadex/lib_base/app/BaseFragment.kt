package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.lansadex.lib_base.recycler.addStatusBarPadding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

/**
 * Inflates the binding in onCreateView and calls [initView] from onViewCreated, so initView runs
 * again each time the view is recreated. [model] is created on first use, scoped to this fragment.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val vmClass: Class<VM> = BaseViewModel::class.java as Class<VM>
) : Fragment() {

    // Kept after onDestroyView, so a late callback touches a detached view instead of crashing.
    lateinit var binding: VB
        private set

    /**
     * Scoped to the fragment, not its view, so it outlives a view being recreated.
     */
    val model: VM by lazy { ViewModelProvider(this).get(vmClass) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false: the fragment manager adds the returned view to the container
        // itself.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    abstract fun initView()

    fun showToast(msg: String) {
        // Shows no toast while the fragment is detached and has no context.
        val ctx = context ?: return
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Adds the status bar height to the top padding of [view], for screens drawn under the status
     * bar.
     */
    fun setTopView(view: View) {
        view.addStatusBarPadding()
    }

    // Coroutines run in the view's lifecycle and are cancelled when the view is destroyed. A launch
    // asked for while there is no view returns a job that is already cancelled, so the block never
    // runs.
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job = launchInView(Dispatchers.IO, block)

    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job = launchInView(Dispatchers.Main, block)

    suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T =
        withContext(Dispatchers.Main, block)

    private fun launchInView(dispatcher: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job {
        // viewLifecycleOwnerLiveData is null outside the view's lifetime. Reading
        // viewLifecycleOwner there would throw instead.
        val owner = viewLifecycleOwnerLiveData.value ?: return Job().apply { cancel() }
        return owner.lifecycleScope.launch(dispatcher, block = block)
    }
}
