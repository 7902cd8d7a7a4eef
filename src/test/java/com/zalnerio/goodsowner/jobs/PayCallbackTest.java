/*
 * Checks that the answers of the three payment SDKs reach the pay-for-supply screen and take the
 * right branch. The first test walks from main to a received supply that shows a pay button and
 * triggers each pay method for real, expecting failures and a supply the backend still reports
 * unpaid. The second opens the pay screen directly with openPay and feeds each answer in the shape
 * its SDK uses: a WeChat entry activity started with a PayResp bundle, a UnionPay activity result
 * carrying pay_result, and an Alipay PayBackEvent posted on the default EventBus. A registered
 * Catcher records the type of each BaseEvent it receives, to check which successes were announced.
 */
package com.zalnerio.goodsowner.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.zalnerio.goodsowner.AppTestBase;
import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.goods.source.activity.PayGoodsActivity;
import com.zalnerio.goodsowner.app.module.main.activty.MainActivity;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.event.PayBackEvent;
import com.zalnerio.goodsowner.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The WeChat, Alipay and UnionPay results reach the pay screen. */
public class PayCallbackTest extends AppTestBase {
    /**
     * Application context, used to install a package through the package manager and to build the
     * intents in openPay and wxAnswer.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void eachPaySdkAnswerReachesThePayScreenAsUnpaid() throws Exception {
        MainActivity main = startLoggedIn();
        ViewGroup tabs = main.findViewById(R.id.bottom_tab);
        // Opens bottom tab 3 and waits until PHONE shows there, so logged-in data has loaded
        // before tab 1 is used.
        click(tabs.getChildAt(3));
        waitFor("profile", () -> text(main, R.id.tv_tel_phone).equals(PHONE));
        // In tab 1, the first tab_layout selects its second tab. Half a second later, the second
        // tab_layout in the view tree also selects its second tab, which must bring up a supply
        // with a pay button.
        click(tabs.getChildAt(1));
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((TabLayout) views(main.getWindow().getDecorView(), R.id.tab_layout).get(1)).getTabAt(1).select();
        waitFor("a supply to pay", () -> payButton(main) != null);
        click(payButton(main));
        PayGoodsActivity pay = next(PayGoodsActivity.class);
        // The supply id passed as orderId is kept so the backend can be asked at the end whether
        // this supply was paid.
        String supplyId = pay.getIntent().getStringExtra("orderId");
        RecyclerView methods = pay.findViewById(R.id.rcy_view);
        // All four pay methods must be listed before any is chosen.
        waitFor("pay methods", () -> methods.getAdapter() != null && methods.getAdapter().getItemCount() == 4);

        // The first pay click uses the method selected on arrival, and its answer is the plain
        // failure toast.
        click(pay.findViewById(R.id.tv_pay_btn));
        waitFor("Alipay answer", () -> "支付失败".equals(lastToast()));

        choose(methods, 1);
        click(pay.findViewById(R.id.tv_pay_btn));
        // With no WeChat package installed, the app shows a dialog instead of starting WeChat.
        // After its right button is pressed, com.tencent.mm is installed so the next attempt
        // reaches the WeChat entry activity.
        waitFor("no WeChat", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn) != null);
        assertEquals("无法打开微信APP,请确认您已安装该软件。", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn));
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        click(pay.findViewById(R.id.tv_pay_btn));
        WXPayEntryActivity entry = next(WXPayEntryActivity.class);
        // The entry activity shows the failure toast with error code -1 and finishes itself.
        waitFor("WeChat answer", () -> "支付失败(-1)".equals(lastToast()));
        assertTrue(entry.isFinishing());

        choose(methods, 2);
        click(pay.findViewById(R.id.tv_pay_btn));
        // UnionPay is started for a result. The test builds the SDK's PayActivity from that
        // request and hands its result code and intent back to the pay screen, which shows the
        // failure toast.
        waitFor("UnionPay control", () -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(pay).getNextStartedActivityForResult();
        Activity control = Robolectric.buildActivity(PayActivity.class, request.intent).setup().get();
        shadowOf(pay).receiveResult(request.intent, shadowOf(control).getResultCode(), shadowOf(control).getResultIntent());
        assertEquals("支付失败", lastToast());

        // None of these failures closes the pay screen, and the backend still reports
        // shipperpaystatus 0 for the supply.
        assertFalse(pay.isFinishing());
        JsonObject supply = api("v1/getGoodsDetails", "{\"id\":\"" + supplyId + "\"}").getAsJsonObject("data");
        assertEquals(0, supply.get("shipperpaystatus").getAsInt());
    }

    @Test
    public void paidAndCancelledAnswersTakeTheirBranches() {
        startLoggedIn();
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        // A type-1 screen stays open through every failed or cancelled answer: WeChat cancel shows
        // error code -2, UnionPay cancel shows its own toast, and Alipay status 6001 shows the
        // plain failure toast.
        ActivityController<PayGoodsActivity> fromList = openPay(1);
        wxAnswer(PayResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付失败(-2)", lastToast());
        unionPayAnswer(fromList.get(), "cancel");
        assertEquals("用户取消", lastToast());
        EventBus.getDefault().post(alipayAnswer("6001"));
        assertEquals("支付失败", lastToast());
        assertFalse(fromList.get().isFinishing());
        // A UnionPay success finishes the screen. It is destroyed before the next one is opened,
        // so only one pay screen is alive for the answers that follow.
        unionPayAnswer(fromList.get(), "success");
        assertTrue(fromList.get().isFinishing());
        fromList.destroy();

        // A type-2 screen finishes on WeChat ERR_OK, and a fresh type-1 screen finishes on Alipay
        // status 9000.
        ActivityController<PayGoodsActivity> fromDetail = openPay(2);
        wxAnswer(PayResp.ErrCode.ERR_OK);
        assertTrue(fromDetail.get().isFinishing());
        fromDetail.destroy();
        ActivityController<PayGoodsActivity> again = openPay(1);
        EventBus.getDefault().post(alipayAnswer("9000"));
        assertTrue(again.get().isFinishing());
        // The catcher got exactly three events over the whole test, types 5, 12 and 5. These match
        // the three successes in order: from type-1, type-2 and type-1 screens.
        assertEquals(List.of(5, 12, 5), catcher.got);
    }

    private ActivityController<PayGoodsActivity> openPay(int type) {
        // Builds the pay screen with supply S1 and freight 100; type chooses the branch checked in
        // the second test.
        Intent intent = new Intent(app, PayGoodsActivity.class).putExtra("orderId", "S1").putExtra("freightPrice", "100").putExtra("type", type);
        return Robolectric.buildActivity(PayGoodsActivity.class, intent).setup();
    }

    /** Starts the WeChat entry activity with an answer, as WeChat does. */
    private void wxAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes the response into the extras the entry activity reads. Idling the main
        // looper afterwards lets the posted toast and event work run.
        resp.toBundle(extras);
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class).putExtras(extras)).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void unionPayAnswer(PayGoodsActivity pay, String result) {
        // Starting the UnionPay SDK from the pay screen records a for-result request. The answer
        // is returned as RESULT_OK carrying the given pay_result string.
        UPPayAssistEx.startPay(pay, null, null, "tn", "00");
        Intent request = shadowOf(pay).getNextStartedActivityForResult().intent;
        shadowOf(pay).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("pay_result", result));
    }

    private static PayBackEvent alipayAnswer(String status) {
        // Built with type argument 19 and a result map whose resultStatus is the given code.
        PayBackEvent event = new PayBackEvent(19, "");
        event.setPayResult(Map.of("resultStatus", status, "result", ""));
        return event;
    }

    private static void choose(RecyclerView methods, int position) {
        // Scrolls the row into place and idles briefly so the layout manager has a view for it;
        // findViewByPosition gives null for a position that is not laid out.
        methods.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(methods.getLayoutManager().findViewByPosition(position).findViewById(R.id.ll_item_layout));
    }

    /** The pay button of the first received supply that shows one. */
    private static View payButton(Activity a) {
        // Searches the whole window rather than one list, since btn_first may appear in many
        // views. Only a shown button whose text is the pay label counts.
        for (View v : views(a.getWindow().getDecorView(), R.id.btn_first)) {
            if (v.isShown() && ((TextView) v).getText().toString().equals(a.getString(R.string.btn_pay))) {
                return v;
            }
        }
        return null;
    }

    /**
     * Collects every view with the id depth-first, root before children, so index 1 is the second
     * match in tree order.
     */
    private static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /**
     * Posts the JSON body straight to the backend with the account's token header, bypassing the
     * app, and parses the reply as an object.
     */
    private JsonObject api(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", server.accounts.byPhone(PHONE).token);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    public static class Catcher {
        final List<Integer> got = new ArrayList<>();

        @Subscribe
        public void on(BaseEvent e) {
            got.add(e.getType());
        }
    }
}
