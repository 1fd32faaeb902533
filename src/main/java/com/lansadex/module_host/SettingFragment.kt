/*
 * Settings screen. initView sets up the title bar, shows the current cache size and makes this
 * fragment the click listener for four rows, and onClick tells them apart by the clicked view.
 * Three rows open ARouter paths. The cache row asks for confirmation, clears the cache and then
 * calls initDisplay again to refresh the size it shows.
 */
package com.lansadex.module_host

import android.graphics.Color
import android.view.Gravity
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.CacheDataManager
import com.lansadex.module_host.databinding.FragmentSettingBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo

import kotlinx.coroutines.launch

class SettingFragment : BaseFragment<BaseViewModel, FragmentSettingBinding>(FragmentSettingBinding::inflate),View.OnClickListener {
    override fun initView() {
        setTopView(binding.tvTitle)
        initDisplay()
        initButton()
    }

    override fun onClick(v: View) {
        // when compares the clicked view with each bound row by equality, so a view with no branch
        // here does nothing.
        when(v){
            binding.stHuanCun->clear()
            binding.stGuanYu-> ARouter.getInstance().build("/setting/route/ABOUT_US_PAGE").navigation()
            // The feedback page gets an int extra named position with the value 0.
            binding.stYiJian-> ARouter.getInstance().build("/setting/route/FEEDBACK_PAGE").withInt("position",0).navigation()
            binding.stYinSi->ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation()
        }
    }
    private fun initButton(){
        binding.stYiJian.setOnClickListener(this)
        binding.stYinSi.setOnClickListener(this)
        binding.stHuanCun.setOnClickListener(this)
        binding.stGuanYu.setOnClickListener(this)
        binding.stAD.setOnClickListener { }

    }
    private fun initDisplay(){
        // The text is set only on success; on failure the row keeps whatever text it already
        // showed.
        CacheDataManager.getTotalCacheSize(requireContext()).onSuccess {
            binding.stHuanCun.setRightString(it)
        }
    }

    private fun clear(){
        MessageDialog.show("清理","您确定要清除缓存吗?","确定","取消").setMessageTextInfo(
            TextInfo().apply {
                gravity=Gravity.CENTER
            }
        ).setOkTextInfo(
            TextInfo().apply {
                fontColor=Color.RED
            }
        ).setCancelTextInfo(
            TextInfo().apply {
               fontColor=Color.GRAY
            }
        ).setOkButtonClickListener { _,_->
            WaitDialog.show("清理中!")
            // Clearing runs on the current thread before the coroutine starts, so the wait dialog
            // is dismissed and the size is read again only after the clear call has returned.
            CacheDataManager.clearAllCache(requireContext())
            lifecycleScope.launch {
                // 清理完成后关闭等待框并刷新缓存大小
                WaitDialog.dismiss()
                initDisplay()
            }
            // Returning false does not hold the dialog open, so the confirmation dialog closes
            // after the click.
            false
        }
    }

}
