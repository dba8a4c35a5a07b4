/*
 * Tests the main activity shell and provides static helpers that the other UI tests reuse. login
 * gets a token through the phone verify call and saves it in LoginManager; task sets the running
 * task's activity count; main builds the activity and lets it settle; shown finds the visible tab
 * fragment. The tests cover tab switching, back twice to exit, page-path and push navigation, the
 * net-error page, the circle red dot, the loopback file server tied to main's lifetime, and the
 * token being refreshed or refused on start. setUp needs the backend and network before it sets a
 * one-activity task.
 */
package com.garvabex.parents.module.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garvabex.parents.AppHost;
import com.garvabex.parents.AppSession;
import com.garvabex.parents.R;
import com.garvabex.parents.base.user.LoginManager;
import com.garvabex.parents.httpserver.HttpServer;
import com.garvabex.parents.utils.IDEUpdateManager;
import com.garvabex.parents.module.circle.ui.ParentCircleFragment;
import com.garvabex.parents.module.course.ui.CourseMainFragment;
import com.garvabex.parents.module.mine.ui.MineFragment;
import com.garvabex.parents.module.web.WebDetailFragment;
import com.garvabex.parents.net.RetrofitManager;
import com.garvabex.parents.net.bean.event.ParentCircleSuccessEvent;
import com.garvabex.parents.net.bean.request.PhoneVerifyCodeAuth;
import com.garvabex.parents.net.bean.response.PhoneAuthResponse;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The main shell, its five tabs, the net-error page, back twice to exit, page jumps and the login token. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHost.backend();
        AppHost.online(app);
        // One activity in the task, the count that the task helper says BaseActivity.finish reads.
        task(app, 1);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.newProcess();
    }

    public static void login() {
        // blockingFirst waits for the response on the calling thread, so the token and user info
        // are saved before login returns; the backend must already be up.
        PhoneAuthResponse auth = RetrofitManager.INSTANCE.getService()
                .phoneVerifyAuth(null, new PhoneVerifyCodeAuth(0, "13800000000", "1234", false, "2", null, null))
                .blockingFirst().data();
        LoginManager.Companion.getInstance().saveLoginInfo(auth.getToken(), "phone", auth.getUserInfo());
    }

    /** The running task holds this many activities (a device always has one; BaseActivity.finish reads it). */
    public static void task(Application app, int activities) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = activities;
        // Replaces the whole list of running tasks with this single entry.
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
    }

    public static MainActivity main(Intent intent) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // 1500 ms lets startup requests and the first tab settle before callers assert.
        AppHost.run(1500);
        return main;
    }

    /** The tab fragment on screen. */
    public static Class<?> shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // A fragment counts only if it is added, not hidden, has a view, and that view's
            // parent is the tab container; this leaves out fragments placed elsewhere. The first
            // match in manager order is returned, or null if there is none.
            if (fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null
                    && ((View) fragment.getView().getParent()).getId() == R.id.container) {
                return fragment.getClass();
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchAndBackTwiceExits() throws Exception {
        MainActivity main = main(new Intent(app, MainActivity.class));
        assertEquals(MainNativeFragment.class, shown(main));
        // Tabs and pages are paired by index; the loop ends on tab 1, so the home is showing again
        // before back is pressed.
        int[] tabs = {R.id.lottie_tab_2, R.id.lottie_tab_3, R.id.lottie_tab_4, R.id.lottie_tab_4_circle, R.id.lottie_tab_1};
        Class<?>[] pages = {CourseMainFragment.class, MineFragment.class, WebDetailFragment.class,
                ParentCircleFragment.class, MainNativeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            AppHost.run(300);
            assertEquals(pages[i], shown(main));
        }

        // The first back press only shows the warning toast and leaves the activity open.
        main.onBackPressed();
        assertEquals("再次点击退出", AppSession.toast());
        assertFalse(main.isFinishing());
        // System.exit must not stop the test JVM, so checkExit throws with the status instead;
        // checkPermission is overridden to do nothing, so every other permission check passes.
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        };
        System.setSecurityManager(noExit);
        try {
            main.onBackPressed();
            // Reaching this line means exit was never called.
            fail("the second back press should end the process");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Cleared in finally, so later code runs without the manager even if the assertion
            // fails.
            System.setSecurityManager(null);
        }
        // Besides calling exit, the second back press also finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void pagePathOpensItsTab() throws Exception {
        MainActivity main = main(new Intent(app, MainActivity.class).putExtra("pagePath", "/main/profile"));
        assertEquals(MineFragment.class, shown(main));
        // onNewIntent with a new path switches tabs on the activity that is already running.
        main.onNewIntent(new Intent(app, MainActivity.class).putExtra("pagePath", "/main/course"));
        AppHost.run(300);
        assertEquals(CourseMainFragment.class, shown(main));
    }

    @Test
    public void pushMessageOpensItsPage() throws Exception {
        main(new Intent(app, MainActivity.class)
                .putExtra("push_params", "{\"jump_type\": 2, \"url\": \"htp://article/list\", \"task_id\": \"9001\"}"));
        Intent next;
        // Drains the started queue, because startup may open other activities first, such as the
        // login page.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent().getClassName().equals(KnowledgeListActivity.class.getName())) return;
        }
        fail("the push did not open the article list");
    }

    @Test
    public void netLossShowsTheErrorPageAndReconnectRestoresTheTab() throws Exception {
        MainActivity main = main(new Intent(app, MainActivity.class).putExtra("pagePath", "/main/course"));
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Empty capabilities make the active network look disconnected, and the broadcast makes
        // the app check again.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.run(300);
        assertEquals(NetErrorFragment.class, shown(main));

        // Refreshing while still offline only shows a toast and keeps the error page.
        main.findViewById(R.id.btn_flush).performClick();
        assertEquals("网络连接断开,请检查网络状态", AppSession.toast());
        assertEquals(NetErrorFragment.class, shown(main));

        // Back online, the broadcast restores the tab that was open before, the course tab.
        AppHost.online(app);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.run(300);
        assertEquals(CourseMainFragment.class, shown(main));
    }

    /** A circle post of the last 7 days shows the tab's red dot until the tab is opened; the same post then shows none. */
    @Test
    public void aNewCirclePostDotsTheCircleTabUntilItIsOpened() throws Exception {
        MainActivity main = main(new Intent(app, MainActivity.class));
        // The dot is the second child of the circle tab's first child.
        View dot = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.lottie_tab_4_circle)).getChildAt(0)).getChildAt(1);
        // One day old, which is inside the 7-day window.
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        EventBus.getDefault().post(new ParentCircleSuccessEvent(yesterday));
        assertEquals(View.VISIBLE, dot.getVisibility());
        main.findViewById(R.id.lottie_tab_4_circle).performClick();
        assertEquals(View.GONE, dot.getVisibility());
        // The same post time again shows no dot, because that post has already been seen.
        EventBus.getDefault().post(new ParentCircleSuccessEvent(yesterday));
        assertEquals(View.GONE, dot.getVisibility());
        // Eight days old is outside the 7-day window, so no dot appears.
        EventBus.getDefault().post(new ParentCircleSuccessEvent(System.currentTimeMillis() - 8 * 24 * 3600 * 1000L));
        assertEquals(View.GONE, dot.getVisibility());
    }

    /** While main lives, the IDE files kept on the device are served on loopback, for the lesson IDE pages. */
    @Test
    public void mainServesTheIdeFilesOnLoopbackWhileItLives() throws Exception {
        // Writes a page under the IDE base path before main starts, so the server has a file to
        // serve.
        File page = new File(IDEUpdateManager.HT_SDCARD_BASE_PATH, "ide/index.html");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), "<html>ide</html>".getBytes(StandardCharsets.UTF_8));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        // The port is read after setup, once main is running.
        URL url = new URL("http://127.0.0.1:" + HttpServer.getInstance().getPort() + "/ide/index.html");
        try (InputStream in = url.openStream()) {
            assertEquals("<html>ide</html>", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        controller.pause().stop().destroy();
        // After destroy, the server reports port -1.
        assertEquals(-1, HttpServer.getInstance().getPort());
    }

    @Test
    public void startRefreshesTheLoginToken() throws Exception {
        login();
        String token = LoginManager.Companion.getInstance().getLoginToken();
        main(new Intent(app, MainActivity.class));
        assertTrue(LoginManager.Companion.getInstance().isLogin());
        // Start swaps the saved token for a new one and stays logged in.
        assertNotEquals(token, LoginManager.Companion.getInstance().getLoginToken());
    }

    @Test
    public void aTokenTheServerRefusesLogsOut() throws Exception {
        login();
        // The backend never issued this token; on start the app logs out, shows a toast and falls
        // back to the logged-out home.
        LoginManager.Companion.getInstance().saveLoginToken("not-issued");
        MainActivity main = main(new Intent(app, MainActivity.class));
        assertFalse(LoginManager.Companion.getInstance().isLogin());
        assertEquals(app.getString(R.string.token_invalid_msg), AppSession.toast());
        assertEquals(MainNativeFragment.class, shown(main));
        assertEquals("立即登录", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
    }
}
