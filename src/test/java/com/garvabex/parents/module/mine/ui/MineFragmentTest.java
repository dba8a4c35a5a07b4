/*
 * Checks the Mine tab inside MainActivity, opened through the /main/profile page path, both with a
 * phone login and without one. mineTab builds main, waits, and then drains every activity main
 * starts on its own, so later nextStarted calls see only what a tap opens. Taps go through
 * AppHost.tap by visible text or through performClick on a view id, and each tap is followed by a
 * nextStarted or toast check. Controllers kept in built are torn down before AppHost.newProcess.
 */
package com.garvabex.parents.module.mine.ui;

import static com.garvabex.parents.module.mine.ui.MineSession.awaitText;
import static com.garvabex.parents.module.mine.ui.MineSession.nextStarted;
import static com.garvabex.parents.module.mine.ui.MineSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.garvabex.logan.HtLogan;
import com.garvabex.parents.AppHost;
import com.garvabex.parents.AppSession;
import com.garvabex.parents.R;
import com.garvabex.parents.base.user.UserManager;
import com.garvabex.parents.module.circle.ui.ParentCircleActivity;
import com.garvabex.parents.module.main.ui.MainActivity;
import com.garvabex.parents.module.order.ui.OrderListActivity;
import com.garvabex.parents.module.poster.ui.PosterListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab in main, logged in and out: the user, the numbers, the banner, and where each item leads. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private Application app;
    private final List<ActivityController<?>> built = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHost.backend();
        AppHost.online(app);
        AppHost.task(app);
        MineSession.consent();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : built) controller.pause().stop().destroy();
        AppHost.newProcess();
    }

    private MainActivity mineTab() throws Exception {
        Intent intent = new Intent(app, MainActivity.class).putExtra("pagePath", "/main/profile");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        built.add(controller);
        AppHost.run(1500);
        // nextStarted takes one started intent per call and waits up to three seconds for one, so
        // the loop ends only after three seconds with no new start.
        while (nextStarted() != null) { } // what main opens on its own
        return controller.get();
    }

    @Test
    public void loggedInShowsTheUserTheNumbersAndTheBannerAndEachItemOpensItsScreen() throws Exception {
        AppSession.login();
        // The welcome line is built from the nickname the back end holds now, because another test
        // may have renamed the child.
        String welcome = "欢迎，" + MineSession.user().getChildNickname();
        MainActivity main = mineTab();
        assertEquals(welcome, awaitText(main, R.id.tv_name, welcome));
        assertEquals("账号：10001", text(main, R.id.tv_user_id));
        assertEquals("当前登录手机号：+86 138****0000", awaitText(main, R.id.tv_user_phone, "当前登录手机号：+86 138****0000"));
        assertEquals("120", awaitText(main, R.id.tv_pelvibex_coin, "120"));
        assertEquals("¥50", text(main, R.id.tv_scholarship_number));
        assertEquals("1", text(main, R.id.tv_give_class_number));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_banner_view).getVisibility());

        // Each pair is the label tapped and the activity class expected; tapping the welcome line
        // itself leads to the child profile.
        String[][] items = {{"我的订单", OrderListActivity.class.getName()}, {"我的邀请", RecommendActivity.class.getName()},
                {"制作海报", PosterListActivity.class.getName()}, {welcome, MyChildActivity.class.getName()}};
        for (String[] item : items) {
            AppHost.tap(main, item[0]);
            // The label serves as the assertion message, so a failure names the item that opened
            // the wrong screen.
            assertEquals(item[0], item[1], nextStarted());
        }
        main.findViewById(R.id.lin_circle).performClick();
        assertEquals(ParentCircleActivity.class.getName(), nextStarted());
        main.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted());
    }

    @Test
    public void loggedOutAnItemAsksToLogInAndOpensOnceLoggedIn() throws Exception {
        MainActivity main = mineTab();
        assertEquals("点击登录", text(main, R.id.tv_name));
        AppHost.tap(main, "我的邀请");
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        // The WeChat button in the login dialog logs in; after that, the pending item opens and
        // the tab shows the welcome line.
        login.findViewById(R.id.lin_weichat_login).performClick();
        assertEquals(RecommendActivity.class.getName(), nextStarted());
        String welcome = "欢迎，" + MineSession.user().getChildNickname();
        assertEquals(welcome, awaitText(main, R.id.tv_name, welcome));
    }

    @Test
    public void aPosterNeedsABoughtCourse() throws Exception {
        AppSession.login();
        MainActivity main = mineTab();
        // buyType is cleared after the tab has loaded, so the tap sees no bought course whatever
        // the back end sent.
        UserManager.Companion.getInstance().setBuyType(false);
        AppHost.tap(main, "制作海报");
        assertEquals(main.getString(R.string.parent_has_not_bought_course), MineSession.toast());
        // nextStarted waits the full three seconds before returning null.
        assertEquals(null, nextStarted());
    }

    @Test
    public void uploadLogSendsTodaysLogToTheServer() throws Exception {
        AppSession.login();
        MainActivity main = mineTab();
        // Writes a log line so today's log is not empty before the upload.
        HtLogan.i("mine upload check");
        AppHost.tap(main, "上传日志");
        // Polls at most 30 times and stops as soon as the success toast shows.
        for (int i = 0; i < 30 && !"上传成功".equals(MineSession.toast()); i++) AppHost.run(100);
        assertEquals("上传成功", MineSession.toast());
    }
}
