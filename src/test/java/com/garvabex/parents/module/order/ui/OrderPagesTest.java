/*
 * Checks the order pages that read from the test back end: the order list, order details, course
 * info, and the invoice and refund links in details. Each test starts from a logged-in session
 * made in setUp, and tearDown starts a new process. Pages open one another through intents, which
 * the started helper takes from the application's shadow and checks by class before the next page
 * is built from them. Back-end data arrives after setup, so waitFor and inline loops poll in
 * rounds of AppHost.run(100).
 */
package com.garvabex.parents.module.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvabex.parents.AppHost;
import com.garvabex.parents.AppSession;
import com.garvabex.parents.R;
import com.garvabex.parents.dialog.InvoiceDescDialog;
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

/** My orders, an order's details, its course info, invoice and refund pages. */
@RunWith(RobolectricTestRunner.class)
public class OrderPagesTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHost.backend();
        AppHost.online(app);
        AppSession.login();
        AppSession.task(app, 2);
    }

    @After
    public void tearDown() throws Exception {
        AppHost.newProcess();
    }

    private Intent started(Class<? extends Activity> page) {
        // Throws if nothing was started, because getNextStartedActivity then returns null.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity page, int id) {
        return text(page.findViewById(id));
    }

    /**
     * This overload takes a View, so it also works on views found inside a dialog, which are not
     * part of the activity.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void waitFor(Activity page, int id, String text) throws InterruptedException {
        // Polls for up to 50 rounds, then asserts, so a timeout reports the last text the page
        // actually showed.
        for (int i = 0; i < 50 && !text.equals(text(page, id)); i++) AppHost.run(100);
        assertEquals(text, text(page, id));
    }

    @Test
    public void listOpensDetailsThenCourseInfoWithItsClass() throws Exception {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.lv_my_order);
        // The list's adapter is set only once the orders have loaded, so null means they are still
        // loading.
        for (int i = 0; i < 50 && rows.getAdapter() == null; i++) AppHost.run(100);
        // The back end returns two orders for this session.
        assertEquals(2, rows.getAdapter().getCount());
        // getView(0, null, rows) inflates a fresh row, so the click passes a real row view for
        // position 0.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);

        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, started(OrderDetailsActivity.class)).setup().get();
        waitFor(details, R.id.tv_order_title, "图形化编程系统课 L1");
        assertEquals("P202601150001", text(details, R.id.tv_order_number));
        assertEquals("微信支付", text(details, R.id.tv_pay_method));
        // A discount of 50.00 is expected for the first order.
        assertEquals("50.00", text(details, R.id.tv_scholarship_discount));
        AppHost.run(500);
        details.findViewById(R.id.lin_course).performClick();

        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, started(CourseInfoActivity.class)).setup().get();
        assertEquals("陈老师", text(info, R.id.tv_teacher));
        info.findViewById(R.id.lin_wx_number).performClick();
        // The web page gets its address through the Serializable "commonParams" extra.
        WebCommonParam page = (WebCommonParam) started(WebDetailActivity.class).getSerializableExtra("commonParams");
        // classId 3101 is the class of the first order. courseInfoFetchedByNumber expects the same
        // value.
        assertTrue(page.getUrlPath(), page.getUrlPath().endsWith("?classId=3101"));
    }

    @Test
    public void detailsWithoutAnOrderNumberCloseWithTheHint() {
        // Built with no extras at all, the page has no order number, so it finishes at once with
        // the loading-failed hint.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class).setup().get();
        assertTrue(details.isFinishing());
        assertEquals(app.getString(R.string.hint_net_loading_fails), AppSession.toast());
    }

    /** The trial order's invoice is refused: the dialog gives the reason, then opens the invoice page. Refund opens its page. */
    @Test
    public void invoiceRefusalShowsItsReasonAndRefundOpensItsPage() throws Exception {
        // Opens details directly with the extras the list would send, marking this order as a
        // trial.
        Intent trial = new Intent(app, OrderDetailsActivity.class).putExtra("orderNumber", "P202512010002")
                .putExtra("orderType", "TRIAL").putExtra("orderKind", "NORMAL").putExtra("isParentOrder", true);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, trial).setup().get();
        details.findViewById(R.id.lin_bill_details).performClick();
        // The dialog appears after the back end answers, so the test polls for up to 50 rounds.
        for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() instanceof InvoiceDescDialog); i++) AppHost.run(100);
        assertEquals("体验课订单暂不支持开具发票", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        WebCommonParam invoice = (WebCommonParam) started(WebDetailActivity.class).getSerializableExtra("commonParams");
        // The invoice link passes the number as orderNo, while the refund link below passes it as
        // orderNumber.
        assertTrue(invoice.getUrlPath(), invoice.getUrlPath().endsWith("h5/invoice?orderNo=P202512010002"));

        details.findViewById(R.id.lin_refund).performClick();
        WebCommonParam refund = (WebCommonParam) started(WebDetailActivity.class).getSerializableExtra("commonParams");
        assertTrue(refund.getUrlPath(), refund.getUrlPath().endsWith("refund?orderNumber=P202512010002"));
    }

    /** Opened with the order number only, the page fetches the course and keeps it for the teacher's WeChat page. */
    @Test
    public void courseInfoFetchedByNumberKeepsItsClass() throws Exception {
        // Only the order number is given, so the class has to come from the page's own fetch.
        Intent byNumber = new Intent(app, CourseInfoActivity.class).putExtra("orderNumber", "P202601150001");
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, byNumber).setup().get();
        // Waiting for the class text ensures the fetch has finished before the click reads the
        // class it keeps.
        waitFor(info, R.id.tv_class, "图形化编程 L1 周六班");
        info.findViewById(R.id.lin_wx_number).performClick();
        WebCommonParam page = (WebCommonParam) started(WebDetailActivity.class).getSerializableExtra("commonParams");
        assertTrue(page.getUrlPath(), page.getUrlPath().endsWith("?classId=3101"));
    }
}
