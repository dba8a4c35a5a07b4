/*
 * Collects a score and a free-text suggestion. remarks holds one RemarkBean per score, and the
 * selection lives in their isSelected flags, which change on item click. The confirm button posts
 * the selected score with the trimmed text and closes the page on success. Each submit's
 * Disposable is kept in one CompositeDisposable cleared in onDestroy.
 */
package com.garvabex.parents.module.mine.ui

import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.module.mine.adapter.RecommentAdapter
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.request.RecommendInfoRequest
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.utils.ToastUtil
import io.reactivex.disposables.CompositeDisposable

/**
 * 推荐意愿（/user/recommendation）：选择 0~10 分的推荐意愿并填写建议，提交 upLoadRecommendInfo
 */
class RecommendActivity : BaseStateTitleActivity() {

    /**
     * isSelected is mutable so a row click can change the flags in place; the click handler keeps
     * at most one selected.
     */
    data class RemarkBean(val score: Int, val desc: String, var isSelected: Boolean = false)

    /**
     * Built from 10 down to 0, so position 0 is score 10 and position 10 is score 0, 11 rows in
     * all.
     */
    private val remarks: MutableList<RemarkBean> = (10 downTo 0).map { RemarkBean(it, descOf(it)) }.toMutableList()
    private val adapter by lazy { RecommentAdapter(this, remarks) }
    private val disposables = CompositeDisposable()

    override fun getTitleContent(): String = getString(R.string.title_recommend)

    override fun getLayoutId(): Int = R.layout.activity_recommend

    override fun initView() {
        val listView = findViewById<ListView>(R.id.lv_recommend)
        listView.adapter = adapter
        listView.setOnItemClickListener { _, _, position, _ ->
            remarks.forEachIndexed { index, bean -> bean.isSelected = index == position }
            adapter.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Nothing is selected until the first tap, so confirming before any tap only shows a
            // hint.
            val selected = remarks.firstOrNull { it.isSelected }
            if (selected == null) {
                ToastUtil.showToast(getString(R.string.hint_recommend_select))
                return@setOnClickListener
            }
            // An empty suggestion is still sent; only the score is required.
            val suggestion = findViewById<EditText>(R.id.et_input).text.toString().trim()
            SubscribeObserver.toSubscriber2(
                DataTransformUtil.transformData(RetrofitManager.getService().upLoadRecommendInfo(RecommendInfoRequest(selected.score, suggestion))), {
                    ToastUtil.showToast(getString(R.string.toast_recommend_success))
                    finish()
                }, { msg, _ ->
                    ToastUtil.showToast(msg)
                }).let { disposables.add(it) }
        }
    }

    override fun initData() {
    }

    /**
     * Bands are 9-10, 7-8, 4-6 and 0-3; for example, score 5 falls to the third branch.
     */
    private fun descOf(score: Int): String = when {
        score >= 9 -> "非常愿意推荐"
        score >= 7 -> "愿意推荐"
        score >= 4 -> "一般"
        else -> "不愿意推荐"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending submits so a late response does not call finish on a destroyed activity.
        disposables.clear()
    }
}
