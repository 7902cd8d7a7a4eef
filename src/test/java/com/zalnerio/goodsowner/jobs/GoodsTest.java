/*
 * End-to-end Robolectric checks of the shipper's supply flows, run against the test server that
 * the base class holds in `server`. The flows covered are publishing through the form's popups,
 * the three paged lists under 我的货源, the detail screens, sending a supply to a driver, closing,
 * republishing, deleting, paying and editing. Each test starts from a logged-in MainActivity and
 * drives views and dialogs on the main looper. It then checks both the screen (visible texts,
 * visible buttons, toasts, started intents) and the account's stored supplies, read back as JSON.
 * In the stored supplies, supplystatus 0, 1 and 2 hold the supplies the tests see under the
 * published, grabbed and closed lists. The helpers at the bottom find views by their text, turn
 * NumberPicker wheels, walk nested fragment managers and replay drags.
 */
package com.zalnerio.goodsowner.jobs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.unionpay.uppay.PayActivity;
import com.zalnerio.goodsowner.AppTestBase;
import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.goods.publish.presenter.impl.PublishGoodsPresenterImpl;
import com.zalnerio.goodsowner.app.module.goods.source.activity.PayGoodsActivity;
import com.zalnerio.goodsowner.app.module.goods.source.activity.SearchDriverListActivity;
import com.zalnerio.goodsowner.app.module.goods.source.activity.SourceDetailActivity;
import com.zalnerio.goodsowner.app.module.goods.source.fragment.MySourceFragment;
import com.zalnerio.goodsowner.app.module.goods.source.fragment.SourceCloseFragment;
import com.zalnerio.goodsowner.app.module.goods.source.fragment.SourcePublishFragment;
import com.zalnerio.goodsowner.app.module.goods.source.fragment.SourceReceiveFragment;
import com.zalnerio.goodsowner.app.module.main.activty.MainActivity;
import com.zalnerio.goodsowner.app.module.personal.info.activity.EnterpriseInfoActivity;
import com.zalnerio.goodsowner.app.module.personal.setup.activity.SetPayPasswordActivity;
import com.zalnerio.goodsowner.core.common.widget.dialog.AppBaseDialog;
import com.zalnerio.goodsowner.core.common.widget.dialog.LoadingDialog;
import com.zalnerio.goodsowner.core.common.widget.paypsw.PayPwdEditText;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;
import com.zalnerio.goodsowner.core.retrofit.bean.waybill.GoodsMapParam;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import backend.GoodsApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish a supply, my supplies, detail, send to a driver, close/republish/delete, pay, edit. */
@Config(qualifiers = "w360dp-h800dp")
public class GoodsTest extends AppTestBase {

    /**
     * Fills every popup of the publish form, then submits it. The first submit is refused because
     * the unload date is left before the load date; after the second submit the stored supply, the
     * cleared form and the new row under 已发布 are all checked.
     */
    @Test
    public void publishASupply() {
        MainActivity main = startLoggedIn();
        // The wheel labels carry the year with 年 appended, so for a current year Y this is the
        // label of Y+1.
        String nextYear = (LocalDate.now().getYear() + 1) + "年";
        // The three address wheels are turned province, then city, then district. wheel looks the
        // value up among a picker's current labels, so a city can be found only after its province
        // has been chosen.
        Dialog d = popup(main, R.id.tv_publish_start_address);
        wheel(d, 0, "四川省");
        wheel(d, 1, "成都市");
        wheel(d, 2, "武侯区");
        tap(d, "确定");
        d = popup(main, R.id.tv_publish_end_address);
        wheel(d, 0, "新疆维吾尔自治区");
        wheel(d, 1, "乌鲁木齐市");
        wheel(d, 2, "天山区");
        tap(d, "确定");
        d = popup(main, R.id.tv_publish_start_time);
        // Only the year wheel and wheel 3 (the time band) are turned; the month and day wheels
        // keep their defaults, which the stored loaddate later shows to be today's month and day.
        wheel(d, 0, nextYear);
        wheel(d, 3, "06:00-12:00");
        tap(d, "确定");
        // The unload time is confirmed untouched, so it stays in the current year while loading is
        // next year, which sets up the refused submit below.
        tap(popup(main, R.id.tv_publish_end_time), "确定");
        d = popup(main, R.id.tv_publish_goods_type);
        for (String tag : new String[]{"一装一卸", "零担", "日用百货", "纸箱"}) {
            tap(d, tag);
        }
        click(d.findViewById(R.id.btn_submit));
        input(popup(main, R.id.tv_publish_goods_name), R.id.et_company_name, "洗衣液");
        input(popup(main, R.id.tv_publish_goods_weight), R.id.et_goods_weight, "12");
        d = popup(main, R.id.tv_publish_car_type);
        tap(d, "厢式");
        tap(d, "9.6");
        click(d.findViewById(R.id.btn_submit));
        input(popup(main, R.id.tv_publish_freight_price), R.id.et_freight_price_value, "5200");
        d = popup(main, R.id.tv_publish_pay_method);
        tap(d, "三段付");
        click(d.findViewById(R.id.btn_submit));
        d = popup(main, R.id.tv_publish_delivery_method);
        tap(d, "提送");
        click(d.findViewById(R.id.btn_submit));
        Button submit = main.findViewById(R.id.btn_submit);
        // With 提送 chosen, submit stays disabled until a delivery fee is given; the rules check
        // near the end shows the same thing for deliveryMethod 1.
        assertFalse(submit.isEnabled());
        input(popup(main, R.id.tv_publish_delivery_fee), R.id.et_freight_price_value, "200");
        input(popup(main, R.id.tv_publish_goods_remark), R.id.et_remark_value, "轻拿轻放");
        assertTrue(submit.isEnabled());
        click(submit);
        assertEquals("卸货时间必须大于装车时间", lastToast());
        // Moving the unload year to next year as well makes both dates the same day, which the
        // date check accepts.
        d = popup(main, R.id.tv_publish_end_time);
        wheel(d, 0, nextYear);
        tap(d, "确定");
        click(submit);
        waitFor("published", () -> "发布成功".equals(lastToast()));
        JsonObject s = supplies(0).get(0);
        // Midnight, in the system zone, of the day one year from today, as epoch milliseconds.
        // Both stored dates must equal it because both pickers kept today's month and day.
        long day = LocalDate.now().plusYears(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // The form's choices as stored. 三段付 is stored as paymentmethod "0", 提送 as deliveryMethod
        // "1" and 零担 as usetype "1", and the weight and prices keep the digits as typed.
        assertEquals(List.of("四川省", "成都市", "武侯区", "新疆维吾尔自治区", "乌鲁木齐市", "天山区", day + "", day + "", "06:00-12:00", "全天",
                        "一装一卸", "1", "日用百货", "纸箱", "洗衣液", "12", "厢式", "9.6", "5200", "0", "1", "1", "200", "轻拿轻放"),
                fields(s, "loadprovince", "loadcity", "loaddistrict", "unloadprovince", "unloadcity", "unloaddistrict", "loaddate", "unloaddate",
                        "loadtime", "unloadtime", "loadtag", "usetype", "goodstype", "goodspack", "goodsname", "goodsweight",
                        "vehiclemodel", "vehiclelength", "freightquote", "paymentmethod", "isneedreceipt", "deliveryMethod",
                        "deliveryFee", "remarks"));
        // After a successful publish the form is cleared. Delivery method falls back to 自提 rather
        // than to empty.
        assertEquals(List.of("", "", "", "", "自提"), List.of(text(main, R.id.tv_publish_start_address),
                text(main, R.id.tv_publish_goods_type), text(main, R.id.tv_publish_freight_price),
                text(main, R.id.tv_publish_goods_remark), text(main, R.id.tv_publish_delivery_method)));
        assertFalse(submit.isEnabled());
        // After publishing, the latest dialog is an AlertDialog. While it shows, tapping a form
        // field opens no new dialog, which assertSame proves.
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(main.findViewById(R.id.tv_publish_delivery_method));
        assertSame(tip, ShadowDialog.getLatestDialog());
        click(tip.getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button moves MainActivity's pager to page 1, the page that holds 我的货源.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView list = list(main, SourcePublishFragment.class);
        waitFor("my supplies", () -> list.getChildCount() == 1);
        // A published row shows the two districts, a summary of length/model/weight, goods type
        // and freight, the server's createtimeShow text, and the 发给司机 button.
        assertEquals(List.of("武侯区", "→", "天山区", "9.6米/厢式/12吨 日用百货/运费5200元", s.get("createtimeShow").getAsString(), "发给司机"),
                texts(list.getChildAt(0)));
    }

    /**
     * Thirteen supplies are released with freights 1001 to 1013 and two are then closed, leaving
     * eleven published. 已发布 loads ten per page and fetches the eleventh only after a pull up from
     * its last row.
     */
    @Test
    public void mySuppliesPerTabPagedFromTheBackend() throws Exception {
        MainActivity main = startLoggedIn();
        for (int i = 1; i <= 13; i++) {
            release("货物" + i, 1000 + i);
        }
        close(id("货物1"));
        close(id("货物2"));
        RecyclerView published = list(main, SourcePublishFragment.class);
        // Only the first page is loaded at first, so the adapter holds ten of the eleven published
        // supplies.
        waitFor("page 1", () -> published.getAdapter().getItemCount() == 10);
        // Released supplies carry no unload district, so the row shows the unload city 长沙市 after
        // the arrow.
        assertTrue(String.join(" ", texts(published.getChildAt(0))).matches("洪山区 → 长沙市 13米/平板/5吨 普通货物/运费10\\d\\d元 .*"));
        assertEquals(List.of("发给司机"), buttons(published.getChildAt(0)));
        // The row at position 9 has to be laid out before the pull up is treated as a load-more.
        // This scrolls and idles until its view holder exists.
        waitFor("last row", () -> {
            published.scrollToPosition(9);
            shadowOf(Looper.getMainLooper()).idle();
            return published.findViewHolderForAdapterPosition(9) != null;
        });
        // The drag goes to the list's parent, the refresh layout; a negative dy pulls up.
        drag((View) published.getParent(), -600);
        waitFor("page 2", () -> published.getAdapter().getItemCount() == 11);
        RecyclerView grabbed = list(main, SourceReceiveFragment.class);
        waitFor("grabbed", () -> grabbed.getChildCount() > 1);
        // The grabbed supplies come from the server's seeded data for this account: seven of them.
        // The first has no visible buttons and the second offers 去支付.
        assertEquals(7, grabbed.getAdapter().getItemCount());
        assertEquals(List.of(), buttons(grabbed.getChildAt(0)));
        assertEquals(List.of("去支付"), buttons(grabbed.getChildAt(1)));
        RecyclerView closed = list(main, SourceCloseFragment.class);
        // Four closed supplies are expected: the two seeded ones and the two closed above. The two
        // closed above are found by their freight texts.
        waitFor("closed", () -> closed.getAdapter().getItemCount() == 4);
        assertEquals(List.of("删除", "重新发布", "编辑货源"), buttons(closed.getChildAt(1)));
        assertTrue(texts(closed).containsAll(List.of("13米/平板/5吨 普通货物/运费1001元", "13米/平板/5吨 普通货物/运费1002元")));
    }

    /**
     * A published supply's detail shows its goods and 发给司机 without the driver block. A grabbed one
     * shows the driver, location and split payment, and its buttons start the map screen and the
     * dialer.
     */
    @Test
    public void detailShowsTheSupplyTheDriverAndTheButtonsOfItsStatus() throws Exception {
        MainActivity main = startLoggedIn();
        release("钢管", 3000);
        tapRow(list(main, SourcePublishFragment.class), 0);
        SourceDetailActivity d = next(SourceDetailActivity.class);
        waitFor("published detail", () -> d.findViewById(R.id.ll_bottom_button).getVisibility() == View.VISIBLE);
        // The load address joins province, city and district with spaces; 整车 is what a released
        // supply's usetype "0" displays as.
        assertEquals(List.of("钢管", "湖北省 武汉市 洪山区", "3000元", "普通货物", "整车", "平板", "13米"),
                List.of(text(d, R.id.tv_goods_name), text(d, R.id.tv_goods_address_start), text(d, R.id.tv_freight_price_value),
                        text(d, R.id.tv_goods_type_value), text(d, R.id.tv_use_car_type), text(d, R.id.tv_goods_car_model),
                        text(d, R.id.tv_goods_car_length)));
        assertEquals(List.of("发给司机"), buttons(d.findViewById(R.id.ll_bottom_button)));
        assertEquals(View.GONE, d.findViewById(R.id.ll_driver_info_layout).getVisibility());
        RecyclerView grabbed = list(main, SourceReceiveFragment.class);
        waitFor("grabbed", () -> grabbed.getChildCount() > 1);
        tapRow(grabbed, 1);
        SourceDetailActivity g = next(SourceDetailActivity.class);
        waitFor("grabbed detail", () -> g.findViewById(R.id.ll_driver_info_layout).getVisibility() == View.VISIBLE);
        assertEquals(List.of("螺纹钢", "湖南省 长沙市 岳麓区", "湖北省 武汉市 江岸区", "3600元", "李卫东", "鄂A67890 13米/高栏"),
                List.of(text(g, R.id.tv_goods_name), text(g, R.id.tv_goods_address_start), text(g, R.id.tv_goods_address_end),
                        text(g, R.id.tv_freight_price_value), text(g, R.id.tv_driver_name), text(g, R.id.tv_car_info_value)));
        assertTrue(text(g, R.id.tv_location_info_value).endsWith("定位:长沙市"));
        // The three parts add up to the freight: 1080 + 1800 + 720 = 3600, that is 30%, 50% and
        // 20% of the 3600 shown.
        assertEquals("三段付 预付1080/到付1800/尾款720", text(g, R.id.tv_pay_method_value));
        assertEquals(List.of("去支付"), buttons(g.findViewById(R.id.ll_bottom_button)));
        click(g.findViewById(R.id.tv_location_btn));
        // next() returns the intent the location button started, without building its activity, so
        // only the extra it carries is read.
        GoodsMapParam at = (GoodsMapParam) next().getSerializableExtra("goods_map_info");
        assertEquals(List.of(1.0, 28.235, 112.931), List.of((double) at.getType(), at.getDriverLat(), at.getDriverLon()));
        click(g.findViewById(R.id.tv_call_phone_btn));
        Intent dial = next();
        assertEquals(List.of(Intent.ACTION_DIAL, "tel:13900000002"), List.of(dial.getAction(), dial.getDataString()));
    }

    /**
     * From a published row, the driver picker searches the fleet. A search with no match shows the
     * empty layout; a search matching one driver lets that driver be picked and sent. A second
     * send of the same supply to the same driver is refused, and the picker stays open.
     */
    @Test
    public void sendASupplyToADriverOfTheFleet() throws Exception {
        MainActivity main = startLoggedIn();
        release("瓷砖", 2000);
        RecyclerView published = list(main, SourcePublishFragment.class);
        waitFor("the supply", () -> published.getChildCount() == 1);
        SearchDriverListActivity s = searchDriver(published, "王五");
        waitFor("nobody found", () -> s.findViewById(R.id.ll_empty_layout).getVisibility() == View.VISIBLE);
        RecyclerView drivers = pickDriver(s, "李");
        assertEquals(List.of("李卫东", "鄂A67890 13米/高栏"), texts(drivers.getChildAt(0)));
        waitFor("sent", s::isFinishing);
        assertEquals("已发送给司机李卫东", lastToast());
        // Once sent, the supply is stored with supplystatus 1 and carries the driver's id and
        // plate.
        JsonObject taken = supplies(1).stream().filter(o -> "瓷砖".equals(o.get("goodsname").getAsString())).findFirst().get();
        assertEquals(List.of("D2002", "鄂A67890"), fields(taken, "driverid", "plateno"));
        // The published list has not been refreshed, so its row 0 is still the supply just sent.
        // An empty key skips the search, leaving the whole fleet listed.
        SearchDriverListActivity again = searchDriver(published, "");
        pickDriver(again, "李");
        assertEquals("您已发送该司机", lastToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void republishAndDeleteClosedSuppliesRefreshTheLists() {
        MainActivity main = startLoggedIn();
        RecyclerView closed = list(main, SourceCloseFragment.class);
        waitFor("closed list", () -> closed.getChildCount() == 2);
        // 删除 only for a supply closed while it was published
        assertEquals(View.INVISIBLE, row(closed, "运费4200元").findViewById(R.id.btn_three).getVisibility());
        tapRow(closed, closed.indexOfChild(row(closed, "运费4200元")));
        SourceDetailActivity d = next(SourceDetailActivity.class);
        waitFor("closed detail", () -> "轴承".equals(text(d, R.id.tv_goods_name)));
        assertEquals(List.of("重新发布"), buttons(d.findViewById(R.id.ll_bottom_button)));
        // A closed supply's detail keeps only the right button, labelled 重新发布; the left one is
        // invisible.
        assertEquals(View.INVISIBLE, d.findViewById(R.id.btn_left).getVisibility());
        click(d.findViewById(R.id.btn_right));
        waitFor("republished", d::isFinishing);
        assertEquals("重新发布成功", lastToast());
        // the detail switches 我的货源 to 已发布; pulled down, it shows the supply again
        ViewPager pages = fragment(main, MySourceFragment.class).getView().findViewById(R.id.view_pager);
        waitFor("已发布", () -> pages.getCurrentItem() == 0);
        View page = fragment(main, SourcePublishFragment.class).getView();
        // A positive dy pulls down, which refreshes 已发布 so the republished supply is loaded.
        drag(page.findViewById(R.id.pl_refresh), 600);
        waitFor("published list", () -> ((RecyclerView) page.findViewById(R.id.rcy_view)).getChildCount() == 1);
        assertTrue(texts(page.findViewById(R.id.rcy_view)).contains("9.6米/平板/10吨 机械设备/运费4200元"));
        RecyclerView left = list(main, SourceCloseFragment.class);
        waitFor("closed list refreshed", () -> left.getChildCount() == 1);
        click(left.getChildAt(0).findViewById(R.id.btn_three));
        // Cancelling the delete prompt with its left button leaves the server's closed supplies
        // untouched, as the count right after shows.
        click(((AppBaseDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_left_btn));
        assertEquals(1, supplies(2).size());
        click(left.getChildAt(0).findViewById(R.id.btn_three));
        confirm("确定删除该货源吗？");
        waitFor("deleted", () -> "删除成功".equals(lastToast()));
        assertEquals(0, supplies(2).size());
        // An empty closed list is hidden (GONE) rather than shown with no rows.
        waitFor("closed list refreshed", () -> left.getVisibility() == View.GONE);
    }

    /**
     * Closes a freshly released supply from its detail. The server then stores it closed with
     * historical status 0, and the lists move it from 已发布 to 已关闭.
     */
    @Test
    public void closingFromTheDetailMovesASupplyToClosed() throws Exception {
        MainActivity main = startLoggedIn();
        release("木材", 1500);
        RecyclerView published = list(main, SourcePublishFragment.class);
        waitFor("published", () -> published.getChildCount() == 1);
        tapRow(published, 0);
        SourceDetailActivity d = next(SourceDetailActivity.class);
        waitFor("detail", () -> d.findViewById(R.id.ll_bottom_button).getVisibility() == View.VISIBLE);
        // the close button is hidden for a published supply; its listener is the app's own
        click(d.findViewById(R.id.btn_right));
        confirm("确定关闭该货源吗？");
        waitFor("closed", d::isFinishing);
        assertEquals("关闭成功", lastToast());
        // supplystatus "2" marks it closed; sourceHistoricalStatus "0" records that it was
        // published when closed, the case in which a closed row shows 删除.
        assertEquals(List.of("2", "0"), fields(supplies(2).stream().filter(o -> o.get("id").getAsString().equals(id("木材")))
                .findFirst().get(), "supplystatus", "sourceHistoricalStatus"));
        waitFor("published list refreshed", () -> published.getVisibility() == View.GONE);
        RecyclerView closed = list(main, SourceCloseFragment.class);
        // Three closed supplies are expected: the two seeded ones plus this one.
        waitFor("closed list", () -> closed.getAdapter().getItemCount() == 3);
    }

    /**
     * Pays the seeded grabbed supply from the account balance. A wrong password is refused with
     * the pay screen kept open; the right one debits the account and marks the supply paid.
     */
    @Test
    public void payTheFreightFromTheWallet() {
        MainActivity main = startLoggedIn();
        RecyclerView grabbed = list(main, SourceReceiveFragment.class);
        waitFor("grabbed", () -> grabbed.getChildCount() > 1);
        click(grabbed.getChildAt(1).findViewById(R.id.btn_first));
        PayGoodsActivity p = payScreen();
        RecyclerView methods = p.findViewById(R.id.rcy_view);
        // Child 3 of the methods list is 余额支付 in the order payScreen checks.
        click(methods.getChildAt(3).findViewById(R.id.ll_item_layout));
        Dialog psw = popup(p, R.id.tv_pay_btn);
        ((PayPwdEditText) psw.findViewById(R.id.et_pay_psw)).getEditText().setText("654321");
        waitFor("refused", () -> "支付密码错误".equals(lastToast()));
        assertFalse(p.isFinishing());
        psw = popup(p, R.id.tv_pay_btn);
        ((PayPwdEditText) psw.findViewById(R.id.et_pay_psw)).getEditText().setText(PASSWORD);
        waitFor("paid", p::isFinishing);
        assertEquals("请到运单中查看运单详情", lastToast());
        // The balance goes from the 5000.00 shown on the pay screen down by the freight of 3600,
        // leaving 1400.00.
        assertEquals(new BigDecimal("1400.00"), server.accounts.byPhone(PHONE).balance);
        assertEquals("1", supplies(1).stream().filter(o -> "螺纹钢".equals(o.get("goodsname").getAsString())).findFirst().get()
                .get("shipperpaystatus").getAsString());
        // After paying, the grabbed list reloads and the paid row no longer shows 去支付.
        waitFor("grabbed list refreshed", () -> buttons(grabbed.getChildAt(1)).isEmpty());
    }

    @Test
    public void withoutAPayPasswordPayingSendsToSetOneFirst() {
        // The password is cleared before logging in, so the account the app loads has none.
        server.accounts.byPhone(PHONE).payPassword = null;
        MainActivity main = startLoggedIn();
        RecyclerView grabbed = list(main, SourceReceiveFragment.class);
        waitFor("grabbed", () -> grabbed.getChildCount() > 1);
        click(grabbed.getChildAt(1).findViewById(R.id.btn_first));
        // Tapping pay with no pay password shows a toast and starts the set-password screen, with
        // the first method still chosen.
        click(payScreen().findViewById(R.id.tv_pay_btn));
        assertEquals("请先设置支付密码", lastToast());
        assertEquals(SetPayPasswordActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Tries the three other methods in turn: child 0 (chosen by default), child 1 and child 2.
     * Each ends with the supply still unpaid and the pay screen open.
     */
    @Test
    public void thirdPartyPaymentsGoThroughTheirStandInsAndEndUnpaid() {
        MainActivity main = startLoggedIn();
        RecyclerView grabbed = list(main, SourceReceiveFragment.class);
        waitFor("grabbed", () -> grabbed.getChildCount() > 1);
        click(grabbed.getChildAt(1).findViewById(R.id.btn_first));
        PayGoodsActivity p = payScreen();
        click(p.findViewById(R.id.tv_pay_btn));
        waitFor("Alipay's answer", () -> "支付失败".equals(lastToast()));
        RecyclerView methods = p.findViewById(R.id.rcy_view);
        click(methods.getChildAt(1).findViewById(R.id.ll_item_layout));
        Dialog wx = popup(p, R.id.tv_pay_btn);
        // Method 1 answers with a dialog whose message tells that the needed app cannot be opened.
        assertTrue(texts(wx.getWindow().getDecorView()).contains("无法打开微信APP,请确认您已安装该软件。"));
        click(methods.getChildAt(2).findViewById(R.id.ll_item_layout));
        // Toasts are reset so that the check below can only see the toast produced by the activity
        // result.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(p.findViewById(R.id.tv_pay_btn));
        Intent up = next();
        // The intent from method 2 is used to build and set up the library's PayActivity. Its
        // result code and result intent are then handed back to the pay screen as if that activity
        // had returned.
        PayActivity bank = Robolectric.buildActivity(PayActivity.class, up).setup().get();
        shadowOf(p).receiveResult(up, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        assertEquals("支付失败", lastToast());
        assertFalse(p.isFinishing());
        assertEquals("0", supplies(1).stream().filter(o -> "螺纹钢".equals(o.get("goodsname").getAsString())).findFirst().get()
                .get("shipperpaystatus").getAsString());
    }

    /**
     * Opens a seeded closed supply from its detail's title button. The detail finishes, and the
     * main publish form is filled with that supply's values. Its load date lies three days back,
     * so submitting is refused until both dates are moved to today. The edit then keeps the
     * supply's id, stores it as published and clears the form.
     */
    @Test
    public void editAClosedSupplyAndResubmitIt() {
        MainActivity main = startLoggedIn();
        RecyclerView closed = list(main, SourceCloseFragment.class);
        waitFor("closed", () -> closed.getChildCount() == 2);
        tapRow(closed, closed.indexOfChild(row(closed, "运费2600元")));
        SourceDetailActivity detail = next(SourceDetailActivity.class);
        waitFor("closed detail", () -> "陶瓷砖".equals(text(detail, R.id.tv_goods_name)));
        click(detail.commonTitle.getRightBtn());
        assertTrue(detail.isFinishing());
        waitFor("the form filled", () -> "陶瓷砖".equals(text(main, R.id.tv_publish_goods_name)));
        LocalDate today = LocalDate.now();
        // The load date is shown as year, month and day plus the time band; for a date three days
        // back the text reads like today's format with that earlier day.
        assertEquals(List.of("白云区", "岳麓区", String.format("%tY年%<tm月%<td日 全天", today.minusDays(3)), "2600", "三段付", "冷藏 13米", "-5"),
                List.of(text(main, R.id.tv_publish_start_address), text(main, R.id.tv_publish_end_address),
                        text(main, R.id.tv_publish_start_time), text(main, R.id.tv_publish_freight_price),
                        text(main, R.id.tv_publish_pay_method), text(main, R.id.tv_publish_car_type), text(main, R.id.tv_car_temperature)));
        // The car type 冷藏 shows the temperature row, filled with the stored value -5.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_car_temperature).getVisibility());
        input(popup(main, R.id.tv_publish_freight_price), R.id.et_freight_price_value, "80");
        click(main.findViewById(R.id.btn_submit));
        assertEquals("装车时间必须大于或等于当前时间", lastToast());
        // Each date picker is turned to today's year, month and day; load and unload on the same
        // day are accepted.
        for (int field : new int[]{R.id.tv_publish_start_time, R.id.tv_publish_end_time}) {
            Dialog d = popup(main, field);
            wheel(d, 0, today.getYear() + "年");
            wheel(d, 1, String.format("%tm月", today));
            wheel(d, 2, String.format("%td日", today));
            tap(d, "确定");
        }
        click(main.findViewById(R.id.btn_submit));
        waitFor("edited", () -> "编辑成功".equals(lastToast()));
        JsonObject s = supplies(0).get(0);
        // The edited supply keeps its id and is stored with the new freight and today's midnight,
        // in epoch milliseconds, as loaddate; the closed list loses it.
        assertEquals(List.of(id("陶瓷砖"), "80", "1", today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + ""),
                fields(s, "id", "freightquote", "usetype", "loaddate"));
        assertEquals(1, supplies(2).size());
        assertEquals("", text(main, R.id.tv_publish_goods_name));
    }

    /**
     * Right after login a prompt and a toast report that the enterprise is not certified. The
     * prompt's positive button opens the enterprise info screen.
     */
    @Test
    public void certificationPromptOnThePublishFormOpensTheCompanyInfo() {
        startLoggedIn();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("去完成企业相关认证", shadowOf(prompt).getMessage().toString());
        assertEquals("企业信息未通过审核", lastToast());
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        next(EnterpriseInfoActivity.class);
    }

    /**
     * Calls the publish presenter's rules directly. checkSubmitValue enables submit only when the
     * bean is complete for its choices, and checkDate rejects a wrong order of days, a past load
     * day or an empty date, each with its own toast.
     */
    @Test
    public void publishRulesEnableSubmitAndCheckTheDates() {
        MainActivity main = startLoggedIn();
        // The presenter is built over the running MainActivity, so its toasts show and lastToast
        // can read them; the second argument is passed as null.
        PublishGoodsPresenterImpl rules = new PublishGoodsPresenterImpl(main, null);
        GoodsDetailBean b = new GoodsDetailBean();
        String today = String.format("%tY年%<tm月%<td日", LocalDate.now()), tomorrow = String.format("%tY年%<tm月%<td日", LocalDate.now().plusDays(1));
        b.setLoadprovince("湖北省");
        b.setUnloadprovince("广东省");
        b.setLoaddate(today);
        b.setUnloaddate(tomorrow);
        b.setGoodstypeid("1");
        b.setGoodsname("洗衣液");
        b.setVehiclemodel("厢式");
        b.setFreightquote(new BigDecimal(300));
        b.setPaymentmethod(-1);
        // paymentmethod -1 counts as unset. With 1 set, submit still needs goodscount; the goods
        // count of 40 completes it.
        assertFalse(rules.checkSubmitValue(b));
        b.setPaymentmethod(1);
        assertFalse(rules.checkSubmitValue(b));
        b.setGoodscount("40");
        assertTrue(rules.checkSubmitValue(b));
        // deliveryMethod 1 adds the fee as a required value; the fee of 50 makes the bean complete
        // again.
        b.setDeliveryMethod(1);
        assertFalse(rules.checkSubmitValue(b));
        b.setDeliveryFee(new BigDecimal(50));
        assertTrue(rules.checkSubmitValue(b));
        // checkDate takes the load date, the load time band and the unload date, in that order.
        // The same day for both passes, as does tomorrow with a time band.
        assertTrue(rules.checkDate(today, "全天", today));
        assertTrue(rules.checkDate(tomorrow, "00:00-06:00", tomorrow));
        // Unloading today after loading tomorrow fails with the unload-before-load toast.
        assertFalse(rules.checkDate(tomorrow, "全天", today));
        assertEquals("卸货时间必须大于装车时间", lastToast());
        // Loading yesterday fails with the load-in-the-past toast even though the unload date is
        // later.
        assertFalse(rules.checkDate(String.format("%tY年%<tm月%<td日", LocalDate.now().minusDays(1)), "全天", tomorrow));
        assertEquals("装车时间必须大于或等于当前时间", lastToast());
        assertFalse(rules.checkDate("", "全天", today));
        assertEquals("时间不可为空", lastToast());
    }

    // ---- helpers

    /** The pay screen with its methods from the backend, the first one chosen. */
    private static PayGoodsActivity payScreen() {
        // Waits until all four method rows are laid out. The balance label shows as a fifth text
        // of the list because texts collects every visible TextView in every row.
        PayGoodsActivity p = next(PayGoodsActivity.class);
        RecyclerView methods = p.findViewById(R.id.rcy_view);
        waitFor("pay methods", () -> methods.getChildCount() == 4);
        assertEquals(List.of("支付宝支付", "微信支付", "银联支付", "余额支付", "余额：5000.00元"), texts(methods));
        assertEquals("¥3600", text(p, R.id.tv_pay_price_value));
        return p;
    }

    /** From a published row: the driver picker with the fleet, searched by this keyword if any. */
    private static SearchDriverListActivity searchDriver(RecyclerView published, String key) {
        // btn_first of a published row is the 发给司机 button.
        click(published.getChildAt(0).findViewById(R.id.btn_first));
        SearchDriverListActivity s = next(SearchDriverListActivity.class);
        RecyclerView drivers = s.findViewById(R.id.rcy_view);
        // The adapter is set only after loading, so it is checked for null before its four fleet
        // drivers are counted.
        waitFor("the fleet", () -> drivers.getAdapter() != null && drivers.getAdapter().getItemCount() == 4);
        // Send stays disabled until a driver is picked.
        assertFalse(s.findViewById(R.id.btn_send).isEnabled());
        if (!key.isEmpty()) {
            ((EditText) s.findViewById(R.id.et_search_value)).setText(key);
            click(s.findViewById(R.id.tv_right_btn));
        }
        return s;
    }

    /** Searches the picker for the single driver matching the key, picks them and taps send. */
    private static RecyclerView pickDriver(SearchDriverListActivity s, String key) {
        ((EditText) s.findViewById(R.id.et_search_value)).setText(key);
        click(s.findViewById(R.id.tv_right_btn));
        RecyclerView drivers = s.findViewById(R.id.rcy_view);
        waitFor("driver " + key, () -> drivers.getVisibility() == View.VISIBLE && drivers.getAdapter().getItemCount() == 1
                && drivers.getChildCount() == 1);
        click(drivers.getChildAt(0).findViewById(R.id.ll_item_layout));
        // A second of main-looper time runs what the row tap posted before send is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(s.findViewById(R.id.btn_send));
        return drivers;
    }

    /** Answers the confirmation dialog that shows this question with its OK button. */
    private static void confirm(String question) {
        // The latest dialog must be an AppBaseDialog, or the cast fails. Its message view must
        // read exactly the question, and its right button is the one that confirms.
        AppBaseDialog d = (AppBaseDialog) ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) d.findViewById(R.id.message)).getText().toString());
        click(d.findViewById(R.id.tv_right_btn));
    }

    /** The laid-out row that shows this text. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, so a row scrolled out of view is not found. The
        // first child whose joined visible texts contain the text wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join(" ", texts(list.getChildAt(i))).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }


    /** The next screen the app asked for, as its intent (not built). */
    private static Intent next() {
        // A one-element array carries the intent out of the lambda, which cannot assign a local.
        // getNextStartedActivity takes each started intent off the queue, so successive calls
        // return successive screens.
        Intent[] i = new Intent[1];
        waitFor("a started activity", () -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return i[0];
    }

    private static void tapRow(RecyclerView list, int row) {
        // A second of looper time runs first, as in popup, before the row's ll_item_layout is
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(list.getChildAt(row).findViewById(R.id.ll_item_layout));
    }

    /** The visible buttons of a row or bar. */
    private static List<String> buttons(View v) {
        // Visits the view tree depth-first. Each Button is kept only if its own visibility is
        // VISIBLE, so a visible button inside a hidden parent is still listed.
        List<String> out = new ArrayList<>();
        if (v instanceof Button && v.getVisibility() == View.VISIBLE) {
            out.add(((Button) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(buttons(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** A finger pulling the view down (dy > 0) or up (dy < 0, load more). */
    private static void drag(View v, int dy) {
        // All events share one down time. The finger starts at the horizontal centre, 5 px above
        // the bottom edge.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() - 5;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms apart, each a tenth of dy further. For dy = -600 they reach y-60, y-120
        // and so on to y-600; the up comes at 220 ms, at y+dy.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Idling runs what the gesture posted, such as a refresh or load-more request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A supply the account published earlier (on another phone): 武汉市 洪山区 → 长沙市, loading tomorrow. */
    private void release(String name, int freight) throws IOException {
        // The release day is tomorrow's midnight in the system zone, in epoch milliseconds, used
        // for both load and unload dates.
        long day = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        JsonObject b = new JsonObject();
        // Goes straight to the server as this account, bypassing the form. No unload district is
        // sent, so such a supply shows only its unload city.
        String[][] kv = {{"loadprovince", "湖北省"}, {"loadcity", "武汉市"}, {"loaddistrict", "洪山区"}, {"unloadprovince", "湖南省"},
                {"unloadcity", "长沙市"}, {"loaddate", day + ""}, {"unloaddate", day + ""}, {"loadtime", "全天"}, {"unloadtime", "全天"},
                {"goodstype", "1"}, {"loadtag", "1"}, {"goodspack", "托盘"}, {"goodsname", name}, {"goodsweight", "5"}, {"usetype", "0"},
                {"vehiclemodel", "平板"}, {"vehiclelength", "13"}, {"freightquote", freight + ""}, {"paymentmethod", "0"},
                {"paymenttype", "0"}, {"payer", "0"}, {"unloadtype", "0"}, {"isneedreceipt", "1"}, {"deliveryMethod", "0"}};
        for (String[] p : kv) {
            b.addProperty(p[0], p[1]);
        }
        post("v1/releaseGoods", b);
        // A second of looper time lets lists that are already shown react before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void close(String id) throws IOException {
        JsonObject b = new JsonObject();
        b.addProperty("supply", id);
        // The endpoint name is used as the server spells it; the body carries only the supply id.
        post("v1/colseGoods", b);
    }

    private String id(String name) {
        // Reads the account's book while holding the server's lock, in the same way supplies does.
        synchronized (server) {
            // Each supply is turned into JSON through the server's Gson to read its goodsname.
            // With duplicate names the first wins; with no match, Optional.get throws.
            return server.get(GoodsApi.class).book(server.accounts.byPhone(PHONE)).supplies.stream()
                    .filter(g -> name.equals(server.gson.toJsonTree(g).getAsJsonObject().get("goodsname").getAsString()))
                    .findFirst().get().id;
        }
    }


    private static List<String> fields(JsonObject o, String... keys) {
        // Keeps the order of the keys given. A missing key makes o.get return null and the call
        // fails.
        return Arrays.stream(keys).map(k -> o.get(k).getAsString()).collect(Collectors.toList());
    }

    /** The list of a page of 我的货源 (its own tab tapped), once loaded. */
    private static RecyclerView list(MainActivity main, Class<? extends Fragment> page) {
        // The tab index follows this fixed order: 已发布 0, received 1, closed 2.
        int tab = List.of(SourcePublishFragment.class, SourceReceiveFragment.class, SourceCloseFragment.class).indexOf(page);
        // Child 0 of a TabLayout is its strip of tab views; child 1 of the main strip is tapped to
        // show 我的货源 before its own tabs are used.
        ViewGroup goodsTabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        click(goodsTabs.getChildAt(1));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) fragment(main, MySourceFragment.class).getView().findViewById(R.id.tab_layout)).getChildAt(0);
        click(tabs.getChildAt(tab));
        // Waits for the fragment, its view and the RecyclerView's adapter in turn, since each can
        // still be missing while the page loads.
        waitFor("list " + page.getSimpleName(), () -> fragment(main, page) != null && fragment(main, page).getView() != null
                && ((RecyclerView) fragment(main, page).getView().findViewById(R.id.rcy_view)).getAdapter() != null);
        return fragment(main, page).getView().findViewById(R.id.rcy_view);
    }

    private List<JsonObject> supplies(int status) {
        synchronized (server) {
            // Every supply of the account, of any status, is converted to JSON, and only those
            // whose supplystatus equals the given number are kept.
            return server.get(GoodsApi.class).book(server.accounts.byPhone(PHONE)).supplies.stream()
                    .map(g -> server.gson.toJsonTree(g).getAsJsonObject())
                    .filter(o -> o.get("supplystatus").getAsInt() == status).collect(Collectors.toList());
        }
    }

    /** Clicks the view and returns the popup it opens (once any loading dialog is gone). */
    private static Dialog popup(android.app.Activity a, int id) {
        // The dialog shown before the click is remembered; a dialog counts as the popup only if it
        // is a different object. A popup that reuses an earlier Dialog instance would never be
        // accepted.
        Dialog before = ShadowDialog.getLatestDialog();
        // A second of looper time lets earlier dialogs and posted work settle before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(a.findViewById(id));
        waitFor("a popup", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A LoadingDialog shown while data loads is skipped, so the wait goes on until the
            // real popup is showing.
            return d != null && d != before && d.isShowing() && !(d instanceof LoadingDialog);
        });
        return ShadowDialog.getLatestDialog();
    }

    private static void input(Dialog d, int field, String value) {
        ((EditText) d.findViewById(field)).setText(value);
        // tv_submit_btn is the confirm button shared by the single-field input popups.
        click(d.findViewById(R.id.tv_submit_btn));
    }

    /** Taps the view that shows this text (through its clickable parent, as for tags). */
    private static void tap(Dialog d, String text) {
        // find returns the first TextView in depth-first order whose text matches exactly, or
        // null, which makes the loop below fail.
        View v = find(d.getWindow().getDecorView(), text);
        // Text labels such as tags often have no listener themselves, so the climb goes to the
        // nearest ancestor that has one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // Depth-first, children in index order; the first match found is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Turns wheel number `index` of a picker to the value, as a swipe would. */
    private static void wheel(Dialog d, int index, String value) {
        List<NumberPicker> wheels = new ArrayList<>();
        // Pickers are collected depth-first, so the index counts wheels in tree order.
        pickers(d.getWindow().getDecorView(), wheels);
        NumberPicker p = wheels.get(index);
        // The new position is the index of the label among the displayed values; a label not shown
        // gives -1.
        int old = p.getValue(), now = Arrays.asList(p.getDisplayedValues()).indexOf(value);
        p.setValue(now);
        // NumberPicker.setValue does not notify the change listener, so the listener the dialog
        // set is called by hand, as a user swipe would trigger it.
        shadowOf(p).getOnValueChangeListener().onValueChange(p, old, now);
    }

    private static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            pickers(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Buttons and EditTexts are TextViews too, so their texts are included. Visibility is
        // checked on each view alone, not on its parents.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The fragment of this class that the screen shows, found through the nested fragment managers. */
    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        // The search starts at the activity's manager and goes into each added fragment's child
        // manager, as the 我的货源 pages are nested there.
        return find(a.getSupportFragmentManager(), type);
    }

    private static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are searched inside; a fragment that is not added is still
            // matched by its own class. The first match in depth-first order is returned, or null
            // if none.
            F inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
