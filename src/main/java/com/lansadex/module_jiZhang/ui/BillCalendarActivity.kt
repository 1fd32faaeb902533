/*
 * Shows a month calendar of bills for one named account. Days with data are marked, the header
 * shows the month's income and expense totals, and the list below shows the selected day's bills.
 * The "name" extra is read once in initView and passed to every view-model query. Selecting a day
 * reloads the list and points the add button at that date. Changing the visible month, by swiping
 * or through the year-month picker, reloads the marks and totals.
 */
package com.lansadex.module_jiZhang.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.listener.OnItemClickListener
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.dp
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.screenWidth
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.module_jiZhang.R
import com.lansadex.module_jiZhang.databinding.ActivityBillCalendarBinding
import com.lansadex.module_jiZhang.databinding.ItemJiZhangBillBinding
import com.lansadex.module_jiZhang.model.entity.BillEntity
import com.lansadex.module_jiZhang.type.BillMode
import com.lansadex.module_jiZhang.type.ShouRuType
import com.lansadex.module_jiZhang.type.ZhiChuType
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import java.util.Locale

class BillCalendarActivity :
    BaseActivity<BillViewModel, ActivityBillCalendarBinding>(ActivityBillCalendarBinding::inflate,BillViewModel::class.java) {
    companion object {
        fun start(context: Context,name:String) {
            goActivity(context, BillCalendarActivity::class.java){
                // Launch through this helper, because initView asserts the "name" extra with !!
                // and throws if it is absent.
                putExtra("name",name)
            }
        }
    }
    private lateinit var adapter : BindingRvAdapter<BillEntity,ItemJiZhangBillBinding>
    override fun initView() {
        val name = intent.getStringExtra("name")!!

        initAdapter()

        binding.calendarView.setSelectSingleMode()

        // Loads today's list at startup, since the select listener is only registered further
        // down.
        updateSelected(name,binding.calendarView.curYear,binding.calendarView.curMonth,binding.calendarView.curDay)

        // Sizes each cell so seven columns fit the screen width minus 48dp of margins. For
        // example, a 1080 px screen at density 3 gives (1080 - 144) / 7 = 133 px.
        binding.calendarView.setCalendarItemHeight((screenWidth()-48.dp)/7)

        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener{
            override fun onCalendarSelect(
                calendar: Calendar?,
                isClick: Boolean
            ) {
                // Returns early on a null day, so neither the list nor the add button changes.
                if (calendar == null) return

                updateSelected(name,calendar.year,calendar.month,calendar.day)

                // Replaces the add button's listener on every selection, overriding the undated
                // one set further down. The editor then opens prefilled with the picked year,
                // month and day.
                binding.ivAddBill.setOnClickListener {
                    BillEditingActivity.start(this@BillCalendarActivity,name,calendar.year,calendar.month,calendar.day)
                }
            }

            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }
        })

        val minDate = DateEntity.target(1970, 1, 1)
        val maxDate = DateEntity.yearOnFuture(31)
        val defaultDate = DateEntity.today()

        val picker = DatePicker(this)
        picker.setTitle("选择时间")
        picker.wheelLayout.apply {
            setDateMode(DateMode.YEAR_MONTH)
            setRange(minDate, maxDate, defaultDate)
        }

        // Gives the calendar the same bounds as the picker, so any month picked there can be
        // scrolled to.
        binding.calendarView.setRange(minDate.year , minDate.month , minDate.day , maxDate.year , maxDate.month , maxDate.day)

        // Reloads the marks and totals for whichever month becomes visible.
        binding.calendarView.setOnMonthChangeListener { year, month ->
            updateEventAndAmount(name,year,month)
        }

        // Fills the title, marks and totals for the starting month.
        updateEventAndAmount(name,binding.calendarView.curYear,binding.calendarView.curMonth)


        binding.ivAddBill.setOnClickListener {
            BillEditingActivity.start(this,name)
        }
        binding.tvTotal.setOnClickListener {
            // Tapping the total label jumps the calendar back to today.
            binding.calendarView.scrollToCurrent()
        }

        picker.setOnDatePickedListener { year, month, day ->
            binding.tvYearMonth.setText("${year}年${month}月")
            // The picker runs in year-month mode, and its year, month and day are passed straight
            // to the calendar scroll.
            binding.calendarView.scrollToCalendar(year,month,day)
        }

        binding.tvYearMonth.setOnClickListener {
            picker.show()
        }
    }

    private fun updateEventAndAmount(name : String,year: Int, month: Int) {
        binding.tvYearMonth.setText("${year}年${month}月")
        // The three queries report through separate callbacks, each writing only its own view, so
        // they may finish in any order.
        model.getMapDate(name,year,month){
            LoggerUtils.d(it)
            // The map returned by getMapDate becomes the calendar's scheme data, which drives the
            // per-day marks.
            binding.calendarView.setSchemeDate(it)
        }
        model.getMonthShouRuAmount(name,year,month){
            // Income totals go through formatNumber, so 12,345 shows as "¥1.23万".
            binding.tvShouruAmount.setText("¥${it.formatNumber()}")
        }
        model.getMonthZhiChuAmount(name,year,month){
            binding.tvZhichuAmount.setText("-¥${it.formatNumber()}")
        }
    }

    private fun updateSelected(name : String,year:Int,month:Int,day:Int){
        model.getData(name,year,month,day){
            var shouRu = 0.0
            var zhiChu = 0.0
            it.forEach { dto ->
                if (dto.billType == BillMode.ShouRu.type) {
                    shouRu += dto.amount
                } else {
                    zhiChu += dto.amount
                }
            }
            // Zero-pads month and day, so March 7 gives "03月07日账单".
            binding.tvSelectedMonth.setText("%02d月%02d日账单".format(Locale.getDefault(),month,day))
            // Replaces the whole list. An empty result shows the layout registered with
            // setEmptyView.
            adapter.setNewData(it)
        }
    }

    private fun initAdapter() {
        adapter = object : BindingRvAdapter<BillEntity, ItemJiZhangBillBinding>(){
            override fun getItemBinding(parent: ViewGroup): ItemJiZhangBillBinding {
                return ItemJiZhangBillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            override fun onBind(
                holder: BaseBindingHolder<ItemJiZhangBillBinding>,
                item: BillEntity
            ) {
                val binding = holder.binding
                binding.tvTitle.setText(item.type)

                // The icon lookup depends on the bill mode, because expense and income categories
                // use different icon tables keyed by item.type.
                when(BillMode.fromType(item.billType)){
                    BillMode.ZhiChu ->{
                        // Item amounts print the raw Double without formatNumber, e.g. 12.5
                        // becomes "-¥12.5".
                        binding.tvAmount.setText("-¥${item.amount}")
                        binding.iv.setImageResource(ZhiChuType.getImg(item.type))
                    }
                    BillMode.ShouRu->{
                        binding.tvAmount.setText("¥${item.amount}")
                        binding.iv.setImageResource(ShouRuType.getImg(item.type))
                    }
                }
            }

        }
        adapter.setEmptyView(R.layout.item_ji_zhang_bill_empty)
        adapter.onClickListener = OnItemClickListener {
            // Tapping a row opens the editor with that BillEntity rather than with a date.
            BillEditingActivity.start(this,it)
        }
        binding.rv.adapter = adapter
    }
    /**
     * Used only for the month totals in the header.
     */
    private fun Double.formatNumber(): String {
        return when {
            // Amounts of 100,000,000 or more show in units of 亿 with two decimals, e.g.
            // 250,000,000 becomes "2.50亿". The Float literals are widened to Double for the
            // comparison.
            this >= 100_000_000f -> "%.2f亿".format(Locale.getDefault(),this / 100_000_000f)
            // Amounts from 10,000 up to 100,000,000 show in units of 万, e.g. 12,345 becomes
            // "1.23万". Anything smaller is printed as it is, e.g. 12.5.
            this >= 10_000f -> "%.2f万".format(Locale.getDefault(),this / 10_000f)
            else -> this.toString()
        }
    }
}
