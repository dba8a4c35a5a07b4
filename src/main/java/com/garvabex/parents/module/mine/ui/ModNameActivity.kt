/*
 * Edits the child's name and returns it to the caller as an activity result. The field is
 * pre-filled from the "name" extra and limited in length. Confirming with a non-empty trimmed
 * value sets RESULT_OK and finishes.
 */
package com.garvabex.parents.module.mine.ui

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.widget.CustomerEditText

/**
 * 修改孩子姓名（/child/profile/mod_name，参数 name）：确认后以 "name" 返回给孩子资料页
 */
class ModNameActivity : BaseStateTitleActivity() {

    override fun getTitleContent(): String = getString(R.string.title_mod_name)

    override fun getLayoutId(): Int = R.layout.activity_mod_name

    override fun initView() {
        val etInput = findViewById<CustomerEditText>(R.id.et_input)
        // LengthFilter caps both typing and pasting at 17 characters; assigning filters replaces
        // any the view already had.
        etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(17))
        // A missing extra starts the field empty.
        etInput.setText(intent.getStringExtra("name") ?: "")
        // Puts the cursor after the pre-filled text.
        etInput.setSelection(etInput.length())
        findViewById<TextView>(R.id.tvDesc).text = getString(R.string.hint_mod_name_desc)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Trimmed, so input made only of spaces counts as empty and is rejected.
            val name = etInput.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtil.showToast(getString(R.string.hint_name_input))
                return@setOnClickListener
            }
            // The trimmed value is returned, not the raw text of the field.
            setResult(Activity.RESULT_OK, Intent().putExtra("name", name))
            finish()
        }
    }

    override fun initData() {
    }
}
