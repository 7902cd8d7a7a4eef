/*
 * Drives the waybill screens end to end against the in-process backend: the main screen's waybill
 * tabs and paging, the detail screen and its agreement page, the map with and without a truck
 * position, receipt review, goods received, paper receipt received, refusals of stale actions, and
 * a crash check when tabs are left mid-load. Each test edits the backend's waybill objects through
 * bill(n), then drives the UI with tap, tab, row and detail, waiting on the main looper until
 * views are bound. The last test calls the detail presenter and format rules directly for every
 * order status.
 */
package com.zalnerio.goodsowner.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.zalnerio.goodsowner.AppTestBase;
import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.goods.source.activity.SourceDetailActivity;
import com.zalnerio.goodsowner.app.module.main.activty.MainActivity;
import com.zalnerio.goodsowner.app.module.waybill.activity.WayBillDetailActivity;
import com.zalnerio.goodsowner.app.module.waybill.activity.WayBillMapActivity;
import com.zalnerio.goodsowner.app.module.waybill.activity.WayBillReceiptActivity;
import com.zalnerio.goodsowner.app.module.waybill.presenter.impl.WayBillDetailPresenterImpl;
import com.zalnerio.goodsowner.app.module.webview.activity.HtmlWebViewActivity;
import com.zalnerio.goodsowner.core.common.base.manager.GoodsInfoFormatManager;
import com.zalnerio.goodsowner.core.common.widget.pulltorefresh.PullToRefreshLayout;
import com.zalnerio.goodsowner.core.common.widget.stepview.HorizontalStepView;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.GoodsApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waybill lists and detail, the truck on a map, receipt review, goods received, paper receipt received. */
public class WayBillTest extends AppTestBase {

    /**
     * Returns the live waybill list that the backend keeps for the logged-in phone. Tests mutate
     * these objects and add to the list, and the app's next request reflects the change, as the
     * refresh assertions below show.
     */
    private List<GoodsApi.Goods> bills() {
        return server.get(GoodsApi.class).book(server.accounts.byPhone(PHONE)).waybills;
    }

    /** Seeded waybill n of 7, newest first; orderstatus 2, 3, 4, 5, 5, 6, 7. */
    private GoodsApi.Goods bill(int n) {
        // n is 1-based, so bill(1) is element 0, the newest seeded waybill.
        return bills().get(n - 1);
    }

    /** Taps like a user: past the app's 500 ms double-tap guard. */
    private static void tap(View v) {
        // Advancing the main looper clock by 600 ms before each click keeps two taps made in quick
        // succession from falling inside the 500 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(v);
    }

    private static void tabOf(View tabLayout, int page) {
        // The tab layout's first child holds one view per tab, so page indexes that row directly.
        click(((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(page));
    }

    private static RecyclerView tab(MainActivity main, int page) {
        // Child 2 of the bottom bar is the waybill section; its tab layout and pager are looked up
        // after the click so they belong to the shown section.
        click(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(2));
        ViewPager pager = main.findViewById(R.id.view_pager);
        tabOf(main.findViewById(R.id.tab_layout), page);
        // One-element array so the lambda, which may only capture effectively final locals, can
        // hand the found list back.
        RecyclerView[] rv = new RecyclerView[1];
        waitFor("waybill tab " + page, () -> {
            View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
            rv[0] = v == null ? null : v.findViewById(R.id.rcy_view);
            // The fragment's view is null until it is created, and the list counts as ready only
            // once an adapter is set and at least one row is laid out.
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getChildCount() > 0;
        });
        return rv[0];
    }

    private static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder[] h = new RecyclerView.ViewHolder[1];
        waitFor("row " + position, () -> {
            // A view holder exists only for positions on screen, so each attempt scrolls first and
            // idles the looper to run the layout pass before asking.
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            return (h[0] = rv.findViewHolderForAdapterPosition(position)) != null;
        });
        return h[0].itemView;
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    private static WayBillDetailActivity detail(RecyclerView rv, int position) {
        tap(row(rv, position));
        WayBillDetailActivity d = next(WayBillDetailActivity.class);
        // The order number text stays empty until the detail request has answered and been bound,
        // so it marks a loaded screen.
        waitFor("detail", () -> !text(d, R.id.tv_goods_number).isEmpty());
        return d;
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void pullUp(PullToRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        // The gesture starts 5 px above the bottom edge and at the horizontal middle of the
        // layout.
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 5;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 10 ms apart, each 60 px higher than the last: for a layout 800 px tall, y
        // goes from 795 through 735 down to 195.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        // The finger lifts at the last move's height, 600 px above the start, 200 ms after
        // touching down.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    private static List<Overlay> overlays(WayBillMapActivity map, Class<?> type) {
        List<Overlay> out = new ArrayList<>();
        // Keeps the map's overlay order, so callers can assert which marker comes first.
        for (Overlay o : ((MapView) map.findViewById(R.id.map_view)).getMap().getOverlays()) {
            if (type.isInstance(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static LatLng at(double lat, double lon) {
        return new LatLng(lat, lon);
    }

    @Test
    public void listsArePagedByTabAndTheDetailShowsTheWaybill() throws Exception {
        for (int i = 0; i < 5; i++) {
            // A JSON round trip gives a copy that does not share fields with bill 7, so setting
            // its id and order code leaves bill 7 unchanged.
            GoodsApi.Goods copy = server.gson.fromJson(server.gson.toJson(bill(7)), GoodsApi.Goods.class);
            copy.id = "WX" + i;
            copy.ordercode = "YDX" + i;
            // Appended at the end, so the list now holds 12 waybills: the 7 seeded plus 5 copies
            // of the status-7 waybill.
            bills().add(copy);
        }
        MainActivity main = startLoggedIn();
        RecyclerView all = tab(main, 0);
        // The first load shows 10 of the 12, so the list is paged ten at a time.
        assertEquals(10, all.getAdapter().getItemCount());
        assertEquals("已出发", rowText(all, 0, R.id.tv_way_bill_status_value));
        assertEquals("运费 5200", rowText(all, 0, R.id.tv_goods_price_value));
        PullToRefreshLayout refresh = (PullToRefreshLayout) all.getParent();
        // Scrolling to row 9 brings the end of the first page into view before the pull-up
        // gesture.
        row(all, 9);
        pullUp(refresh);
        // The second page holds the remaining 2, giving 12.
        waitFor("page 2", () -> all.getAdapter().getItemCount() == 12);
        pullUp(refresh);
        // A third pull-up has nothing more to fetch; a second of idling gives any extra load time
        // to land before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("no page 3", 12, all.getAdapter().getItemCount());

        RecyclerView complete = tab(main, 2);
        // Statuses 7 and the five copies make 6 rows in this tab.
        assertEquals(6, complete.getAdapter().getItemCount());
        assertEquals("已结束", rowText(complete, 5, R.id.tv_way_bill_status_value));
        RecyclerView deal = tab(main, 1);
        // Seeded statuses 2, 3, 4, 5, 5 and 6 make the other 6 rows.
        assertEquals(6, deal.getAdapter().getItemCount());

        // Row 1 of this tab is bill(2), status 3, which lights the first three of six steps.
        WayBillDetailActivity d = detail(deal, 1);
        GoodsApi.Goods w2 = bill(2);
        assertEquals("+++---", states(d.findViewById(R.id.step_view)));
        assertEquals("湖南省 长沙市 岳麓区", text(d, R.id.tv_goods_address_start));
        assertEquals("湖北省 武汉市 江岸区", text(d, R.id.tv_goods_address_end));
        assertEquals("建材钢材/螺纹钢/30吨/散装", text(d, R.id.tv_goods_info));
        assertEquals("鄂A67890", text(d, R.id.tv_car_number));
        assertEquals("高栏/13米", text(d, R.id.tv_goods_car_length_model));
        assertEquals("3600元", text(d, R.id.tv_freight_price_value));
        // The three parts add up to the freight of 3600: 1080 + 1800 + 720.
        assertEquals("三段付 预付1080/到付1800/尾款720", text(d, R.id.tv_pay_info_value));
        assertEquals("预付款未支付", text(d, R.id.tv_pay_status_value));
        assertEquals(w2.ordercode, text(d, R.id.tv_goods_number));
        assertEquals("装货时间", text(d, R.id.tv_goods_time_name));
        assertEquals("李卫东", text(d, R.id.tv_goods_driver_name));
        assertEquals("13900000002", text(d, R.id.tv_goods_driver_phone));
        assertEquals(PHONE, text(d, R.id.tv_contact_phone));
        tap(d.findViewById(R.id.tv_goods_driver_phone));
        // Tapping the driver's phone starts an activity with a tel: URI for that number.
        assertEquals("tel:13900000002", shadowOf(d).getNextStartedActivity().getDataString());
        assertEquals("未上传", text(d, R.id.tv_goods_load_receipt_status));
        assertEquals("未上传", text(d, R.id.tv_goods_unload_receipt_status));
        assertFalse(shown(d, R.id.ll_bottom_button));

        tap(d.findViewById(R.id.tv_agreement_layout));
        HtmlWebViewActivity web = next(HtmlWebViewActivity.class);
        String page = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The agreement page is requested by waybill id from the backend's base URL.
        assertEquals(server.baseUrl() + "v1/getPubProtocol?id=" + w2.id, page);
        // The page is fetched over HTTP from the backend and read as UTF-8, to check that its body
        // names this waybill's order code.
        String agreement = new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(agreement.contains("运单编号：" + w2.ordercode));

        // The status is changed only on the backend; going back must reload the list for the row
        // to show the new status text.
        w2.orderstatus = 4;
        d.onBackPressed();
        waitFor("list refreshed on back", () -> "运输中".equals(rowText(deal, 1, R.id.tv_way_bill_status_value)));
    }

    @Test
    public void theTruckOnTheMapFromAWaybillAndFromAGrabbedSupply() throws Exception {
        MainActivity main = startLoggedIn();
        // a supply 成都市 武侯区 → 乌鲁木齐市 天山区, published and sent to 张建国 on another phone: the newest waybill
        JsonObject supply = new JsonObject(), send = new JsonObject();
        String[][] kv = {{"loadprovince", "四川省"}, {"loadcity", "成都市"}, {"loaddistrict", "武侯区"}, {"unloadprovince", "新疆维吾尔自治区"},
                {"unloadcity", "乌鲁木齐市"}, {"unloaddistrict", "天山区"}, {"loaddate", "2030-05-01"}, {"unloaddate", "2030-05-04"},
                {"goodstype", "1"}, {"goodsname", "棉纱"}, {"goodsweight", "20"}, {"vehiclemodel", "厢式"}, {"vehiclelength", "9.6"}, {"freightquote", "9000"}};
        for (String[] p : kv) {
            supply.addProperty(p[0], p[1]);
        }
        // Publishing the supply and sending it to driver D2001 creates a waybill that shows as row
        // 0 of the all tab.
        post("v1/releaseGoods", supply);
        List<GoodsApi.Goods> supplies = server.get(GoodsApi.class).book(server.accounts.byPhone(PHONE)).supplies;
        // The supply just published is the last entry in the account's supply list.
        send.addProperty("supply", supplies.get(supplies.size() - 1).id);
        send.addProperty("id", "D2001");
        post("v1/sendDriver", send);
        WayBillDetailActivity d = detail(tab(main, 0), 0);
        tap(d.findViewById(R.id.iv_location));
        WayBillMapActivity map = next(WayBillMapActivity.class);
        // The route polyline appears once the location request has answered.
        waitFor("route", () -> !overlays(map, Polyline.class).isEmpty());
        LatLng load = at(30.572, 104.066), truck = at(30.505, 114.343), unload = at(43.793, 87.618);
        // With a truck position the route runs load point, truck, unload point, in that order.
        assertEquals(List.of(load, truck, unload), ((Polyline) overlays(map, Polyline.class).get(0)).getPoints());
        List<Overlay> marks = overlays(map, Marker.class);
        assertEquals(3, marks.size());
        // Markers are added truck first, then load, then unload.
        assertEquals(truck, ((Marker) marks.get(0)).getPosition());
        assertEquals(load, ((Marker) marks.get(1)).getPosition());
        assertEquals(unload, ((Marker) marks.get(2)).getPosition());

        // With this driver phone changed, the map opened from row 1 finds no truck position.
        bill(1).driverPhone = "13900000099";
        d = detail(tab(main, 0), 1);
        tap(d.findViewById(R.id.iv_location));
        WayBillMapActivity noTruck = next(WayBillMapActivity.class);
        waitFor("route without the truck", () -> !overlays(noTruck, Polyline.class).isEmpty());
        // Without a truck, a toast is shown and the route and markers fall back to the two end
        // points only.
        assertEquals("暂无车辆位置", lastToast());
        assertEquals(List.of(at(30.593, 114.305), at(23.129, 113.264)),
                ((Polyline) overlays(noTruck, Polyline.class).get(0)).getPoints());
        assertEquals(2, overlays(noTruck, Marker.class).size());

        // Child 1 of the bottom bar is the goods section; its outer tab 1 holds a nested pager of
        // supply lists, and inner tab 1 of that pager lists grabbed supplies.
        click(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(1));
        ViewPager goods = main.findViewById(R.id.view_pager);
        tabOf(main.findViewById(R.id.tab_layout), 1);
        View mine = ((FragmentPagerAdapter) goods.getAdapter()).getItem(1).getView();
        ViewPager sources = mine.findViewById(R.id.view_pager);
        tabOf(mine.findViewById(R.id.tab_layout), 1);
        RecyclerView[] rv = new RecyclerView[1];
        waitFor("grabbed supplies", () -> {
            View v = ((FragmentPagerAdapter) sources.getAdapter()).getItem(1).getView();
            rv[0] = v == null ? null : v.findViewById(R.id.rcy_view);
            return rv[0] != null && rv[0].getChildCount() > 0;
        });
        tap(row(rv[0], 0).findViewById(R.id.ll_item_layout));
        SourceDetailActivity s = next(SourceDetailActivity.class);
        // The driver info block becomes visible once the supply detail has loaded its driver.
        waitFor("supply detail", () -> shown(s, R.id.ll_driver_info_layout));
        tap(s.findViewById(R.id.tv_location_btn));
        WayBillMapActivity driver = next(WayBillMapActivity.class);
        // Opened from a supply, the map waits a fixed second instead of polling for a route.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<Overlay> only = ((MapView) driver.findViewById(R.id.map_view)).getMap().getOverlays();
        // From a supply the map draws a single marker at the driver's truck and no route.
        assertEquals(1, only.size());
        assertEquals(at(30.505, 114.343), ((Marker) only.get(0)).getPosition());
    }

    @Test
    public void receiptsAreReviewedWithTheirImages() {
        GoodsApi.Goods w3 = bill(3), w4 = bill(4);
        // Giving bill 3's load receipt one image from bill 4's arrival receipt makes two images to
        // review.
        w3.loadingreceiptShow.add(w4.arrivalreceiptShow.get(0));
        MainActivity main = startLoggedIn();
        WayBillDetailActivity d = detail(tab(main, 0), 2);
        assertEquals("待审核", text(d, R.id.tv_goods_load_receipt_status));
        tap(d.findViewById(R.id.ll_goods_unload_receipt_layout));
        // The unload receipt has no images, so tapping it must start no activity at all.
        assertNull("no images, no review", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        tap(d.findViewById(R.id.ll_goods_load_receipt_layout));
        WayBillReceiptActivity r = next(WayBillReceiptActivity.class);
        RecyclerView images = r.findViewById(R.id.rcy_view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, images.getAdapter().getItemCount());
        // Tapping the second image opens the preview dialog scrolled to index 1.
        tap(images.getChildAt(1).findViewById(R.id.iv_image_value));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ViewGroup root = (ViewGroup) preview.findViewById(android.R.id.content);
        // The preview's content view holds a title text at child 0 and the image pager at child 1.
        ViewGroup box = (ViewGroup) root.getChildAt(0);
        assertEquals("回单", ((TextView) box.getChildAt(0)).getText().toString());
        assertEquals(1, ((ViewPager) box.getChildAt(1)).getCurrentItem());
        preview.dismiss();
        // The right button rejects: the receipt status becomes 2, the review screen finishes and
        // the detail below updates.
        tap(r.findViewById(R.id.btn_right));
        waitFor("rejected", () -> "未通过".equals(text(d, R.id.tv_goods_load_receipt_status)));
        assertTrue(r.isFinishing());
        // Receipt status codes, as the last test checks: 0 pending, 1 passed, 2 failed, 3 or any
        // other value not uploaded.
        assertEquals(2, w3.loadingreceiptstatus);

        d.onBackPressed();
        WayBillDetailActivity d4 = detail(tab(main, 0), 3);
        tap(d4.findViewById(R.id.ll_goods_unload_receipt_layout));
        WayBillReceiptActivity r4 = next(WayBillReceiptActivity.class);
        // The left button approves, setting only the arrival receipt status to 1 and leaving the
        // load receipt at 0.
        tap(r4.findViewById(R.id.btn_left));
        waitFor("approved", () -> "已通过".equals(text(d4, R.id.tv_goods_unload_receipt_status)));
        assertEquals(1, w4.arrivalreceiptstatus);
        assertEquals(0, w4.loadingreceiptstatus);
    }

    @Test
    public void goodsReceivedEndsAnArrivedWaybill() {
        // Bill 4 has status 5 with both receipts still pending at 0.
        GoodsApi.Goods w4 = bill(4);
        MainActivity main = startLoggedIn();
        RecyclerView all = tab(main, 0);
        WayBillDetailActivity early = detail(all, 3);
        // Goods cannot be received before both receipts are reviewed: a toast is shown and the
        // status stays 5.
        tap(early.findViewById(R.id.btn_submit));
        assertEquals("请先审核装货回执与卸货回执企业", lastToast());
        assertEquals(5, w4.orderstatus);
        early.onBackPressed();

        w4.loadingreceiptstatus = 1;
        w4.arrivalreceiptstatus = 2;
        WayBillDetailActivity rejected = detail(all, 3);
        // With the arrival receipt rejected (2), the submit button is shown but disabled.
        assertFalse(rejected.findViewById(R.id.btn_submit).isEnabled());
        rejected.onBackPressed();

        // Both receipts passed (1) enables the goods-received button.
        w4.arrivalreceiptstatus = 1;
        WayBillDetailActivity d = detail(all, 3);
        assertEquals("确认收货", text(d, R.id.btn_submit));
        tap(d.findViewById(R.id.btn_submit));
        waitFor("goods received", () -> !shown(d, R.id.ll_bottom_button));
        assertEquals("++++++", states(d.findViewById(R.id.step_view)));
        // Receiving goods moves the waybill to status 7, lighting all six steps and hiding the
        // bottom buttons.
        assertEquals(7, w4.orderstatus);
        d.onBackPressed();
        waitFor("list follows", () -> "已结束".equals(rowText(all, 3, R.id.tv_way_bill_status_value)));
        // The complete tab now holds bill 7 and bill 4.
        assertEquals(2, tab(main, 2).getAdapter().getItemCount());
    }

    @Test
    public void paperReceiptArrivedOnAnUnloadedWaybill() {
        GoodsApi.Goods w6 = bill(6);
        // Bill 6 has status 6; without a tracking number the paper receipt button is not offered.
        w6.trackingnumber = null;
        MainActivity main = startLoggedIn();
        RecyclerView deal = tab(main, 1);
        WayBillDetailActivity d = detail(deal, 5);
        assertFalse("no tracking number, no button", shown(d, R.id.ll_bottom_button));
        d.onBackPressed();

        w6.trackingnumber = "SF1029384756";
        WayBillDetailActivity d6 = detail(deal, 5);
        assertTrue(shown(d6, R.id.ll_express_num_layout));
        assertEquals("SF1029384756", text(d6, R.id.tv_express_num_value));
        assertEquals("已收到纸质回单", text(d6, R.id.btn_submit));
        tap(d6.findViewById(R.id.btn_submit));
        waitFor("receipt received", () -> !shown(d6, R.id.ll_bottom_button));
        // Confirming the paper receipt also ends the waybill with status 7, while the tracking
        // number stays on screen.
        assertEquals(7, w6.orderstatus);
        assertEquals("SF1029384756", text(d6, R.id.tv_express_num_value));
        d6.onBackPressed();
        // Status 7 leaves the in-progress tab, so its count drops from 6 to 5.
        waitFor("gone from the in-progress tab", () -> deal.getAdapter().getItemCount() == 5);
    }

    @Test
    public void leavingTheDealAndCompleteTabsWhileTheyLoadDoesNotCrash() throws Exception {
        MainActivity main = startLoggedIn();
        // on a device an uncaught exception ends the app; here it would only be printed
        List<Throwable> crashes = new ArrayList<>();
        // The previous handler is restored in finally so later tests keep the default behaviour.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // Pages 1 and 2 are the in-progress and complete tabs.
            for (int page = 1; page <= 2; page++) {
                // the backend answers one call at a time, under its own lock: hold it while the
                // tab opens and is left, so that the rows arrive after the tab's views are gone
                synchronized (server) {
                    click(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(2));
                    tabOf(main.findViewById(R.id.tab_layout), page);
                    // The second of idling runs the tab's fragment creation and its list request,
                    // which cannot be answered while the lock is held.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    // Switching to the goods section before the lock is released means the rows
                    // arrive after the waybill tab's views are gone.
                    click(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(1));
                }
                // Fifty rounds of a 10 ms real sleep and a 10 ms looper step give the backend
                // thread time to answer and the main looper a chance to deliver the late result.
                for (int i = 0; i < 50; i++) {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                }
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Any exception thrown while handling a late result is recorded here and fails the test.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void staleScreensShowTheBackendsRefusalAndStay() {
        MainActivity main = startLoggedIn();
        RecyclerView all = tab(main, 0);
        WayBillDetailActivity d3 = detail(all, 2);
        tap(d3.findViewById(R.id.ll_goods_load_receipt_layout));
        WayBillReceiptActivity r = next(WayBillReceiptActivity.class);
        // The receipt is passed behind the open review screen, so the backend refuses the
        // rejection.
        bill(3).loadingreceiptstatus = 1;
        tap(r.findViewById(R.id.btn_right));
        waitFor("review refused", () -> "该回执不在待审核状态".equals(lastToast()));
        // On refusal the review screen shows the backend's message and stays open, and the backend
        // status is unchanged.
        assertFalse(r.isFinishing());
        assertEquals(1, bill(3).loadingreceiptstatus);
        // The screen is finished by hand, since a refused review does not close it.
        r.finish();
        d3.onBackPressed();

        WayBillDetailActivity d5 = detail(all, 4);
        assertEquals("到付-线下-收货人付款-先卸后付", text(d5, R.id.tv_pay_info_value));
        // Bill 5 is moved to status 6 behind the open detail, so the goods-received request is
        // refused.
        bill(5).orderstatus = 6;
        tap(d5.findViewById(R.id.btn_submit));
        waitFor("receipt refused", () -> "该运单已确认收货".equals(lastToast()));
        // After the refusal the button text stays as it was and the backend keeps status 6.
        assertEquals("确认收货", text(d5, R.id.btn_submit));
        assertEquals(6, bill(5).orderstatus);
    }

    @Test
    public void detailRulesStepsTimesPayInfoAndReceiptTexts() {
        Context c = RuntimeEnvironment.getApplication();
        // The presenter is built with a null second argument; only its step and time methods are
        // called here.
        WayBillDetailPresenterImpl p = new WayBillDetailPresenterImpl(c, null);
        GoodsDetailBean b = new GoodsDetailBean();
        b.setDeparturetime("t2");
        b.setLoadingtime("t3");
        b.setFulfillmenttime("t4");
        b.setArrivaltime("t5");
        b.setUnloadingtime("t6");
        HorizontalStepView steps = new HorizontalStepView(c);
        TextView name = new TextView(c), time = new TextView(c);
        List<String> seen = new ArrayList<>();
        // Statuses 1 to 7 are fed in turn; status 1 hides the time, and 7 lights the same six
        // steps and shows the same unload time as 6.
        for (int status = 1; status <= 7; status++) {
            b.setOrderstatus(status);
            p.initSetpVie(steps, status);
            p.setGoodsDateTimeByStatus(name, time, b);
            // Each entry records the lit steps plus, when the time view is visible, its name and
            // value.
            seen.add(states(steps) + (time.getVisibility() == View.VISIBLE ? " " + name.getText() + " " + time.getText() : ""));
        }
        ViewGroup labels = (ViewGroup) steps.getChildAt(1);
        // The sixth label, at index 5, is the last step.
        assertEquals("已卸货", ((TextView) labels.getChildAt(5)).getText().toString());
        assertEquals(List.of("+-----", "++---- 出发时间 t2", "+++--- 装货时间 t3", "++++-- 运输时间 t4",
                "+++++- 到达时间 t5", "++++++ 卸货时间 t6", "++++++ 卸货时间 t6"), seen);

        b.setPaymentmethod(0);
        b.setFirstpayment(300);
        b.setArrivalpayment(500);
        b.setOilcardpayment(100);
        b.setTailpayment(100);
        // Payment method 0 lists each part, oil card included: 300 + 500 + 100 + 100.
        assertEquals("三段付 预付300/到付500/油卡100/尾款100", GoodsInfoFormatManager.getDetailPayInfo(b));
        b.setPaymentmethod(1);
        b.setPaymenttype(0);
        // Payment method 1 with payment type 0 gives the short online arrival-payment text.
        assertEquals("到付-线上", GoodsInfoFormatManager.getDetailPayInfo(b));
        List<String> receipts = new ArrayList<>();
        // Codes 3 and 9 both map to the not-uploaded text, so any code outside 0 to 2 is treated
        // that way.
        for (int s : new int[]{0, 1, 2, 3, 9}) {
            receipts.add(GoodsInfoFormatManager.getReceiptStatus(s));
        }
        assertEquals(List.of("待审核", "已通过", "未通过", "未上传", "未上传"), receipts);
    }

    /** The six steps of the status bar: + done or current, - still to come. */
    private static String states(View v) {
        // Child 1 of the step view holds one label per step.
        ViewGroup labels = (ViewGroup) ((ViewGroup) v).getChildAt(1);
        int done = v.getResources().getColor(R.color.app_main_color);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < labels.getChildCount(); i++) {
            // A step counts as done when its label uses the app's main color; every other color
            // reads as still to come.
            s.append(((TextView) labels.getChildAt(i)).getCurrentTextColor() == done ? "+" : "-");
        }
        return s.toString();
    }
}
