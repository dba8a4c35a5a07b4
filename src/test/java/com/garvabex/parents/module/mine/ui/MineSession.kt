package com.garvabex.parents.module.mine.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garvabex.parents.AppHost
import com.garvabex.parents.AppInit
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.net.RetrofitManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The user's part in the Mine tests: consent given at the start, a phone login, and what the app showed or opened. */
object MineSession {

    /** The consent and age check accepted, as LaunchActivity records them before it starts the SDKs. */
    @JvmStatic
    fun consent() {
        CustomApplication.agreement = true
        CustomApplication.private_14_check = true
        AppInit.init()
    }

    /** The user as the back end holds it now (other tests may have renamed the child). */
    @JvmStatic
    fun user() = RetrofitManager.service.getUserInfo().blockingFirst().data()!!.user

    /** The class name of the next activity the app starts within three seconds, or null. */
    @JvmStatic
    fun nextStarted(): String? {
        val app = RuntimeEnvironment.getApplication()
        var next = shadowOf(app).nextStartedActivity
        var i = 0
        while (next == null && i++ < 30) {
            AppHost.run(100)
            next = shadowOf(app).nextStartedActivity
        }
        return next?.component?.className
    }

    /** The text of the latest toast, or null. */
    @JvmStatic
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { firstText(it) } ?: ShadowToast.getTextOfLatestToast()

    private fun firstText(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { firstText(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    @JvmStatic
    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** Waits up to three seconds for the answer that sets view id's text. */
    @JvmStatic
    fun awaitText(activity: Activity, id: Int, expected: String): String {
        var i = 0
        while (text(activity, id) != expected && i++ < 30) AppHost.run(100)
        return text(activity, id)
    }
}
