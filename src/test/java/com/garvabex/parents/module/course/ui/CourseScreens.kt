package com.garvabex.parents.module.course.ui

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.garvabex.parents.AppHost
import com.garvabex.parents.AppInit
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.common.toast.HtToast
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.request.PhoneVerifyCodeAuth
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What the course tests share: a signed-in parent on the stand-in, the screens the app opens and what they show. */
object CourseScreens {

    /**
     * The stand-in back end and a network. HtToast keeps the application it first saw; Robolectric makes a new one
     * for each test, so it is pointed at this test's application, as a new process would do.
     */
    fun start() {
        AppHost.backend()
        AppHost.online(RuntimeEnvironment.getApplication())
        HtToast::class.java.getDeclaredField("mApplication").apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    /** Consent given and a phone-and-code login kept the way the app keeps it. */
    fun login() {
        start()
        CustomApplication.agreement = true
        AppInit.init()
        val auth = RetrofitManager.service.phoneVerifyAuth(null, PhoneVerifyCodeAuth(0, "13800000000", "1234")).blockingFirst().data()!!
        LoginManager.getInstance().saveLoginInfo(auth.token, "phone", auth.userInfo)
    }

    /** Starts an activity as the system does for intent and lets it load. */
    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent).setup().get().also { AppHost.run(1500) }

    /** The intent of the activity the app asked to start last; fails unless it is of type. */
    fun <T : Activity> started(type: Class<T>): Intent {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        return intent
    }

    /** Opens the activity the app asked to start last, with the intent the app built. */
    fun <T : Activity> next(type: Class<T>): T = open(type, started(type))

    /** Taps the row of a list that shows text, as a finger on it would. */
    fun tapRow(activity: Activity, text: String) {
        var row: View = textView(activity.window.decorView, text) ?: throw AssertionError("no \"$text\" on screen")
        while (row.parent !is AdapterView<*>) row = row.parent as View
        val list = row.parent as AdapterView<*>
        val position = list.getPositionForView(row)
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it, all = true).joinToString("") }

    /** The texts that activity shows, its dialogs and pop-ups included. */
    fun texts(activity: Activity): List<String> =
        AppHost.windows(activity).filter { it === activity.window.decorView || owner(it) === activity }.flatMap { texts(it) }

    private fun owner(view: View): Any? {
        var context = view.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return context
    }

    private fun textView(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View, all: Boolean = false): List<String> = when {
        !all && !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), all) }
        else -> emptyList()
    }
}
