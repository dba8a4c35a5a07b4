/*
 * Shows a poster group as a paging carousel with one dot per poster. Users without purchase rights
 * see an overlay and load nothing. initData fetches the group, then getPosterDetail fetches that
 * group's posters, and showPosters builds the pager and the dots. Tapping a poster opens the share
 * page. Tapping the add icon or the create button opens poster creation. Both pass along the route
 * params bridgeId, session and entrance. disposables holds both requests and is cleared in
 * onDestroy.
 */
package com.garvabex.parents.module.poster.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.extention.dp2px
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.response.PostText
import com.garvabex.parents.net.bean.response.PosterDetail
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.widget.AutoScrollViewPager
import io.reactivex.disposables.CompositeDisposable

/**
 * 海报列表（/user/posterlist，参数 bridgeId、session、entrance）：
 * 轮播展示海报组中的海报，点击海报去分享，个性化海报（personalize）可上传照片制作
 */
class PosterListActivity : BaseStateTitleActivity() {

    /**
     * These route params are read once in initView, with missing extras stored as empty strings,
     * and are passed on to every page opened from here.
     */
    private var bridgeId = ""
    private var session = ""
    private var entrance = ""
    /**
     * Filled from the group response and sent on to getPosterDetail and the next pages as a
     * string.
     */
    private var posterGroupId = 0
    /**
     * Stays null until details load, and the create and share actions do nothing before then.
     */
    private var posterDetail: PosterDetail? = null
    private val disposables = CompositeDisposable()

    /**
     * The lookup is lazy so it runs after the layout is set, the first time initView uses it.
     */
    private val vpPoster by lazy { findViewById<AutoScrollViewPager>(R.id.vp_poster) }
    private val loadingView by lazy { findViewById<LottieAnimationView>(R.id.loading_view) }

    override fun getTitleContent(): String = getString(R.string.title_poster_list)

    override fun getLayoutId(): Int = R.layout.activity_poster_list

    override fun initView() {
        bridgeId = intent.getStringExtra("bridgeId") ?: ""
        session = intent.getStringExtra("session") ?: ""
        entrance = intent.getStringExtra("entrance") ?: ""
        // 未购课用户没有海报权限
        val hasAuth = UserManager.getInstance().buyType
        findViewById<RelativeLayout>(R.id.rl_no_auth).visibility = if (hasAuth) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.iv_no_auth).visibility = if (hasAuth) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.iv_know).setOnClickListener { it.visibility = View.GONE }
        // The create button uses the page the carousel currently shows.
        findViewById<ImageView>(R.id.create_poster).setOnClickListener { createPoster(vpPoster.currentItem) }
        vpPoster.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectDot(position)
            }
        })
    }

    override fun initData() {
        // Without rights, nothing is requested and the loading view never appears.
        if (!UserManager.getInstance().buyType) {
            return
        }
        loadingView.visibility = View.VISIBLE
        SubscribeObserver.toSubscriber2(DataTransformUtil.transformData(RetrofitManager.getService().getPostGroup()), { group ->
            if (group.isEmpty) {
                loadingView.visibility = View.GONE
                return@toSubscriber2
            }
            posterGroupId = group.get().posterGroupId
            // The second request runs only after the group id is known, because it needs
            // posterGroupId.
            getPosterDetail(group.get().qrCodeUrl)
        }, { msg, _ ->
            loadingView.visibility = View.GONE
            ToastUtil.showToast(msg)
        }).let { disposables.add(it) }
    }

    private fun getPosterDetail(qrCodeUrl: String) {
        SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(RetrofitManager.getService().getPosterDetail(posterGroupId, qrCodeUrl = qrCodeUrl)), {
                loadingView.visibility = View.GONE
                // An empty detail only hides the loader.
                if (!it.isEmpty) {
                    showPosters(it.get())
                }
            }, { msg, _ ->
                loadingView.visibility = View.GONE
                ToastUtil.showToast(msg)
            }).let { disposables.add(it) }
    }

    private fun showPosters(detail: PosterDetail) {
        posterDetail = detail
        findViewById<TextView>(R.id.tv_sub_title).text = detail.title
        vpPoster.adapter = PosterPagerAdapter(detail)
        val dots = findViewById<LinearLayout>(R.id.ll_dot)
        dots.removeAllViews()
        // One dot is added per poster. Each dot is 6dp square with a 3dp margin on each side, so
        // dots are 12dp apart.
        detail.posterList.forEach { _ ->
            val dot = View(this)
            val size = dp2px(6f)
            dots.addView(dot, LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        // The first page starts selected, matching the new adapter's first item.
        selectDot(0)
    }

    private fun selectDot(position: Int) {
        val dots = findViewById<LinearLayout>(R.id.ll_dot)
        for (i in 0 until dots.childCount) {
            // The selected dot is dark and the rest are light. A position past the last dot
            // selects none.
            dots.getChildAt(i).setBackgroundColor(if (i == position) 0xFF333333.toInt() else 0xFFCCCCCC.toInt())
        }
    }

    /** 上传照片制作个性化海报 */
    private fun createPoster(position: Int) {
        // Tapping before the details load does nothing.
        val detail = posterDetail ?: return
        RouterEnter(this).build("/user/create_poster").push(
            hashMapOf(
                "posterDetail" to detail,
                "currentPosterIndex" to position,
                "bridgeId" to bridgeId,
                "posterGroupId" to posterGroupId.toString(),
                "session" to session,
                "entrance" to entrance
            )
        )
    }

    /** 分享海报 */
    private fun sharePoster(position: Int) {
        val detail = posterDetail ?: return
        // The position comes from the pager item that was tapped, so it indexes the same
        // posterList the adapter shows.
        val poster = detail.posterList[position]
        RouterEnter(this).build("/user/share_poster").push(
            hashMapOf(
                "select_poster" to poster,
                "all_text_list" to ArrayList<PostText>(poster.textList),
                "bridgeId" to bridgeId,
                "posterGroupId" to posterGroupId.toString(),
                "session" to session,
                "entrance" to entrance,
                "title" to detail.title,
                "selectPosition" to position
            )
        )
    }

    inner class PosterPagerAdapter(val detail: PosterDetail) : PagerAdapter() {
        override fun getCount(): Int = detail.posterList.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val poster = detail.posterList[position]
            val view = View.inflate(this@PosterListActivity, R.layout.item_poster_detail, null)
            HtGlide.loadImage(this@PosterListActivity, view.findViewById(R.id.iv_poster), poster.url)
            // The recommend badge shows only when strategyType is 1.
            view.findViewById<ImageView>(R.id.iv_recommend).visibility = if (poster.strategyType == 1) View.VISIBLE else View.GONE
            val ivAdd = view.findViewById<ImageView>(R.id.iv_add)
            // Only "personalize" posters show the add icon that leads to poster creation.
            ivAdd.visibility = if (poster.posterChildType == "personalize") View.VISIBLE else View.GONE
            ivAdd.setOnClickListener { createPoster(position) }
            view.findViewById<ImageView>(R.id.iv_poster).setOnClickListener { sharePoster(position) }
            // The page view is added to the container and returned, so isViewFromObject can match
            // it by identity.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The view returned by instantiateItem is removed here.
            container.removeView(obj as View)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops both detail requests and the group request from delivering results after
        // destruction.
        disposables.clear()
    }
}
