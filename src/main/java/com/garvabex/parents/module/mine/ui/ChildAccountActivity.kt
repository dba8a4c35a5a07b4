/*
 * Shows the child's login phone number and opens screens to change that number or the password,
 * each receiving the current number. initView first fills the number from the "phone" extra; each
 * onResume then fetches it from the server and replaces both the shown text and the value the
 * click handlers pass on.
 */
package com.garvabex.parents.module.mine.ui

import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver

import kotlinx.android.synthetic.main.activity_child_account.*

import org.jetbrains.anko.startActivity

class ChildAccountActivity : BaseStateTitleActivity() {

    /**
     * Both click handlers read this field when clicked, not when set up, so they send whichever
     * number was last assigned.
     */
    private var phone: String = ""

    override fun getTitleContent(): String = getString(R.string.title_child_account)

    override fun getLayoutId(): Int = R.layout.activity_child_account

    override fun initData() {
    }

    override fun initView() {
        // A missing extra becomes "", so the account text stays blank until the fetch returns.
        phone = intent.getStringExtra("phone") ?: ""
        tv_account.text = phone
        lin_account.setOnClickListener {
            startActivity<ModChildAccountActivity>("phone" to phone)
        }
        lin_psd.setOnClickListener {
            startActivity<ModChildPsdActivity>("phone" to phone)
        }
        iv_close.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetched on every resume, so a number changed in ModChildAccountActivity reaches this
        // screen when the user returns.
        getChildLoginAccount()
    }

    private fun getChildLoginAccount() {
        SubscribeObserver.toSubscriber2(
                DataTransformUtil.transformData(RetrofitManager.service.getChildLoginAccount()),
                {
                    // Later clicks pass this fetched number to the edit screens, and tv_account
                    // shows it.
                    phone = it.get().phoneNumber
                    tv_account.text = phone
                })
    }
}
