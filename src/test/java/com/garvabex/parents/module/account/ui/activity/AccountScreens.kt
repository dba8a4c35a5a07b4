package com.garvabex.parents.module.account.ui.activity

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.garvabex.parents.AppHost
import com.garvabex.parents.AppInit
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.widget.CustomPsdView
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast

/** What the account screens' tests share: a device past the start's consent, and typing, taps and waits on a page. */
internal object AccountScreens {

    /** Online, with an Android ID, agreed at the start; the screen under test opens over another one. */
    fun device(app: Application) {
        AppHost.backend()
        AppHost.online(app)
        AppHost.device(app)
        CustomApplication.agreement = true
        AppInit.init()
    }

    /** The shown fragment's view. */
    fun FragmentActivity.page(): View = supportFragmentManager.fragments.last { !it.isHidden }.requireView()

    fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    fun View.password(text: String) = (findViewById<CustomPsdView>(R.id.psdView).getChildAt(0) as EditText).setText(text)

    /** Taps, then waits past the app's double-tap guard (500 ms), so the next tap counts. */
    fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        AppHost.run(600)
    }

    /** Waits up to five seconds for actual to become expected (the app's timers, threads and the back end). */
    fun <T> awaitEquals(expected: T, actual: () -> T) {
        for (i in 0 until 50) if (actual() != expected) AppHost.run(100)
        assertEquals(expected, actual())
    }

    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { text(it) }

    private fun text(view: View): String? {
        if (view is TextView) return view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) text(view.getChildAt(i))?.let { return it }
        return null
    }
}
