package com.lansadex.lib_base.app

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.DialogX

/**
 * Keeps the running Application reachable from code that has no Context of its own (the database,
 * MMKVUtils), and starts the router and the dialog library that the screens use.
 */
open class BaseApplication : Application() {
    companion object {
        // Null until onCreate has run.
        var application: Application? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the libraries start, so code run during their setup can already read it.
        application = this
        ARouter.init(this)
        DialogX.init(this)
    }
}
