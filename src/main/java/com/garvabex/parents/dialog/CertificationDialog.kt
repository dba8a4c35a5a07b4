/*
 * Shows a certification prompt that records an analytics event when its views are set up and
 * cannot be closed by tapping outside. The obtain button records another event and then opens one
 * of two places, depending on the stored user's nickname. The close icon records a close event
 * tagged "certificate". Both buttons then dismiss the dialog.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import com.garvabex.parents.R
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.module.guide.util.GuideBPUtil
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.router.RouterEnter

class CertificationDialog(context: Context) : OnceShowDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_certification
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }

    override fun getType(): Int {
        return 2
    }

    override fun initView() {
        GuideBPUtil.certification()
        findViewById<LinearLayout>(R.id.lin_obtain_certification).setOnClickListener {
            GuideBPUtil.certificationGet()
            // When no user info is stored, neither target opens, but the dialog is still dismissed
            // below.
            UserManager.getInstance().userInfo?.let {
                if (TextUtils.isEmpty(it.nickname)) {
                    // An empty or null nickname shows this dialog instead of the web page.
                    L1OverDialog(context).show()
                } else {
                    // The web details route receives the certification URL wrapped in
                    // WebCommonParam under the "commonParams" key.
                    RouterEnter(ownerActivity).build("/web/details")
                            .push(hashMapOf(Pair("commonParams", WebCommonParam(Constants.ConfigConstant.URL_CERTIFICATION, true))))
                }
            }
            dismiss()
        }
        findViewById<ImageView>(R.id.ic_close).setOnClickListener {
            GuideBPUtil.certificationClose("certificate")
            dismiss()
        }
    }
}
