/*
 * Keeps shipper accounts in memory, seeded from accounts.json with ids counted up from 10001, and
 * registers its login, register, code and password calls with the server; the open ones take no
 * token, while the user ones get the token's account in Call. Each phone and code type holds one
 * six-digit code under the key "phone|type", and a new request replaces the old one. useCode
 * removes the code after the check while checkCode leaves it, so initPasswords can check a pay
 * code once without a password and again with one. Each login or register sets a fresh token, so
 * only the account's latest token works; changing or resetting the login password, or changing the
 * phone, clears the token. From the third wrong password in a row, login answers 1025 instead of
 * 1001, and a success resets the count. Password reset takes two calls: backPasswordCheckCode uses
 * the code and sets resetChecked, which backPasswordUpdate needs and then clears.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Accounts, tokens and verification codes; the login, register, password and setup calls. */
public class Accounts {
    /** GetVcodeTypeEnum */
    static final int CODE_LOGIN = 0, CODE_BACK_PASSWORD = 1, CODE_REGISTER = 2, CODE_CHANGE_PHONE = 3,
            CODE_UPDATE_PAY = 4, CODE_FORGET_PAY = 5, CODE_BANK = 6, CODE_ALIPAY = 8;
    /** UpdatePswTypeEnum */
    static final int SET_PAY_PSW = 2, UPDATE_LOGIN_PSW = 3, UPDATE_PAY_PSW = 4, FORGET_PAY_PSW = 5;

    private final BackendServer server;
    final List<Account> all = new ArrayList<>();
    /** last code issued per phone and code type ("phone|type") */
    public final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final BigDecimal startBalance;
    private int nextId = 10001;

    Accounts(BackendServer server) {
        this.server = server;
        JsonObject seed = server.seed("accounts.json");
        startBalance = seed.get("startBalance").getAsBigDecimal();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = create(o.get("phone").getAsString());
            a.password = o.has("password") ? o.get("password").getAsString() : null;
            a.payPassword = o.has("payPassword") ? o.get("payPassword").getAsString() : null;
            if (o.has("balance")) {
                a.balance = o.get("balance").getAsBigDecimal();
            }
        }

        server.open("v1/getVerificationCode", this::issueCode);
        server.open("v1/login", this::login);
        server.open("v1/register", this::register);
        server.open("v1/silentLogin", this::silentLogin);
        server.open("v1/outLogin", this::outLogin);
        server.open("v1/backPasswordCheckCode", this::backPasswordCheckCode);
        server.open("v1/backPasswordUpdate", this::backPasswordUpdate);
        server.user("v1/getBasicData", this::basicData);
        server.user("v1/initSetup", this::initSetup);
        server.user("v1/initPasswords", this::initPasswords);
        server.user("v1/updatePhone", this::updatePhone);
    }

    /** The account that holds this token, or null. */
    public Account byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Account a : all) {
            if (token.equals(a.token)) {
                return a;
            }
        }
        return null;
    }

    public Account byPhone(String phone) {
        for (Account a : all) {
            if (a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    private Account create(String phone) {
        Account a = new Account();
        a.id = String.valueOf(nextId++);
        a.phone = phone;
        a.tag = "shipper_" + a.id;
        a.balance = startBalance;
        all.add(a);
        return a;
    }

    /** Checks a code against the last one issued for this phone and type (1005 none issued, 1004 wrong). */
    public void checkCode(String phone, int type, String code) throws Fail {
        String issued = codes.get(phone + "|" + type);
        if (issued == null) {
            throw new Fail(1005, "验证码已失效，请重新获取");
        }
        if (!issued.equals(code)) {
            throw new Fail(1004, "验证码错误");
        }
    }

    /** Checks the code and makes it unusable afterwards. */
    public void useCode(String phone, int type, String code) throws Fail {
        checkCode(phone, type, code);
        codes.remove(phone + "|" + type);
    }

    /** 1030 unless the pay password is set and matches. */
    public void checkPayPassword(Account a, String password) throws Fail {
        if (a.payPassword == null) {
            throw new Fail(1030, "请先设置支付密码");
        }
        if (!a.payPassword.equals(password)) {
            throw new Fail(1030, "支付密码错误");
        }
    }

    /** The holder name for cards: the name given for certification, or "". */
    public String realName(Account a) {
        JsonObject c = a.person != null ? a.person : a.company;
        return c != null && c.has("name") ? c.get("name").getAsString() : "";
    }

    private Map<String, Object> session(Account a) {
        a.token = UUID.randomUUID().toString().replace("-", "");
        return tokenData(a);
    }

    private static Map<String, Object> tokenData(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", a.token);
        m.put("tag", a.tag);
        return m;
    }

    private Object issueCode(Call c) throws Fail {
        String phone = c.need("phone", "请输入手机号");
        int type = c.num("type", -1);
        Account a = byPhone(phone);
        if (type == CODE_LOGIN && a == null) {
            throw new Fail(1009, "手机号未注册");
        } else if (type == CODE_BACK_PASSWORD && a == null) {
            throw new Fail(1020, "手机号不存在");
        } else if (type == CODE_REGISTER && a != null) {
            throw new Fail(1008, "手机号已存在");
        } else if (type == CODE_CHANGE_PHONE && a != null) {
            throw new Fail(1000, "该手机号已注册");
        } else if (type < 0) {
            throw new Fail(1003, "验证码类型不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + "|" + type, code);
        return Map.of("code", code);
    }

    /** type 1: password; type 2: the SMS code (in "password"). */
    private Object login(Call c) throws Fail {
        String phone = c.need("phone", "请输入手机号");
        String secret = c.need("password", "请输入密码或验证码");
        Account a = byPhone(phone);
        if (a == null) {
            throw new Fail(1009, "手机号未注册");
        }
        if (c.num("type", 1) == 2) {
            useCode(phone, CODE_LOGIN, secret);
        } else if (a.password == null || !a.password.equals(secret)) {
            a.wrongPasswords++;
            if (a.wrongPasswords >= 3) {
                throw new Fail(1025, "密码已错误三次，请找回密码");
            }
            throw new Fail(1001, a.password == null ? "未设置登录密码，请用验证码登录" : "用户名或密码错误");
        }
        a.wrongPasswords = 0;
        return session(a);
    }

    private Object register(Call c) throws Fail {
        String phone = c.need("phone", "请输入手机号");
        if (byPhone(phone) != null) {
            throw new Fail(1008, "手机号已存在");
        }
        useCode(phone, CODE_REGISTER, c.str("code"));
        Account a = create(phone);
        server.get(MessageApi.class).add(a, "个人信息", "注册成功", "您已用手机号 " + phone + " 注册成功。");
        return session(a);
    }

    /** A known token stays valid; without one, a stored password (type 1) logs in again. */
    private Object silentLogin(Call c) throws Fail {
        Account a = byToken(c.str("token"));
        if (a != null) {
            return tokenData(a);
        }
        a = byPhone(c.str("phone"));
        if (a != null && c.num("type", 0) == 1 && a.password != null && a.password.equals(c.str("password"))) {
            a.wrongPasswords = 0;
            return session(a);
        }
        throw new Fail(-3, "登录已失效，请重新登录");
    }

    private Object outLogin(Call c) {
        Account a = byToken(c.str("token"));
        if (a != null) {
            a.token = null;
        }
        return null;
    }

    private Object backPasswordCheckCode(Call c) throws Fail {
        String phone = c.need("phone", "请输入手机号");
        Account a = byPhone(phone);
        if (a == null) {
            throw new Fail(1020, "手机号不存在");
        }
        useCode(phone, CODE_BACK_PASSWORD, c.str("code"));
        a.resetChecked = true;
        return null;
    }

    private Object backPasswordUpdate(Call c) throws Fail {
        Account a = byPhone(c.str("phone"));
        if (a == null) {
            throw new Fail(1020, "手机号不存在");
        }
        if (!a.resetChecked) {
            throw new Fail(1005, "验证码已失效，请重新获取");
        }
        String password = c.need("passwordnew", "请输入新密码");
        if (!password.equals(c.str("passwordnews"))) {
            throw new Fail(1003, "两次输入密码不一致");
        }
        a.password = password;
        a.resetChecked = false;
        a.wrongPasswords = 0;
        a.token = null;
        server.get(MessageApi.class).add(a, "个人信息", "登录密码已重置", "您的登录密码已通过找回密码重置。");
        return null;
    }

    private Object basicData(Call c) {
        Account a = c.account;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("phone", a.phone);
        m.put("photo", a.photo);
        m.put("messageStatus", server.get(MessageApi.class).hasUnread(a));
        m.put("perverifystatus", a.perverifystatus);
        m.put("verifystatus", a.verifystatus);
        m.put("pwdWhether", a.password != null);
        m.put("payPwdWhether", a.payPassword != null);
        return m;
    }

    private Object initSetup(Call c) {
        Account a = c.account;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("phone", a.phone);
        m.put("pwd", a.password != null);
        m.put("payPwd", a.payPassword != null);
        return m;
    }

    /** Dispatch on UpdatePswTypeEnum; types 4 and 5 without a password only check the code. */
    private Object initPasswords(Call c) throws Fail {
        Account a = c.account;
        int type = c.num("type", -1);
        String password = c.str("password");
        if (type == UPDATE_PAY_PSW || type == FORGET_PAY_PSW) {
            checkCode(a.phone, type == UPDATE_PAY_PSW ? CODE_UPDATE_PAY : CODE_FORGET_PAY, c.str("code"));
            if (password.isEmpty()) {
                return null;
            }
        } else if (type != SET_PAY_PSW && type != UPDATE_LOGIN_PSW) {
            throw new Fail(1003, "类型不正确");
        }
        if (password.isEmpty()) {
            throw new Fail(1003, "请输入密码");
        }
        if (!password.equals(c.str("passwords"))) {
            throw new Fail(1003, "两次输入密码不一致");
        }
        MessageApi messages = server.get(MessageApi.class);
        if (type == UPDATE_LOGIN_PSW) {
            if (a.password != null && !a.password.equals(c.str("passwordOld"))) {
                throw new Fail(1026, "原始密码不正确");
            }
            messages.add(a, "个人信息", a.password == null ? "登录密码已设置" : "登录密码已修改", "请用新的登录密码重新登录。");
            a.password = password;
            a.wrongPasswords = 0;
            a.token = null;
            return null;
        }
        if (type != SET_PAY_PSW) {
            codes.remove(a.phone + "|" + (type == UPDATE_PAY_PSW ? CODE_UPDATE_PAY : CODE_FORGET_PAY));
        }
        messages.add(a, "钱包", a.payPassword == null ? "支付密码已设置" : "支付密码已修改", "您的支付密码已更新。");
        a.payPassword = password;
        return null;
    }

    private Object updatePhone(Call c) throws Fail {
        Account a = c.account;
        String phone = c.need("phone", "请输入手机号");
        Account other = byPhone(phone);
        if (other != null && other != a) {
            throw new Fail(1000, "该手机号已注册");
        }
        useCode(phone, CODE_CHANGE_PHONE, c.str("code"));
        server.get(MessageApi.class).add(a, "个人信息", "手机号已更换", "您的手机号已由 " + a.phone + " 更换为 " + phone + "。");
        a.phone = phone;
        a.token = null;
        return null;
    }
}
