/*
 * Helpers for setting up fragments and navigating with a FragmentManager. putData fills a new
 * Bundle through a receiver lambda and sets it as the fragment's arguments. The add and replace
 * helpers each commit one transaction, and the pop helpers unwind the back stack.
 */
package com.lansadex.lib_base.recycler

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun Fragment.putData(data: Bundle.() -> Unit):Fragment{
    val bundle = Bundle()
    data.invoke(bundle)
    // Any arguments already set are replaced, and the fragment is returned so the call can be
    // chained straight into replaceFragment or addFragment.
    arguments = bundle
    return this
}
//切换(替回)
fun FragmentManager.replaceFragment(layoutRes:Int,fragment: Fragment,backStack:String?=null,transaction:Int=0){
    val fragmentTransaction = beginTransaction()
    // The default of 0 is FragmentTransaction.TRANSIT_NONE, so no transition animation runs.
    fragmentTransaction.setTransition(transaction)
    fragmentTransaction.replace(layoutRes,fragment)
    //如果传入字符串则会加入回退栈
    backStack?.let { fragmentTransaction.addToBackStack(it) }
    fragmentTransaction.commit()
}
//添加
fun FragmentManager.addFragment(layoutRes:Int,fragment: Fragment,backStack:String?=null,transaction:Int=0){
    val fragmentTransaction = beginTransaction()
    fragmentTransaction.setTransition(transaction)
    fragmentTransaction.add(layoutRes,fragment)
    backStack?.let { fragmentTransaction.addToBackStack(it)}
    fragmentTransaction.commit()
}
//栈内为空的时候禁用返回
fun FragmentManager.popFragment(){
    // With an empty stack the call is skipped, so nothing is popped.
    if (backStackEntryCount>0){
        popBackStack()
    }
}
//弹出栈内所有切换直到指定的标签,指定的标签也一并弹出
fun FragmentManager.popToFragment(tag: String){
    popBackStack(tag,FragmentManager.POP_BACK_STACK_INCLUSIVE)
}
