/*
 * Drives the child guide form through Robolectric against the backend that AppHost sets up. Each
 * test fills the name and nickname fields, taps start and reads the toast that results. The save
 * test then reads the user back through the Retrofit service to confirm that both values were
 * stored. setUp must run in the order shown: backend and network first, then a two-activity task
 * and a login, and only then is the activity built. tearDown resets the process so that state does
 * not carry into the next test.
 */
package com.garvabex.parents.module.guide.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.garvabex.parents.AppHost;
import com.garvabex.parents.AppSession;
import com.garvabex.parents.R;
import com.garvabex.parents.bean.response.UserInfoBean;
import com.garvabex.parents.module.main.ui.MainActivityTest;
import com.garvabex.parents.net.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The child guide form at /app/guide, its name checks and the save. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private Application app;
    private GuideActivity guide;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHost.backend();
        AppHost.online(app);
        // Two activities in the running task; the task helper notes that BaseActivity.finish reads
        // this count, so the isFinishing results below depend on it.
        MainActivityTest.task(app, 2);
        MainActivityTest.login();
        // The activity is built only after login, so the form opens with a session already saved.
        guide = Robolectric.buildActivity(GuideActivity.class, new Intent(app, GuideActivity.class)).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.newProcess();
    }

    /** Fills the form and taps start; the button takes one tap per half second. */
    private void submit(String name, String nickname) throws Exception {
        ((EditText) guide.findViewById(R.id.guide_name).findViewById(R.id.guide_edit)).setText(name);
        ((EditText) guide.findViewById(R.id.guide_nickname).findViewById(R.id.guide_edit)).setText(nickname);
        guide.findViewById(R.id.btnGuideStart).performClick();
        // 600 ms is longer than the half-second tap window, so the next submit in the same test is
        // not swallowed.
        AppHost.run(600);
    }

    @Test
    public void aMixedNameIsRefusedAndAValidPairIsSaved() throws Exception {
        // Chinese mixed with Latin letters is refused with the same message that digits and dots
        // get in the next test.
        submit("张San", "小星星");
        assertEquals("仅支持纯中文或纯英文姓名，请重新输入", AppSession.toast());

        submit("张小星", "小星星");
        assertEquals(app.getString(R.string.guide_save_success), AppSession.toast());
        UserInfoBean user = RetrofitManager.INSTANCE.getService().getUserInfo(10001).blockingFirst().data().getUser();
        assertEquals("张小星", user.getNickname());
        assertEquals("小星星", user.getChildNickname());
        // The activity closes only after a delay, so 2000 ms passes before isFinishing is checked.
        AppHost.run(2000);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void namesWithDigitsDotsOrOverEightChineseCharactersAreRefused() throws Exception {
        submit("张三3", "小星星");
        assertEquals("仅支持纯中文或纯英文姓名，请重新输入", AppSession.toast());
        submit("张.三", "小星星");
        assertEquals("仅支持纯中文或纯英文姓名，请重新输入", AppSession.toast());
        // Nine Chinese characters, one more than the eight allowed, pass the character rule and
        // fail on length instead.
        submit("张三李四王五赵六钱", "小星星");
        assertEquals("姓名最多不超过8个汉字", AppSession.toast());
        // An empty name gives the name hint as the toast, and after every refusal the form stays
        // open.
        submit("", "小星星");
        assertEquals(app.getString(R.string.guide_hint_name), AppSession.toast());
        assertFalse(guide.isFinishing());
    }

    @Test
    public void skippingWithoutFillingCloses() throws Exception {
        // The first skip is answered with 继续填写, which must leave the form open; the second skip is
        // answered with 不填写, which closes it.
        AppHost.tap(guide, "跳过");
        AppHost.tap(guide, "继续填写");
        assertFalse(guide.isFinishing());
        AppHost.run(600);
        AppHost.tap(guide, "跳过");
        AppHost.tap(guide, "不填写");
        assertTrue(guide.isFinishing());
    }
}
