/*
 * Tests the home tab inside main. It covers the native home built from the backend's banner, menu,
 * news and live data, navigation from the live card and the bell, the logged-in greeting and
 * message badge, the update prompt, and the switch to the Flutter home for a channel whose
 * business is off. Each test starts main through MainActivityTest.main after setUp brings up the
 * backend, the network and a one-activity task. The Flutter test takes the cached homePage engine
 * and calls the parent/homePage handler directly, as Dart would, to check what the native side
 * answers.
 */
package com.garvabex.parents.module.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvabex.parents.AppHost;
import com.garvabex.parents.R;
import com.garvabex.parents.base.adapter.RecycleCommonAdapter;
import com.garvabex.parents.module.mine.ui.MineFragment;
import com.garvabex.parents.net.bean.response.Hotspot;
import com.garvabex.parents.net.bean.response.LiveData;

import com.garvabex.parents.dialog.LoginDialog;
import com.garvabex.parents.module.account.ui.activity.BottomEnterLoginActivity;
import com.garvabex.parents.module.live.ui.LiveDetailsActivity;
import com.garvabex.parents.module.mine.ui.MessageActivity;
import com.garvabex.parents.net.bean.event.LoginStateEvent;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home tab, native from the stand-in's data, or the Flutter home when the channel's business is off. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHost.backend();
        AppHost.online(app);
        MainActivityTest.task(app, 1);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.newProcess();
    }

    private static String text(View view, int id) {
        // A missing id, or a view that is not a TextView, throws here and fails the test.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheBannerMenuNewsAndLiveFromTheBackend() throws Exception {
        MainActivity main = MainActivityTest.main(new Intent(app, MainActivity.class));
        // The banner's first child is its pager, which holds a single page for the backend's data.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_top)).getChildAt(0);
        assertEquals(1, banner.getAdapter().getCount());
        assertEquals("家长课堂", text(main.findViewById(R.id.menu_plan), R.id.tv_text));
        assertEquals("育儿文章", text(main.findViewById(R.id.menu_gift), R.id.tv_text));

        List<String> news = new ArrayList<>();
        RecyclerView rvNews = main.findViewById(R.id.rv_news);
        // The adapter holds raw objects; each is cast to Hotspot, and the titles are collected in
        // display order.
        for (Object item : ((RecycleCommonAdapter<?>) rvNews.getAdapter()).getDatas()) news.add(((Hotspot) item).getTitle());
        assertEquals(List.of("孩子学编程，家长能做什么", "培养专注力的五个小游戏"), news);

        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_live_section).getVisibility());
        RecyclerView rvLiving = main.findViewById(R.id.rv_living);
        LiveData live = (LiveData) ((RecycleCommonAdapter<?>) rvLiving.getAdapter()).getDatas().get(0);
        assertEquals("少儿编程公开课：做一个小游戏", live.getTitle());
        // While logged out, the name field shows the login prompt.
        assertEquals("立即登录", text(main.findViewById(android.R.id.content), R.id.tv_user_name));
    }

    /** A live card opens its room (/live/detail). */
    @Test
    public void theLiveCardOpensItsRoom() throws Exception {
        MainActivity main = MainActivityTest.main(new Intent(app, MainActivity.class));
        // Drains the activities started on launch, such as the login page, so the next read is the
        // one the card starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        ((RecyclerView) main.findViewById(R.id.rv_living)).getChildAt(0).performClick();
        Intent room = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveDetailsActivity.class.getName(), room.getComponent().getClassName());
        // The card passes the live id as liveId, 801 here, the same room that LiveRoomTest opens.
        assertEquals(801, room.getIntExtra("liveId", 0));
    }

    /** Logged out, the home offers the login page; the bell asks for a login and opens the messages once it is done. */
    @Test
    public void aLoggedOutHomeAsksForLoginAndTheBellWaitsForIt() throws Exception {
        MainActivity main = MainActivityTest.main(new Intent(app, MainActivity.class));
        // While logged out, main opens the bottom login page on start.
        assertEquals(BottomEnterLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.iv_ring_bell_top).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        MainActivityTest.login();
        // The event with state 1 reports the login, and the bell tap that was waiting then opens
        // the messages page.
        EventBus.getDefault().post(new LoginStateEvent(1, ""));
        assertEquals(MessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInHomeGreetsTheParentAndFlagsNewMessages() throws Exception {
        MainActivityTest.login();
        MainActivity main = MainActivityTest.main(new Intent(app, MainActivity.class));
        assertEquals(MainNativeFragment.class, MainActivityTest.shown(main));
        // The greeting uses the child nickname from the logged-in user's info.
        assertEquals("欢迎，小星家长", text(main.findViewById(android.R.id.content), R.id.tv_user_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.v_message_badge).getVisibility());
    }

    /** An installed version inside the server's range and below its newest is offered the update; "later" is kept. */
    @Test
    public void anOlderVersionIsOfferedTheUpdate() throws Exception {
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Version 0.9.0 with code 90 lies inside the server's range and below its newest version,
        // 1.0.0.
        installed.versionName = "0.9.0";
        installed.setLongVersionCode(90);
        MainActivityTest.login();
        MainActivity main = MainActivityTest.main(new Intent(app, MainActivity.class));
        assertNotNull(AppHost.find(AppHost.windows(main), "发现新版本 1.0.0"));
        AppHost.tap(main, "稍后再说");
        assertNull(AppHost.find(AppHost.windows(main), "发现新版本 1.0.0"));
        // Choosing later saves 100 under UPDATE_LATER_KEY in the project preferences.
        assertEquals(100, app.getSharedPreferences("pelvibex_project_file", 0).getInt("UPDATE_LATER_KEY", 0));
    }

    /** Logged out, the home is native; a login asks the server, and a channel whose business is off gets the Flutter home. */
    @Test
    public void closedBusinessChannelGetsTheFlutterHome() throws Exception {
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // metaData can be null for the test package, so a Bundle is created before the channel is
        // set.
        if (info.metaData == null) info.metaData = new Bundle();
        info.metaData.putString("CHANNEL", "store_b");
        MainActivity main = MainActivityTest.main(new Intent(app, MainActivity.class));
        // Before login the home is native; the channel's business state is only requested after
        // login.
        assertEquals(MainNativeFragment.class, MainActivityTest.shown(main));
        MainActivityTest.login();
        EventBus.getDefault().post(new LoginStateEvent(1, ""));
        AppHost.run(1000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_content).getVisibility());
        // The Flutter fragment is placed in home_content, which becomes visible.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home_content) instanceof MainFlutterFragment);

        MethodChannel.MethodCallHandler dart = FlutterEngineCache.getInstance().get("homePage")
                .getDartExecutor().getBinaryMessenger().getHandler("parent/homePage");
        // The result stores each success value in answer[0] and ignores errors, so a failed call
        // leaves the previous value in place.
        Object[] answer = new Object[1];
        MethodChannel.Result result = new MethodChannel.Result() {
            @Override public void success(Object value) { answer[0] = value; }
            @Override public void error(String code, String message, Object details) { }
            @Override public void notImplemented() { }
        };
        dart.onMethodCall(new MethodCall("getChildNickname", null), result);
        // getChildNickname answers with the logged-in user's child nickname.
        assertEquals("小星", answer[0]);
        dart.onMethodCall(new MethodCall("getChannel", null), result);
        assertEquals("store_b", answer[0]);
        HashMap<String, Object> tab = new HashMap<>();
        tab.put("routeUrl", "/main/profile");
        // tabChange with a routeUrl switches main's tab the same way a page path does.
        dart.onMethodCall(new MethodCall("tabChange", tab), result);
        AppHost.run(300);
        assertEquals(MineFragment.class, MainActivityTest.shown(main));
    }
}
