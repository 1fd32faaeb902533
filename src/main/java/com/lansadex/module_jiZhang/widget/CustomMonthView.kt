/*
 * Draws each day cell of a month calendar grid on the calendarview library's MonthView as a
 * rounded inset background, a centered day number and, in some states, a small dot. Every paint is
 * configured once in init from color resources and is never changed afterwards. onDrawText picks
 * background and text paints in the order selected, today, current month, other month, then picks
 * a dot paint from the today, selected and scheme flags and hands the dot geometry to drawDot.
 * onDrawScheme, onPreviewHook and onDrawSelected draw nothing, so the cell drawing in this class
 * happens only in onDrawText.
 */
package com.lansadex.module_jiZhang.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import androidx.core.content.ContextCompat

import com.lansadex.lib_base.recycler.dp
import com.lansadex.lib_base.recycler.sp
import com.lansadex.module_jiZhang.R
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

class CustomMonthView(context: Context) : MonthView(context) {

    private val cTodayTextPaint: Paint = Paint()
    private val cTodayDataPaint: Paint = Paint()
    private val cSelTodayDataPaint: Paint = Paint()
    private val cSelStrokePaint: Paint = Paint()
    private val cSelSolidPaint: Paint = Paint()
    private val cSelPaint: Paint = Paint()
    private val cSelDataPaint: Paint = Paint()
    private val cTextPaint: Paint = Paint()
    private val cOtherTextPaint: Paint = Paint()
    private var cBgPaint = Paint()
    private var cDataPaint = Paint()
    private var cOtherBgPaint = Paint()

    /**
     * Sizes are converted once at construction: a 2 dp inset around each cell, a 5 dp corner
     * radius and a 6 dp dot size.
     */
    private val dpToPx2 = 2.0f.dp
    private val dpToPx5 = 5.0f.dp
    private val dpToPx6 = 6.0f.dp
    private val sp14 = 14.0f.sp

    init {
        // 今天的文本画笔
        cTodayTextPaint.apply {
            isAntiAlias = true
            textSize = sp14
            isFakeBoldText = true
            color = ContextCompat.getColor(context, R.color.calendar_total_txt)
        }

        // 选中日期的文本画笔
        cSelPaint.apply {
            isAntiAlias = true
            isFakeBoldText = true
            textSize = sp14
            color = ContextCompat.getColor(context, R.color.calendar_sel_txt)
        }

        // 普通日期的文本画笔
        cTextPaint.apply {
            isAntiAlias = true
            isFakeBoldText = true
            textSize = sp14
            color = ContextCompat.getColor(context, R.color.calendar_nor_txt)
        }

        // 非当前月份日期的文本画笔
        cOtherTextPaint.apply {
            isAntiAlias = true
            isFakeBoldText = true
            textSize = sp14
            color = ContextCompat.getColor(context, R.color.calendar_other_txt)
        }

        // 选中日期背景描边绘制
        cSelStrokePaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 1.0f.dp
            color = ContextCompat.getColor(context, R.color.calendar_sel_stroke)
        }

        // 选中日期背景绘制
        cSelSolidPaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.calendar_sel_bg)
        }

        // 普通日期的背景绘制
        cBgPaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.calendar_nor_bg)
        }

        // 非当前月份日期的当前背景绘制
        cOtherBgPaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.calendar_other_bg)
        }

        // 选中日期的当天小圆点绘制
        cSelTodayDataPaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.calendar_total_sel_dot)
        }

        // 未选中日期的当天小圆点绘制
        cTodayDataPaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.calendar_total_dot)
        }

        // 选中日期的记录数据小圆点绘制
        cSelDataPaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.calendar_sel_dot)
        }

        // 未选中日期的记录数据小圆点绘制
        cDataPaint.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.calendar_nor_dot)
        }
    }

    /**
     * Scheme markers are drawn as dots inside onDrawText through its hasScheme flag, so nothing is
     * drawn here.
     */
    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {

    }

    override fun onPreviewHook() {

    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cx = x.toFloat()
        val cy = y.toFloat()

        // 修改绘制区域
        val cl = cx + dpToPx2
        val ct = cy + dpToPx2
        val cr = (cx + mItemWidth) - dpToPx2
        val cb = (cy + mItemHeight) - dpToPx2

        // 测量文字宽高
        val text: String = calendar.day.toString()
        val textBound: Rect = Rect()
        // Bounds are measured with cTextPaint in every state; all four text paints share 14 sp and
        // fake bold, so the same bounds also center today, selected and other-month text.
        cTextPaint.getTextBounds(text, 0, text.length, textBound)
        val textX = cx + (mItemWidth - textBound.width()) / 2
        // textY is a baseline, so half the glyph height is added to the cell's vertical center.
        // For example, with a cell height of 100 px and a text height of 20 px, the baseline lands
        // at cy + 60 and the digits span about cy + 40 to cy + 60.
        val textY = cy + (mItemHeight + textBound.height()) / 2

        // 设置日历背景和文字、文字颜色
        if (isSelected) {
            // 背景
            canvas.run {
                // The fill is drawn before the stroke so the outline stays visible on top of it.
                drawRoundRect(cl, ct, cr, cb, dpToPx5, dpToPx5, cSelSolidPaint)
                // 描边
                drawRoundRect(cl, ct, cr, cb, dpToPx5, dpToPx5, cSelStrokePaint)

                // 文字
                drawText(text, textX, textY, cSelPaint)
            }
        } else if (calendar.isCurrentDay) {
            canvas.run {
                // 背景
                drawRoundRect(cl, ct, cr, cb, dpToPx5, dpToPx5, cBgPaint)

                // 文字
                drawText(text, textX, textY, cTodayTextPaint)
            }
        } else if (calendar.isCurrentMonth) {
            canvas.run {
                // 背景
                drawRoundRect(cl, ct, cr, cb, dpToPx5, dpToPx5, cBgPaint)

                // 文字
                drawText(text, textX, textY, cTextPaint)
            }
        } else {
            canvas.run {
                // 背景
                drawRoundRect(cl, ct, cr, cb, dpToPx5, dpToPx5, cOtherBgPaint)

                // 文字
                drawText(text, textX, textY, cOtherTextPaint)
            }
        }

        // Today's dot takes precedence over the scheme dot and appears even without a scheme.
        // Selection only switches the dot color, and a cell with neither today nor a scheme gets
        // no dot.
        if (isSelected && calendar.isCurrentDay) {
            drawDot(x, textY, textBound, cb, cSelTodayDataPaint, canvas)
        } else if (calendar.isCurrentDay) {
            drawDot(x, textY, textBound, cb, cTodayDataPaint, canvas)
        } else if (hasScheme && isSelected) {
            drawDot(x, textY, textBound, cb, cSelDataPaint, canvas)
        } else if (hasScheme) {
            drawDot(x, textY, textBound, cb, cDataPaint, canvas)
        }
    }

    /**
     * 绘制标记
     */
    private fun drawDot(
        x: Int,
        textY: Float,
        textBound: Rect,
        cb: Float,
        paint: Paint,
        canvas: Canvas
    ) {
        // The dot is centered horizontally in the full, uninset cell width.
        val dx = x + (mItemWidth - dpToPx6) / 2
        // The dot's bottom edge sits midway between a point half a text height below the baseline
        // and the inset bottom. For example, with textY = 60, a text height of 20, cb = 98 and 6
        // dp = 18 px, dy = (70 + 98) / 2 - 18 = 66.
        val dy = ((textY + textBound.height() / 2) + cb) / 2 - dpToPx6
        // The corner radius equals the side length, so the 6 dp square renders as a circle.
        canvas.drawRoundRect(
            dx,
            dy,
            dx + dpToPx6,
            dy + dpToPx6,
            dpToPx6,
            dpToPx6,
            paint
        )
    }

    /**
     * Selection is already painted inside onDrawText through its isSelected flag, so this override
     * draws nothing.
     */
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        return true
    }
}
