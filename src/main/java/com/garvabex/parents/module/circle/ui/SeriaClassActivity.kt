/*
 * Shows the series-class template list. initView wires both back buttons, sets up the RecyclerView
 * with 10dp item spacing, and then fills it. The templates come either from seriaTemplete, when it
 * is already set, or from the presenter, whose result arrives in onGetTempleteInfo. Scrolling
 * fades the status bar and title bar in from fully transparent, and item taps go to
 * TempleteItemClickListener.
 */
package com.garvabex.parents.module.circle.ui

import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.parents.R
import com.garvabex.parents.module.circle.ItemDeCoration
import com.garvabex.parents.module.circle.adapter.SeriaTempleteAdapter
import com.garvabex.parents.module.circle.contract.SeriaClassContract
import com.garvabex.parents.module.circle.presenter.SeriaClassPresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.response.SeriaTempleteBean
import com.garvabex.parents.pattern.BaseMvpActivityNoTitle
import com.garvabex.parents.pattern.TitleView
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.DensityHelper
import com.garvabex.parents.widget.statusbar.StatusBarView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.io.Serializable
import kotlin.math.abs

class SeriaClassActivity : BaseMvpActivityNoTitle<SeriaClassContract.Presenter>(),
    SeriaClassContract.View {

    /**
     * A plain field that can be assigned from outside before initView runs. When it is set, it
     * must really be an ArrayList, because initView casts it to ArrayList<SeriaTempleteBean>
     * without a check.
     */
    @JvmField
    var seriaTemplete: Serializable? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_seria_class
    }

    override fun initData() {
    }

    override fun initView() {
        initTitleBar()
        findViewById<ImageView>(R.id.iv_series_back)?.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<RecyclerView>(R.id.rv_templete).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_templete)
            .addItemDecoration(ItemDeCoration(DensityHelper.dp2px(10f)))

        // Only a null seriaTemplete triggers a network load. Any preset value is shown directly
        // and the presenter is skipped.
        if (seriaTemplete == null) {
            mPresenter.getTempleteInfo()
        } else {
            onGetTempleteInfo(seriaTemplete as ArrayList<SeriaTempleteBean>)
        }

        // Alpha is the scroll distance in dp divided by 200, so the bars are invisible at the top
        // and opaque at 200dp. For example, scrolling 100dp gives 0.5.
        findViewById<NestedScrollView>(R.id.sv_series)
            ?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                val alpha: Float =
                    DensityHelper.px2dp(abs(scrollY.toFloat())) / 200
                findViewById<StatusBarView>(R.id.series_barview).alpha = alpha
                findViewById<TitleView>(R.id.series_bar).alpha = alpha

            }
        /** 进入系列课首页埋点 */
        StatisticsUtil.track(EventParamEnum.FAMILY_ENTER_SERIES_PAGE)
    }

    /**
     * Both bars start at alpha 0 so that the scroll listener can fade them in. The title bar's
     * back arrow closes the page just like the image back button.
     */
    private fun initTitleBar() {
        findViewById<StatusBarView>(R.id.series_barview)?.apply {
            alpha = 0f
        }
        findViewById<TitleView>(R.id.series_bar)?.apply {
            alpha = 0f
        }
        findViewById<TitleView>(R.id.series_bar)?.apply {
            setViewTitle("系列课堂")
        }

        findViewById<TitleView>(R.id.series_bar)?.backView?.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {

    }

    override fun createPresenter(): SeriaClassContract.Presenter {
        return SeriaClassPresenter()
    }

    /**
     * Null data leaves the list empty. Each call builds a new adapter, and the click listener gets
     * the same list so that a clicked position maps to its bean.
     */
    override fun onGetTempleteInfo(data: ArrayList<SeriaTempleteBean>?) {
        data ?: return
        val seriaTempleteAdapter = SeriaTempleteAdapter(this, data)
        findViewById<RecyclerView>(R.id.rv_templete)?.adapter = seriaTempleteAdapter
        //跳转到对应的系列课堂页面
        seriaTempleteAdapter.setOnItemClickListener(TempleteItemClickListener(data, this))

    }
}
