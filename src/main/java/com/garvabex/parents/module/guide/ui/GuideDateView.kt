/*
 * Shows a date label with a dropdown icon; tapping either one opens a year-month-day picker that
 * runs from 1 January 1990 to the current time. The chosen date is written to the label as "MM-dd"
 * text, and the full Date is stored as the label's tag. Code that needs the year must read the
 * tag, because the text has no year.
 */
package com.garvabex.parents.module.guide.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.garvabex.impanel.Util
import com.garvabex.parents.R
import com.garvabex.parents.utils.SoftKeyboardHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * A null context throws here because of `!!`.
 */
class GuideDateView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context!!, attrs, defStyleAttr) {
    var TAG = "GuideDateView"
    init {
        View.inflate(context, R.layout.view_guide_date, this)
        // One listener serves both the icon and the label, so either tap opens the same picker.
        val listener = OnClickListener {
            startDatePicker()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<ImageView>(R.id.iv_dropdown).apply {
            setOnClickListener(listener)
        }
        findViewById<TextView>(R.id.guide_date).apply {
            setOnClickListener(listener)
        }
    }

    private fun startDatePicker() {
        val startDate = Calendar.getInstance()
        // Calendar months start at 0, so 0 is January.
        startDate.set(1990, 0, 1)
        // The picker opens on the current date, which is also its upper limit.
        val selectedDate = Calendar.getInstance()
        // On confirm, the label's text, colour and tag are all replaced. The boolean array passed
        // to setType shows only the year, month and day columns.
        val pvTime = TimePickerBuilder(context) { date: Date, _: View? ->
            findViewById<TextView>(R.id.guide_date).setText(SimpleDateFormat("MM-dd").format(date))
            findViewById<TextView>(R.id.guide_date).setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            findViewById<TextView>(R.id.guide_date).setTag(date)
        }.setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_333333))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_333333))
                .setRangDate(startDate, Calendar.getInstance())
                .setDate(selectedDate)
                .build()
        pvTime.show()
        // The keyboard is hidden only when Util.findActivity returns an activity for this context.
        // When it returns null, this step is skipped.
        Util.findActivity(context)?.let {
            SoftKeyboardHelper.hideSoftKeyboardOnAct(it)
        }
    }
}
