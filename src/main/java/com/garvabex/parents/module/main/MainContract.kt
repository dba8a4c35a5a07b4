/*
 * Declares the contract between the home screen's presenter and view. The presenter asks for home
 * data, customer config, operation pop-ups, message state, browse records and more parent-class
 * videos. The view takes the results through its callbacks. The type aliases give each home
 * section the response bean its items use, so several sections share one bean type and others have
 * their own.
 */
package com.garvabex.parents.module.main

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.bean.response.Item2
import com.garvabex.parents.net.bean.response.ArticleData
import com.garvabex.parents.net.bean.response.BrowseRequest
import com.garvabex.parents.net.bean.response.Item
import com.garvabex.parents.net.bean.response.Item3
import com.garvabex.parents.net.bean.response.ItemCourseCompany
import com.garvabex.parents.net.bean.response.ItemCourseReport
import com.garvabex.parents.net.bean.response.ItemPreClass
import com.garvabex.parents.net.bean.response.MainBean
import com.garvabex.parents.net.bean.response.MessageData
import com.garvabex.parents.net.bean.response.MonthStarData
import com.garvabex.parents.net.bean.response.ParentClassData
import com.garvabex.parents.net.bean.response.PopBean
import com.garvabex.parents.net.bean.response.VideoResponse

/** 首页各版块 item 的数据类型（MainBean.item 按版块名解析） */
typealias MainPart1DataBean = Item
typealias MainPart2DataBean = Item2
/**
 * Parts 1, 4 and 5 all alias Item, so values of these three aliases can be used in place of each
 * other.
 */
typealias MainPart4DataBean = Item
typealias MainPart5DataBean = Item
typealias MainPart7DataBean = ItemPreClass
typealias MainPart10DataBean = MonthStarData
typealias MainPart11DataBean = ParentClassData
typealias MainPart12DataBean = ArticleData
/**
 * CompanyData is only a second name for ItemCourseCompany; setCompanyData below still uses the
 * original type.
 */
typealias CompanyData = ItemCourseCompany

interface MainContract {

    interface Presenter : IPresenter {
        fun getMainData()
        fun getCustomerConfigInfo()
        fun getOperationInfo()
        fun checkMessageState()
        fun onBrowse(request: BrowseRequest)
        fun getMoreParentClass()
    }

    interface View : IBaseView {
        /**
         * Receives the whole list of section beans, while each setter below takes the items of one
         * section in that section's own type.
         */
        fun onGetMainDataSuccess(data: List<MainBean>)
        fun setPart1Data(bannerData: List<Item>)
        fun setPart2Data(data: List<Item2>)
        /**
         * Parts 3 and 6 take a single bean instead of a list, unlike the other part setters.
         */
        fun setPart3Data(title: String, data: Item)
        fun setPart4Data(title: String, data: List<Item>)
        fun setPart5Data(title: String, data: List<Item>)
        fun setPart6Data(title: String, data: Item3)
        fun setPart7Data(title: String, data: List<ItemPreClass>)
        /**
         * The company, report and article setters get the section's MainBean along with the items,
         * not just a title string.
         */
        fun setCompanyData(mainBean: MainBean, data: List<ItemCourseCompany>)
        fun setReportData(mainBean: MainBean, data: ItemCourseReport)
        fun setMonthStarData(title: String, data: List<MonthStarData>)
        fun setParentClassData(title: String, data: List<ParentClassData>)
        fun setArticleData(mainBean: MainBean, data: List<ArticleData>)
        /**
         * The survey section gets only its MainBean, with no parsed item.
         */
        fun setSurveyData(data: MainBean)

        /**
         * 结果为空时为 null
         */
        fun onGetOperationInfo(popList: List<PopBean>?)
        fun onGetMessageSuccess(messageData: MessageData)
        fun onBrowseComplete()
        /**
         * The parameter is nullable, so an implementing view has to handle an absent response.
         */
        fun onGetMoreParentClass(bean: VideoResponse?)
    }
}
