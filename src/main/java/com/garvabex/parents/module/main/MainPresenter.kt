/*
 * Loads the data for the main screen from the API and reports the results to MainContract.View.
 * Each request is wrapped by DataTransformUtil.transformData and subscribed through addDisposable,
 * which takes a success callback and an error callback. getMainData is the largest path: it
 * combines the main-page sections with an optional survey, builds an ordered MainBean list, and
 * gives that list to the view. It then parses each section's raw JSON into typed beans and calls
 * the view setter for that section. Errors go to view.onNetError with a first argument that
 * differs by request; getMainData and getMoreParentClass both pass 1.
 */
package com.garvabex.parents.module.main

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.base.rx.Optional
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.net.bean.response.BrowseRequest
import com.garvabex.parents.net.bean.response.ICommonType
import com.garvabex.parents.net.bean.response.Item
import com.garvabex.parents.net.bean.response.Item3
import com.garvabex.parents.net.bean.response.ItemCourseReport
import com.garvabex.parents.net.bean.response.MainBean
import com.garvabex.parents.net.bean.response.MessageData
import com.garvabex.parents.net.bean.response.SurveyInfo
import com.garvabex.parents.net.bean.response.VideoResponse
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class MainPresenter : BasePresenter<MainContract.View>(), MainContract.Presenter {

    /**
     * 获取appConfigInfo
     */
    override fun getCustomerConfigInfo() {
        val observable =
            DataTransformUtil.transformData(RetrofitManager.getService().getCustomerConfigInfo())
        // The success callback is empty, so the view gets nothing from this request.
        SubscribeObserver.toSubscriber2(observable, { })
    }

    override fun getMainData() {
        val observable1 = DataTransformUtil.transformData(
            apiService.getMainData()
        )
        // a failed survey request must not break the main page
        val observable2 =
            DataTransformUtil.transformData(apiService.getSurveyInfo())
                .onErrorReturn { Optional(null) }

        // zip emits only after both sources emit. Because the survey falls back to an empty
        // Optional, only a failure of the main data reaches the error callback. The survey, when
        // present, comes first in the combined list, followed by the main sections in server
        // order.
        val observable: Observable<List<ICommonType>> =
            Observable.zip(
                observable1,
                observable2,
                BiFunction { t1, t2 ->
                    val list: MutableList<ICommonType> = ArrayList()
                    if (t2.get() != null) {
                        list.add(t2.get())
                    }
                    // If the main data is null or empty, the list holds at most the survey.
                    if (t1.get() != null && t1.get().isNotEmpty()) {
                        list.addAll(t1.get())
                    }
                    list
                })
        addDisposable(observable, { list ->
            val mainBeans: MutableList<MainBean> = ArrayList()
            var surveyInfo: SurveyInfo? = null
            // An item whose getItemType() is 1 is taken as the survey; every other element must be
            // a MainBean, or the cast throws.
            for (type in list) {
                if (type.getItemType() == 1) {
                    surveyInfo = type as SurveyInfo
                    continue
                }
                mainBeans.add(type as MainBean)
            }
            // The survey is inserted only when imageUrl is non-empty. The ?. call makes a missing
            // survey read as an empty url, so the !! below is reached only with a survey present.
            if (!TextUtils.isEmpty(surveyInfo?.imageUrl)) {
                val surveyId = surveyInfo!!.surveyId
                val surveyUrl = surveyInfo.surveyUrl
                val imageUrl = surveyInfo.imageUrl
                val bean = MainBean(
                    name = "surveyInfo",
                    type = 0,
                    surveyId = surveyId,
                    surveyUrl = surveyUrl,
                    imageUrl = imageUrl
                )

                // the survey goes right after "part1" and "part2" when they lead the list
                if (mainBeans.isNotEmpty() && TextUtils.equals(mainBeans[0].name, "part1")) {
                    // Examples: [part1, part2, part3] puts the survey at index 2, [part1, part3]
                    // at index 1, and [part3] or an empty list at index 0.
                    if (mainBeans.size > 1 && TextUtils.equals(mainBeans[1].name, "part2"))
                        mainBeans.add(2, bean)
                    else
                        mainBeans.add(1, bean)
                } else {
                    mainBeans.add(0, bean)
                }
            }
            // The view receives the full ordered list before any section setter runs, so it can
            // lay out the sections before they are filled.
            view.onGetMainDataSuccess(mainBeans)

            for (bean in mainBeans) {
                // Each section's item is raw JSON parsed by Gson. The list sections need a JSON
                // array and parts 3, 6 and 9 need an object. A null item or the wrong JSON shape
                // throws inside this success callback. Names other than part1 to part12 get no
                // setter.
                when (bean.name) {
                    "part1" -> {
                        val part1DataList: List<MainPart1DataBean> =
                            Gson().fromJson(
                                bean.item!!.asJsonArray,
                                object : TypeToken<List<MainPart1DataBean?>?>() {}.type
                            )
                        view.setPart1Data(part1DataList)
                    }
                    "part2" -> {
                        val part2DataList: List<MainPart2DataBean> =
                            Gson().fromJson(
                                bean.item!!.asJsonArray,
                                object : TypeToken<List<MainPart2DataBean?>?>() {}.type
                            )
                        view.setPart2Data(part2DataList)
                    }
                    "part3" -> {
                        // Item uses the Gson.fromJson(JsonElement, Type) overload with an explicit
                        // TypeToken, the same way as the list sections.
                        val item = Gson().fromJson<Item>(
                            bean.item!!.asJsonObject,
                            object : TypeToken<Item?>() {}.type
                        )
                        view.setPart3Data(bean.title, item)
                    }
                    "part4" -> {
                        val part4DataList: List<MainPart4DataBean> =
                            Gson().fromJson(
                                bean.item!!.asJsonArray,
                                object : TypeToken<List<MainPart4DataBean?>?>() {}.type
                            )
                        view.setPart4Data(bean.title, part4DataList)
                    }
                    "part5" -> {
                        val part5DataList: List<MainPart5DataBean> =
                            Gson().fromJson(
                                bean.item!!.asJsonArray,
                                object : TypeToken<List<MainPart5DataBean?>?>() {}.type
                            )
                        view.setPart5Data(bean.title, part5DataList)
                    }
                    "part6" -> {
                        val item3 = Gson().fromJson<Item3>(
                            bean.item!!.asJsonObject,
                            object : TypeToken<Item3?>() {}.type
                        )
                        view.setPart6Data(bean.title, item3)
                    }
                    "part7" -> {
                        val part7DataList: List<MainPart7DataBean> =
                            Gson().fromJson(
                                bean.item!!.asJsonArray,
                                object : TypeToken<List<MainPart7DataBean?>?>() {}.type
                            )
                        view.setPart7Data(bean.title, part7DataList)
                    }
                    "part8" -> {
                        // Part 8 passes the whole bean to the view instead of only its title, and
                        // so do parts 9 and 12.
                        val companyDataList: List<CompanyData> =
                            Gson().fromJson<List<CompanyData>>(
                                bean.item!!.asJsonArray,
                                object : TypeToken<List<CompanyData>?>() {}.type
                            )

                        view.setCompanyData(bean, companyDataList)
                    }
                    "part9" -> {
                        val itemCourseReport = Gson().fromJson<ItemCourseReport>(
                            bean.item!!.asJsonObject,
                            object : TypeToken<ItemCourseReport?>() {}.type
                        )
                        view.setReportData(bean, itemCourseReport)
                    }
                    "part10" -> {
                        val partDataList: List<MainPart10DataBean> =
                            Gson().fromJson(
                                bean.item!!.asJsonArray,
                                object : TypeToken<List<MainPart10DataBean?>?>() {}.type
                            )
                        view.setMonthStarData(bean.title, partDataList)
                    }
                    "part11" -> {
                        val partDataList: List<MainPart11DataBean> =
                            Gson().fromJson(
                                bean.item!!.asJsonArray,
                                object : TypeToken<List<MainPart11DataBean?>?>() {}.type
                            )
                        view.setParentClassData(bean.title, partDataList)
                    }
                    "part12" -> {
                        val partDataList: List<MainPart12DataBean> =
                            Gson().fromJson<List<MainPart12DataBean>>(
                                bean.item!!.asJsonArray,
                                object : TypeToken<List<MainPart12DataBean>?>() {}.type
                            )
                        view.setArticleData(bean, partDataList)
                    }
                }
                // The survey bean matches no branch of the when block. Because it is handled
                // inside the loop, setSurveyData is called at the survey's position among the
                // section setters.
                if (bean.name == "surveyInfo") {
                    view.setSurveyData(bean)
                }
            }
        }, { tip: String, code: Int ->
            view.onNetError(1, tip, code)
        })
    }

    /**
     * Requests the pop-up operation info, using the fixed arguments 1 and "APPIN".
     */
    override fun getOperationInfo() {
        LogUtils.e("@@getOperationInfo")
        val observable =
            DataTransformUtil.transformData(
                apiService.getPopInfo(1, "APPIN")
            )
        addDisposable(observable, { data ->
            if (data.isEmpty)
                view.onGetOperationInfo(null)
            else
                view.onGetOperationInfo(data.get())
        }, { message: String, code: Int ->
            view.onNetError(2, message, code)
        })
    }


    override fun checkMessageState() {
        // Fetches one page of messages only to update the message state.
        val observable: Observable<Optional<MessageData>> =
            DataTransformUtil.transformData(
                apiService.getMessageList(1, 1)
            )
        addDisposable(observable, { data ->
            val messageData = data.get()
            view.onGetMessageSuccess(messageData)
        }, { tip: String, code: Int ->
            view.onNetError(4, tip, code)
        })
    }

    override fun onBrowse(request: BrowseRequest) {
        val observable = DataTransformUtil.transformData(apiService.browseMainArticle(request))
        // The response body is ignored; the view is only told that the browse call finished.
        addDisposable(observable, { data ->
            view.onBrowseComplete()
        }, { tip: String, code: Int ->
            view.onNetError(5, tip, code)
        })
    }


    override fun getMoreParentClass() {
        // When the user is not logged in, nothing is requested and the view receives no callback
        // at all.
        if (LoginManager.getInstance().isLogin()) { // login
            val observable: Observable<Optional<VideoResponse>> =
                DataTransformUtil.transformData(
                    apiService.getVideoList()
                )
            addDisposable(observable, { data ->
                if (data.isEmpty)
                    // An empty response is passed to the view as null, the same way as in
                    // getOperationInfo.
                    view.onGetMoreParentClass(null)
                else
                    view.onGetMoreParentClass(data.get())
            }, { message: String, code: Int ->
                view.onNetError(1, message, code)
            })
        }
    }

}
