package com.garvabex.parents.module.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvabex.parents.base.BasePresenter
import com.garvabex.parents.net.bean.response.Item
import com.garvabex.parents.bean.response.Item2
import com.garvabex.parents.module.contract.MainContract
import com.garvabex.parents.rx.DataTransformUtil

class MainPresenter : BasePresenter<MainContract.View>(), MainContract.Presenter {

    override fun getMainData() {
        addDisposable(
            DataTransformUtil.transformData(apiService.getMainData()),
            { response ->
                response.get()?.let {
                    view.onGetMainDataSuccess(it)
                    it.forEach {
                        // Only the names part1 to part5 are handled; other names are ignored, and
                        // a repeated name calls its setter again.
                        when (it.name) {
                            "part1" -> {
                                // asJsonArray throws if item is not a JSON array, which stops the
                                // remaining sections; part1, part2, part4 and part5 all expect
                                // arrays.
                                val json  = it.item.asJsonArray
                                val list :List<Item> = Gson().fromJson(json,object : TypeToken<ArrayList<Item>>() {}.type)
                                view.setPart1Data(list)
                            }
                            "part2" -> {
                                val json  = it.item.asJsonArray
                                val list :List<Item2> = Gson().fromJson(json,object : TypeToken<List<Item2>>() {}.type)
                                view.setPart2Data(list)
                            }
                            "part3" -> {
                                // part3 is the only section that holds a single object, decoded to
                                // one Item and passed with the section title.
                                val json  = it.item.asJsonObject
                                val item:Item  = Gson().fromJson(json,object : TypeToken<Item>() {}.type)
                                view.setPart3Data(it.title,item)
                            }
                            "part4" -> {
                                val json  = it.item.asJsonArray
                                val list:List<Item>  = Gson().fromJson(json,object : TypeToken<List<Item>>() {}.type)
                                view.setPart4Data(it.title,list)
                            }
                            "part5" -> {
                                val json  = it.item.asJsonArray
                                val list:List<Item> = Gson().fromJson(json,object : TypeToken<List<Item>>() {}.type)
                                view.setPart5Data(it.title,list)
                            }
                        }
                    }
                    // Runs once per non-null response, after every section, and carries no data of
                    // its own.
                    view.setPart6Data()
                }
            },
            { message, code -> view.onNetError(1, message, code) }
        )
    }

}
