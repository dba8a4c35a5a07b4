/*
 * Builds routers with RouterEnter on a bare AppCompatActivity host and reads which activity, if
 * any, each one starts from the shadow application. The class of the RouterAble that build returns
 * shows the case: IllegalRouter for empty, unrouted or ftp URLs, and LoginRouter for a
 * login-guarded path. extBuild builds and opens in one step. Tests that need the target page call
 * AppSession.login first, and tearDown calls AppHost.newProcess after each test.
 */
package com.garvabex.parents.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.garvabex.parents.AppHost;
import com.garvabex.parents.AppSession;
import com.garvabex.parents.dialog.LoginDialog;
import com.garvabex.parents.module.mine.ui.SetAccountActivity;
import com.garvabex.parents.module.order.ui.CourseInfoActivity;
import com.garvabex.parents.module.order.ui.OrderListActivity;
import com.garvabex.parents.module.web.WebDetailActivity;
import com.garvabex.parents.net.bean.param.WebCommonParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** RouterEnter turns a URL into a router, and the router opens the route with the params the page reads. */
@RunWith(RobolectricTestRunner.class)
public class RouterEnterTest {

    /**
     * An empty callback for the Kotlin Function0 parameter of build and extBuild; it only returns
     * Unit.
     */
    private static final kotlin.jvm.functions.Function0<kotlin.Unit> NONE = () -> kotlin.Unit.INSTANCE;

    private Application app;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHost.backend();
        // A plain AppCompatActivity hosts the routers, so started activities are read from the
        // application's shadow.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.newProcess();
    }

    /** An htp:// URL opens its inner path and its query reaches the page (the child-account path too); an http URL steps to the web page. */
    @Test
    public void htpUrlOpensItsInnerPathWithItsQuery() throws Exception {
        AppSession.login();
        new RouterEnter(host).extBuild("htp://order/course_info?orderNumber=P202601150001&courseName=L1", NONE);
        Intent course = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("P202601150001", course.getStringExtra("orderNumber"));
        assertEquals("L1", course.getStringExtra("courseName"));
        new RouterEnter(host).extBuild("htp://main/set_child_account", NONE);
        assertEquals(SetAccountActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        String help = "https://h5.parentapp.example/help?from=app";
        // An https URL goes through UrlStepRouter.pageStep with an empty params map and false. The
        // web page receives the whole URL, query included, in its WebCommonParam.
        UrlStepRouter.Companion.pageStep(new RouterEnter(host).build(help, NONE), help, new java.util.HashMap<>(), false);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebDetailActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.parentapp.example/help?from=app", ((WebCommonParam) web.getSerializableExtra("commonParams")).getUrlPath());
    }

    /** Empty, unknown and unregistered paths fall to IllegalRouter (or find no route) and open nothing. */
    @Test
    public void unknownPathsOpenNothing() throws Exception {
        AppSession.login();
        RouterEnter enter = new RouterEnter(host);
        assertTrue(enter.build("", NONE) instanceof IllegalRouter);
        assertTrue(enter.build("htp://nowhere/page", NONE) instanceof IllegalRouter);
        assertTrue(enter.build("ftp://files.example/a", NONE) instanceof IllegalRouter);
        // Both extBuild on an unknown path and navigation to an unregistered route end without
        // starting anything, so the one null check below covers both.
        enter.extBuild("htp://nowhere/page?id=1", NONE);
        new RouteNavigator(host).build("/course/class_detail").navigate(null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A path on the login list opens the login dialog while logged out, and its page once logged in. */
    @Test
    public void loginListedPathAsksForLoginFirst() throws Exception {
        // /order/list is login-guarded, so build returns a LoginRouter; pushing it while logged
        // out shows LoginDialog and starts nothing.
        RouterAble orders = new RouterEnter(host).build("/order/list", NONE);
        assertTrue(orders instanceof LoginRouter);
        orders.push(null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertNull(shadowOf(app).getNextStartedActivity());

        AppSession.login();
        // Once logged in, a fresh router for the same path opens OrderListActivity directly.
        new RouterEnter(host).build("/order/list", NONE).push(null);
        assertEquals(OrderListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
