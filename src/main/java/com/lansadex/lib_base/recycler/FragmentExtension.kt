package com.lansadex.lib_base.recycler

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Replaces any arguments already set on this fragment, and returns the same fragment so it can be
 * passed straight into a transaction.
 */
fun Fragment.putData(data: Bundle.() -> Unit):Fragment{
    val bundle = Bundle()
    data.invoke(bundle)
    arguments = bundle
    return this
}
//切换(替回)
fun FragmentManager.replaceFragment(layoutRes:Int,fragment: Fragment,backStack:String?=null,transaction:Int=0){
    val fragmentTransaction = beginTransaction()
    fragmentTransaction.setTransition(transaction)
    fragmentTransaction.replace(layoutRes,fragment)
    //如果传入字符串则会加入回退栈
    backStack?.let { fragmentTransaction.addToBackStack(it) }
    // commit is asynchronous and throws if called after the host has saved its state.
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
    // popBackStack with an empty stack does nothing, so this guard keeps the caller from reaching
    // for the host's own back action here.
    if (backStackEntryCount>0){
        popBackStack()
    }
}
//弹出栈内所有切换直到指定的标签,第二个Pop_Back_Stack is the inclusive flag, basically saying do you want
// to also pop the Fragment you supplied or everything on top of it. Usually this is the value you want to supply,
// so lets set it to 1: 第二个标签表示是否回退到指定的标签
fun FragmentManager.popToFragment(tag: String){
    // The flag value 1 is POP_BACK_STACK_INCLUSIVE, so the entry named by tag is popped along with
    // everything above it.
    popBackStack(tag,1)
}
