/*
 * Network-error page with a refresh button. When the hosting MainActivity reports a live
 * connection, the button asks it to reload the page at its current index. Otherwise a toast asks
 * the user to check the network.
 */
package com.garvabex.parents.module.main.ui

import android.os.Bundle
import android.view.View
import com.garvabex.parents.R
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.pattern.BaseFragment
import kotlinx.android.synthetic.main.fragment_net_error.*

class NetErrorFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_net_error
    }

    override fun initView(layout: View?, savedInstanceState: Bundle?) {
        btn_flush.setOnClickListener {
            // Both casts require the fragment to be hosted by MainActivity; any other host throws
            // ClassCastException on click.
            val networkAvailable = (activity as MainActivity).netConnState
            if (networkAvailable) {
                (activity as MainActivity).let { it.pageStep(it.currentIndex) }
            } else {
                ToastUtil.showToast("网络连接断开,请检查网络状态")
            }
        }
    }


    override fun initData() {
    }

    companion object {
        fun newInstance(): NetErrorFragment {
            val fragment = NetErrorFragment()
            return fragment
        }
    }
}
