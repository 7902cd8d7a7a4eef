/*
 * Drives the login screens end to end through Robolectric activities, checking each result against
 * the backend in server: password login, code login, the unknown-phone and repeated-failure
 * dialogs, registration, password reset and the customer-service call. Every test enters through
 * toLogin, which saves the running version name, runs the launch screen for two simulated seconds
 * and then takes the login screen. Screens are filled with type, tapped with click and followed
 * with next. Results are checked against backend state such as server.accounts tokens, passwords
 * and the codes map, whose keys join a phone and a number with a bar.
 */
package com.zalnerio.goodsowner.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnerio.goodsowner.AppTestBase;
import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.launch.activity.LaunchActivity;
import com.zalnerio.goodsowner.app.module.login.activity.ForgetPswActivity;
import com.zalnerio.goodsowner.app.module.login.activity.LoginActivity;
import com.zalnerio.goodsowner.app.module.login.activity.RegisterActivity;
import com.zalnerio.goodsowner.app.module.login.activity.ResetPswActivity;
import com.zalnerio.goodsowner.app.module.main.activty.MainActivity;
import com.zalnerio.goodsowner.app.module.webview.activity.HtmlWebViewActivity;
import com.zalnerio.goodsowner.core.common.utils.AppUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.widget.dialog.AppBaseDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.Account;
import backend.LaunchApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, forgot password, customer service. */
public class LoginTest extends AppTestBase {

    /**
     * Application context, used to read the expected string resources and, in toLogin, to write
     * shared preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void passwordLoginRefusesABadPhoneThenOpensMain() {
        LoginActivity login = toLogin();
        // On arrival, before anything is typed, the login button must be disabled.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        // Seven digits is too short for a phone. The phone-error toast is checked right after the
        // click with no wait, so this refusal must happen synchronously.
        type(login, R.id.et_tel, "1380000");
        type(login, R.id.et_psw, PASSWORD);
        click(login.findViewById(R.id.btn_login));
        assertEquals(app.getString(R.string.tel_error_txt), lastToast());
        // Only the phone is retyped; the password typed above is kept, so this click logs in.
        type(login, R.id.et_tel, PHONE);
        click(login.findViewById(R.id.btn_login));
        MainActivity main = next(MainActivity.class);
        // The saved token must equal the one the backend holds for this account. A password login
        // saves user type 1, while the code login in the next test saves 2.
        assertEquals(server.accounts.byPhone(PHONE).token, SPUtils.getToken(main));
        assertEquals(1, SPUtils.getUser(main).getType());
        // The login screen finishes itself once main is started.
        assertTrue(login.isFinishing());
    }

    @Test
    public void codeLoginTakesTheBackendsCodeWithACountdown() {
        LoginActivity login = toLogin();
        // Switches the screen to code login before the phone is typed.
        click(login.findViewById(R.id.tv_login_type));
        type(login, R.id.et_tel, PHONE);
        TextView get = login.findViewById(R.id.btn_get_vcode);
        click(get);
        // While its countdown runs, the get-code button is disabled and its label starts with the
        // sent prefix and an opening bracket.
        waitFor("the code", () -> !get.isEnabled());
        assertTrue(get.getText().toString().startsWith("已发送("));
        // The key suffix is 0 for the login code; the reset and register tests below read 1 and 2.
        String code = server.accounts.codes.get(PHONE + "|0");
        // Types a code sure to differ from the real one: if the backend sent 000000, type 111111,
        // otherwise type 000000.
        type(login, R.id.et_vcode, code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.btn_login));
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        // Advancing the main looper 60 seconds runs the countdown out, after which the button
        // shows the resend title and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(app.getString(R.string.vcode_re_title), get.getText().toString());
        assertTrue(get.isEnabled());
        type(login, R.id.et_vcode, code);
        click(login.findViewById(R.id.btn_login));
        MainActivity main = next(MainActivity.class);
        assertEquals(2, SPUtils.getUser(main).getType());
        assertEquals(server.accounts.byPhone(PHONE).token, SPUtils.getToken(main));
        // Once the login code has been used, the backend no longer holds it, so its map entry is
        // null.
        assertNull(server.accounts.codes.get(PHONE + "|0"));
    }

    @Test
    public void unknownPhoneOffersRegisterAndThreeWrongPasswordsOfferRecovery() {
        LoginActivity login = toLogin();
        // This phone has no account, so the app answers with the not-registered dialog rather than
        // a toast.
        type(login, R.id.et_tel, "13900000009");
        type(login, R.id.et_psw, PASSWORD);
        click(login.findViewById(R.id.btn_login));
        Dialog offer = waitForDialog();
        assertEquals(app.getString(R.string.dialog_phone_not_register_message), text(offer, R.id.message));
        // The dialog's right button opens registration. The test then keeps typing into the same
        // login instance.
        click(offer.findViewById(R.id.tv_right_btn));
        next(RegisterActivity.class);
        type(login, R.id.et_tel, PHONE);
        type(login, R.id.et_psw, "wrong1");
        // The first two wrong passwords each show the wrong-credentials toast. shown is captured
        // before each click, so the wait ends on a new toast rather than the previous one.
        for (int i = 1; i <= 2; i++) {
            int shown = ShadowToast.shownToastCount();
            click(login.findViewById(R.id.btn_login));
            waitFor("refusal " + i, () -> ShadowToast.shownToastCount() > shown);
            assertEquals("用户名或密码错误", lastToast());
        }
        // The third wrong password brings up the recovery dialog instead of a toast, and its right
        // button opens the forget-password screen.
        click(login.findViewById(R.id.btn_login));
        Dialog recover = waitForDialog();
        assertEquals(app.getString(R.string.dialog_forget_psw_message), text(recover, R.id.message));
        click(recover.findViewById(R.id.tv_right_btn));
        next(ForgetPswActivity.class);
    }

    @Test
    public void registerWithTheBackendsCodeAfterAnExistingPhoneIsRefused() throws Exception {
        click(toLogin().findViewById(R.id.tv_register));
        RegisterActivity register = next(RegisterActivity.class);
        click(register.findViewById(R.id.tv_agreement));
        HtmlWebViewActivity web = next(HtmlWebViewActivity.class);
        // The agreement URL is read from the web view and fetched directly, so the test checks the
        // served page itself, not only that some URL was loaded.
        String page = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户注册协议"));
        }
        // PHONE already has an account, so asking for a registration code brings up the
        // phone-exists dialog, whose right button leads to login.
        type(register, R.id.et_tel, PHONE);
        click(register.findViewById(R.id.btn_get_vcode));
        Dialog exists = waitForDialog();
        assertEquals(app.getString(R.string.dialog_phone_exist_message), text(exists, R.id.message));
        click(exists.findViewById(R.id.tv_right_btn));
        next(LoginActivity.class);
        // A second phone without an account gets its code under suffix 2, and that code is typed
        // back to register.
        String phone = "13900000001";
        type(register, R.id.et_tel, phone);
        click(register.findViewById(R.id.btn_get_vcode));
        waitFor("the code", () -> server.accounts.codes.containsKey(phone + "|2"));
        type(register, R.id.et_vcode, server.accounts.codes.get(phone + "|2"));
        click(register.findViewById(R.id.btn_register));
        MainActivity main = next(MainActivity.class);
        // The token and phone the app saved must match the account the backend created for the new
        // phone.
        Account created = server.accounts.byPhone(phone);
        assertEquals(created.token, SPUtils.getToken(main));
        assertEquals(phone, SPUtils.getUser(main).getPhone());
    }

    @Test
    public void forgottenPasswordIsResetTwiceTypedAndLogsIn() {
        click(toLogin().findViewById(R.id.tv_forget_psw));
        ForgetPswActivity forget = next(ForgetPswActivity.class);
        type(forget, R.id.et_tel, PHONE);
        click(forget.findViewById(R.id.btn_get_vcode));
        waitFor("the code", () -> server.accounts.codes.containsKey(PHONE + "|1"));
        type(forget, R.id.et_vcode, server.accounts.codes.get(PHONE + "|1"));
        // The reset code leads to the new-password screen.
        click(forget.findViewById(R.id.btn_next));
        ResetPswActivity reset = next(ResetPswActivity.class);
        type(reset, R.id.et_psw, "newpass1");
        type(reset, R.id.et_psw_sure, "newpass2");
        // Two different entries are refused at once with the reset-error toast.
        click(reset.findViewById(R.id.btn_next));
        assertEquals(app.getString(R.string.forget_reset_psw_error), lastToast());
        type(reset, R.id.et_psw_sure, "newpass1");
        click(reset.findViewById(R.id.btn_next));
        LoginActivity login = next(LoginActivity.class);
        // After the reset the backend holds the new password and the app is back on login, where
        // that password opens main.
        assertEquals("newpass1", server.accounts.byPhone(PHONE).password);
        type(login, R.id.et_tel, PHONE);
        type(login, R.id.et_psw, "newpass1");
        click(login.findViewById(R.id.btn_login));
        next(MainActivity.class);
    }

    @Test
    public void customerServiceNumberFromTheBackendOpensTheDialer() {
        // servicePhone is added to the launch backend's seed before toLogin starts the app, so the
        // number the dialog shows comes from this value.
        server.get(LaunchApi.class).seed.addProperty("servicePhone", "400-111-2222");
        click(toLogin().findViewById(R.id.tv_contact));
        Dialog call = waitForDialog();
        assertEquals("拨打400-111-2222", text(call, R.id.message));
        click(call.findViewById(R.id.tv_right_btn));
        // Confirming starts a dial intent, not a direct call, whose tel: URI is built from the
        // same number.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-111-2222", dial.getDataString());
    }

    private LoginActivity toLogin() {
        // Saves the running version name under oldVersion before the launch screen is built; the
        // test then expects login to follow.
        SPUtils.put(app, "oldVersion", AppUtils.getVersionName(app));
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // Advances the main looper two seconds so the launch screen's timed work runs before next
        // looks for login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(LoginActivity.class);
    }

    private static Dialog waitForDialog() {
        // Only a showing AppBaseDialog counts, so a different dialog class or a dismissed dialog
        // from an earlier step is passed over.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() instanceof AppBaseDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * setText fires the field's text watchers the way typing does.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
