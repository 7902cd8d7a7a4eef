/*
 * Robolectric tests of the wallet screens: balance, bills, withdrawal, and binding or unbinding
 * bank cards and Alipay accounts. `meTab` logs in, opens the fourth bottom tab, waits for the
 * profile and stores the backend account in `me`. `api` then posts JSON straight to the backend
 * with that account's token to pre-populate cards or bills and to read results back. It depends on
 * `me`, so `meTab` (directly or via `wallet`) must run first. The remaining helpers type into
 * fields, tap, count list rows, drag to load more, and enter the pay password in its dialog,
 * idling the main looper after each so the app reacts.
 */
package com.zalnerio.goodsowner.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zalnerio.goodsowner.AppTestBase;
import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.main.activty.MainActivity;
import com.zalnerio.goodsowner.app.module.personal.setup.activity.SetPayPasswordActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.AccountBillActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.AlipayCardBindActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.AlipayCardListActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.AlipayCardUnBindActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.BankCardBindActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.BankCardBindNextActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.BankCardListActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.BankCardSelectActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.BankCardUnBindActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.ChooesWithdrawActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.ChooseAlipayCardActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.MyAccountActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.WalletActivity;
import com.zalnerio.goodsowner.app.module.personal.wallet.activity.WithdrawActivity;
import com.zalnerio.goodsowner.app.module.webview.activity.HtmlWebViewActivity;
import com.zalnerio.goodsowner.core.common.widget.paypsw.PayPwdEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet, bills, withdrawal, bank cards and Alipay accounts. */
public class WalletTest extends AppTestBase {
    /**
     * Backend account of the logged-in phone. Set only by `meTab`, read by `api` for its token,
     * and inspected or changed directly by tests (`payPassword`, `balance`).
     */
    private Account me;

    private MainActivity meTab() {
        MainActivity main = startLoggedIn();
        me = server.accounts.byPhone(PHONE);
        // Child index 3 of the bottom bar is the tab holding the wallet entry. The wait on the
        // shown phone number makes sure the profile has loaded before anyone clicks.
        tab(main, 3);
        waitFor("profile", () -> PHONE.equals(text(main, R.id.tv_tel_phone)));
        return main;
    }

    private static void tab(MainActivity main, int i) {
        click(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(i));
    }

    private WalletActivity wallet() {
        click(meTab().findViewById(R.id.tv_wallet));
        return next(WalletActivity.class);
    }

    /** Sets up backend data through its own API, as earlier visits would have; returns data. */
    private Map<?, ?> api(String path, Object... kv) {
        // The varargs alternate key and value, in that order. Keys must be strings, and an odd
        // count fails with an index error.
        try {
            Map<String, Object> body = new LinkedHashMap<>();
            for (int i = 0; i < kv.length; i += 2) {
                body.put((String) kv[i], kv[i + 1]);
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            // Requests carry the logged-in account's token in a `token` header, as the app's own
            // calls do.
            c.setRequestProperty("token", me.token);
            c.getOutputStream().write(server.gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            Map<?, ?> r = server.gson.fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), Map.class);
            // Gson reads untyped JSON numbers as `Double`, hence 0.0. The failure message carries
            // the path and the backend's message.
            assertEquals(path + " " + r.get("message"), 0.0, r.get("status"));
            return (Map<?, ?>) r.get("data");
        } catch (java.io.IOException e) {
            // An I/O failure becomes an `AssertionError`, so the test fails instead of needing
            // checked exceptions.
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    private List<Map<?, ?>> list(String path) {
        // Only page 1 is requested, so callers see just the first page of the list.
        return (List<Map<?, ?>>) api(path, "page", 1).get("list");
    }

    private void bindAlipay(String number, String name) {
        // First asks the backend for a verification code (type 8), then passes the returned code
        // to the bind call.
        api("v1/addAlipaycard", "aliCardnumber", number, "aliName", name, "phone", PHONE,
                "code", api("v1/getVerificationCode", "phone", PHONE, "type", 8).get("code"));
    }

    private void bindBank(String number, String bank) {
        // Bank cards use verification type 6 and a fixed province and city. `bank` is the
        // `belongto` code.
        api("v1/addBank", "cardnumber", number, "belongto", bank, "phone", PHONE, "province", "湖北省", "city", "武汉市",
                "code", api("v1/getVerificationCode", "phone", PHONE, "type", 6).get("code"));
    }

    /** The last code the backend issued to this phone for this use (what the SMS would carry). */
    private String sms(String phone, int type) {
        // Codes are stored under "phone|type", so a code for one use can't be read for another.
        return server.accounts.codes.get(phone + "|" + type);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
        // Idling lets text watchers run. For example, the withdraw field cuts "12.345" to "12.34".
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity a, int id) {
        // Checking `isEnabled` first makes a disabled button fail the test instead of ignoring the
        // click.
        assertTrue(a.findViewById(id).isEnabled());
        click(a.findViewById(id));
    }

    private static View row(Activity a, int n) {
        RecyclerView rv = a.findViewById(R.id.rcy_view);
        // Waits until the list has laid out more than `n` children, so `getChildAt(n)` is a real
        // row.
        waitFor("row " + n, () -> rv.getChildCount() > n);
        return rv.getChildAt(n);
    }

    private static int rows(Activity a) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(R.id.rcy_view)).getAdapter();
        // Counts adapter items, not laid-out views, and gives 0 while no adapter is set.
        return ad == null ? 0 : ad.getItemCount();
    }

    private static void pullUp(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rcy_view);
        // Scrolls to the last item, then drags `pl_refresh` upward. The finger goes down at y=400,
        // moves to 300 and then 0, and lifts at x=100, which triggers the load of the next page.
        rv.scrollToPosition(rows(a) - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View pl = a.findViewById(R.id.pl_refresh);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        int[] ys = {400, 300, 0, 0};
        for (int i = 0; i < actions.length; i++) {
            pl.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 100, ys[i], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View byText(View v, String s) {
        // Depth-first search returning the first `TextView` whose text matches exactly, or null
        // when none does.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), s);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void toast(String s) {
        waitFor("toast " + s, () -> s.equals(lastToast()));
    }

    private static void payPassword(String psw) {
        // The pay-password dialog must be the latest dialog and still showing. The password goes
        // into the inner `EditText`, and idling lets the dialog act on it.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((PayPwdEditText) d.findViewById(R.id.et_pay_psw)).getEditText().setText(psw);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirmThenPay(Activity a, String psw) {
        // Submit, confirm in the confirmation dialog's right button, then the pay-password dialog.
        click(a.findViewById(R.id.btn_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn));
        payPassword(psw);
    }

    @Test
    public void walletShowsBalanceAndCardStatusBehindThePayPasswordGate() {
        // Without a pay password, tapping the wallet shows a toast and opens the set-password
        // screen.
        server.accounts.byPhone(PHONE).payPassword = null;
        MainActivity main = meTab();
        click(main.findViewById(R.id.tv_wallet));
        assertEquals("请先设置支付密码", lastToast());
        next(SetPayPasswordActivity.class);
        me.payPassword = PASSWORD;
        // Switching to another tab and back reloads the profile, so the newly set pay password is
        // seen.
        tab(main, 2);
        tab(main, 3);
        waitFor("profile again", () -> main.findViewById(R.id.tv_tel_phone) != null && PHONE.equals(text(main, R.id.tv_tel_phone)));
        click(main.findViewById(R.id.tv_wallet));
        WalletActivity w = next(WalletActivity.class);
        waitFor("balance", () -> text(w, R.id.tv_account_money).equals("5000.00元"));
        assertEquals("暂无", text(w, R.id.tv_bank_status));
        bindBank("4111111111111111", "3");
        // Calling `onResume` by hand makes the wallet query the card status again. With a card
        // bound, the status text turns empty.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(w);
        waitFor("card status", () -> text(w, R.id.tv_bank_status).isEmpty());
    }

    @Test
    public void billLinesArePaged() {
        WalletActivity w = wallet();
        bindAlipay("pay@example.com", "张三");
        // Twelve withdrawals of 1.00 to 12.00 total 78.00, so the balance drops from 5000.00 to
        // 4922.00. The newest bill (-12.00) comes first.
        for (int i = 1; i <= 12; i++) {
            api("v1/withdrawals", "alipaycard", "pay@example.com", "amount", i + ".00", "paypassword", PASSWORD);
        }
        click(w.findViewById(R.id.ll_account_layout));
        MyAccountActivity account = next(MyAccountActivity.class);
        waitFor("balance", () -> text(account, R.id.tv_money).equals("¥ 4922.00"));
        click(account.commonTitle.getRightBtn());
        AccountBillActivity bills = next(AccountBillActivity.class);
        // The first page holds 10 rows, and pulling up loads the other 2.
        waitFor("first page", () -> rows(bills) == 10);
        View first = row(bills, 0);
        assertEquals("-12.00", ((TextView) first.findViewById(R.id.tv_bill)).getText().toString());
        assertEquals("余额:4922.00", ((TextView) first.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(list("v1/getBalancePayment").get(0).get("description"), ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        pullUp(bills);
        waitFor("second page", () -> rows(bills) == 12);
    }

    @Test
    public void withdrawToABoundAlipayAccount() throws Exception {
        WalletActivity w = wallet();
        bindAlipay("first@example.com", "张三");
        bindAlipay("second@example.com", "李四");
        click(w.findViewById(R.id.ll_account_layout));
        MyAccountActivity account = next(MyAccountActivity.class);
        waitFor("balance", () -> text(account, R.id.tv_money).equals("¥ 5000.00"));
        click(account.findViewById(R.id.tv_withdraw));
        click(next(WithdrawActivity.class).findViewById(R.id.rl_choose));
        ChooesWithdrawActivity method = next(ChooesWithdrawActivity.class);
        click(method.findViewById(R.id.ll_bank));
        assertEquals("该功能暂不可用", lastToast());
        click(method.findViewById(R.id.ll_alipay));
        ChooseAlipayCardActivity choose = next(ChooseAlipayCardActivity.class);
        // Row 1 is the second account bound, shown as "(name)number".
        click(row(choose, 1));
        WithdrawActivity draw = next(WithdrawActivity.class);
        assertEquals("(李四)second@example.com", text(draw, R.id.tv_bank));
        click(draw.findViewById(R.id.tv_tips));
        String notes = next(HtmlWebViewActivity.class).getIntent().getStringExtra("linkUrl");
        // The tips link opens the withdrawal agreement, type 3 on the backend. Its page is fetched
        // to check the agreement title.
        assertEquals(server.baseUrl() + "v1/info/agreement?type=3", notes);
        assertTrue(new String(new URL(notes).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("提现服务协议"));
        waitFor("available", () -> text(draw, R.id.tv_amount).equals("可用余额5000.00"));
        // 5000.01 exceeds the 5000.00 available, so the error shows and the button is disabled.
        type(draw, R.id.et_money, "5000.01");
        assertEquals(View.VISIBLE, draw.findViewById(R.id.tv_err).getVisibility());
        assertFalse(draw.findViewById(R.id.btn_withdraw).isEnabled());
        type(draw, R.id.et_money, "12.345");
        assertEquals("12.34", text(draw, R.id.et_money));
        // A value starting with "." is cleared. "0.00" can be typed but is refused when tapped.
        type(draw, R.id.et_money, ".5");
        assertEquals("", text(draw, R.id.et_money));
        type(draw, R.id.et_money, "0.00");
        tap(draw, R.id.btn_withdraw);
        assertEquals("提现金额不能为零", lastToast());
        type(draw, R.id.et_money, "100.5");
        tap(draw, R.id.btn_withdraw);
        // A wrong pay password leaves the screen open. The right one closes it and debits 100.50.
        payPassword("654321");
        toast("支付密码错误");
        tap(draw, R.id.btn_withdraw);
        payPassword(PASSWORD);
        waitFor("closed", draw::isFinishing);
        // `BigDecimal.equals` compares scale too, so the balance must be kept with two decimals.
        assertEquals(new BigDecimal("4899.50"), me.balance);
        assertEquals(-100.5, list("v1/getBalancePayment").get(0).get("amount"));
        waitFor("balance follows", () -> text(account, R.id.tv_money).equals("¥ 4899.50"));
    }

    @Test
    public void bindABankCard() {
        WalletActivity w = wallet();
        // The identity record supplies the card holder name shown on the bind screen.
        api("v1/personAuthentication", "name", "王五", "epcode", "420101199001011234", "idcardfront", "f.jpg", "idcardback", "b.jpg");
        bindBank("6222000000000001", "0");
        click(w.findViewById(R.id.ll_bank_layout));
        BankCardListActivity cards = next(BankCardListActivity.class);
        waitFor("one card", () -> rows(cards) == 1);
        click(cards.commonTitle.getRightBtn());
        BankCardBindActivity bind = next(BankCardBindActivity.class);
        assertEquals("王五", text(bind, R.id.tv_bank_card_person));
        click(bind.findViewById(R.id.ll_select_bank_layout));
        BankCardSelectActivity banks = next(BankCardSelectActivity.class);
        click(row(banks, 3).findViewById(R.id.ll_item_layout));
        // Robolectric does not deliver activity results by itself. The bank picker's result is
        // passed back to the bind screen by hand, and row 3 is 建设银行, code "3" (checked at the
        // end).
        shadowOf(bind).receiveResult(banks.getIntent(), shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("建设银行", text(bind, R.id.tv_bank_card_bank));
        click(bind.findViewById(R.id.ll_select_address_layout));
        // Confirming the address dialog without changing it keeps 湖北省 武汉市.
        click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("湖北省 武汉市", text(bind, R.id.tv_bank_card_address));
        // The two numbers differ only in the last digit. The app rejects the first and accepts the
        // second.
        type(bind, R.id.et_bank_card_num, "6217000010001234567");
        tap(bind, R.id.btn_next);
        assertEquals("银行卡号有误，请重新输入", lastToast());
        type(bind, R.id.et_bank_card_num, "6217000010001234569");
        tap(bind, R.id.btn_next);
        BankCardBindNextActivity phone = next(BankCardBindNextActivity.class);
        type(phone, R.id.et_tel, "13912345678");
        tap(phone, R.id.btn_get_vcode);
        toast("验证码已发送");
        type(phone, R.id.et_vcode, sms("13912345678", 6));
        tap(phone, R.id.btn_next);
        // Binding closes both the card screen and the phone screen, and the list gains the new
        // card, shown masked to its last four digits.
        waitFor("both pages closed", () -> phone.isFinishing() && bind.isFinishing());
        waitFor("two cards", () -> rows(cards) == 2);
        assertEquals("**** **** **** 4569", ((TextView) row(cards, 1).findViewById(R.id.tv_bank_card_num)).getText().toString());
        Map<?, ?> card = list("v1/bankInformation").get(1);
        assertEquals("6217000010001234569|3|建设银行", card.get("cardnumber") + "|" + card.get("belongto") + "|" + card.get("bankName"));
    }

    @Test
    public void unbindABankCardWithThePayPassword() {
        WalletActivity w = wallet();
        bindBank("6222000000000001", "0");
        // Per the later checks, code "0" is 工商银行 and "10" is 招商银行. Row 0 is the first card bound.
        bindBank("6222000000000002", "10");
        click(w.findViewById(R.id.ll_bank_layout));
        BankCardListActivity cards = next(BankCardListActivity.class);
        click(row(cards, 0).findViewById(R.id.ll_item_layout));
        BankCardUnBindActivity unbind = next(BankCardUnBindActivity.class);
        assertEquals("工商银行", text(unbind, R.id.tv_bank_card_name));
        confirmThenPay(unbind, "654321");
        toast("支付密码错误");
        // A wrong pay password unbinds nothing: both cards are still on the backend.
        assertEquals(2, list("v1/bankInformation").size());
        confirmThenPay(unbind, PASSWORD);
        waitFor("closed", unbind::isFinishing);
        waitFor("one card left", () -> rows(cards) == 1);
        assertEquals("招商银行", text(cards, R.id.tv_bank_card_name));
        assertEquals("6222000000000002", list("v1/bankInformation").get(0).get("cardnumber"));
    }

    @Test
    public void bindAnAlipayAccount() {
        WalletActivity w = wallet();
        bindAlipay("first@example.com", "张三");
        click(w.findViewById(R.id.ll_alipay_layout));
        AlipayCardListActivity accounts = next(AlipayCardListActivity.class);
        waitFor("one account", () -> rows(accounts) == 1);
        click(accounts.commonTitle.getRightBtn());
        AlipayCardBindActivity bind = next(AlipayCardBindActivity.class);
        type(bind, R.id.et_alipay_card_name, "李四");
        // A name alone does not enable "next". It needs the account number too.
        assertFalse(bind.findViewById(R.id.btn_next).isEnabled());
        type(bind, R.id.et_alipay_card_num, "13912345678");
        tap(bind, R.id.btn_next);
        BankCardBindNextActivity phone = next(BankCardBindNextActivity.class);
        type(phone, R.id.et_tel, "13912345678");
        tap(phone, R.id.btn_get_vcode);
        toast("验证码已发送");
        String code = sms("13912345678", 8);
        // Picks a code that surely differs from the real one, so the wrong-code toast is certain.
        type(phone, R.id.et_vcode, code.equals("111111") ? "222222" : "111111");
        tap(phone, R.id.btn_next);
        toast("验证码错误");
        type(phone, R.id.et_vcode, code);
        tap(phone, R.id.btn_next);
        waitFor("closed", phone::isFinishing);
        waitFor("two accounts", () -> rows(accounts) == 2);
        assertEquals("姓名：李四", ((TextView) row(accounts, 1).findViewById(R.id.tv_alipay_name)).getText().toString());
        assertEquals("13912345678", list("v1/getAlipayCard").get(1).get("alicardnumber"));
    }

    @Test
    public void unbindAnAlipayAccountWithThePayPassword() {
        WalletActivity w = wallet();
        bindAlipay("first@example.com", "张三");
        bindAlipay("second@example.com", "李四");
        click(w.findViewById(R.id.ll_alipay_layout));
        AlipayCardListActivity accounts = next(AlipayCardListActivity.class);
        click(row(accounts, 1).findViewById(R.id.ll_item_layout));
        AlipayCardUnBindActivity unbind = next(AlipayCardUnBindActivity.class);
        assertEquals("支付宝账户：second@example.com", text(unbind, R.id.tv_alipay_num));
        confirmThenPay(unbind, "654321");
        toast("支付密码错误");
        confirmThenPay(unbind, PASSWORD);
        waitFor("closed", unbind::isFinishing);
        waitFor("one account left", () -> rows(accounts) == 1);
        assertEquals("first@example.com", list("v1/getAlipayCard").get(0).get("alicardnumber"));
        assertEquals(1, list("v1/getAlipayCard").size());
    }
}
