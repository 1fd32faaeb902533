/*
 * Hosts a form for adding a new bill record or editing or deleting an existing one, chosen by
 * whether a BillEntity arrives in the intent. initView reads the intent extras into data and the
 * year, month and day fields. initDisplay then fills the form and sets billMode, whose setter
 * calls updateUI to restyle the income and expense tabs and reload the type list. The date picker
 * writes the chosen date back into year, month and day. The save handler validates the amount and
 * the selected type, builds a timestamp from those three fields, and calls model.updateData or
 * model.addData.
 */
package com.lansadex.module_jiZhang.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DateTimeUtils.toDay
import com.lansadex.lib_base.utils.DateTimeUtils.toMonth
import com.lansadex.lib_base.utils.DateTimeUtils.toTimestamp
import com.lansadex.lib_base.utils.DateTimeUtils.toYear
import com.lansadex.module_jiZhang.R
import com.lansadex.module_jiZhang.databinding.ActivityBillEditingBinding
import com.lansadex.module_jiZhang.databinding.DialogDatePickerBinding
import com.lansadex.module_jiZhang.databinding.ItemBillEditingBinding
import com.lansadex.module_jiZhang.model.data.BillTypeData
import com.lansadex.module_jiZhang.model.entity.BillEntity
import com.lansadex.module_jiZhang.type.BillMode
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BillEditingActivity : BaseActivity<BillViewModel, ActivityBillEditingBinding>(
    ActivityBillEditingBinding::inflate,
    BillViewModel::class.java
) {
    companion object {
        /**
         * Opens the form for a new record in the named bill; year, month and day stay 0, so
         * initDisplay uses today.
         */
        fun start(context: Context?, name: String) {
            context?.goActivity(BillEditingActivity::class.java) {
                putExtra("name", name)
            }
        }


        /**
         * Opens the form for a new record with a preset date; all three values are read back in
         * initView under the same keys.
         */
        fun start(context: Context?, name: String, year: Int, month: Int, day: Int) {
            context?.goActivity(BillEditingActivity::class.java) {
                putExtra("name", name)
                putExtra("year", year)
                putExtra("month", month)
                putExtra("day", day)
            }
        }

        /**
         * Opens the form for an existing record; initView reads it back with getSerializableExtra
         * under the key "data".
         */
        fun start(context: Context?, entity: BillEntity) {
            context?.goActivity(BillEditingActivity::class.java) {
                putExtra("data", entity)
            }
        }
    }

    /**
     * Null means a new record is being added; non-null means the screen edits and can delete this
     * record.
     */
    private var data: BillEntity? = null
    private lateinit var adapter: BindingRvSelectAdapter<BillTypeData, ItemBillEditingBinding>
    /**
     * The setter calls updateUI only when the value changes, and it does so before storing the new
     * value. Because the field starts as ShouRu, assigning ShouRu first never refreshes the UI,
     * which is why initDisplay calls updateUI directly for income records.
     */
    private var billMode = BillMode.ShouRu
        set(value) {
            if (field != value) {
                updateUI(value)
            }
            field = value
        }
    /**
     * Together with month and day, this is the date that gets saved; the tvDate text is only for
     * display. A value of 0 comes from a missing intent extra.
     */
    var year = 0

    var month = 0

    var day = 0


    override fun initView() {

        binding.titleBar.setTopView()
        // This must run before initDisplay, because updateUI uses the lateinit adapter.
        initAdapter()
        year = intent.getIntExtra("year", 0)
        month = intent.getIntExtra("month", 0)
        day = intent.getIntExtra("day", 0)
        // The extras must be read before initDisplay, which decides between add and edit mode from
        // data and the date fields.
        data = intent.getSerializableExtra("data") as? BillEntity

        initDisplay()

        initButton()

    }

    private fun initButton() {
        // A local copy gives a stable, smart-castable value inside the click lambdas; data is
        // already set by initView at this point.
        val data = data
        binding.tvShouru.setOnClickListener {
            billMode = BillMode.ShouRu
        }
        binding.tvZhichu.setOnClickListener {
            billMode = BillMode.ZhiChu
        }
        binding.lDate.setOnClickListener {
            showDatePicker(date = binding.tvDate.text.toString()) {
                binding.tvDate.text = it
            }
        }
        binding.tvSave.setOnClickListener {
            val amount = binding.etvAmount.text.toString().toDoubleOrNull()
            if (amount == null) {
                showToast("请输入正确的数值")
                return@setOnClickListener
            }
            // Zero passes, so a record with amount 0 can be saved.
            if (amount < 0) {
                showToast("请输入不小于0的数值")
                return@setOnClickListener
            }
            // Takes the second component of the adapter's current selection; with no selection the
            // user gets a toast and nothing is saved.
            val item = adapter.getSelectedItem()?.second
            if (item == null) {
                showToast("请选择类型")
                return@setOnClickListener
            }
            // Zero-pads each part so the string is always eight digits for the yyyyMMdd pattern.
            // For example, month 3 and day 5 become 03 and 05.
            val date = String.format(Locale.getDefault(), "%04d%02d%02d", year, month, day)
            val toTimestamp = date.toTimestamp("yyyyMMdd")
            val type = billMode.type
            // Editing keeps every other field of the original entity through copy and replaces
            // only type, amount, date, updateTime and billType.
            if (data != null) {
                model.updateData(
                    data.copy(
                        type = item.text,
                        amount = amount,
                        date = toTimestamp,
                        updateTime = System.currentTimeMillis(),
                        billType = type
                    )
                )
            } else {
                // A new record takes its bill name from the "name" extra, or "我的" if that extra is
                // absent.
                model.addData(
                    BillEntity(
                        type = item.text,
                        amount = amount,
                        date = toTimestamp,
                        updateTime = System.currentTimeMillis(),
                        billName = intent.getStringExtra("name") ?: "我的",
                        billType = type
                    )
                )
            }

            finish()
        }
    }

    /**
     * Fills the form from the intent state. A new record gets today's date only when all three
     * date fields are 0, the delete action is hidden, and the mode switches to expense. An
     * existing record fills the date and amount from data and wires the delete action.
     */
    private fun initDisplay() {
        if (data == null) {
            if (year == 0 && month == 0 && day == 0) {
                val currentTimeMillis = System.currentTimeMillis()
                year = currentTimeMillis.toYear()
                month = currentTimeMillis.toMonth()
                day = currentTimeMillis.toDay()
            }
            binding.titleBar.hideRightText()
            // The field starts as ShouRu, so this assignment changes it and fires updateUI through
            // the setter, loading the expense types.
            billMode = BillMode.ZhiChu
        } else {
            year = data!!.date.toYear()
            month = data!!.date.toMonth()
            day = data!!.date.toDay()
            binding.etvAmount.setText(data!!.amount.toString())
            binding.titleBar.setTitle("记录详情")
            binding.titleBar.setRightTextClick {
                model.deleteData(data!!)
                showToast("删除成功")
                finish()
            }
            // Income cannot go through the setter, since the field already holds ShouRu and no
            // change would be detected.
            if (data!!.billType == BillMode.ShouRu.type) {
                updateUI(BillMode.ShouRu)
            } else {
                billMode = BillMode.ZhiChu
            }

        }
        // This text must keep the pattern "yyyy年M月d日", because the date picker parses it with that
        // default format.
        binding.tvDate.text = "${year}年${month}月${day}日"

    }

    private fun initAdapter() {
        adapter =
            object : BindingRvSelectAdapter<BillTypeData, ItemBillEditingBinding>() {
                override fun onBind(
                    holder: BaseBindingHolder<ItemBillEditingBinding>,
                    item: BillTypeData,
                ) {
                    // Each row shows its check mark from the adapter's selection state at the
                    // holder's current position.
                    val isSelected = isSelected(holder.bindingAdapterPosition)
                    holder.binding.run {
                        iv.setImageResource(item.img)
                        tv.text = item.text
                        ivSelected.isVisible = isSelected
                    }
                }

                override fun getItemBinding(parent: ViewGroup): ItemBillEditingBinding {
                    return ItemBillEditingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }
            }
        binding.rv.adapter = adapter
    }

    /**
     * Parses date with format into a Calendar to preset the wheels. On OK it stores the chosen
     * year, month and day in the activity fields and passes the same date, re-rendered in format,
     * to callBack.
     */
    private fun showDatePicker(
        format: String = "yyyy年M月d日",
        date: String,
        /**
         * 点击确定的时候会回调
         */
        callBack: (String) -> Unit
    ) {
        val activity = this
        val instance = Calendar.getInstance()
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        val parse = sdf.parse(date)
        instance.timeInMillis = parse?.time ?: 0
        val yearValue = instance.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, while the wheels and the fields count months from 1.
        val monthValue = instance.get(Calendar.MONTH) + 1
        val dayValue = instance.get(Calendar.DAY_OF_MONTH)

        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_date_picker) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = DialogDatePickerBinding.bind(v)
                binding.run {
                    // The wheel begins at 1970, so position equals year minus 1970. For example, a
                    // year 30 after 1970 is at position 30.
                    wheelYear.setYearFrame(1970, yearValue + 1000)
                    wheelYear.setSelectedItemPosition(yearValue - 1970, false)
                    wheelMonth.setSelectedMonth(monthValue)
                    wheelDay.setYearAndMonth(yearValue, monthValue)
                    wheelDay.setSelectedDay(dayValue)

                    // These two listeners forward the newly picked year and month to wheelDay so
                    // it stays paired with the other wheels.
                    wheelYear.setOnItemSelectedListener { _, data, _ ->
                        wheelDay.setYear(data as Int)
                    }
                    wheelMonth.setOnItemSelectedListener { _, data, _ ->
                        wheelDay.setMonth(data as Int)
                    }

                    tvCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    tvOk.setOnClickListener {

                        val sdf = SimpleDateFormat("yyyy-M-d", Locale.getDefault())
                        // The activity fields are written here, so the next save uses this date
                        // whatever the label shows.
                        activity.year = wheelYear.currentYear
                        activity.month = wheelMonth.currentMonth
                        activity.day = wheelDay.currentDay
                        // The wheel values are parsed as "yyyy-M-d" and then formatted with the
                        // caller's format, so the callback text matches the pattern the picker was
                        // opened with.
                        val parse =
                            sdf.parse("${wheelYear.currentYear}-${wheelMonth.currentMonth}-${wheelDay.currentDay}")
                        val formatter = SimpleDateFormat(format, Locale.getDefault())
                        callBack.invoke(formatter.format(Date(parse?.time ?: 0)))
                        dialog.dismiss()
                    }
                }
            }
        }).setMaskColor(Color.parseColor("#77000000"))
            .setCancelable(false)
            .setAlign(CustomDialog.ALIGN.CENTER)
    }

    /**
     * Restyles the tabs, currency prefix and hint for the mode, then replaces the list with that
     * mode's types. When editing, the first type whose text equals data.type is selected, falling
     * back to index 0; when adding, index 0 is selected on every mode switch.
     */
    private fun updateUI(billType: BillMode) {

        when (billType) {
            BillMode.ShouRu -> {
                binding.tvShouru.isSelected = true
                binding.tvZhichu.isSelected = false
                binding.tvAmountType.text = "¥"

                binding.etvAmount.hint = "请输入收入"
            }

            BillMode.ZhiChu -> {
                binding.tvShouru.isSelected = false
                binding.tvZhichu.isSelected = true
                binding.tvAmountType.text = "-¥"

                binding.etvAmount.hint = "请输入支出"
            }
        }
        val filter = this.data
        val createData = BillTypeData.createData(billType)
        adapter.setNewData(createData)
        if (filter != null) {
            adapter.setSelectItem(createData
                .mapIndexed { i: Int, billTypeData: BillTypeData ->
                    if (billTypeData.text == filter.type) {
                        i
                    } else null
                }
                .filterNotNull()
                .firstOrNull()
                ?: 0)
        } else {
            adapter.setSelectItem(0)
        }

    }
    /**
     * The ad is loaded again each time the screen resumes and is released only in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this,binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }

}
