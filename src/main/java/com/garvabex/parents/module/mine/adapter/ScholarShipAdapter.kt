package com.garvabex.parents.module.mine.adapter

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.bean.response.ExpireCoupon
import com.garvabex.parents.extention.formatNumberWithScale
import java.math.BigDecimal

/**
 * description:优惠券 lv ADAPTER
 */

class ScholarShipAdapter(val context: Context, val data: List<ExpireCoupon>)
    : LvCommonAdapter<ExpireCoupon>(context, R.layout.item_lv_schola_ship, data) {
    /**
     * Fills one row of item_lv_schola_ship from a coupon, setting all four text views and the
     * amount font on each call, so a reused row view keeps nothing from its previous coupon.
     */
    override fun convert(viewHolder: ViewHolder, item: ExpireCoupon, position: Int) {
        viewHolder.setText(R.id.tv_ship_title, item.name)
        // The expiry and send times are shown as the coupon already holds them, with no formatting
        // done here.
        viewHolder.setText(R.id.tv_valid_time, item.expireTimeString)
        viewHolder.setText(R.id.tv_get_time, item.sendTimeString)
        // amount is stored in hundredths, so 1550 becomes 15.5 before formatting. Dividing by 100
        // always terminates, so the unscaled divide cannot throw.
        val decimal = BigDecimal(item.amount).divide(BigDecimal(100.0))
        // Prefixes the currency sign, so an amount of 1550 shows as the sign followed by
        // formatNumberWithScale's rendering of 15.5.
        viewHolder.setText(R.id.tv_amount, "\u00a5"+decimal.formatNumberWithScale())
        (viewHolder.getView(R.id.tv_amount) as TextView).typeface = Typeface.createFromAsset(context.assets, "fonts/BebasBold.ttf")
    }

}
