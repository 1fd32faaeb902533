/*
 * Shows the bills of one category for a year, either listed for a single month or grouped month by
 * month, depending on which start overload launched it. The companion start methods put year, an
 * optional month, the category and an income flag into the intent. initView reads them back, picks
 * one of two layouts and attaches an empty adapter. It then queries TongjiRepository inside
 * launchIO and hands the result to the adapter inside withMain. The income flag selects both the
 * bill mode sent to the repository and the label shown beside totals.
 */
package com.lansadex.module_jiZhang.ui.tongji

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.module_jiZhang.databinding.ActivityBillTypeBinding
import com.lansadex.module_jiZhang.databinding.ItemBillTypeMonthBinding
import com.lansadex.module_jiZhang.databinding.ItemJiZhangBillBinding
import com.lansadex.module_jiZhang.model.entity.BillEntity
import com.lansadex.module_jiZhang.type.BillMode
import com.lansadex.module_jiZhang.type.ShouRuType
import com.lansadex.module_jiZhang.type.ZhiChuType

class BillTypeActivity : BaseActivity<BaseViewModel, ActivityBillTypeBinding>(ActivityBillTypeBinding::inflate) {
    companion object {
        /**
         * Passing a month puts the screen in single-month mode, so the month must not be -1, which
         * initView treats as absent.
         */
        fun start(context: Context, year: Int, month: Int, type: String, isIncome: Boolean) {
            context.goActivity(BillTypeActivity::class.java) {
                putExtra("year", year)
                putExtra("month", month)
                putExtra("type", type)
                putExtra("isIncome", isIncome)
            }
        }

        /**
         * Leaves out the month extra, so initView reads its default of -1 and groups the whole
         * year by month.
         */
        fun start(context: Context, year: Int, type: String, isIncome: Boolean) {
            context.goActivity(BillTypeActivity::class.java) {
                putExtra("year", year)
                putExtra("type", type)
                putExtra("isIncome", isIncome)
            }
        }
    }

    /**
     * Created lazily on first access, which happens inside whichever launchIO block runs.
     */
    private val repository: TongjiRepository by lazy { TongjiRepository() }

    override fun initView() {
        // The -1 defaults mark a missing extra, but only month is checked, so a missing year
        // reaches the repository and the date labels as -1.
        val year = intent.getIntExtra("year", -1)
        val month = intent.getIntExtra("month", -1)
        // type may be null here; the title would then contain null, and the later type!! throws
        // inside the IO block.
        val type = intent.getStringExtra("type")
        val isIncome = intent.getBooleanExtra("isIncome", false)

        binding.titleBar.setTitle("${type}账单")

        // A month was given: list that month's bills directly; otherwise group the year by month
        if (month != -1) {
            binding.layoutMonth.show()
            binding.rv.hide()

            binding.itemDate.text = "${year}年${month}月"

            // The adapter is attached while empty and filled only after the query returns, so the
            // list starts blank.
            val adapter = object : BindingRvAdapter<BillEntity, ItemJiZhangBillBinding>() {
                override fun getItemBinding(parent: ViewGroup): ItemJiZhangBillBinding =
                    ItemJiZhangBillBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                override fun onBind(holder: BaseBindingHolder<ItemJiZhangBillBinding>, item: BillEntity) {
                    holder.binding.run {
                        tvTitle.text = item.type
                        // Expense entries get a leading minus and an icon from ZhiChuType, while
                        // income entries get no sign and an icon from ShouRuType; for example, an
                        // expense of 12 shows as -¥12.
                        when (BillMode.fromType(item.billType)) {
                            BillMode.ZhiChu -> {
                                tvAmount.text = "-¥${item.amount}"
                                iv.setImageResource(ZhiChuType.getImg(item.type))
                            }

                            BillMode.ShouRu -> {
                                tvAmount.text = "¥${item.amount}"
                                iv.setImageResource(ShouRuType.getImg(item.type))
                            }
                        }
                    }
                }
            }
            binding.rvMonth.adapter = adapter

            launchIO {
                // isIncome decides which BillMode type is queried, so the list holds only one
                // direction of money.
                val monthlyBills = repository.getBillsByMonth(
                    billType = if (isIncome) BillMode.ShouRu.type else BillMode.ZhiChu.type,
                    type = type!!,
                    year = year,
                    month = month
                )
                withMain {
                    // The total is the sum of the fetched amounts, so amounts 12 and 8 show as 20,
                    // and an empty result shows 0.
                    binding.itemAmount.text = "${if (isIncome) "收入" else "支出"}￥${monthlyBills.sumOf { it.amount }}"
                    adapter.setNewData(monthlyBills)
                }
            }

        } else {
            binding.layoutMonth.hide()
            binding.rv.show()
            // Each item pairs a month number with that month's bills, as returned by
            // getMonthlyDataByYear.
            val adapter = object : BindingRvAdapter<Pair<Int, List<BillEntity>>, ItemBillTypeMonthBinding>() {
                override fun getItemBinding(parent: ViewGroup): ItemBillTypeMonthBinding =
                    ItemBillTypeMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                override fun onBind(holder: BaseBindingHolder<ItemBillTypeMonthBinding>, item: Pair<Int, List<BillEntity>>) {
                    val (m, list) = item
                    holder.binding.run {
                        // year is captured from the enclosing initView and is the same for every
                        // row.
                        itemDate.text = "${year}年${m}月"
                        itemAmount.text = "${if (isIncome) "收入" else "支出"}￥${list.sumOf { it.amount }}"

                        // A new child adapter is built on every bind, so a recycled row replaces
                        // its nested list instead of reusing the previous adapter.
                        val childAdapter = object : BindingRvAdapter<BillEntity, ItemJiZhangBillBinding>() {
                            override fun getItemBinding(parent: ViewGroup): ItemJiZhangBillBinding =
                                ItemJiZhangBillBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                            // Renders exactly like the single-month adapter above, so a change to
                            // one should be made in both.
                            override fun onBind(helper: BaseBindingHolder<ItemJiZhangBillBinding>, item: BillEntity) {
                                helper.binding.run {
                                    tvTitle.text = item.type
                                    when (BillMode.fromType(item.billType)) {
                                        BillMode.ZhiChu -> {
                                            tvAmount.text = "-¥${item.amount}"
                                            iv.setImageResource(ZhiChuType.getImg(item.type))
                                        }

                                        BillMode.ShouRu -> {
                                            tvAmount.text = "¥${item.amount}"
                                            iv.setImageResource(ShouRuType.getImg(item.type))
                                        }
                                    }
                                }
                            }
                        }

                        itemRv.adapter = childAdapter
                        childAdapter.setNewData(list)
                    }
                }
            }
            binding.rv.adapter = adapter

            launchIO {
                val data = repository.getMonthlyDataByYear(
                    type = type!!,
                    billType = if (isIncome) BillMode.ShouRu.type else BillMode.ZhiChu.type,
                    year = year
                )
                // The adapter is updated inside withMain because it drives views that must be
                // touched on the main thread.
                withMain { adapter.setNewData(data) }
            }
        }

    }

}
