/*
 * Drives the video and article screens under Robolectric against the back end whose base address
 * AppHost.backend() returns; video paths are built by appending static/video/<id>.mp4 to that
 * address. Each test builds an intent with the extras a screen reads, opens the screen through
 * open, lets AppHost.run pass time for requests to answer, and then reads view text or adapter
 * data. The route test checks that RouterEnter turns a map or a URL query into those same extras,
 * by opening the intent the application recorded as started.
 */
package com.garvabex.parents.module.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvabex.parents.AppHost;
import com.garvabex.parents.AppSession;
import com.garvabex.parents.R;
import com.garvabex.parents.base.adapter.RecycleCommonAdapter;
import com.garvabex.parents.net.bean.response.ArticleData;
import com.garvabex.parents.net.bean.response.MonthStarData;
import com.garvabex.parents.net.bean.response.ParentClassData;

import com.garvabex.parents.router.RouterEnter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The parent classroom video, the vertical video list, the plain video page and the article list. */
@RunWith(RobolectricTestRunner.class)
public class VideoAndArticleScreensTest {

    private Application app;
    /**
     * Back-end base address, used as a prefix so a path such as static/video/601.mp4 can be
     * appended to it directly.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        base = AppHost.backend();
        AppHost.online(app);
        MainActivityTest.task(app, 2);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.newProcess();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // setClass replaces any component already on the intent, so the helper works both for a
        // bare new Intent() and for an intent the router recorded; setup() takes the activity
        // through create, start and resume before the wait.
        T activity = Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
        AppHost.run(1500);
        return activity;
    }

    /**
     * Casts without a check, so id must name a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aClassroomVideoOpensAndItsLikeIsSent() throws Exception {
        MainActivityTest.login();
        ParentClassData video = new ParentClassData(base + "static/video/601.mp4");
        video.id = 601;
        video.videoName = "编程能培养孩子什么能力";
        video.nickName = "张老师";
        video.courseType = "家长课堂&编程启蒙";
        // realBrowse 320 is expected back as the label 320人浏览, and realPoint 88 as the like count
        // that the tap raises to 89.
        video.realBrowse = 320;
        video.realPoint = 88;
        // With from set to circle, the test expects the recommendation title to be visible.
        video.from = "circle";
        ParentClassroomActivity classroom = open(ParentClassroomActivity.class, new Intent().putExtra("parentClassData", video));
        assertEquals("编程能培养孩子什么能力", text(classroom, R.id.tv_video_name));
        assertEquals("320人浏览", text(classroom, R.id.tv_viewer_count));
        assertEquals(View.VISIBLE, classroom.findViewById(R.id.cgv_recomend_title).getVisibility());

        // The tap does two things the test checks: it raises the shown count from 88 to 89, and it
        // records a point status of 1 for id 601 that VideoListActivity's companion reports.
        classroom.findViewById(R.id.tv_star_count).performClick();
        AppHost.run(1000);
        assertEquals("89", text(classroom, R.id.tv_star_count));
        assertEquals(1, VideoListActivity.Companion.getPointStatus(601, 0));
    }

    @Test
    public void aClassroomWithoutItsVideoCloses() throws Exception {
        // With no parentClassData extra, the screen shows the loading-failure hint as a toast and
        // finishes itself during setup.
        ParentClassroomActivity classroom = open(ParentClassroomActivity.class, new Intent());
        assertEquals(app.getString(R.string.hint_net_loading_fails), AppSession.toast());
        assertTrue(classroom.isFinishing());
    }

    @Test
    public void theVideoListShowsItsFirstVideoAndTheCourseBar() throws Exception {
        MainActivityTest.login();
        ArrayList<MonthStarData> videos = new ArrayList<>();
        MonthStarData video = new MonthStarData();
        video.id = 602;
        video.videoPath = base + "static/video/602.mp4";
        video.videoName = "孩子坐不住怎么办";
        videos.add(video);
        // videoScrollPosition 0 picks the first and only page, so child 0 of the RecyclerView
        // holds the video built above.
        VideoListActivity list = open(VideoListActivity.class, new Intent()
                .putParcelableArrayListExtra("videoPathList", videos).putExtra("videoScrollPosition", 0));
        RecyclerView pages = list.findViewById(R.id.rv_video_list);
        assertEquals(1, pages.getAdapter().getItemCount());
        assertEquals("孩子坐不住怎么办", ((TextView) pages.getChildAt(0).findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals("本月学习之星", text(list, R.id.tv_course_title));
    }

    @Test
    public void thePlainVideoPageShowsItsTitle() throws Exception {
        Intent intent = new Intent(app, VideoActivity.class)
                .putExtra("videoPath", base + "static/video/603.mp4").putExtra("videoTitle", "第一课回放");
        // Only create() runs here, so the VideoView exists and its shadow duration is in place
        // before start() and resume() run.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).create();
        VideoActivity page = controller.get();
        // The video's length, as a device reads it once the video is prepared.
        shadowOf((VideoView) page.findViewById(R.id.video_view)).setDuration(60000);
        controller.start().postCreate(null).resume().visible();
        AppHost.run(1000);
        assertEquals("第一课回放", text(page, R.id.title_text));
    }

    /** The routers and the route tables hand each video screen the extras it reads. */
    @Test
    public void theRoutesHandTheVideoScreensTheirExtras() throws Exception {
        ParentClassData video = new ParentClassData(base + "static/video/604.mp4");
        video.id = 604;
        video.videoName = "陪孩子读绘本";
        HashMap<String, Object> classroom = new HashMap<>();
        classroom.put("parentClassData", video);
        // build takes the route path, and push turns each map entry into an extra on the started
        // intent; getNextStartedActivity then hands that intent to open.
        new RouterEnter(null).build("/course/video_parent_classroom", () -> null).push(classroom);
        assertEquals("陪孩子读绘本", text(open(ParentClassroomActivity.class, shadowOf(app).getNextStartedActivity()), R.id.tv_video_name));

        ArrayList<MonthStarData> videos = new ArrayList<>();
        MonthStarData star = new MonthStarData();
        star.id = 605;
        star.videoPath = base + "static/video/605.mp4";
        videos.add(star);
        HashMap<String, Object> list = new HashMap<>();
        list.put("videoPathList", videos);
        list.put("videoScrollPosition", 0);
        // The list goes in as an ArrayList of MonthStarData, and the screen reads it back as the
        // parcelable list videoPathList.
        new RouterEnter(null).build("/course/video_list", () -> null).push(list);
        VideoListActivity pages = open(VideoListActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(1, ((RecyclerView) pages.findViewById(R.id.rv_video_list)).getAdapter().getItemCount());

        // extBuild parses the URL form and takes videoPath and videoTitle from its query string;
        // the base address is inserted unescaped.
        new RouterEnter(null).extBuild("htp://course/video_info?videoPath=" + base + "static/video/606.mp4&videoTitle=回放", () -> null);
        // Only create() runs, so the title has to be set by the end of onCreate.
        VideoActivity page = Robolectric.buildActivity(VideoActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
        assertEquals("回放", text(page, R.id.title_text));
    }

    @Test
    public void theArticleListShowsTheBackendsArticles() throws Exception {
        KnowledgeListActivity articles = open(KnowledgeListActivity.class, new Intent());
        RecyclerView rows = articles.findViewById(R.id.rv_knowledge_list);
        List<String> titles = new ArrayList<>();
        // getDatas holds the rows the adapter was given, in list order, and each row is cast to
        // ArticleData; the assertion therefore checks both the three titles and their order.
        for (Object item : ((RecycleCommonAdapter<?>) rows.getAdapter()).getDatas()) titles.add(((ArticleData) item).getArticleTitle());
        assertEquals(List.of("孩子学编程，家长能做什么", "培养专注力的五个小游戏", "屏幕时间怎么管"), titles);
    }
}
