/*
 * Tests the circle tab, its header entries and the series pages against the back end set up
 * through AppHost, with a logged-in session and task. publish posts a JSON body to the back end.
 * setUp and tearDown both publish an empty object, so each test sees only the back end's two usual
 * posts until it publishes a newer one. circleTab builds a fresh MainActivity each time it is
 * called. Adapter position 0 of the feed is the list header, so post and waitForPosts shift every
 * index by one. Started activities are taken from the shadow application's queue through next and
 * then built from that intent.
 */
package com.garvabex.parents.module.circle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.garvabex.parents.AppHost;
import com.garvabex.parents.AppSession;
import com.garvabex.parents.R;
import com.garvabex.parents.module.main.ui.KnowledgeListActivity;
import com.garvabex.parents.module.main.ui.MainActivity;
import com.garvabex.parents.module.main.ui.ParentClassActivity;
import com.garvabex.parents.module.main.ui.ParentClassroomActivity;
import com.garvabex.parents.module.web.WebDetailActivity;
import com.garvabex.parents.net.bean.event.ParentCircleSuccessEvent;
import com.garvabex.parents.net.bean.param.WebCommonParam;
import com.garvabex.parents.net.bean.response.CircleBean;
import com.garvabex.parents.net.bean.response.ParentClassData;
import com.garvabex.parents.player.HtMediaPlayer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The parents' circle tab (feed, refresh, load more, read marks, header), the parents' class, the series list and a series. */
@RunWith(RobolectricTestRunner.class)
public class ParentCircleTest {

    private Application app;
    /**
     * Set only while this object is registered, which only
     * feedRefreshPrependsNewerPostsAndLoadsMore does.
     */
    private ParentCircleSuccessEvent firstLoad;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHost.backend();
        AppHost.online(app);
        AppSession.login();
        AppSession.task(app, 1);
        // Clears any post left on the back end before the test starts.
        publish("{}");
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        publish("{}");
        AppHost.newProcess();
    }

    @Subscribe
    public void onFirstLoad(ParentCircleSuccessEvent event) {
        firstLoad = event;
    }

    /** The test's own call: the back end gets a newer post (an empty object takes it back). */
    private static void publish(String post) throws Exception {
        // setDoOutput(true) makes HttpURLConnection send a POST once the body is written.
        HttpURLConnection call = (HttpURLConnection) new URL(AppHost.backend() + "stand-in/moments").openConnection();
        call.setDoOutput(true);
        call.setRequestProperty("Content-Type", "application/json");
        try (OutputStream body = call.getOutputStream()) {
            body.write(post.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits for the reply, so the post exists before the
        // app asks for it.
        assertEquals(200, call.getResponseCode());
    }

    private ListView circleTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.run(500);
        // Switches to the circle tab and waits for the feed to show the two posts it starts with.
        main.findViewById(R.id.lottie_tab_4_circle).performClick();
        AppHost.run(300);
        ListView feed = main.findViewById(R.id.lv_circle);
        waitForPosts(feed, 2);
        return feed;
    }

    /** Posts shown, the list's header not counted. */
    private static void waitForPosts(ListView feed, int posts) throws InterruptedException {
        // Polls for up to 50 × 100 ms = 5 s until the count, minus the header, equals posts.
        for (int i = 0; i < 50 && (feed.getAdapter() == null || feed.getAdapter().getCount() - 1 != posts); i++) AppHost.run(100);
        StringBuilder titles = new StringBuilder();
        // Starts at 1 to skip the header. The titles joined with '|' become the assertion message,
        // so a failure shows what did appear.
        for (int i = 1; feed.getAdapter() != null && i < feed.getAdapter().getCount(); i++) titles.append(((CircleBean) feed.getAdapter().getItem(i)).getTitle()).append('|');
        assertEquals(titles.toString(), posts, feed.getAdapter().getCount() - 1);
    }

    private static CircleBean post(ListView feed, int index) {
        // Shifts past the header, so index 0 is the first post.
        return (CircleBean) feed.getAdapter().getItem(index + 1);
    }

    /** A finger drags over view by dy pixels (down at the top: refresh; up at the end: load more). */
    private static void drag(View view, float dy) {
        // Every event shares one down time so the view reads them as one gesture.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves of dy/10, 10 ms apart. With dy = 600, y grows by 60, 120, … up to 600, and
            // the finger lifts at +120 ms.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void feedRefreshPrependsNewerPostsAndLoadsMore() throws Exception {
        // Registered here only, so firstLoad captures the first load of this test's feed.
        EventBus.getDefault().register(this);
        ListView feed = circleTab();
        assertEquals("如何陪孩子度过编程入门期", post(feed, 0).getTitle());
        // The first load reports the top post's publish time as the newest one.
        assertEquals(post(feed, 0).getPublishTime(), firstLoad.getNewsestPublishTime());

        // A publish time of now is newer than every existing post, so the refresh puts this post
        // at the top.
        publish("{\"id\": 503, \"type\": \"核桃专栏\", \"title\": \"暑期编程营开始报名\", \"labels\": \"活动\", \"link\": \"\", \"cover\": \"\","
                + " \"introduction\": \"\", \"author\": \"星河家长学堂\", \"authorAvatar\": \"\", \"publishTime\": " + System.currentTimeMillis() + "}");
        // The pull-to-refresh view is the list's parent, so the drags go to it rather than to the
        // list.
        View refresh = ((View) feed.getParent());
        drag(refresh, 600);
        waitForPosts(feed, 3);
        assertEquals("暑期编程营开始报名", post(feed, 0).getTitle());
        TextView tips = refresh.getRootView().findViewById(R.id.tv_tips);
        // The tip counts the one new post.
        assertEquals("更新了1条消息", tips.getText().toString());
        AppHost.run(1100);
        // After 1100 ms the tip has hidden itself.
        assertEquals(View.GONE, tips.getVisibility());

        // Scrolls a page at a time, at most 20 times, until the list cannot scroll further down,
        // so the upward drag lands at the end.
        for (int i = 0; i < 20 && feed.canScrollVertically(1); i++) {
            feed.scrollListBy(feed.getHeight());
            AppHost.run(100);
        }
        drag(refresh, -600);
        waitForPosts(feed, 4);
        // The loaded post is appended at the end, at index 3.
        assertEquals("本周优秀作品：海底世界", post(feed, 3).getTitle());
    }

    /** A tapped article opens its page and stays marked read when the tab is opened again. */
    @Test
    public void tappedPostOpensItsArticleAndStaysRead() throws Exception {
        ListView feed = circleTab();
        assertTrue(!post(feed, 0).isRead());
        // Adapter position 1 is post 0, because the header takes position 0.
        feed.performItemClick(feed.getAdapter().getView(1, null, feed), 1, 1);
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), article.getComponent().getClassName());
        String url = ((WebCommonParam) article.getSerializableExtra("commonParams")).getUrlPath();
        // The article link carries post 0's id, 501.
        assertTrue(url, url.endsWith("parentingknowledge?id=501"));
        assertTrue(post(feed, 0).isRead());
        // A new MainActivity fetches the feed again. Post 0 stays read there while post 1 is still
        // unread.
        ListView again = circleTab();
        assertTrue(post(again, 0).isRead());
        assertTrue(!post(again, 1).isRead());
    }

    private Intent next(Class<?> type) {
        // Takes the next queued start, checks its target class and returns it, so a test can build
        // that activity from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The header opens the articles, the parents' class (whose videos open their page) and the series (its list handed on). */
    @Test
    public void headerOpensArticlesParentClassAndSeries() throws Exception {
        // The header's entries are reached through the root view of the tab.
        View header = circleTab().getRootView();
        header.findViewById(R.id.view_news).performClick();
        next(KnowledgeListActivity.class);
        header.findViewById(R.id.view_parent_class).performClick();
        ParentClassActivity parentClass = Robolectric.buildActivity(ParentClassActivity.class, next(ParentClassActivity.class)).setup().get();
        GridView videos = parentClass.findViewById(R.id.sgv_parent_class);
        // Polls for up to 5 s until the grid has its adapter.
        for (int i = 0; i < 50 && videos.getAdapter() == null; i++) AppHost.run(100);
        assertEquals(2, videos.getAdapter().getCount());
        // Position 1 is the second video. Its data is handed to the classroom page as a
        // Parcelable.
        videos.performItemClick(videos.getAdapter().getView(1, null, videos), 1, 1);
        assertEquals("孩子坐不住怎么办", ((ParentClassData) next(ParentClassroomActivity.class).getParcelableExtra("parentClassData")).videoName);
        assertEquals(View.VISIBLE, header.findViewById(R.id.view_series_class).getVisibility());
        header.findViewById(R.id.view_series_class).performClick();
        // The tab passes its two series templates to the series page.
        assertEquals(2, ((List<?>) next(SeriaClassActivity.class).getSerializableExtra("serialTemplate")).size());
    }

    /** With no series list from the server, the series entry opens the series page, which loads the list itself. */
    @Test
    public void seriesEntryWithoutAListOpensThePageThatLoadsIt() throws Exception {
        ListView feed = circleTab();
        for (Fragment fragment : ((MainActivity) feed.getContext()).getSupportFragmentManager().getFragments()) {
            // Passing null clears the series list the fragment loaded, leaving the entry without a
            // list to hand on.
            if (fragment instanceof ParentCircleFragment) ((ParentCircleFragment) fragment).onGetTempleteInfo(null);
        }
        feed.getRootView().findViewById(R.id.view_series_class).performClick();
        SeriaClassActivity series = Robolectric.buildActivity(SeriaClassActivity.class, next(SeriaClassActivity.class)).setup().get();
        RecyclerView templates = series.findViewById(R.id.rv_templete);
        for (int i = 0; i < 50 && templates.getAdapter() == null; i++) AppHost.run(100);
        assertEquals(2, templates.getAdapter().getItemCount());
    }

    /** A series opens on its first lesson not learned; a locked lesson only says so, an open one plays at once. */
    @Test
    public void aSeriesPlaysItsOpenLessons() throws Exception {
        circleTab().getRootView().findViewById(R.id.view_series_class).performClick();
        SeriaClassActivity series = Robolectric.buildActivity(SeriaClassActivity.class, next(SeriaClassActivity.class)).setup().get();
        RecyclerView templates = series.findViewById(R.id.rv_templete);
        // Measured and laid out by hand at 1080 × 1920, so the RecyclerView creates its child
        // views and getChildAt(0) exists.
        templates.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        templates.layout(0, 0, 1080, 1920);
        templates.getChildAt(0).performClick();
        SeriaClassDetailActivity detail = Robolectric.buildActivity(SeriaClassDetailActivity.class, next(SeriaClassDetailActivity.class)).setup().get();
        ListView lessons = detail.findViewById(R.id.lv_series_detail);
        for (int i = 0; i < 50 && lessons.getCount() == 0; i++) AppHost.run(100);
        // The series has five lessons. The player starts on 3104, the first lesson not yet
        // learned, with the play icon showing because nothing plays yet.
        assertEquals(5, lessons.getCount());
        HtMediaPlayer player = detail.findViewById(R.id.series_video_detail);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("3104.mp4"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_series_video_play).getVisibility());

        // Position 4, id 3105, is locked. It only shows the locked hint and leaves the player on
        // 3104.
        lessons.performItemClick(lessons.getAdapter().getView(4, null, lessons), 4, 3105);
        assertEquals(detail.getString(R.string.hint_series_locked), AppSession.toast());
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("3104.mp4"));

        lessons.performItemClick(lessons.getAdapter().getView(0, null, lessons), 0, 3101);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("3101.mp4"));
        assertEquals(View.GONE, detail.findViewById(R.id.iv_series_video_play).getVisibility());
        // An open lesson starts at once: the source switches to 3101, the play icon hides, and the
        // player is preparing.
        assertEquals(Jzvd.STATE_PREPARING, player.state);
    }

    @Test
    public void seriesPageListsItsTemplates() throws Exception {
        // Built without extras, so the page loads its two templates itself.
        SeriaClassActivity series = Robolectric.buildActivity(SeriaClassActivity.class).setup().get();
        RecyclerView templates = series.findViewById(R.id.rv_templete);
        for (int i = 0; i < 50 && templates.getAdapter() == null; i++) AppHost.run(100);
        assertEquals(2, templates.getAdapter().getItemCount());
        templates.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        templates.layout(0, 0, 1080, 1920);
        TextView name = templates.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("图形化编程系列课", name.getText().toString());
        TextView progress = templates.getChildAt(0).findViewById(R.id.tv_progress);
        // The progress line reports three of twelve lessons learned.
        assertEquals("已学3/12节", progress.getText().toString());
    }
}
