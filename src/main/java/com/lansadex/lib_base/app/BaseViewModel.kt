package com.lansadex.lib_base.app

import androidx.lifecycle.ViewModel

/**
 * Common parent of the screens' ViewModels; screens without their own logic use it directly.
 */
open class BaseViewModel : ViewModel()
