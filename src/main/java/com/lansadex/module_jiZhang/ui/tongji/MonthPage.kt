/*
 * Shows statistics for one chosen month, in either income or expense mode: a twelve-bar chart for
 * the whole year, a count-and-total line for the month, and a ranked list of categories. Startup,
 * the two mode buttons and the year-month picker all set mYear, mMonth and isIncome, then call
 * updateTotal and updateAdapter. Those two query TongjiRepository on an IO coroutine and apply the
 * results on the main thread. The chart is tied to lastYear, so picking another month in the same
 * year refreshes only the text and the list.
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

class MonthPage : BaseFragment<BaseViewModel, PageMonthBinding>(PageMonthBinding::inflate) {
    private val repository by lazy { TongjiRepository() }

    private var mMonth = 0
    private var mYear = 0
    /**
     * False means expense mode. This flag decides the bar values, the month totals, the list
     * query, the row icons and the amount prefix.
     */
    internal var isIncome = false
    /**
     * Holds the year whose bars are currently loaded. Starting at -1 makes the first updateTotal
     * call build the chart.
     */
    private var lastYear = -1

    private lateinit var adapter: BindingRvAdapter<TypeRanking, ItemShouzhiBinding>
    private lateinit var datePicker: DatePicker

    override fun initView() {
        binding.tvModeZhichu.setSelected(!isIncome)
        binding.tvModeShouru.setSelected(isIncome)

        setupBarChart()
        initDatePicker()

        binding.tvDate.setOnClickListener { datePicker.show() }

        // initDatePicker has already called updateTotal with today's date before mYear and mMonth
        // are set here.
        val time = System.currentTimeMillis()
        mYear = DateTimeUtils.toYear(time)
        mMonth = DateTimeUtils.toMonth(time)
        updateTotal(mYear, mMonth)
        binding.tvModeZhichu.setOnClickListener {
            isIncome = false
            toggleIncomeExpenseMode()
            // Passing true forces the chart to be rebuilt, because the year has not changed but
            // the bars must switch between income and expense values.
            updateTotal(mYear, mMonth, true)
            updateAdapter(mYear, mMonth)
        }
        binding.tvModeShouru.setOnClickListener {
            isIncome = true
            toggleIncomeExpenseMode()
            updateTotal(mYear, mMonth, true)
            updateAdapter(mYear, mMonth)
        }

        // This runs after mYear and mMonth are set, so the first list load uses the current month.
        initAdapter()
    }

    private fun initAdapter() {
        adapter = object : BindingRvAdapter<TypeRanking, ItemShouzhiBinding>() {
            override fun getItemBinding(parent: ViewGroup): ItemShouzhiBinding = ItemShouzhiBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            override fun onBind(
                    holder: BaseBindingHolder<ItemShouzhiBinding>,
                    item: TypeRanking,
            ) {
                // The rank is the zero-based position plus one, so the top row shows 1.
                holder.binding.itemIndex.text = (holder.bindingAdapterPosition + 1).toString()
                holder.binding.tvTitle.text = item.type
                // The icon table depends on isIncome at bind time, so the mode flag must change
                // before setNewData delivers the matching list.
                holder.binding.iv.setImageResource(if (isIncome) ShouRuType.getImg(item.type) else ZhiChuType.getImg(item.type))
                // Expense amounts get a minus sign. For example, an expense of 12500.0 shows as
                // -￥1.25万.
                holder.binding.tvAmount.text = (if (isIncome) "￥" else "-￥") + item.totalAmount.formatNumber()
            }
        }
        // The year, month and mode are read when the row is tapped, so they match what the page is
        // showing at that moment.
        adapter.setOnClickListener { typeRanking: TypeRanking ->
            BillTypeActivity.start(
                    requireContext(), mYear, mMonth, typeRanking.type, isIncome
            )
        }
        // This layout is shown while the list is empty, such as a month with no bills of the
        // current mode.
        adapter.setEmptyView(R.layout.item_ji_zhang_bill_empty)
        binding.rv.adapter = adapter
        updateAdapter(mYear, mMonth)
    }

    private fun updateAdapter(year: Int, month: Int) {
        launchIO {
            // isIncome is read when the coroutine runs, and it picks the BillMode type used for
            // the ranking query.
            val list = repository.getTypeRanking(
                    if (isIncome) BillMode.ShouRu.type else BillMode.ZhiChu.type,
                    year,
                    month
            )
            // The list is handed over on the main thread, like the chart and total updates.
            withMain { adapter.setNewData(list) }
        }
    }

    private fun setupBarChart() {
        val barChart = binding.barChart
        // The extra bottom offset leaves room for the month labels under the axis.
        barChart.extraBottomOffset = 10f

        barChart.description.isEnabled = false
        barChart.legend.isEnabled = false

        barChart.animateXY(2000, 2000)

        barChart.isScaleXEnabled = false
        barChart.isScaleYEnabled = false

        barChart.axisRight.isEnabled = false
        barChart.axisLeft.isEnabled = false

        val xAxis = barChart.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 10f
        xAxis.textColor = "#999999".toColorInt()
        xAxis.axisLineColor = "#E7BF7D".toColorInt()
        xAxis.axisLineWidth = 1f
        // Bars sit at x values 0 to 11, so twelve labels give one label per month.
        xAxis.labelCount = 12
        xAxis.valueFormatter = MonthValueFormatter()
    }

    class MonthValueFormatter : ValueFormatter() {
        /**
         * Bar x values are zero-based month indices, so 0 becomes 1月 and 11 becomes 12月.
         */
        override fun getFormattedValue(value: Float): String = (value.toInt() + 1).toString() + "月"
    }

    private fun initDatePicker() {
        val startDate = DateEntity.target(1970, 1, 1)
        // The picker runs from 1 January 1970 to 31 years ahead and opens on today.
        val endDate = DateEntity.yearOnFuture(31)
        val defaultDate = DateEntity.today()
        datePicker = DatePicker(requireActivity())
        datePicker.setTitle("选择时间")
        // The wheel layout shows year and month only; the listener ignores the day.
        datePicker.wheelLayout.setDateMode(DateMode.YEAR_MONTH)
        datePicker.wheelLayout.setRange(startDate, endDate, defaultDate)
        // The picked month is stored as-is. updateTotal is not forced here, so the chart is
        // rebuilt only when the year differs from lastYear.
        datePicker.setOnDatePickedListener { year: Int, month: Int, _: Int ->
            mYear = year
            mMonth = month
            updateTotal(year, month)
            updateAdapter(mYear, mMonth)
        }

        // This fills tvDate and loads today's data as soon as the picker is built.
        updateTotal(defaultDate.year, defaultDate.month)
    }

    private fun toggleIncomeExpenseMode() {
        binding.tvModeZhichu.setSelected(!isIncome)
        binding.tvModeShouru.setSelected(isIncome)
    }

    /**
     * isChecked forces the chart to be rebuilt even when the year is unchanged.
     */
    private fun updateTotal(year: Int, month: Int, isChecked: Boolean = false) {
        binding.tvDate.text = "${year}年${month}月"

        launchIO {
            // The yearly chart is only rebuilt when the year changes or a refresh is forced
            if (lastYear != year || isChecked) {
                // Makes twelve repository calls for months 1 to 12 in order, so list index 0 holds
                // January.
                val yearData = (1..12).map { repository.getMonthlyIncomeExpense(year, it) }
                // lastYear is set on the IO thread before the chart is drawn on the main thread.
                lastYear = year
                withMain {
                    val data = createBarData(yearData)
                    binding.barChart.data = data
                    binding.barChart.invalidate()
                }
            }

            // The month's count and total are refreshed whether or not the chart was rebuilt.
            updateDisplay(year, month)
        }
    }

    /**
     * Each entry uses the list index as x. The y value is the income or expense total, chosen by
     * isIncome at the time of the call.
     */
    internal fun createBarData(yearData: List<MonthlySummary>): BarData {
        val barEntries = ArrayList<BarEntry>().apply {
            yearData.forEachIndexed { index, summary ->
                add(
                        BarEntry(
                                index.toFloat(),
                                (if (isIncome) summary.totalIncome else summary.totalExpense).toFloat()
                        )
                )
            }
        }

        val barDataSet = BarDataSet(barEntries, "").apply {
            valueTextColor = "#999999".toColorInt()
            valueTextSize = 10f
            color = "#FFD6B1".toColorInt()
            highLightColor = "#FA9B48".toColorInt()
            highLightAlpha = 255
            valueFormatter = CurrencyValueFormatter()
        }

        return BarData(barDataSet)
    }

    class CurrencyValueFormatter : ValueFormatter() {
        /**
         * The value is printed with Float's toString, so 1250f shows as ￥1250.0.
         */
        override fun getFormattedValue(value: Float): String = "￥$value"
    }

    private suspend fun updateDisplay(year: Int, month: Int) {
        val summary = repository.getMonthlyIncomeExpense(year, month)
        withMain {
            // The count and the total both come from the same summary, picked by the current mode.
            val count = if (isIncome) summary.incomeCount
            else summary.expenseCount
            binding.tvBillCount.text = "共" + (if (isIncome) "收入" else "支出") + count + "笔，合计"

            val totalAmount = if (isIncome) summary.totalIncome
            else summary.totalExpense
            binding.tvAmount.text = "￥" + totalAmount.formatNumber()
        }
    }

    /**
     * Values of 100000000 or more are shown in 亿 with two decimals, so 250000000.0 gives 2.50亿.
     * Values of 10000 or more are shown in 万, so 12345.0 gives 1.23万. Smaller values, negatives
     * included, use Double.toString, so 999.5 stays 999.5. The default locale sets the decimal
     * separator.
     */
    internal fun Double.formatNumber(): String {
        return when {
            this >= 100000000 -> String.format(
                    Locale.getDefault(), "%.2f亿", this / 100000000
            )

            this >= 10000 -> String.format(
                    Locale.getDefault(), "%.2f万", this / 10000
            )

            else -> this.toString()
        }
    }
}
