/*
 * Shows a user's scholarship amounts and coupon lists on one screen. initView adds a title-bar
 * link and applies a bundled font to the amount views, and initData asks the presenter for data
 * and connects three tab labels and the pager to changePage. onGetScholarShipSuccess turns integer
 * amounts into decimal text and makes the three coupon lists into the pager's three pages.
 * changePage keeps tab styling and the pager's current item in step, whether a tab is clicked or a
 * page is swiped.
 */
package com.garvabex.parents.module.mine.ui

import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.bean.response.ExpireCoupon
import com.garvabex.parents.bean.response.ScholarShipBean
import com.garvabex.parents.dialog.ScholarShipDialog
import com.garvabex.parents.extention.formatNumberWithScale
import com.garvabex.parents.module.mine.adapter.ScholarTabAdapter1
import com.garvabex.parents.module.mine.contract.ScholarShipContract
import com.garvabex.parents.module.mine.presenter.ScholarShipPresenter
import com.garvabex.parents.widget.ScrollWrapViewPager
import kotlinx.android.synthetic.main.activity_scholar_ship.*

import java.math.BigDecimal

class ScholarShipActivity : BaseMvpActivity<ScholarShipPresenter>(), ScholarShipContract.View {
    override fun createPresenter(): ScholarShipPresenter {
        return ScholarShipPresenter()
    }

    override fun getTitleContent(): String {
        return getString(R.string.title_scholar_ship)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scholar_ship
    }

    override fun initView() {
        val tvRight = View.inflate(this, R.layout.view_title_right_tv, null) as TextView
        tvRight.text = getString(R.string.sub_title_how_to_use_scholar_ship)
        // Each click on the right title view builds and shows a new ScholarShipDialog.
        addTitleRightView(tvRight, { ScholarShipDialog(this).show() }, 10)

        //设置金额字体
        setNumberTextFace()
    }

    private fun setNumberTextFace() {
        // One font instance is loaded from assets and shared by every amount and flag view below.
        val typeTemp = Typeface.createFromAsset(assets, "fonts/BebasBold.ttf")
        tv_surplus_money.typeface = typeTemp
        tv_money_flag1.typeface = typeTemp
        tv_total_money_flag.typeface = typeTemp
        tv_total_money.typeface = typeTemp

        //已使用
        tv_use_money.typeface = typeTemp
        tv_use_money_flag.typeface = typeTemp

        //已过期
        tv_invalid_money_flag.typeface = typeTemp
        tv_invalid_money.typeface = typeTemp
    }


    override fun initData() {
        //获取奖学金
        mPresenter.getScholarShip()
        //可使用
        tv_can_use.setOnClickListener {
            // Tab indexes 0, 1 and 2 must match the list order built in onGetScholarShipSuccess:
            // unused, used, then invalid coupons.
            changePage(0)
        }
        //已使用
        tv_already_use.setOnClickListener {
            changePage(1)
        }
        //已过期
        tv_valid.setOnClickListener {
            changePage(2)
        }
        vp_scholar_ship.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The pager height is reset for the new page before the tabs are restyled.
                vp_scholar_ship.resetHeight(position)
                changePage(position)
            }

        })
    }

    /**
     * Network errors are ignored, so the views keep their layout values.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
    }

    override fun onGetScholarShipSuccess(data: ScholarShipBean) {
        // Each flag view is hidden only when its amount is exactly 0; the unused amount has no
        // such check.
        tv_total_money_flag.visibility = if (data.totalAmount == 0) View.GONE else View.VISIBLE
        tv_invalid_money_flag.visibility = if (data.invalidAmount == 0) View.GONE else View.VISIBLE
        tv_use_money_flag.visibility = if (data.usedAmount == 0) View.GONE else View.VISIBLE
        // Amounts arrive as integer hundredths: unusedAmount 12345 divided by 100 gives 123.45
        // before formatNumberWithScale. Any integer divided by 100 has a finite decimal, so divide
        // needs no rounding mode.
        tv_surplus_money.text = (BigDecimal(data.unusedAmount).divide(BigDecimal(100.0))).formatNumberWithScale().toString()
        tv_total_money.text = (BigDecimal(data.totalAmount).divide(BigDecimal(100.0))).formatNumberWithScale().toString()
        tv_invalid_money.text = (BigDecimal(data.invalidAmount).divide(BigDecimal(100.0))).formatNumberWithScale().toString()
        tv_use_money.text = (BigDecimal(data.usedAmount).divide(BigDecimal(100.0))).formatNumberWithScale().toString()
        // This val shadows the parameter; the right side still reads the parameter's three lists.
        val data = arrayListOf<List<ExpireCoupon>>(data.unuseCoupons, data.useCoupons, data.invalidCoupons)
        // Every successful load builds a new adapter and replaces any earlier one.
        val pagerAdapter = ScholarTabAdapter1(this, data, vp_scholar_ship)
        vp_scholar_ship.adapter = pagerAdapter
        // Each load returns the screen to the first tab.
        changePage(0)
    }

    /**
     * The selected index gets color_333333, 16sp, fake bold and a visible underline; the other
     * tabs get color_666666, 15sp and an INVISIBLE underline that keeps its space. For page 1 only
     * tv_already_use is highlighted.
     */
    private fun changePage(page: Int) {
        tv_can_use.setTextColor(if (page == 0) ContextCompat.getColor(this, R.color.color_333333) else ContextCompat.getColor(this, R.color.color_666666))
        tv_can_use.setTextSize(TypedValue.COMPLEX_UNIT_SP, (if (page == 0) 16F else 15F))
        tv_can_use.paint.isFakeBoldText = page == 0
        view_line_use.visibility = if (page == 0) View.VISIBLE else View.INVISIBLE
        tv_already_use.setTextColor(if (page == 1) ContextCompat.getColor(this, R.color.color_333333) else ContextCompat.getColor(this, R.color.color_666666))
        tv_already_use.setTextSize(TypedValue.COMPLEX_UNIT_SP, (if (page == 1) 16F else 15F))
        tv_already_use.paint.isFakeBoldText = page == 1
        view_line_already_use.visibility = if (page == 1) View.VISIBLE else View.INVISIBLE
        tv_valid.setTextColor(if (page == 2) ContextCompat.getColor(this, R.color.color_333333) else ContextCompat.getColor(this, R.color.color_666666))
        tv_valid.setTextSize(TypedValue.COMPLEX_UNIT_SP, (if (page == 2) 16F else 15F))
        tv_valid.paint.isFakeBoldText = page == 2
        view_line_valid.visibility = if (page == 2) View.VISIBLE else View.INVISIBLE
        // When the index changes, the pager calls onPageSelected, which runs changePage again with
        // the same index; that second call sets an unchanged item, so the cycle stops.
        vp_scholar_ship.currentItem = page
    }


}
