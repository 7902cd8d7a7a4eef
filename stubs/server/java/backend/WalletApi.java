package backend;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Balance, bill lines, payment of a supply's freight from the balance, withdrawals, bank cards and Alipay accounts. */
class WalletApi {
    /** One bill line (AccountBillListBean's keys); amount is negative for money going out. */
    static final class Bill {
        String description;
        String impletime;
        BigDecimal balance;
        BigDecimal amount;
    }

    /** A bound bank card (BankInfoBean's keys); type 0 = debit. */
    static final class Bank {
        String id;
        String bankName;
        int type;
        String cardnumber;
        String belongto;
        transient String province, city, phone;
    }

    /** A bound Alipay account (AlipayInfoBean's keys). */
    static final class Alipay {
        String id;
        String alicardnumber;
        String alipayName;
        transient String phone;
    }

    /** bills per page of v1/getBalancePayment (PageAction.PAGE_MAX) */
    private static final int BILL_PAGE = 10;

    private final BackendServer server;
    private int nextId = 1;

    WalletApi(BackendServer server) {
        this.server = server;
        server.user("v1/walletInformation", this::information);
        server.user("v1/getBalancePayment", c -> Call.page(c.account.bills, Math.max(1, c.num("page", 1)) - 1, BILL_PAGE, "isNextPage"));
        server.user("v1/payWallet", this::pay);
        server.user("v1/withdrawals", this::withdraw);
        server.user("v1/bankInformation", this::banks);
        server.user("v1/addBank", this::addBank);
        server.user("v1/unbundlingBank", this::unbindBank);
        server.user("v1/getAlipayCard", c -> Map.of("list", c.account.alipays));
        server.user("v1/addAlipaycard", this::addAlipay);
        server.user("v1/unbindAlipaycard", this::unbindAlipay);
    }

    private Object information(Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cashbalance", c.account.balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        m.put("isBank", !c.account.banks.isEmpty());
        return m;
    }

    /** Moves the balance by amount and writes the bill line (newest first). */
    private void book(Account a, BigDecimal amount, String description) {
        a.balance = a.balance.add(amount);
        Bill b = new Bill();
        b.description = description;
        b.impletime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        b.balance = a.balance;
        b.amount = amount;
        a.bills.add(0, b);
    }

    private static BigDecimal money(Call c, String key) throws Fail {
        try {
            BigDecimal m = new BigDecimal(c.need(key, "请输入金额"));
            if (m.signum() <= 0) {
                throw new Fail(1003, "金额必须大于零");
            }
            return m;
        } catch (NumberFormatException e) {
            throw new Fail(1003, "金额不正确");
        }
    }

    /** Pays a supply's freight: pay password, balance, then the supply is marked paid. Success is status 1037. */
    private Object pay(Call c) throws Fail {
        Account a = c.account;
        server.accounts.checkPayPassword(a, c.str("password"));
        String supplyId = c.need("supplyid", "货源不存在");
        if (money(c, "money").compareTo(a.balance) > 0) {
            throw new Fail(1033, "余额不足");
        }
        BigDecimal freight = server.get(GoodsApi.class).markPaid(supplyId, a);
        book(a, freight.negate(), "支付运费（货源 " + supplyId + "）");
        server.get(MessageApi.class).add(a, "钱包", "运费支付成功", "已从余额支付货源 " + supplyId + " 的运费 " + freight.toPlainString() + " 元。");
        throw new Fail(1037, "支付成功");
    }

    /** To a bound Alipay account (alipaycard) or a bound bank card (cardid). */
    private Object withdraw(Call c) throws Fail {
        Account a = c.account;
        server.accounts.checkPayPassword(a, c.str("paypassword"));
        BigDecimal amount = money(c, "amount");
        String to = null;
        for (Alipay p : a.alipays) {
            if (p.alicardnumber.equals(c.str("alipaycard"))) {
                to = "支付宝 " + p.alicardnumber;
            }
        }
        for (Bank b : a.banks) {
            if (to == null && b.id.equals(c.str("cardid"))) {
                to = b.bankName + " " + b.cardnumber;
            }
        }
        if (to == null) {
            throw new Fail(1002, "请选择已绑定的提现账户");
        }
        if (amount.compareTo(a.balance) > 0) {
            throw new Fail(1033, "余额不足");
        }
        book(a, amount.negate(), "提现到" + to);
        server.get(MessageApi.class).add(a, "钱包", "提现已受理", amount.toPlainString() + " 元已提现到" + to + "。");
        return null;
    }

    private Object banks(Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", server.accounts.realName(c.account));
        m.put("list", c.account.banks);
        return m;
    }

    private Object addBank(Call c) throws Fail {
        Account a = c.account;
        String number = c.need("cardnumber", "请输入银行卡号").replace(" ", "");
        String code = c.need("belongto", "请选择银行");
        String bankName = bankName(code);
        String phone = c.need("phone", "请输入预留手机号");
        for (Account other : server.accounts.all) {
            for (Bank b : other.banks) {
                if (b.cardnumber.equals(number)) {
                    throw new Fail(1031, "该银行卡已绑定");
                }
            }
        }
        server.accounts.useCode(phone, Accounts.CODE_BANK, c.str("code"));
        Bank b = new Bank();
        b.id = String.valueOf(nextId++);
        b.belongto = code;
        b.bankName = bankName;
        b.cardnumber = number;
        b.province = c.str("province");
        b.city = c.str("city");
        b.phone = phone;
        a.banks.add(b);
        server.get(MessageApi.class).add(a, "钱包", "银行卡已绑定", b.bankName + " 尾号 " + tail(number) + " 的银行卡已绑定。");
        return null;
    }

    private Object unbindBank(Call c) throws Fail {
        Account a = c.account;
        server.accounts.checkPayPassword(a, c.str("paypassword"));
        for (Bank b : a.banks) {
            if (b.id.equals(c.str("id"))) {
                a.banks.remove(b);
                server.get(MessageApi.class).add(a, "钱包", "银行卡已解绑", b.bankName + " 尾号 " + tail(b.cardnumber) + " 的银行卡已解绑。");
                return null;
            }
        }
        throw new Fail(1028, "解绑失败，银行卡不存在");
    }

    private Object addAlipay(Call c) throws Fail {
        Account a = c.account;
        String number = c.need("aliCardnumber", "请输入支付宝账号").trim();
        String name = c.need("aliName", "请输入支付宝姓名");
        String phone = c.need("phone", "请输入手机号");
        for (Alipay p : a.alipays) {
            if (p.alicardnumber.equals(number)) {
                throw new Fail(1032, "您已绑定该支付宝");
            }
        }
        server.accounts.useCode(phone, Accounts.CODE_ALIPAY, c.str("code"));
        Alipay p = new Alipay();
        p.id = String.valueOf(nextId++);
        p.alicardnumber = number;
        p.alipayName = name;
        p.phone = phone;
        a.alipays.add(p);
        server.get(MessageApi.class).add(a, "钱包", "支付宝已绑定", "支付宝账户 " + number + " 已绑定。");
        return null;
    }

    /** By id, or by the account number sent as cardid. */
    private Object unbindAlipay(Call c) throws Fail {
        Account a = c.account;
        server.accounts.checkPayPassword(a, c.str("paypassword"));
        for (Alipay p : new ArrayList<>(a.alipays)) {
            if (p.id.equals(c.str("id")) || (!c.has("id") && p.alicardnumber.equals(c.str("cardid")))) {
                a.alipays.remove(p);
                server.get(MessageApi.class).add(a, "钱包", "支付宝已解绑", "支付宝账户 " + p.alicardnumber + " 已解绑。");
                return null;
            }
        }
        throw new Fail(1028, "解绑失败，支付宝账户不存在");
    }

    private static String tail(String number) {
        return number.substring(Math.max(0, number.length() - 4));
    }

    /** The bank's name from the bank dictionary (the seed of DictionaryApi); 1003 for an unknown code. */
    private String bankName(String code) throws Fail {
        for (JsonElement e : server.seed("goods.json").getAsJsonArray("banks")) {
            if (e.getAsJsonObject().get("value").getAsString().equals(code)) {
                return e.getAsJsonObject().get("text").getAsString();
            }
        }
        throw new Fail(1003, "请选择银行");
    }
}
