/*
 * Shows a report dialog with six checkboxes that act as a single choice. onCheckedChanged keeps
 * the last checked box in checkId and enables submit only while a box is checked. Submit turns
 * that box into a type from 1 to 6, passes it to actionConfirm and then closes. Close, cancel and
 * an outside tap dismiss without calling back.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

/**
 * 举报Dialog
 */

class DialogLiveReport(
        context: Context,
        private val actionConfirm: (Int) -> Unit
) : BaseAlertDialog(context), CompoundButton.OnCheckedChangeListener {
    /**
     * The currently selected box, or null until one is first checked.
     */
    private var checkId: CompoundButton? = null;
    private var reportType: Int = 0;
    override fun getLayoutId(): Int = R.layout.dialog_live_report

    override fun initView() {

        this.findViewById<View>(R.id.tv_cancel).setOnClickListener(View.OnClickListener {
            dismiss()
        })
        this.findViewById<ImageView>(R.id.btn_close).setOnClickListener(View.OnClickListener {
            dismiss()
        })

        //提交
        this.findViewById<TextView>(R.id.btn_submit).setOnClickListener(View.OnClickListener {
            // With no box ever checked there is no callback, but the dialog still closes.
            checkId?.let {
                if(it == this.findViewById<CheckBox>(R.id.cb_1)){
                    reportType = 1;
                }else if(it == this.findViewById<CheckBox>(R.id.cb_2)){
                    reportType = 2;
                }else if(it == this.findViewById<CheckBox>(R.id.cb_3)){
                    reportType = 3;
                }else if(it == this.findViewById<CheckBox>(R.id.cb_4)){
                    reportType = 4;
                }else if(it == this.findViewById<CheckBox>(R.id.cb_5)){
                    reportType = 5;
                }else if(it == this.findViewById<CheckBox>(R.id.cb_6)){
                    reportType = 6;
                }
                actionConfirm.invoke(reportType)
            }
            dismiss()
        })

        this.findViewById<CheckBox>(R.id.cb_1).setOnCheckedChangeListener(this)
        this.findViewById<CheckBox>(R.id.cb_2).setOnCheckedChangeListener(this)
        this.findViewById<CheckBox>(R.id.cb_3).setOnCheckedChangeListener(this)
        this.findViewById<CheckBox>(R.id.cb_4).setOnCheckedChangeListener(this)
        this.findViewById<CheckBox>(R.id.cb_5).setOnCheckedChangeListener(this)
        this.findViewById<CheckBox>(R.id.cb_6).setOnCheckedChangeListener(this)

    }
    /**
     * Checking a new box unchecks the old one, which calls this method again with false and
     * briefly disables submit. The outer call then stores the new box and enables submit again.
     * Unchecking the current box disables submit but leaves checkId pointing at it.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(isChecked) {
            if(checkId != buttonView) {
                checkId?.let {
                    it.isChecked = false
                }
            }
            checkId = buttonView
            this.findViewById<TextView>(R.id.btn_submit).isEnabled = true;
        }else{
            this.findViewById<TextView>(R.id.btn_submit).isEnabled = false;
        }
    }

    override fun isCancelOnTouchOutSide(): Boolean = true

}
