/*
 * Edits the child's nickname and returns it to the caller as an activity result. The field is
 * pre-filled from the "nickname" extra and limited in length. Confirming with a non-empty trimmed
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
 * 修改孩子昵称（/child/profile/mod_nickname，参数 nickname）：确认后以 "nickname" 返回给孩子资料页
 */
class ModNickNameActivity : BaseStateTitleActivity() {

    override fun getTitleContent(): String = getString(R.string.title_mod_nickname)

    override fun getLayoutId(): Int = R.layout.activity_mod_nickname

    override fun initView() {
        val etInput = findViewById<CustomerEditText>(R.id.et_input)
        // LengthFilter caps both typing and pasting at 21 characters; assigning filters replaces
        // any the view already had.
        etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(21))
        // A missing extra starts the field empty.
        etInput.setText(intent.getStringExtra("nickname") ?: "")
        // Puts the cursor after the pre-filled text.
        etInput.setSelection(etInput.length())
        findViewById<TextView>(R.id.tvDesc).text = getString(R.string.hint_mod_nickname_desc)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Trimmed, so input made only of spaces counts as empty and is rejected.
            val name = etInput.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtil.showToast(getString(R.string.hint_nickname_input))
                return@setOnClickListener
            }
            // The trimmed value is returned, not the raw text of the field.
            setResult(Activity.RESULT_OK, Intent().putExtra("nickname", name))
            finish()
        }
    }

    override fun initData() {
    }
}
