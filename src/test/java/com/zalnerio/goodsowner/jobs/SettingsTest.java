/*
 * Tests the settings flows: setting and changing the pay password, recovering it from the
 * card-unbind screen, changing the phone number and login password, and the about screen. Each
 * flow starts from settings(), which opens the profile tab and waits for SetUpActivity's data.
 * Started screens are picked up from Robolectric's queue of started intents: next() for plain
 * checks, screen() to build a controller the test keeps, reuse() to hand a returning intent to an
 * existing single-task screen. Verification codes are read from the server with code() and
 * passwords and tokens from account(), so flows are checked both on screen and on the backend.
 */
package com.zalnerio.goodsowner.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnerio.goodsowner.AppTestBase;
import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.login.activity.LoginActivity;
import com.zalnerio.goodsowner.app.module.main.activty.MainActivity;
import com.zalnerio.goodsowner.app.module.personal.setup.activity.AboutUsActivity;
import com.zalnerio.goodsowner.app.module.personal.setup.activity.SetPayPasswordActivity;
import com.zalnerio.goodsowner.app.module.personal.setup.activity.SetPayPasswordSureActivity;
import com.zalnerio.goodsowner.app.module.personal.setup.activity.SetUpActivity;
import com.zalnerio.goodsowner.app.module.personal.setup.activity.UpdatePasswordActivity;
import com.zalnerio.goodsowner.app.module.personal.setup.activity.UpdatePayPasswordActivity;
import com.zalnerio.goodsowner.app.module.personal.setup.activity.UpdateTelPhoneActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.BankCardListActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.BankCardUnBindActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.WalletActivity;
import com.zalnerio.goodsowner.core.common.utils.AppUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.widget.paypsw.PayPwdEditText;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import backend.Account;
import backend.Accounts;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay password, settings, phone number, login password, about. */
public class SettingsTest extends AppTestBase {

    /** The phone and which passwords are set come from v1/initSetup. */
    @Test
    public void settingsShowPhoneAndWhichPasswordsAreSet() {
        // The phone is shown masked, and an empty value means that password is set.
        ActivityController<SetUpActivity> c = settings(startLoggedIn());
        SetUpActivity s = c.get();
        assertEquals("138****0000", text(s, R.id.tv_phone_value));
        assertEquals("", text(s, R.id.tv_psw_value));
        assertEquals("", text(s, R.id.tv_pay_psw_value));
        assertTrue(UserBean.isPayPwd());
        account().password = null;
        account().payPassword = null;
        // Pausing and resuming makes the screen load again, which picks up the passwords just
        // cleared on the server.
        c.pause().resume();
        waitFor("reloaded settings", () -> text(s, R.id.tv_pay_psw_value).equals("未设置"));
        assertEquals("未设置", text(s, R.id.tv_psw_value));
        assertFalse(UserBean.isPayPwd());
    }

    /** Set a first pay password (type 2), then change it with a code (type 4). */
    @Test
    public void setThenChangePayPassword() throws Exception {
        MainActivity main = startLoggedIn();
        // The pay password is cleared on the server before settings opens, so the row leads to
        // first-time setup.
        account().payPassword = null;
        ActivityController<SetUpActivity> c = settings(main);
        click(c.get().findViewById(R.id.ll_pay_psw_layout));
        SetPayPasswordActivity first = next(SetPayPasswordActivity.class);
        assertEquals("设置支付密码", title(first));
        // Five digits must keep Next disabled; a sixth enables it.
        typePay(first, "24681");
        assertFalse(first.findViewById(R.id.btn_next).isEnabled());
        typePay(first, "246810");
        tap(first.findViewById(R.id.btn_next));
        SetPayPasswordSureActivity sure = next(SetPayPasswordSureActivity.class);
        // A differing confirmation must show a toast and save nothing.
        typePay(sure, "246811");
        tap(sure.findViewById(R.id.btn_next));
        assertEquals("两次输入密码不一致", lastToast());
        assertNull(account().payPassword);
        typePay(sure, "246810");
        tap(sure.findViewById(R.id.btn_next));
        // Success sends an intent back to SetUpActivity; reuse() delivers it to the existing
        // screen rather than building a new one.
        reuse(c);
        // An empty value means the pay password is now set.
        waitFor("pay password set", () -> text(c.get(), R.id.tv_pay_psw_value).isEmpty());
        assertEquals("246810", account().payPassword);
        assertTrue(sure.isFinishing());

        click(c.get().findViewById(R.id.ll_pay_psw_layout));
        UpdatePayPasswordActivity check = next(UpdatePayPasswordActivity.class);
        assertEquals("138****0000", text(check, R.id.et_tel));
        tap(check.findViewById(R.id.btn_get_vcode));
        waitFor("code sent", () -> "验证码已发送".equals(lastToast()));
        ((EditText) check.findViewById(R.id.et_vcode)).setText("000000");
        tap(check.findViewById(R.id.btn_next));
        waitFor("wrong code refused", () -> "验证码错误".equals(lastToast()));
        ((EditText) check.findViewById(R.id.et_vcode)).setText(code(PHONE, 4));
        tap(check.findViewById(R.id.btn_next));
        first = next(SetPayPasswordActivity.class);
        assertEquals("修改支付密码", title(first));
        typePay(first, "135790");
        tap(first.findViewById(R.id.btn_next));
        sure = next(SetPayPasswordSureActivity.class);
        typePay(sure, "135790");
        tap(sure.findViewById(R.id.btn_next));
        reuse(c);
        assertEquals("135790", account().payPassword);
        // The used code must be gone from the server.
        assertNull(code(PHONE, 4));
    }

    /** Recover a forgotten pay password from the unbind screen, then unbind with the new one. */
    @Test
    public void recoverPayPasswordWhileUnbindingACard() throws Exception {
        MainActivity main = startLoggedIn();
        // A card is added through the API so the unbind flow has something to remove.
        addBankCard();
        me(main);
        click(main.findViewById(R.id.tv_wallet));
        WalletActivity wallet = next(WalletActivity.class);
        click(wallet.findViewById(R.id.ll_bank_layout));
        BankCardListActivity list = next(BankCardListActivity.class);
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.rcy_view);
        waitFor("the card", () -> rows.getChildCount() == 1);
        click(rows.getChildAt(0).findViewById(R.id.ll_item_layout));
        // The unbind screen is kept as a controller because the recovery flow later returns to it
        // through reuse().
        ActivityController<BankCardUnBindActivity> unbind = screen(BankCardUnBindActivity.class);
        click(unbind.get().findViewById(R.id.btn_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn));
        // The pay-password popup offers a forgot-password link, which starts recovery with a type
        // 5 code.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_forget_psw));
        UpdatePayPasswordActivity check = next(UpdatePayPasswordActivity.class);
        tap(check.findViewById(R.id.btn_get_vcode));
        waitFor("code sent", () -> "验证码已发送".equals(lastToast()));
        ((EditText) check.findViewById(R.id.et_vcode)).setText(code(PHONE, 5));
        tap(check.findViewById(R.id.btn_next));
        SetPayPasswordActivity first = next(SetPayPasswordActivity.class);
        typePay(first, "112233");
        tap(first.findViewById(R.id.btn_next));
        SetPayPasswordSureActivity sure = next(SetPayPasswordSureActivity.class);
        typePay(sure, "112233");
        tap(sure.findViewById(R.id.btn_next));
        // After recovery the intent returns to the unbind screen, which must therefore be
        // single-task.
        reuse(unbind);
        assertEquals("112233", account().payPassword);
        click(unbind.get().findViewById(R.id.btn_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn));
        Dialog popup = ShadowDialog.getLatestDialog();
        ((PayPwdEditText) popup.findViewById(R.id.et_pay_psw)).getEditText().setText("112233");
        waitFor("card unbound", () -> unbind.get().isFinishing());
        // An empty card list from the backend proves the card is gone.
        assertTrue(post("v1/bankInformation", "{}").contains("\"list\":[]"));
    }

    /** A new phone number with its code; the app asks to log in again. */
    @Test
    public void changePhoneNumberThenLogInAgain() {
        ActivityController<SetUpActivity> c = settings(startLoggedIn());
        Account me = account();
        click(c.get().findViewById(R.id.ll_update_phone_layout));
        UpdateTelPhoneActivity a = next(UpdateTelPhoneActivity.class);
        ((EditText) a.findViewById(R.id.et_tel)).setText("13900000001");
        tap(a.findViewById(R.id.btn_get_vcode));
        waitFor("code sent", () -> "验证码已发送".equals(lastToast()));
        ((EditText) a.findViewById(R.id.et_vcode)).setText("12");
        tap(a.findViewById(R.id.btn_next));
        assertEquals("请输入正确的验证码", lastToast());
        ((EditText) a.findViewById(R.id.et_vcode)).setText(code("13900000001", 3));
        tap(a.findViewById(R.id.btn_next));
        LoginActivity login = next(LoginActivity.class);
        assertEquals("手机号修改成功", lastToast());
        assertEquals("13900000001", me.phone);
        // The server clears the token and the app clears its stored one, so the new number must
        // log in again.
        assertNull(me.token);
        assertEquals("", SPUtils.getToken(a));
        ((EditText) login.findViewById(R.id.et_tel)).setText("13900000001");
        ((EditText) login.findViewById(R.id.et_psw)).setText(PASSWORD);
        tap(login.findViewById(R.id.btn_login));
        next(MainActivity.class);
        // After the new login the app must store the token the server issued.
        assertEquals(me.token, SPUtils.getToken(login));
    }

    /** Change the login password (a wrong old one first); log in again with the new one. */
    @Test
    public void changeLoginPasswordThenLogInWithTheNewOne() {
        ActivityController<SetUpActivity> c = settings(startLoggedIn());
        click(c.get().findViewById(R.id.ll_update_psw_layout));
        UpdatePasswordActivity a = next(UpdatePasswordActivity.class);
        assertEquals("修改登录密码", title(a));
        ((EditText) a.findViewById(R.id.et_psw_old)).setText("654321");
        ((EditText) a.findViewById(R.id.et_psw)).setText("abc789");
        ((EditText) a.findViewById(R.id.et_psw_sure)).setText("abc789");
        tap(a.findViewById(R.id.btn_next));
        waitFor("wrong old password", () -> "原始密码不正确".equals(lastToast()));
        ((EditText) a.findViewById(R.id.et_psw_old)).setText(PASSWORD);
        tap(a.findViewById(R.id.btn_next));
        LoginActivity login = next(LoginActivity.class);
        assertEquals("abc789", account().password);
        ((EditText) login.findViewById(R.id.et_tel)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_psw)).setText("abc789");
        tap(login.findViewById(R.id.btn_login));
        next(MainActivity.class);
        assertEquals(account().token, SPUtils.getToken(login));
    }

    /** Phone number rules: a malformed number gets no code; the account's own number is refused by the backend. */
    @Test
    public void changePhoneRefusesMalformedOrOwnNumber() {
        ActivityController<SetUpActivity> c = settings(startLoggedIn());
        click(c.get().findViewById(R.id.ll_update_phone_layout));
        UpdateTelPhoneActivity a = next(UpdateTelPhoneActivity.class);
        ((EditText) a.findViewById(R.id.et_tel)).setText("1390000");
        tap(a.findViewById(R.id.btn_get_vcode));
        assertEquals("请输入正确的手机号", lastToast());
        ((EditText) a.findViewById(R.id.et_vcode)).setText("123456");
        tap(a.findViewById(R.id.btn_next));
        assertEquals("请输入正确的手机号", lastToast());
        ((EditText) a.findViewById(R.id.et_tel)).setText(PHONE);
        // A well-formed number that is the account's own passes the local check but must be
        // refused by the backend, with no type 3 code stored and the phone unchanged.
        tap(a.findViewById(R.id.btn_get_vcode));
        waitFor("own number refused", () -> "该手机号已注册".equals(lastToast()));
        assertNull(code(PHONE, 3));
        assertEquals(PHONE, account().phone);
    }

    /** Setting a first login password: no old-password row; the pair must be 6-16 letters or digits and match. */
    @Test
    public void setFirstLoginPasswordChecksThePair() {
        MainActivity main = startLoggedIn();
        // The login password is cleared on the server before settings opens, so the screen runs in
        // set mode without the old-password row.
        account().password = null;
        ActivityController<SetUpActivity> c = settings(main);
        assertEquals("未设置", text(c.get(), R.id.tv_psw_value));
        click(c.get().findViewById(R.id.ll_update_psw_layout));
        UpdatePasswordActivity a = next(UpdatePasswordActivity.class);
        assertEquals("设置登录密码", title(a));
        assertEquals(View.GONE, a.findViewById(R.id.ll_old_psw_layout).getVisibility());
        ((EditText) a.findViewById(R.id.et_psw)).setText("abc78");
        ((EditText) a.findViewById(R.id.et_psw_sure)).setText("abc78");
        tap(a.findViewById(R.id.btn_next));
        assertEquals("密码格式不正确，请重新输入", lastToast());
        ((EditText) a.findViewById(R.id.et_psw)).setText("abc789");
        tap(a.findViewById(R.id.btn_next));
        assertEquals("两次输入的密码不一致", lastToast());
        assertNull(account().password);
        ((EditText) a.findViewById(R.id.et_psw_sure)).setText("abc789");
        tap(a.findViewById(R.id.btn_next));
        next(LoginActivity.class);
        assertEquals("密码设置成功", lastToast());
        assertEquals("abc789", account().password);
        // Success also ends the session, so the server token is null.
        assertNull(account().token);
    }

    /** About shows "V" and the app's version name. */
    @Test
    public void aboutShowsTheVersion() {
        ActivityController<SetUpActivity> c = settings(startLoggedIn());
        click(c.get().findViewById(R.id.tv_about_us));
        AboutUsActivity a = next(AboutUsActivity.class);
        assertEquals("V" + AppUtils.getVersionName(a), text(a, R.id.tv_version_value));
    }

    private Account account() {
        return server.accounts.byPhone(PHONE);
    }

    /**
     * Codes are stored per phone and code type under "phone|type"; null when none is stored.
     */
    private String code(String phone, int type) {
        return server.accounts.codes.get(phone + "|" + type);
    }

    private void addBankCard() throws Exception {
        // The bank value comes from the first entry in the server's goods.json seed.
        String bank = server.seed("goods.json").getAsJsonArray("banks").get(0).getAsJsonObject().get("value").getAsString();
        // A type 6 code is requested first, since addBank needs it.
        post("v1/getVerificationCode", "{\"phone\":\"" + PHONE + "\",\"type\":6}");
        post("v1/addBank", "{\"cardnumber\":\"6222020000000000001\",\"belongto\":\"" + bank + "\",\"phone\":\""
                + PHONE + "\",\"code\":\"" + code(PHONE, 6) + "\"}");
    }

    /**
     * Posts JSON with the current token over OkHttp and returns the raw reply body;
     * try-with-resources closes the response.
     */
    private String post(String path, String json) throws Exception {
        Request r = new Request.Builder().url(server.baseUrl() + path).header("token", account().token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response reply = new OkHttpClient().newCall(r).execute()) {
            return reply.body().string();
        }
    }

    private static void me(MainActivity main) {
        click(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(3));
        // Waits until the profile shows the unmasked phone, which means the tab has loaded.
        waitFor("profile", () -> PHONE.equals(text(main, R.id.tv_tel_phone)));
    }

    private ActivityController<SetUpActivity> settings(MainActivity main) {
        me(main);
        click(main.findViewById(R.id.tv_set_up));
        ActivityController<SetUpActivity> c = screen(SetUpActivity.class);
        // A non-empty phone value means the screen's settings data has arrived.
        waitFor("settings", () -> !text(c.get(), R.id.tv_phone_value).isEmpty());
        return c;
    }

    /**
     * Skips queued intents that have no component and returns the first one that has; the
     * one-element array lets the lambda hand the result back to this method.
     */
    private static Intent started() {
        Intent[] found = new Intent[1];
        waitFor("a started screen", () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static <A extends Activity> ActivityController<A> screen(Class<A> type) {
        Intent i = started();
        assertEquals(type.getName(), i.getComponent().getClassName());
        // Builds a new activity from the captured intent and runs it through setup.
        return Robolectric.buildActivity(type, i).setup();
    }

    private static void reuse(ActivityController<? extends Activity> c) throws Exception {
        Intent i = started();
        assertEquals(c.get().getClass().getName(), i.getComponent().getClassName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(i.getComponent(), 0);
        // Checks that the manifest declares single-task mode, which is what makes delivering the
        // intent through newIntent to the existing screen match a real device.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // Pause, new intent, resume is the lifecycle order an existing single-task activity goes
        // through on a device.
        c.pause().newIntent(i).resume();
    }

    private static void typePay(Activity a, String digits) {
        ((PayPwdEditText) a.findViewById(R.id.et_pay_psw)).getEditText().setText(digits);
    }

    private static void tap(View v) {
        // Asserting enabled first makes the test fail instead of clicking a disabled button that
        // would do nothing.
        assertTrue(v.isEnabled());
        click(v);
    }

    private static String title(Activity a) {
        // The title text is the first child of the common title bar.
        return ((TextView) ((ViewGroup) a.findViewById(R.id.common_title)).getChildAt(0)).getText().toString();
    }
}
