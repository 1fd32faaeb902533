/*
 * Shows one ledger at a time: its entries for the current month, plus income, expense and
 * remainder totals for that month. A dialog lists every ledger with its record count and lets the
 * user switch to, create, rename or delete one. The selected ledger name is saved with MMKVUtils,
 * restored in initView and passed to the model on every load. initView must call initAdapter
 * before initData, and onResume reloads the same data once the name is set.
 */
package com.lansadex.module_jiZhang.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.module_jiZhang.R
import com.lansadex.module_jiZhang.databinding.DialogBillBinding
import com.lansadex.module_jiZhang.databinding.FragmentJiZhang1Binding
import com.lansadex.module_jiZhang.databinding.ItemDialogBillBinding
import com.lansadex.module_jiZhang.databinding.ItemJiZhangBillBinding
import com.lansadex.module_jiZhang.model.data.BillCount
import com.lansadex.module_jiZhang.model.entity.BillEntity
import com.lansadex.module_jiZhang.type.BillMode
import com.lansadex.module_jiZhang.type.ShouRuType
import com.lansadex.module_jiZhang.type.ZhiChuType
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Locale
import kotlin.math.abs

class JiZhangFragment : BaseFragment<BillViewModel, FragmentJiZhang1Binding>(
    inflate = FragmentJiZhang1Binding::inflate,
    vmClass = BillViewModel::class.java
) {
    /**
     * Month entry list adapter, assigned only in initAdapter; initData's callback writes to it, so
     * initAdapter has to run first.
     */
    private lateinit var adapter: BindingRvAdapter<BillEntity, ItemJiZhangBillBinding>
    /**
     * Name of the ledger on screen. It is lateinit, so onResume checks it before loading.
     */
    private lateinit var currentName: String
    override fun initView() {
        setTopView(binding.tvTitle)
        // Falls back to "我的", the same name selectBill switches to after the current ledger is
        // deleted.
        currentName = MMKVUtils.get("当前账单", "我的")
        binding.tvTitle.text = currentName
        initAdapter()
        initData()
        model.initBill()
        // This local adapter shadows the field, so inside initView the name adapter means the
        // ledger-picker list, not the entry list.
        val adapter = object : BindingRvAdapter<BillCount, ItemDialogBillBinding>() {

            override fun onBind(
                holder: BaseBindingHolder<ItemDialogBillBinding>,
                item: BillCount
            ) {
                holder.binding.itemTitle.text = item.name
                holder.binding.itemCount.text = "共${item.count}条记录"
                holder.binding.itemMenu.setOnClickListener {
                    menuDialog(item.name)
                }
            }

            override fun getItemBinding(parent: ViewGroup): ItemDialogBillBinding {
                return ItemDialogBillBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
        }

        // Built once per initView and shown again on every title tap, so its rows are refreshed
        // through setNewData rather than rebuilt.
        val dialog = DialogBuilder(requireContext())
            .createCustomDialogBuilder<DialogBillBinding>()
            .onBind2 { binding, dialog ->
                binding.ivClose.setOnClickListener {
                    dialog.dismiss()
                }
                binding.rv.adapter = adapter
                binding.ivNew.setOnClickListener {
                    newBillDialog()
                }
            }
            .createDialogFragment()
        // Tapping a ledger row switches to it and closes the picker.
        adapter.setOnClickListener {
            selectBill(it.name)
            dialog.dismiss()
        }
        binding.tvTitle.setOnClickListener {
            // The dialog is shown right after the request, without waiting for the callback; the
            // rows appear whenever the counts are delivered.
            model.getBillNamesWithCount {
                adapter.setNewData(it)
            }
            dialog.show(childFragmentManager, null)
        }

        binding.ivBillCalendar.setOnClickListener {
            BillCalendarActivity.start(requireContext(), currentName)
        }
        //添加账目
        binding.ivAddBill.setOnClickListener {
            BillEditingActivity.start(context, currentName)
        }
    }

    fun menuDialog(name: String) {
        val dialog = DialogBuilder(requireContext())
            .createMenuDialogBuilder()
            .setItems("重命名", "删除")
            .setItemSelectedPositionListener { i ->
                if (i == 0) {
                    // Position 0 is rename; any other position deletes the ledger.
                    renameDialog(name)
                } else {
                    model.removeName(name)
                    // The selected ledger is gone: fall back to the default one, added again if
                    // it was the one deleted.
                    if (name == currentName) {
                        model.initBill()
                        selectBill("我的")
                    }
                }
            }
        dialog.show(childFragmentManager)
    }

    // Remembers and shows the ledger [name] in place of the current one.
    private fun selectBill(name: String) {
        // Saved so the next initView restores this ledger instead of the default.
        MMKVUtils.save("当前账单", name)
        currentName = name
        binding.tvTitle.text = name
        // Reloads the entry list and the three totals for the new ledger.
        initData()
    }

    private fun renameDialog(name: String) {
        val dialog = DialogBuilder(requireContext())
            .createInputDialogBuilder()
            .setTitleText("重命名账本")
            .setHint("请输入账本名称")
            .setOkButtonBackground(R.drawable.draw_dialog_bill_input_ok)
            .setOkButtonTextColor(Color.parseColor("#333333"))
            .setOkButtonClickListener {
                // Blank names are refused with a toast. The title only changes when the renamed
                // ledger is the one on screen.
                if (it.isNotBlank()) {
                    model.renameBill(name, it)
                    if (name == currentName) selectBill(it)
                } else {
                    showToast("请输入账单名")
                }
            }
        dialog.show(childFragmentManager)
    }

    private fun newBillDialog() {
        val dialog = DialogBuilder(requireContext())
            .createInputDialogBuilder()
            .setTitleText("新建账本")
            .setHint("请输入账本名称")
            .setOkButtonBackground(R.drawable.draw_dialog_bill_input_ok)
            .setOkButtonTextColor(Color.parseColor("#333333"))
            .setOkButtonClickListener {
                if (it.isNotBlank()) {
                    // The new ledger is added but not selected; the current one stays on screen.
                    model.addName(it)
                } else {
                    showToast("请输入账单名")
                }
            }
        dialog.show(childFragmentManager)
    }

    /**
     * Fills the screen for the current ledger and the current calendar month, from day 1 to today.
     */
    private fun initData() {
        val now = System.currentTimeMillis()
        val year = DateTimeUtils.toYear(now)
        val month = DateTimeUtils.toMonth(now)
        val day = DateTimeUtils.toDay(now)
        // Zero-padded for the date range, e.g. March 7 gives "03/01 ~ 03/07".
        val formattedMonth = String.format(Locale.getDefault(), "%02d", month)
        val formattedDay = String.format(Locale.getDefault(), "%02d", day)
        model.getMonthData(currentName, now) { adapter.setNewData(it) }
        binding.tvDate.text = "$formattedMonth/01 ~ $formattedMonth/$formattedDay"
        // The value -1.0 means "not arrived yet". Whichever of the two callbacks runs second
        // computes the remainder, then resets both values. For example, income 5000.0 followed by
        // expense 6200.0 gives -1200.0, shown as "-¥1200.0".
        var shouru = -1.0
        var zhichu = -1.0
        // A new Mutex is created on each call, so it only serializes this call's income and
        // expense blocks and keeps them from reading the shared values at the same time.
        val mut = Mutex()
        model.getMonthShouRuAmount(currentName, year, month) {
            launchMain {
                mut.withLock {
                    binding.tvShouru.text = "¥${formatNumber(it)}"
                    if (zhichu == -1.0) {
                        shouru = it
                    } else {
                        // Remainder is income minus the expense that arrived first; the sign goes
                        // into the prefix and the number is formatted as its absolute value.
                        val sheng = it - zhichu
                        binding.tvShengyu.text =
                            (if (sheng < 0) "-¥" else "¥") + formatNumber(abs(sheng))
                        shouru = -1.0
                        zhichu = -1.0
                    }
                }
            }
        }
        model.getMonthZhiChuAmount(currentName, year, month) {
            launchMain {
                mut.withLock {
                    // Expense is always shown with a minus prefix, whatever its stored sign.
                    binding.tvZhichu.text = "-¥${formatNumber(it)}"
                    if (shouru == -1.0) {
                        zhichu = it
                    } else {
                        // Same remainder rule as the income branch, for the case where income
                        // arrived first.
                        val sheng = shouru - it
                        binding.tvShengyu.text =
                            (if (sheng >= 0) "¥" else "-¥") + formatNumber(abs(sheng))
                        shouru = -1.0
                        zhichu = -1.0
                    }
                }
            }
        }
    }

    private fun initAdapter() {

        adapter = object : BindingRvAdapter<BillEntity, ItemJiZhangBillBinding>() {
            override fun onBind(
                holder: BaseBindingHolder<ItemJiZhangBillBinding>,
                item: BillEntity
            ) {
                val binding = holder.binding
                binding.tvTitle.text = item.type
                // Amounts here print the raw value without formatNumber; for example, a ZhiChu
                // entry of 35.5 shows "-¥35.5".
                when (BillMode.fromType(item.billType)) {
                    BillMode.ZhiChu -> {
                        binding.tvAmount.text = "-¥${item.amount}"
                        // The icon is looked up by the entry's type name in the table that matches
                        // its mode.
                        binding.iv.setImageResource(ZhiChuType.getImg(item.type))
                    }

                    BillMode.ShouRu -> {
                        binding.tvAmount.text = "¥${item.amount}"
                        binding.iv.setImageResource(ShouRuType.getImg(item.type))
                    }

                }
            }

            override fun getItemBinding(parent: ViewGroup): ItemJiZhangBillBinding {
                return ItemJiZhangBillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

        }
        // Shown while the current month has no entries.
        adapter.setEmptyView(R.layout.item_ji_zhang_bill_empty)
        adapter.setOnClickListener {
            // Tapping an entry opens the editor with that entity, whereas the add button passes
            // only the ledger name.
            BillEditingActivity.start(context, it)
        }
        binding.rv.adapter = adapter
    }

    override fun onResume() {
        super.onResume()

        // The first onResume runs after initView, which has already loaded the data; later resumes
        // reload it, so changes made in the editor or calendar screens appear on return.
        if (::currentName.isInitialized) {
            initData()
        }
        // The ad is requested on every resume into binding.ad and released only in onDestroy.
        loadInformationFlowAd(
            this,
            binding.ad
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }

    fun formatNumber(number: Double): String {
        return when {
            // Thresholds compare against Float literals, widened to Double; above
            // 10^8 the value is shown in 亿 with two decimals, e.g. 250,000,000 -> "2.50亿".
            number >= 100_000_000f -> {
                val yi = number / 100_000_000.0
                String.format(Locale.getDefault(), "%.2f亿", yi)
            }

            // 10^4 up to 10^8 is shown in 万, e.g. 15,000 -> "1.50万"; smaller values print as they
            // are, e.g. 12.5 -> "12.5".
            number >= 10_000f -> {
                val wan = number / 10_000.0
                String.format(Locale.getDefault(), "%.2f万", wan)
            }

            else -> {
                // Below 10,000, Double.toString keeps at least one decimal, e.g. 12.0 gives "12.0"
                // and 0.0 gives "0.0".
                number.toString()
            }
        }
    }
}
