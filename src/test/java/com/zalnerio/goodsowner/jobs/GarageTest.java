/*
 * Drives the garage tab against the in-process backend. Tests that touch screens start the app
 * logged in and switch to the fleet page (CarCollectFragment) or the car-source page
 * (CarSourceFragment). They act through real views: taps, drags on the refresh layout, dialog
 * buttons and wheel key events. They also change the backend's fleet set and truck list directly
 * to check what the screens show. The main activity is kept in a field, so garage() starts the app
 * once per test. tap() and drag() first pass 600 ms of looper time, and row() scrolls a position
 * into view before reading it.
 */
package com.zalnerio.goodsowner.jobs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalnerio.goodsowner.AppTestBase;
import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.garage.activity.CarSourceDetailActivity;
import com.zalnerio.goodsowner.app.module.garage.activity.SearchCarAcitvity;
import com.zalnerio.goodsowner.app.module.garage.fragment.CarCollectFragment;
import com.zalnerio.goodsowner.app.module.garage.fragment.CarSourceFragment;
import com.zalnerio.goodsowner.app.module.garage.widget.CarFilterMenuView;
import com.zalnerio.goodsowner.app.module.main.activty.MainActivity;
import com.zalnerio.goodsowner.app.module.main.fragment.GarageFragment;
import com.zalnerio.goodsowner.app.module.waybill.activity.WayBillDetailActivity;
import com.zalnerio.goodsowner.core.common.base.manager.GoodsInfoFormatManager;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import backend.GarageApi;
import backend.GoodsApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The garage tab (fleet, car sources, filters and search, truck detail). */
public class GarageTest extends AppTestBase {

    /**
     * Null until garage() first starts the app; the filter test replaces it after a restart so
     * that later helpers use the new main screen.
     */
    private MainActivity main;

    /** The fleet pages, loads more, calls a driver, opens a truck, and a refresh shows an emptied fleet. */
    @Test
    public void fleetListPagesCallsOpensAndRefreshes() {
        // The four seeded fleet trucks plus seven added ones make 11, so the first page shows 10
        // and one load-more brings the eleventh.
        fleet().addAll(addTrucks(7));
        Fragment page = garage(0);
        RecyclerView rv = list(page);
        waitFor("first page", () -> count(rv) == 10);
        assertEquals(Arrays.asList("张建国", "李卫东", "王志强", "刘海波", "新司机1", "新司机2", "新司机3", "新司机4", "新司机5", "新司机6"), names(rv));
        // Dragging up 300 px at the list's end asks for the next page.
        drag(page.getView().findViewById(R.id.pl_refresh), -300);
        waitFor("second page", () -> count(rv) == 11);
        assertEquals("新司机7", name(row(rv, 10)));

        // The call goes through the confirm dialog and must dial the first driver's number.
        call(row(rv, 0), R.id.iv_call_btn, "tel:13900000001");
        tap(row(rv, 1));
        CarSourceDetailActivity detail = next(CarSourceDetailActivity.class);
        assertEquals("V1002", detail.getIntent().getStringExtra("vehicleid"));
        // Opened from the fleet page, the detail gets type 0; the car-source test expects 1 for
        // the same screen.
        assertEquals(0, detail.getIntent().getIntExtra("type", -1));
        waitFor("detail", () -> text(detail, R.id.tv_name_and_plateno_info).equals("李卫东  鄂A67890"));

        // With the backend fleet cleared, a pull-down refresh must show the empty layout and hide
        // the list.
        fleet().clear();
        // The list was left at row 10, so it is scrolled back to the first row before the
        // pull-down.
        rv.scrollToPosition(0);
        drag(page.getView().findViewById(R.id.pl_refresh), 300);
        waitFor("empty fleet", () -> page.getView().findViewById(R.id.ll_empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv.getVisibility());
    }

    /** Car sources page; rows show status and fleet icon; a truck is added (twice: refused); call; open. */
    @Test
    public void carSourcesPageAndAddOneToTheFleet() {
        // Four trucks are added to the offer but not to the fleet: the 8 seeded sources become 12,
        // two pages, while the fleet stays at 4.
        addTrucks(4);
        // The fleet page is loaded first and kept, so its list can later be checked for the added
        // truck.
        RecyclerView fleetRv = list(garage(0));
        waitFor("fleet", () -> count(fleetRv) == 4);
        Fragment page = garage(1);
        RecyclerView rv = list(page);
        waitFor("first page", () -> count(rv) == 10);
        List<String> status = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            View row = row(rv, i);
            // The first four source rows are the fleet's trucks and carry the in-fleet icon; the
            // other rows show the add icon.
            assertEquals("row " + i, i < 4 ? R.drawable.icon_bushuche : R.drawable.icon_add_car, icon(row));
            status.add(((TextView) row.findViewById(R.id.tv_car_status_value)).getText().toString());
        }
        assertEquals(Arrays.asList("营运中", "营运中", "营运中", "营运中", "营运中", "空闲", "空闲", "发布中"), status.subList(0, 8));
        drag(page.getView().findViewById(R.id.pl_refresh), -300);
        waitFor("second page", () -> count(rv) == 12);

        // Adding a truck already in the fleet must give the refusal toast and leave the backend
        // fleet at four.
        tap(row(rv, 0).findViewById(R.id.iv_collect_btn));
        waitFor("refused", () -> "该车辆已在我的车队中".equals(lastToast()));
        assertEquals(4, fleet().size());
        // After row 4 (V1005) is added, the source list must come back to 10 rows with that row's
        // icon switched, and the fleet page must grow to 5.
        tap(row(rv, 4).findViewById(R.id.iv_collect_btn));
        waitFor("added", () -> "添加成功".equals(lastToast()));
        assertTrue(fleet().contains("V1005"));
        waitFor("in-fleet icon", () -> count(rv) == 10 && icon(row(rv, 4)) == R.drawable.icon_bushuche);
        waitFor("fleet list follows", () -> count(fleetRv) == 5);
        assertEquals("陈立新", name(row(fleetRv, 4)));

        call(row(rv, 5), R.id.iv_call_btn, "tel:13900000006");
        tap(row(rv, 5));
        CarSourceDetailActivity detail = next(CarSourceDetailActivity.class);
        assertEquals("V1006", detail.getIntent().getStringExtra("vehicleid"));
        // From the car-source page the detail gets type 1.
        assertEquals(1, detail.getIntent().getIntExtra("type", -1));
    }

    /** Address, tag filters and keyword on both lists exclude each other, back closes the menu, all kept per account. */
    @Test
    public void filtersAndKeywordExcludeEachOtherAndAreKept() {
        // On the fleet page's destination button, 17 province steps and no city step pick the
        // whole province 湖北省, which narrows the fleet from 4 to 2.
        Fragment fleet = garage(0);
        RecyclerView fleetRv = list(fleet);
        waitFor("fleet", () -> count(fleetRv) == 4);
        tap(fleet.getView().findViewById(R.id.tv_end_address_btn));
        pickAddress(17, 0);
        assertEquals("湖北省", text(fleet, R.id.tv_end_address_btn));
        waitFor("to Hubei", () -> count(fleetRv) == 2);
        assertEquals(Arrays.asList("李卫东", "王志强"), names(fleetRv));

        Fragment page = garage(1);
        RecyclerView rv = list(page);
        waitFor("sources", () -> count(rv) == 8);
        tap(page.getView().findViewById(R.id.tv_start_address_btn));
        // On the sources' start button, the same province and one city step give 武汉市, which
        // narrows 8 sources to 5.
        pickAddress(17, 1);
        assertEquals("武汉市", text(page, R.id.tv_start_address_btn));
        waitFor("from Wuhan", () -> count(rv) == 5);
        assertEquals(Arrays.asList("张建国", "刘海波", "陈立新", "赵明亮", "周永红"), names(rv));

        tap(page.getView().findViewById(R.id.tv_filter_btn));
        waitFor("menu", () -> menu(page) != null);
        CarFilterMenuView menu = menu(page);
        // The filter picks length 9.6 and the two models 高栏 and 冷藏, and 2 rows are expected, so
        // models chosen in one grid act as alternatives. Each '更多' is tapped before a tag further
        // along its grid.
        tag(menu, R.id.rcy_car_length, "更多");
        tag(menu, R.id.rcy_car_length, "9.6");
        tag(menu, R.id.rcy_car_model, "高栏");
        tag(menu, R.id.rcy_car_model, "更多");
        tag(menu, R.id.rcy_car_model, "冷藏");
        tap(menu.findViewById(R.id.btn_ok));
        waitFor("9.6 m, 高栏 or 冷藏", () -> count(rv) == 2);
        assertEquals(Arrays.asList("赵明亮", "周永红"), names(rv));
        // Back with the menu open must only hide the menu and must not finish the main activity.
        tap(page.getView().findViewById(R.id.tv_filter_btn));
        assertEquals(View.VISIBLE, menu.getVisibility());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, menu.getVisibility());
        assertFalse(main.isFinishing());
        // Adding 空车 keeps the length and model choices, so the match narrows to 1.
        tap(page.getView().findViewById(R.id.tv_filter_btn));
        tag(menu, R.id.rcy_car_empty_status, "空车");
        tap(menu.findViewById(R.id.btn_ok));
        waitFor("and idle", () -> count(rv) == 1);
        assertEquals("赵明亮", name(row(rv, 0)));
        tap(page.getView().findViewById(R.id.tv_filter_btn));
        // '不限' clears the model and status choices but keeps the 9.6 length, giving 3 rows.
        tag(menu, R.id.rcy_car_model, "不限");
        tag(menu, R.id.rcy_car_empty_status, "不限");
        tap(menu.findViewById(R.id.btn_ok));
        waitFor("不限 drops model and status", () -> count(rv) == 3);
        assertEquals(Arrays.asList("张建国", "赵明亮", "周永红"), names(rv));

        // A keyword matching no plate empties the list; the next search checks that the box opens
        // with this keyword.
        search(page, null, "沪");
        waitFor("no match", () -> page.getView().findViewById(R.id.ll_empty_layout).getVisibility() == View.VISIBLE);
        search(page, "沪", "鄂A");
        // A keyword search drops the address and tag filters: 3 plates starting 鄂A are found, and
        // the start button is back to 全国.
        waitFor("plates 鄂A, filters dropped", () -> count(rv) == 3);
        assertEquals(Arrays.asList("张建国", "李卫东", "周永红"), names(rv));
        assertEquals("全国", text(page, R.id.tv_start_address_btn));

        // Leaving for another bottom tab and coming back must keep the keyword's 3 rows.
        click(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(1));
        RecyclerView back = list(garage(1));
        waitFor("keyword kept on the tab's return", () -> count(back) == 3);
        // After a logged-in restart the fleet keeps its saved Hubei address (2 rows), but the
        // sources show all 8 because the keyword is gone.
        main = startLoggedIn();
        RecyclerView fleetAgain = list(garage(0));
        waitFor("a new start keeps the address", () -> count(fleetAgain) == 2);
        RecyclerView again = list(garage(1));
        waitFor("and drops the keyword", () -> count(again) == 8);
        Context c = RuntimeEnvironment.getApplication();
        // Filters are kept per page index (0 fleet, 1 sources) and per saved account, so after
        // switching to another phone neither filter is found.
        assertEquals("湖北省", SPUtils.getCarSourceFilter(c, 0).getBody().getDestinationprovince());
        SPUtils.saveAccount(c, "13900009999");
        assertNull(SPUtils.getCarSourceFilter(c, 0));
        assertNull(SPUtils.getCarSourceFilter(c, 1));
    }

    /** The detail shows the truck, pages its waybills, removes and adds it (fleet list follows), calls, opens a waybill. */
    @Test
    public void truckDetailPagesWaybillsAndEditsTheFleet() {
        // The demo account gets 11 copies of V1001's first waybill with new ids, so the truck has
        // 12 waybills and its detail list needs two pages. The Gson round trip makes each copy
        // separate, so setting its id leaves the original unchanged.
        GoodsApi.Book book = server.get(GoodsApi.class).book(server.accounts.byPhone(PHONE));
        GoodsApi.Goods first = book.waybills.stream().filter(w -> "V1001".equals(w.vehicleid)).findFirst().get();
        for (int i = 0; i < 11; i++) {
            GoodsApi.Goods w = server.gson.fromJson(server.gson.toJson(first), GoodsApi.Goods.class);
            w.id = "W9" + i;
            book.waybills.add(w);
        }
        RecyclerView fleetRv = list(garage(0));
        waitFor("fleet", () -> count(fleetRv) == 4);
        tap(row(fleetRv, 0));
        CarSourceDetailActivity d = next(CarSourceDetailActivity.class);
        RecyclerView orders = d.findViewById(R.id.rcy_view);
        waitFor("detail", () -> count(orders) == 10);
        assertEquals("张建国  鄂A12345", text(d, R.id.tv_name_and_plateno_info));
        assertEquals("厢式/9.6米/18吨", text(d, R.id.tv_car_info));
        assertEquals("该车辆正在运输中", text(d, R.id.tv_car_status_value));
        assertEquals("12", text(d, R.id.tv_way_bill_num));
        assertEquals("138", text(d, R.id.tv_mileage_num));
        assertEquals("货物信息 日用百货 12吨/30方", ((TextView) row(orders, 0).findViewById(R.id.tv_car_detail_goods_info)).getText().toString());
        // Scrolling to row 9 first puts the list's end in view, so the upward drag loads the next
        // page.
        row(orders, 9);
        drag(d.findViewById(R.id.pl_refresh), -300);
        waitFor("second page", () -> count(orders) == 12);

        // One button toggles: 移出车队 removes V1001 from the backend fleet and the fleet page drops
        // to 3. Tapping again adds it back, now as the last fleet row.
        assertEquals("移出车队", text(d, R.id.tv_add_or_cancel_car));
        tap(d.findViewById(R.id.tv_add_or_cancel_car));
        waitFor("removed", () -> "取消成功".equals(lastToast()));
        assertFalse(fleet().contains("V1001"));
        assertEquals("加入车队", text(d, R.id.tv_add_or_cancel_car));
        waitFor("fleet list follows", () -> count(fleetRv) == 3);
        tap(d.findViewById(R.id.tv_add_or_cancel_car));
        waitFor("added", () -> "添加成功".equals(lastToast()));
        assertTrue(fleet().contains("V1001"));
        waitFor("fleet list follows", () -> count(fleetRv) == 4);
        assertEquals("张建国", name(row(fleetRv, 3)));

        // The detail's call button is looked up from the decor view, since the helper takes any
        // parent view.
        call(d.getWindow().getDecorView(), R.id.btn_call_driver, "tel:13900000001");
        tap(row(orders, 0));
        String id = next(WayBillDetailActivity.class).getIntent().getStringExtra("orderId");
        // The opened waybill must belong to V1001, either the seeded one or one of its copies.
        assertTrue(book.waybills.stream().anyMatch(w -> w.id.equals(id) && "V1001".equals(w.vehicleid)));
    }

    /** Operating status codes as the list and the detail word them (0 and 1 alike, unknown blank). */
    @Test
    public void operatingStatusLabels() {
        List<String> list = new ArrayList<>(), detail = new ArrayList<>();
        // Codes 0 to 5 go through both formatters: 0 and 1 give the same idle words, and 5 is
        // expected to give an empty string.
        for (int code = 0; code <= 5; code++) {
            list.add(GoodsInfoFormatManager.getCarOperatingStatus(code));
            detail.add(GoodsInfoFormatManager.getCarDetailOperatingStatus(code));
        }
        assertEquals(Arrays.asList("空闲", "空闲", "未发布", "发布中", "营运中", ""), list);
        assertEquals(Arrays.asList("该车辆正在空闲中", "该车辆正在空闲中", "该车辆无法承运", "该车辆可以承运", "该车辆正在运输中", ""), detail);
    }

    /** An unknown truck shows the server's message and its buttons do nothing. */
    @Test
    public void unknownTruckShowsTheMessageAndIgnoresTaps() {
        // The app is started only to log in; the detail is then opened directly with a vehicle id
        // the backend does not know.
        startLoggedIn();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CarSourceDetailActivity.class).putExtra("vehicleid", "V404");
        CarSourceDetailActivity d = Robolectric.buildActivity(CarSourceDetailActivity.class, i).setup().get();
        waitFor("message", () -> "车辆不存在".equals(lastToast()));
        // The latest dialog is compared before and after both taps: neither button may open a
        // dialog, and the fleet must stay at its seeded four.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(d.findViewById(R.id.tv_add_or_cancel_car));
        tap(d.findViewById(R.id.btn_call_driver));
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(4, fleet().size());
    }

    // --- helpers ---

    private Set<String> fleet() {
        // The demo account's fleet, held as a set of vehicle ids in the backend; tests change and
        // read it directly.
        return server.get(GoodsApi.class).book(server.accounts.byPhone(PHONE)).fleet;
    }

    /** Adds drivers 新司机1..n (copies of the last seeded truck) to the trucks on offer; returns their ids. */
    private List<String> addTrucks(int n) {
        List<GarageApi.Truck> all = server.get(GarageApi.class).trucks();
        GarageApi.Truck last = all.get(all.size() - 1);
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            // Each copy is a Gson round trip of the last truck, so changing its id and name leaves
            // that truck as it was; the ids run V201 to V20n, for example V201 to V207 for n = 7.
            GarageApi.Truck t = server.gson.fromJson(server.gson.toJson(last), GarageApi.Truck.class);
            t.id = t.vehicleid = "V20" + i;
            t.name = "新司机" + i;
            all.add(t);
            ids.add(t.vehicleid);
        }
        return ids;
    }

    /** Starts the app (once per test unless restarted), opens tab 车库 and its page; returns the page. */
    private Fragment garage(int tab) {
        // Started at most once per test; later calls reuse the same main screen.
        if (main == null) {
            main = startLoggedIn();
        }
        Fragment g = main.getSupportFragmentManager().findFragmentById(R.id.content);
        // If another bottom tab is showing, the first bottom tab is clicked to bring the garage
        // back.
        if (!(g instanceof GarageFragment)) {
            click(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(0));
            g = main.getSupportFragmentManager().findFragmentById(R.id.content);
        }
        // The page tab is clicked by index inside the tab layout's first child: 0 for the fleet, 1
        // for car sources. The child fragment with the matching class is then returned.
        click(((ViewGroup) ((ViewGroup) g.getView().findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(tab));
        for (Fragment f : g.getChildFragmentManager().getFragments()) {
            if (f.getClass() == (tab == 0 ? CarCollectFragment.class : CarSourceFragment.class)) {
                return f;
            }
        }
        throw new AssertionError("no page " + tab);
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.rcy_view);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView rv) {
        // A missing adapter or a hidden list (as when the empty layout shows) counts as no rows,
        // so a wait for a count also waits for the list to be visible.
        return rv.getAdapter() == null || rv.getVisibility() != View.VISIBLE ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling and then idling lays the row out; a position off screen would otherwise have
        // no view holder.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_driver_name)).getText().toString();
    }

    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) {
            names.add(name(row(rv, i)));
        }
        return names;
    }

    private static int icon(View row) {
        // The icon is identified by the drawable resource id that Robolectric records for it.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_collect_btn)).getDrawable()).getCreatedFromResId();
    }

    /** A click after the app's double-click guard has passed. */
    private static void tap(View v) {
        // 600 ms of looper time first, so the click guard counts this as a new click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(v);
    }

    /** Taps the call button, confirms the dialog and checks the number handed to the dialer. */
    private static void call(View parent, int button, String tel) {
        tap(parent.findViewById(button));
        // The confirm dialog is the latest one; its right button accepts the call.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定拨打司机电话吗？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        click(dialog.findViewById(R.id.tv_right_btn));
        Intent i;
        // Started activities are skipped until the dial intent, so other intents started before it
        // do not count.
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!Intent.ACTION_DIAL.equals(i.getAction()));
        assertEquals(tel, i.getDataString());
    }

    /** A finger pulling the view down (dy > 0, refresh) or up (dy < 0, load more). */
    private static void drag(View v, int dy) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // All eleven events share one down time. Ten moves follow 20 ms apart, each adding a tenth
        // of dy: for dy = -300 the finger goes to -30, -60 … -300 from the centre, and it lifts at
        // 220 ms.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the open address picker: turns the province and city wheels down by these steps, then 确定. */
    private static void pickAddress(int province, int city) {
        // The latest dialog is the picker; its views are gathered to find the first two wheels
        // (province, then city) and the text 确定.
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> found = new ArrayList<>();
        collect(d.getWindow().getDecorView(), found);
        List<NumberPicker> wheels = new ArrayList<>();
        View ok = null;
        for (View v : found) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            } else if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                ok = v;
            }
        }
        turn(wheels.get(0), province);
        turn(wheels.get(1), city);
        click(ok);
    }

    private static void turn(NumberPicker wheel, int steps) {
        for (int i = 0; i < steps; i++) {
            // Each DPAD_DOWN press and release moves the wheel down one value; 500 ms of looper
            // time and computeScroll let the wheel settle before the next step.
            wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            wheel.computeScroll();
        }
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        // The inner views of a NumberPicker are not walked, so each wheel is collected once and
        // none of its texts can be taken for 确定.
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * The menu is found by type among the page frame's direct children; it is null until the first
     * filter tap adds it.
     */
    private static CarFilterMenuView menu(Fragment page) {
        ViewGroup frame = page.getView().findViewById(R.id.frame_layout);
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof CarFilterMenuView) {
                return (CarFilterMenuView) frame.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the tag with this label in one of the menu's grids. */
    private static void tag(CarFilterMenuView menu, int grid, String label) {
        // Idles first so that the previous tap's change to the grids has run.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> found = new ArrayList<>();
        collect(menu.findViewById(grid), found);
        for (View v : found) {
            // Only views with the id tv_tag count, so the same label elsewhere in the grid is
            // never clicked.
            if (v.getId() == R.id.tv_tag && label.contentEquals(((TextView) v).getText())) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no tag " + label);
    }

    /** Opens the search screen (checking the keyword it starts with), types a keyword and hands the result back. */
    private void search(Fragment page, String shown, String keyword) {
        tap(page.getView().findViewById(R.id.tv_search_btn));
        SearchCarAcitvity s = next(SearchCarAcitvity.class);
        EditText box = s.findViewById(R.id.et_search_value);
        // A null shown value means the search box must open empty.
        assertEquals(shown == null ? "" : shown, box.getText().toString());
        box.setText(keyword);
        tap(s.findViewById(R.id.iv_search_img));
        // The search screen must finish; its result code and intent are then handed to the main
        // activity through its shadow, and the looper is idled so the page reloads with the
        // keyword.
        assertTrue(s.isFinishing());
        shadowOf(main).receiveResult(s.getIntent(), shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
