/*
 * Checks the account presenter's input rules directly, without a screen. Each refused input must
 * return false and leave the matching toast. The button states must follow the fields and the code
 * countdown. refused() reads the latest toast and then resets it, so each refusal is checked
 * against its own message and not an earlier one's.
 */
package com.zalnerio.goodsowner.app.module.login.presenter.impl;

import android.content.Context;
import android.os.Looper;
import android.widget.Button;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.login.presenter.LoginPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The input rules of log in, register and password reset. */
@RunWith(RobolectricTestRunner.class)
public class AccountValidatePresenterImplTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own presenter
     * and the countdown started in one test cannot reach the other.
     */
    private final AccountValidatePresenterImpl presenter = new AccountValidatePresenterImpl(app);

    @Test
    public void passwordCodeAndRepeatFormatsAreRefusedWithTheirMessage() {
        // The three password cases are five characters, one containing '#', and seventeen
        // characters; each must be refused with the password message.
        refused(presenter.checkTelAndPsw("13800000000", "12345"), R.string.psw_error_txt);
        refused(presenter.checkTelAndPsw("13800000000", "abc#1234"), R.string.psw_error_txt);
        refused(presenter.checkTelAndPsw("13800000000", "abcdefgh123456789"), R.string.psw_error_txt);
        // A three-digit code and a code containing a letter must both give the code message.
        refused(presenter.checkTelAndVcode("13800000000", "123"), R.string.vcode_error_txt);
        refused(presenter.checkTelAndVcode("13800000000", "12a4"), R.string.vcode_error_txt);
        // Matching but three-character passwords are still refused, so checkInputPsw is expected
        // to check the format and not only that the two entries are equal.
        refused(presenter.checkInputPsw("abc", "abc"), R.string.psw_error_txt);
        // The padded phone and password are expected to pass.
        assertTrue(presenter.checkTelAndPsw(" 13800000000 ", " abc123 "));
        assertTrue(presenter.checkTelAndVcode("13800000000", "1234"));
        assertTrue(presenter.checkInputPsw("abc123", "abc123"));
    }

    @Test
    public void buttonsFollowTheFieldsAndTheCountdown() {
        Button login = new Button(app), code = new Button(app);
        // In password mode a space-only password keeps login off, while a valid phone turns the
        // code button on.
        presenter.setLoginAndVcodeButton(LoginPresenter.LOGIN_FOR_PSW, "13800000000", " ", "1234", login, code);
        assertFalse(login.isEnabled());
        assertTrue(code.isEnabled());
        // In code mode the empty password no longer matters: a valid phone plus a four-digit code
        // enables login.
        presenter.setLoginAndVcodeButton(LoginPresenter.LOGIN_FOR_VCODE, "13800000000", "", "1234", login, code);
        assertTrue(login.isEnabled());
        // Idling the looper once lets the countdown start; after that the code button must stay
        // off even with a valid phone.
        presenter.startVeriCodeTask("13800000000", code);
        shadowOf(Looper.getMainLooper()).idle();
        presenter.setLoginAndVcodeButton(LoginPresenter.LOGIN_FOR_VCODE, "13800000000", "", "1234", login, code);
        assertFalse(code.isEnabled());
        // Sixty seconds of looper time runs the countdown out, yet an empty phone still keeps both
        // buttons off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        presenter.setLoginAndVcodeButton(LoginPresenter.LOGIN_FOR_VCODE, "", "", "1234", login, code);
        assertFalse(code.isEnabled());
        assertFalse(login.isEnabled());
        // Only with the phone back and the countdown over does the code button turn on again.
        presenter.setLoginAndVcodeButton(LoginPresenter.LOGIN_FOR_VCODE, "13800000000", "", "1234", login, code);
        assertTrue(code.isEnabled());
    }

    /**
     * Clears the toast record after the check so that a later refusal cannot pass on a stale
     * toast.
     */
    private void refused(boolean accepted, int message) {
        assertFalse(accepted);
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }
}
