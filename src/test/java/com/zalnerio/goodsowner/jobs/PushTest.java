/*
 * Tests push handling in Robolectric by faking what the push SDK would deliver: push() broadcasts
 * an intent to the app and idles the main looper, so each test can assert straight after on alias
 * and tags, dialogs, system notifications, EventBus events or the next started screen. Backend
 * state is changed directly through server.accounts via account(), or read over HTTP with api(),
 * which sends the account's current token.
 */
package com.zalnerio.goodsowner.jobs;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnerio.goodsowner.AppTestBase;
import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.goods.source.activity.SourceDetailActivity;
import com.zalnerio.goodsowner.app.module.login.activity.LoginActivity;
import com.zalnerio.goodsowner.app.module.main.activty.MainActivity;
import com.zalnerio.goodsowner.app.module.personal.info.activity.EnterpriseCertificationActivity;
import com.zalnerio.goodsowner.app.module.personal.info.activity.EnterpriseInfoActivity;
import com.zalnerio.goodsowner.app.module.waybill.activity.WayBillDetailActivity;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Account;
import backend.MessageApi;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push registration, receiving a push, opening a push notification. */
public class PushTest extends AppTestBase {
    /**
     * Application context used to send broadcasts, read strings and query the push SDK's stored
     * alias, tags and stopped state.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void mainScreenRegistersPushAndKickOutClearsIt() {
        MainActivity main = startLoggedIn();
        // Idling lets the main screen finish registering alias and tags before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PHONE, JPushInterface.getAlias(app));
        // The tags must be exactly one entry, the server account's tag.
        assertEquals(Collections.singleton(account().tag), JPushInterface.getTags(app));

        // A type 0 payload must bring up the offline dialog.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":0}");
        Dialog kicked = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.off_line), text(kicked, R.id.message));
        // The left button must clear alias and tags, stop push and finish the main screen, as the
        // next four assertions check.
        click(kicked.findViewById(R.id.tv_left_btn));
        assertEquals("", JPushInterface.getAlias(app));
        assertTrue(JPushInterface.getTags(app).isEmpty());
        assertTrue(JPushInterface.isPushStopped(app));
        assertTrue(main.isFinishing());

        // A new login must resume push and restore the alias, so the stop is not permanent.
        startLoggedIn();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(JPushInterface.isPushStopped(app));
        assertEquals(PHONE, JPushInterface.getAlias(app));
    }

    @Test
    public void customMessageNotifiesAndPushRefreshesOpenScreen() {
        MainActivity main = startLoggedIn();
        // Child 3 of the bottom tab bar is the tab holding the enterprise info entry.
        click(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(3));
        click(main.findViewById(R.id.tv_enterprise_info));
        EnterpriseInfoActivity info = next(EnterpriseInfoActivity.class);
        waitFor("personal status", () -> text(info, R.id.tv_certification_preson_status).equals("未认证"));

        // A custom message is not shown by the SDK itself, so the app must post exactly one
        // notification with the payload's content as its text and MainActivity as its tap target.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "{\"type\":28,\"content\":\"实名认证已通过\"}");
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("实名认证已通过", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // The server field is changed before the push, so the refresh that push triggers fetches
        // the new value and the open screen must update in place.
        account().perverifystatus = 0;
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":28}");
        waitFor("refreshed status", () -> text(info, R.id.tv_certification_preson_status).equals("已认证"));
    }

    @Test
    public void eachPushTypePostsItsEvent() {
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        // Eight payloads, including malformed JSON and an empty string, must yield exactly these
        // five events in this order; the ids link 114 to the supplyid push and 113 to the two
        // orderid pushes.
        String[] pushes = {"{\"type\":0}", "{\"type\":2,\"supplyid\":\"S1\"}", "{\"type\":9,\"orderid\":\"W2\"}",
                "{\"type\":40,\"orderid\":\"W3\"}", "{\"type\":26}", "{\"type\":6,\"orderid\":\"W4\"}", "not json", ""};
        for (String p : pushes) {
            push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, p);
        }
        assertEquals(List.of("110:null", "114:S1", "113:W2", "113:W3", "111:null"), catcher.got);
    }

    @Test
    public void openingANotificationMarksItReadAndOpensItsScreen() throws Exception {
        // Opening a notification while logged out must lead to LoginActivity, not the supply
        // screen.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":2,\"supplyid\":\"S1\"}");
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        startLoggedIn();
        MessageApi messages = server.get(MessageApi.class);
        // Two messages are seeded, then their ids and a real supply and waybill are read back over
        // the API so the payloads reference existing records.
        messages.add(account(), "货源", "货源已被抢", "您的货源已被司机抢单");
        messages.add(account(), "运单", "司机已装货出发", "运单已装货出发");
        JsonObject supply = api("v1/myGoods", "{\"supplystatus\":1,\"currentPage\":0,\"eachPage\":10}")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        JsonObject waybill = api("v1/getWaybill", "{\"puborderstatus\":0,\"currentPage\":0,\"eachPage\":10}")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        List<String> unread = new ArrayList<>();
        api("v1/getMessage", "{\"currentPage\":0,\"eachPage\":10}").getAsJsonObject("data").getAsJsonArray("list")
                .forEach(m -> unread.add(m.getAsJsonObject().get("id").getAsString()));

        // The payload names the supply and the second listed message; only that message may become
        // read, giving statuses [0, 1] in list order.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":2,\"supplyid\":\"" + supply.get("id").getAsString()
                + "\",\"msgid\":\"" + unread.get(1) + "\"}");
        SourceDetailActivity detail = next(SourceDetailActivity.class);
        waitFor("supply detail", () -> text(detail, R.id.tv_goods_name).equals(supply.get("goodsname").getAsString()));
        waitFor("first read", () -> readStatuses().equals(List.of(0, 1)));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This open names the first listed message, so afterwards both are read.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":9,\"orderid\":\"" + waybill.get("id").getAsString()
                + "\",\"msgid\":\"" + unread.get(0) + "\"}");
        WayBillDetailActivity wayBill = next(WayBillDetailActivity.class);
        waitFor("waybill detail", () -> text(wayBill, R.id.tv_goods_number).equals(waybill.get("ordercode").getAsString()));
        waitFor("both read", () -> readStatuses().equals(List.of(1, 1)));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":26}");
        next(EnterpriseCertificationActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Type 5 must not start any screen.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":5}");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Sends a push intent to the app's receiver as the push SDK does. */
    private void push(String action, String extra) {
        Intent intent = new Intent(action);
        // Limiting the intent to the app's package, with the package also as a category, aims the
        // broadcast at this app's receiver.
        intent.setPackage(app.getPackageName());
        intent.addCategory(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, "message");
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        app.sendBroadcast(intent);
        // Robolectric delivers the broadcast on the main looper, so idling runs the receiver and
        // whatever it posts before push() returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs inside waitFor lambdas, so the checked exception from api() is rethrown as an
     * AssertionError to fail the test.
     */
    private List<Integer> readStatuses() {
        List<Integer> statuses = new ArrayList<>();
        try {
            api("v1/getMessage", "{\"currentPage\":0,\"eachPage\":10}").getAsJsonObject("data").getAsJsonArray("list")
                    .forEach(m -> statuses.add(m.getAsJsonObject().get("readstatus").getAsInt()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return statuses;
    }

    /**
     * Looked up on every call, so changes such as a new token after re-login are picked up.
     */
    private Account account() {
        return server.accounts.byPhone(PHONE);
    }

    /**
     * getInputStream throws an IOException on an HTTP error status, which reaches the caller.
     */
    private JsonObject api(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", account().token);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static String text(Dialog d, int id) {
        return ((android.widget.TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * EventBus subscriber recording each BaseEvent as "type:id" in arrival order; a null id
     * becomes the text null.
     */
    public static class Catcher {
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(BaseEvent e) {
            got.add(e.getType() + ":" + e.getId());
        }
    }
}
