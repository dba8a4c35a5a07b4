/*
 * Binds each WeiAccountData to an item_wei_account row, showing its avatar as a circular image and
 * its wxname as text.
 */
package com.garvabex.parents.module.mine.adapter

import android.content.Context
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.net.bean.response.WeiAccountData

class AccountAdapter(val context: Context, val data: MutableList<WeiAccountData>) : LvCommonAdapter<WeiAccountData>(context, R.layout.item_wei_account, data) {
    override fun convert(holder: ViewHolder, item: WeiAccountData, position: Int) {
        // The default_head mipmap is passed as the fallback image for the avatar load.
        HtGlide.loadCircleImage(context, holder.getView(R.id.iv_head), item.avatar, R.mipmap.default_head)
        holder.setText(R.id.tv_weixin_name, item.wxname)
    }
}
