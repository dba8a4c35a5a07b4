/*
 * Lets the user choose one of a fixed list of API hosts, with an optional preference wipe and an
 * optional user id. The list adapter draws the selection from each AddressBean's isSelect flag. On
 * confirm, the chosen host is written to preferences. When a user id is typed, that user's info is
 * then fetched and saved, and app initialisation is rerun. The pending request is kept in dispose,
 * so dismissing the dialog cancels it.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.text.TextUtils
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import com.garvabex.parents.AppInit
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.api.ApiService
import com.garvabex.parents.net.createApiService
import com.garvabex.parents.base.BaseAlertDialog
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.base.rx.RxTransform
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.ToastUtil
import io.reactivex.disposables.Disposable

class ChangeVersionDialog(context: Context): BaseAlertDialog(context) {
    /**
     * Both properties are backed by persisted preferences, so their values outlive the dialog. The
     * host defaults to the product entry's host.
     */
    private var apiHost by PreferenceHelper("api_host_end","service.example/")
    private var isChangeEnvironment by PreferenceHelper("change_environment",false)
    /**
     * The list starts with exactly one entry selected, the testing one at index 1. Each entry's
     * type equals its index.
     */
    private val addressData = arrayListOf<AddressBean>(
            AddressBean(false,"api-product 环境",0,"service.example/"),
            AddressBean(true,"api-testing 环境",1,"testing.service.example/"),
            AddressBean(false,"api-testing1 环境",2,"testing1.service.example/"),
            AddressBean(false,"api-testing2 环境",3,"testing2.service.example/"),
            AddressBean(false,"api-testing3 环境",4,"testing3.service.example/"),
            AddressBean(false,"api-testing4 环境",5,"testing4.service.example/"),
            AddressBean(false,"api-testing5 环境",6,"testing5.service.example/"),
            AddressBean(false,"api-testing6 环境",7,"testing6.service.example/"),
            AddressBean(false,"api-testing7 环境",8,"testing7.service.example/"),
            AddressBean(false,"api-testing8 环境",9,"testing8.service.example/"),
            AddressBean(false,"api-testing9 环境",10,"testing9.service.example/"),
            AddressBean(false,"api-testing10 环境",11,"testing10.service.example/")
    )

    override fun getLayoutId(): Int {
        return R.layout.dialog_change_version
    }
    override fun isCancelOnTouchOutSide(): Boolean {
        return true
    }

    /**
     * This is created lazily, on the first confirm that has a user id, after the new host has
     * already been stored.
     */
    val apiService: ApiService by lazy {
        createApiService()
    }

    override fun initView() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        val adapter = AddressAdapter(context,addressData)
        findViewById<ListView>(R.id.lv_address).adapter = adapter
        // Clearing every flag before setting the tapped one keeps exactly one entry selected. For
        // example, tapping position 3 moves the selection from index 1 to index 3.
        findViewById<ListView>(R.id.lv_address).onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            addressData.forEach {
                it.isSelect = false
            }
            addressData[position].isSelect = true
            adapter.notifyDataSetChanged()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            cancel()
        }
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            // The non-null assertion relies on the single-selection rule that the list and its
            // click handler keep.
            val selectItem = addressData.find {
                it.isSelect
            }!!
            // A cache clear runs first, so the chosen host written after it is kept for the user
            // lookup.
            if(isClearCache) {
                PreferenceHelper.clearPreference()
            }
            apiHost = selectItem.apiHost
            // With an empty user id, confirm only stores the host and leaves the dialog open.
            if(!TextUtils.isEmpty(findViewById<EditText>(R.id.et_userId).text)) {
                dispose = apiService.getUserInfo(findViewById<EditText>(R.id.et_userId).text.toString().toInt()).compose(RxTransform.executor2main())
                        .subscribe({ response ->
                            isChangeEnvironment = true
                            response.data?.let {
                                UserManager.getInstance().saveUserInfo(it.user)
                            }
                            CustomApplication.agreement = true
                            AppInit.init()
                        }, { throwable ->
                            throwable.printStackTrace()
                            ToastUtil.showToast("配置失败，请重试")
                        })
            }
        }

        // Each tap flips the flag and swaps the icon to match. The flag starts false on each new
        // dialog.
        findViewById<ImageView>(R.id.iv_clear_toggle).setOnClickListener {
            isClearCache = !isClearCache
            findViewById<ImageView>(R.id.iv_clear_toggle).setImageResource(if(isClearCache) R.mipmap.toggle_selected else R.mipmap.toggle_normal)
        }
    }
    private var isClearCache = false
    override fun show() {
        super.show()
        // Clearing these two flags lets the window take focus and work with the input method, so
        // the keyboard requested in initView can appear for the user id field.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    var dispose: Disposable? = null
    override fun dismiss() {
        dispose?.dispose()
        super.dismiss()
    }

    class AddressAdapter(
            context: Context,
            data: List<AddressBean>
    ): LvCommonAdapter<AddressBean>(context,R.layout.address_item,data){

        override fun convert(viewHolder: ViewHolder, item: AddressBean, position: Int) {
            viewHolder.setText(R.id.tv_address,item.name)
            // The background is chosen from isSelect alone, so the adapter must be notified after
            // the flags change.
            viewHolder.setBackgroundRes(R.id.iv_choose_state,if(item.isSelect) R.drawable.circule_select else R.drawable.circule_normal)
        }
    }

    data class AddressBean(
            var isSelect: Boolean,
            val name: String,
            val type: Int,
            val apiHost: String
    )

}
