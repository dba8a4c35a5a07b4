/*
 * Builds one course card by inflating a layout into this LinearLayout and changing its child
 * views. Callers show or hide parts of the card: the cover image and its lock masks, tags, titles,
 * the open time, and either a description or a study-progress bar. The description and the
 * progress row replace each other. Each `NewUnit`, `ChapterInfoBean` and
 * `MortonCourseLearningInfoBean` progress overload turns a unit into one percentage and passes it
 * to `studyProgress(Int)`, or passes chapter counts to `studyProgress(Int, Int)`. The view keeps
 * no state of its own beyond its child views, so each call overwrites only what it touches.
 */
package com.garvabex.parents.widget.course

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.net.bean.response.ChapterInfoBean
import com.garvabex.parents.net.bean.response.MortonCourseLearningInfoBean
import com.garvabex.parents.net.bean.response.NewUnit
import com.garvabex.parents.net.bean.response.SubjectICommons
import com.garvabex.parents.utils.TimeFormatHelper
import kotlinx.android.synthetic.main.view_course_main_item.view.*
import java.text.DecimalFormat
import kotlin.math.roundToInt

class MainCourseItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the inflated layout. Because inflation attaches the layout to this view, root is this
     * view itself, and every child lookup goes through it.
     */
    private var root: View
    init {
        root = init(context)
    }

    private fun init(context: Context): View {
        val inflater = LayoutInflater.from(context)
        // Passing this as the parent attaches the layout's children here. The returned View is
        // therefore this layout, not the layout file's top element.
        return inflater.inflate(R.layout.view_course_main_item, this)
    }

    /**
     * Loads a rounded-corner cover, with a placeholder while it loads or if loading fails. It then
     * hides both the small and big mask/lock overlays, so the card shows as unlocked. It does not
     * touch v_big_active_bg.
     */
    fun loadNormalImg(url: String) {
        HtGlide.loadRoundCornerImage(context, root.iv_course_img, url, placeholder = R.mipmap.main_good_work_default)
        root.v_small_mask.gone()
        root.v_small_mask_lock.gone()
        root.v_big_mask.gone()
        root.ll_big_lock.gone()
    }

    fun loadClassesPoolImg() {
        root.iv_course_img.setImageResource(R.mipmap.icon_classes_pool)
        root.v_small_mask.gone()
        root.v_small_mask_lock.gone()
        root.v_big_mask.gone()
        root.ll_big_lock.gone()
    }
    /**
     * Must call loadNormalImg first, because that call hides the small mask and small lock. Those
     * two are shown again right after.
     */
    private fun loadLockImg(url: String) {
        loadNormalImg(url)
        root.v_small_mask.visible()
        root.v_small_mask_lock.visible()
    }

    /**
     * Shows the big background, mask and lock and hides the small overlays. The image itself is
     * left as it was.
     */
    fun loadUnActiveImg() {
        root.v_big_active_bg.visible()
        root.v_big_mask.visible()
        root.ll_big_lock.visible()
        root.v_small_mask.gone()
        root.v_small_mask_lock.gone()
    }

    fun setHardwareTagVisible(visible: Boolean) {
        root.v_hardware.visibility = if (visible) View.VISIBLE else View.GONE
    }
    fun setTemplateInfo(template: String) {
        root.tv_templeate_name.text = template
        root.tv_templeate_name.visibility = View.VISIBLE
    }
    fun setLevelInfo(level: Int) {
        root.tv_level_layout.visibility = View.VISIBLE
        root.tv_item_level.text = "L$level"
    }

    /**
     * Shows the live tag when isLive is true or unitShowType is 1 or 2. A null type matches
     * neither array. A call that does not match leaves the tag as it was; it never hides the tag.
     */
    fun setItemLiveTag(isLive: Boolean, unitShowType: Int?) {
        if ((isLive) || (unitShowType in arrayOf(1)) || (unitShowType in arrayOf(2))) {
            root.item_tag_ll.visibility = View.VISIBLE
            root.item_live.visibility = View.VISIBLE
        }
    }

    /**
     * Like the live tag, this only ever makes the tag visible. Passing false does not hide a tag
     * shown earlier.
     */
    fun setItemHardwareTag(isHardware: Boolean) {
        if (isHardware) {
            root.item_tag_ll.visibility = View.VISIBLE
            root.item_hardware.visibility = View.VISIBLE
        }
    }
    /**
     * Switches the card from the progress row to the description. An empty desc keeps whatever
     * text was there before.
     */
    fun setDescInfo(desc: String) {
        root.ll_study_progress.gone()
        root.tv_subject_desc.visible()
        if (!desc.isNullOrEmpty())
        root.tv_subject_desc.text = desc

    }
    /**
     * An empty content leaves the previous title.
     */
    fun mainTitleContent(content: String) {
        if (!content.isNullOrEmpty())
        root.tv_unit_name.text = content
    }

    /**
     * The subtitle view is made visible only when there is text. An empty call does not hide a
     * subtitle shown earlier.
     */
    fun subTitleContent(content: String) {
        if (!content.isNullOrEmpty()) {
            root.tv_subject_name.visibility = View.VISIBLE
            root.tv_subject_name.text = content
        }
    }
    /**
     * A totalChapter of 0 is replaced by 1 only for the division, so 0 of 0 shows "0%". The bar
     * max still takes the raw value. DecimalFormat rounds half-even by default, so 3 of 8 gives
     * 0.375, which shows as "38%".
     */
    fun studyProgress(totalChapter: Int, completeChapter: Int) {
        root.tv_subject_desc.gone()
        val totalChapterTemp = if (totalChapter == 0) 1f else totalChapter.toFloat()
        val percent = DecimalFormat("##%").format(completeChapter / totalChapterTemp)
        root.ll_study_progress.visible()
        root.progress_bar_study.max = totalChapter
        root.progress_bar_study.progress = completeChapter
        root.tv_study_progress.text = percent
    }
    /**
     * Expects a value from 0 to 100. For example, 45 becomes 0.45, which shows as "45%" with a bar
     * of 45 out of 100.
     */
    fun studyProgress(completePercent: Int) {
        root.tv_subject_desc.gone()
        val percent = DecimalFormat("##%").format(completePercent / 100f)
        root.ll_study_progress.visible()
        root.progress_bar_study.max = 100
        root.progress_bar_study.progress = completePercent
        root.tv_study_progress.text = percent
    }


    /**
     * A finished unit always shows 100%. Type null or 0 uses the stored percent for Morton
     * subjects and the chapter counts otherwise. Type 1 gives each finished live chapter 100, sums
     * them and caps the total at 100, so one finished live chapter fills the bar. Type 2 is
     * described below. Any other type leaves the progress row unchanged.
     */
    fun studyProgress(unit: NewUnit) {
        if (unit.hasFinished) {
            studyProgress(100)
            return
        }
        when (unit.unitShowType) {
            null, 0 -> {
                if (SubjectICommons.isMorton(unit.subjectId)) {
                    studyProgress(unit.completePercent)
                } else {
                    studyProgress(unit.totalChapter, unit.completeChapter)
                }
            }
            1 -> {
                studyProgress(unit.unitProgress?.chapterCompletePercents
                    ?.filter { it.chapterType == "LIVE_STREAMING" }
                    ?.map { if(it.firstFinishTime>0)100 else 0 }
                    ?.sum()
                    ?.coerceAtMost(100)
                    ?: 0)
            }
            2 -> {
                // A nonzero finishTime counts as fully complete, whatever the chapter data says.
                if (unit.finishTime > 0) {
                    studyProgress(100)
                } else {
                    // live chapters and the learning link each count for half
                    val liveComplete = unit.unitProgress?.chapterCompletePercents
                        ?.filter { it.chapterType == "LIVE_STREAMING" }
                        ?.map { if(it.firstFinishTime>0)100 else 0 }
                        ?.sum()
                        ?.coerceAtMost(100)
                        ?: 0
                    val learnLinkPart = (unit.unitProgress?.chapterCompletePercents
                        ?.filter { it.chapterType == "LEARNING_LINK" }?.firstOrNull()?.completePercent
                        ?:0)
                    // For example, one finished live chapter (100) and a learning link at 30 give
                    // 50 + 15 = 65. roundToInt rounds halves up, so live 0 and link 45 give 22.5,
                    // which becomes 23. Only the first LEARNING_LINK chapter is read.
                    val completePercent = 0.5f*liveComplete + 0.5f*learnLinkPart
                    studyProgress(completePercent.roundToInt())
                }
            }
        }
    }

    /**
     * Applies the same rules as the NewUnit overload. Here the chapter list is read straight from
     * the bean, and a null list gives 0.
     */
    fun studyProgress(unit: ChapterInfoBean) {
        if (unit.hasFinished) {
            studyProgress(100)
            return
        }
        when (unit.unitShowType) {
            null, 0 -> {
                if (SubjectICommons.isMorton(unit.subjectId)) {
                    studyProgress(unit.completePercent)
                } else {
                    studyProgress(unit.totalChapter, unit.completeChapter)
                }
            }
            1 -> {
                studyProgress(unit.chapterCompletePercents
                    ?.filter { it.chapterType == "LIVE_STREAMING" }
                    ?.map { if(it.firstFinishTime>0)100 else 0 }
                    ?.sum()
                    ?.coerceAtMost(100)
                    ?: 0)
            }
            2 -> {
                if (unit.finishTime > 0) {
                    studyProgress(100)
                } else {
                    val liveComplete = unit.chapterCompletePercents
                        ?.filter { it.chapterType == "LIVE_STREAMING" }
                        ?.map { if(it.firstFinishTime>0)100 else 0 }
                        ?.sum()
                        ?.coerceAtMost(100)
                        ?: 0
                    val learnLinkPart = (unit.chapterCompletePercents
                        ?.filter { it.chapterType == "LEARNING_LINK" }?.firstOrNull()?.completePercent
                        ?:0)
                    val completePercent = 0.5f*liveComplete + 0.5f*learnLinkPart
                    studyProgress(completePercent.roundToInt())
                }
            }
        }
    }

    /**
     * Applies the same rules again. unitProgress is read without a null check, and only its
     * chapter list is treated as nullable.
     */
    fun studyProgress(unit: MortonCourseLearningInfoBean) {
        if (unit.hasFinished) {
            studyProgress(100)
            return
        }
        when (unit.unitShowType) {
            null, 0 -> {
                if (SubjectICommons.isMorton(unit.subjectId)) {
                    studyProgress(unit.completePercent)
                } else {
                    studyProgress(unit.totalChapter, unit.completeChapter)
                }
            }
            1 -> {
                studyProgress(unit.unitProgress.chapterCompletePercents
                    ?.filter { it.chapterType == "LIVE_STREAMING" }
                    ?.map { if(it.firstFinishTime>0)100 else 0 }
                    ?.sum()
                    ?.coerceAtMost(100)
                    ?: 0)
            }
            2 -> {
                if (unit.finishTime > 0) {
                    studyProgress(100)
                } else {
                    val liveComplete = unit.unitProgress.chapterCompletePercents
                        ?.filter { it.chapterType == "LIVE_STREAMING" }
                        ?.map { if(it.firstFinishTime>0)100 else 0 }
                        ?.sum()
                        ?.coerceAtMost(100)
                        ?: 0
                    val learnLinkPart = (unit.unitProgress.chapterCompletePercents
                        ?.filter { it.chapterType == "LEARNING_LINK" }?.firstOrNull()?.completePercent
                        ?:0)
                    val completePercent = 0.5f*liveComplete + 0.5f*learnLinkPart
                    studyProgress(completePercent.roundToInt())
                }
            }
        }
    }
    /**
     * A time of 0 or less hides both the time label and its left marker. Otherwise the time is
     * formatted by TimeFormatHelper and both are shown.
     */
    fun setOpenTime(time: Long) {
        if(time <= 0) {
            root.v_time_left.gone()
            root.tv_course_time.gone()
        } else {
            root.v_time_left.visible()
            root.tv_course_time.visible()
            root.tv_course_time.text = TimeFormatHelper.formatTimeM_D_W(time)
        }
    }

    /**
     * Pairs the marker background with the cover state: gray with the locked cover, green with the
     * normal cover. Either branch reloads the image from url.
     */
    fun lockStatus(url: String, isLock: Boolean) {
        if (isLock) {
            root.v_time_left.setBackgroundResource(R.drawable.course_time_left_gray_bg)
            loadLockImg(url)
        } else {
            root.v_time_left.setBackgroundResource(R.drawable.course_time_left_green_bg)
            loadNormalImg(url)
        }
    }
}
