/*
 * Shows yearly income or expense statistics for one chosen year: a chart with one bar per month, a
 * header with the bill count and total, and a list ranking the categories. Two pieces of state
 * drive everything: mYear, taken from the current time at start and later from the date picker,
 * and isIncome, flipped by the two mode tabs. Each change calls updateTotal, which queries the
 * repository month by month on an IO coroutine and fills the chart and header on the main thread,
 * and updateAdapter, which loads the category ranking into the list. Tapping a row opens
 * BillTypeActivity for that year, category and mode.
 */
package com.lansadex.module_jiZhang.ui.tongji

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_jiZhang.R
import com.lansadex.module_jiZhang.databinding.ItemShouzhiBinding
import com.lansadex.module_jiZhang.databinding.PageMonthBinding
import com.lansadex.module_jiZhang.model.dao.MonthlySummary
import com.lansadex.module_jiZhang.model.dao.TypeRanking
import com.lansadex.module_jiZhang.type.BillMode
import com.lansadex.module_jiZhang.type.ShouRuType
import com.lansadex.module_jiZhang.type.ZhiChuType
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Locale

class YearPage : BaseFragment<BaseViewModel, PageMonthBinding>(PageMonthBinding::inflate) {
    private val repository by lazy { TongjiRepository() }
    /**
     * Stays 0 until initView sets it from the current time; the picker listener and row clicks
     * read it later.
     */
    private var mYear: Int = 0
    /**
     * Read when each query result is rendered, not when the query starts, so bar heights, header
     * text and row signs follow whatever mode is current at that moment.
     */
    var isIncome = false
    private lateinit var datePicker: DatePicker
    /**
     * Assigned in initAdapter, which initView calls last; updateAdapter uses it, so updateAdapter
     * must not run before initAdapter.
     */
    private lateinit var adapter: BindingRvAdapter<TypeRanking, ItemShouzhiBinding>

    override fun initView() {
        //状态
        binding.tvModeZhichu.isSelected = !isIncome
        binding.tvModeShouru.isSelected = isIncome
        //图表
        setupBarChart()
        //时间选择器
        initDatePicker()
        //打开时间选择器点击事件
        binding.tvDate.setOnClickListener { datePicker.show() }
        //初始化时间
        mYear = DateTimeUtils.toYear(System.currentTimeMillis())
        //初始化统计
        updateTotal(mYear)

        //点击事件
        binding.tvModeZhichu.setOnClickListener {
            // Each tab sets the mode, restyles both tabs, then reloads totals and ranking; the
            // mode must be set first because both loads read isIncome.
            isIncome = false
            toggleIncomeExpenseMode()
            updateTotal(mYear)
            updateAdapter(mYear)
        }
        binding.tvModeShouru.setOnClickListener {
            isIncome = true
            toggleIncomeExpenseMode()
            updateTotal(mYear)
            updateAdapter(mYear)
        }

        //适配器
        initAdapter()
    }

    private fun initAdapter() {
        adapter = object : BindingRvAdapter<TypeRanking, ItemShouzhiBinding>() {
            override fun onBind(holder: BaseBindingHolder<ItemShouzhiBinding>, item: TypeRanking) {
                // The rank is the 1-based adapter position, so the first row shows 1.
                holder.binding.itemIndex.text = (holder.bindingAdapterPosition + 1).toString()
                holder.binding.tvTitle.text = item.type
                // isIncome is read at bind time, so rows rebound after a mode switch pick icons
                // and sign from the new mode even before setNewData arrives.
                val resId = if (isIncome) ShouRuType.getImg(item.type) else ZhiChuType.getImg(item.type)
                holder.binding.iv.setImageResource(resId)
                holder.binding.tvAmount.text = (if (isIncome) "￥" else "-￥") + formatNumber(item.totalAmount)
            }

            override fun getItemBinding(parent: ViewGroup): ItemShouzhiBinding {
                return ItemShouzhiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
        adapter.setOnClickListener {
            // Passes the current mYear and mode, so the opened screen matches what the list shows.
            BillTypeActivity.start(requireContext(), mYear, it.type, isIncome)
        }
        adapter.setEmptyView(R.layout.item_ji_zhang_bill_empty)
        binding.rv.adapter = adapter
        updateAdapter(mYear)
    }

    /**
     * 更新适配器
     */
    private fun updateAdapter(year: Int) {
        // The ranking is fetched off the main thread, and only the setNewData call runs on the
        // main thread.
        launchIO {
            val bill = if (isIncome) BillMode.ShouRu else BillMode.ZhiChu
            val data = repository.getTypeRanking(bill.type, year)
            withMain { adapter.setNewData(data) }
        }
    }


    private fun setupBarChart() {
        binding.barChart.apply {
            setExtraBottomOffset(10f)
            description.isEnabled = false

            //隐藏图例
            legend.isEnabled = false

            // 动画效果
            animateXY(2000, 2000)

            // 禁止缩放
            setScaleXEnabled(false) // 禁用 X 轴缩放
            setScaleYEnabled(false) // 禁用 Y 轴缩放

            // 禁止左右 Y 轴
            axisRight.isEnabled = false
            axisLeft.isEnabled = false // 禁用左侧 Y 轴

            // 配置 X 轴
            xAxis.apply {
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                textSize = 10f
                textColor = "#999999".toColorInt()
                axisLineColor = "#E7BF7D".toColorInt()
                axisLineWidth = 1f
                // Asks for twelve labels to match the twelve monthly bars.
                labelCount = 12

                //设置格式化器
                valueFormatter = MonthValueFormatter()
            }
        }
    }

    /**
     * 初始化时间选择器
     */
    private fun initDatePicker() {
        val startDateEntity = DateEntity.target(1970, 1, 1)
        // The picker runs from its fixed start to 31 years ahead and opens on today.
        val endDateEntity = DateEntity.yearOnFuture(31)
        val dateEntity = DateEntity.today()
        datePicker = DatePicker(requireActivity()).apply {
            setTitle("选择时间")
            // The wheels show year and month; only the picked year is used below, and month and
            // day are ignored.
            wheelLayout.setDateMode(DateMode.YEAR_MONTH)
            wheelLayout.setRange(startDateEntity, endDateEntity, dateEntity)
            setOnDatePickedListener { year: Int, _: Int, _: Int ->
                mYear = year
                updateTotal(mYear)
                updateAdapter(mYear)
            }
        }
        // Fills the header and chart for the picker's starting year before initView sets mYear.
        updateTotal(dateEntity.year)
    }

    /**
     * 收支模式切换
     */
    private fun toggleIncomeExpenseMode() {
        binding.tvModeZhichu.isSelected = !isIncome
        binding.tvModeShouru.isSelected = isIncome
    }

    /**
     * 更新统计
     */
    private fun updateTotal(year: Int) {
        // The label changes at once, while the chart and totals arrive later from the IO block.
        binding.tvDate.text = "${year}年"

        launchIO {
            // Twelve repository calls, one for each month from 1 to 12, run in order, so list
            // index 0 holds month 1; createBarData and MonthValueFormatter rely on this order.
            val data = (1..12).map {
                repository.getMonthlyIncomeExpense(year, it)
            }
            withMain {
                binding.barChart.data = createBarData(data)
                binding.barChart.invalidate()
                // The count and the amount read isIncome here on the main thread; for example, in
                // income mode, monthly incomeCount values that add up to 5 give 共收入5笔，合计.
                binding.tvBillCount.text = "共" + (if (isIncome) {
                    "收入" + data.sumOf { it.incomeCount }
                } else {
                    "支出" + data.sumOf { it.expenseCount }
                }) + "笔，合计"

                val amount = data.sumOf {
                    if (isIncome) {
                        it.totalIncome
                    } else {
                        it.totalExpense
                    }
                }

                // The total always gets a plain ￥ prefix, even in expense mode, while list rows
                // add a minus sign for expenses.
                binding.tvAmount.text = "￥" + formatNumber(amount)
            }
        }
    }

    //月
    class MonthValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Bars sit at x = 0 to 11, so adding 1 turns x 0 into 1月 and x 11 into 12月.
            return "${value.toInt() + 1}月"
        }
    }

    //货币
    class CurrencyValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Prints the raw float, so a bar of 1200 shows as ￥1200.0.
            return "￥$value"
        }
    }

    // 创建 BarData
    fun createBarData(yearData: List<MonthlySummary>): BarData {
        // Each bar's x is its index in yearData, and its height is the income or expense total
        // picked by isIncome at build time.
        val entries = yearData.mapIndexed { index, summary ->
            BarEntry(index.toFloat(), if (this.isIncome) (summary.totalIncome.toFloat()) else summary.totalExpense.toFloat())
        }

        // The empty label does not show, because setupBarChart turns the legend off.
        val dataSet = BarDataSet(entries, "").apply {
            // 文本样式
            valueTextColor = "#999999".toColorInt()
            valueTextSize = 10f
            // 柱子颜色和形状
            color = "#FFD6B1".toColorInt() // 默认柱子颜色
            highLightColor = "#FA9B48".toColorInt() // 选中状态颜色
            highLightAlpha = 255 // 透明度（不透明）
            // 设置自定义值格式化器
            valueFormatter = CurrencyValueFormatter()
        }
        return BarData(dataSet)
    }


    fun formatNumber(value: Double): String {
        return when {
            // Branches are checked from the largest unit down: 250000000 gives 2.50亿, 123456 gives
            // 12.35万, and anything under 10000, negatives included, falls through to
            // Double.toString, so 9999.5 stays 9999.5. The formatted branches use the device
            // locale's decimal separator.
            value >= 100_000_000 -> { // 超过亿
                String.format(Locale.getDefault(), "%.2f亿", value / 100_000_000)
            }

            value >= 10_000 -> {      // 超过万
                String.format(Locale.getDefault(), "%.2f万", value / 10_000)
            }

            else -> {                 // 直接展示
                value.toString()
            }
        }
    }
}
