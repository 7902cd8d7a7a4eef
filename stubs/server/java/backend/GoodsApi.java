package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Supplies (货源): release, edit, list by status, close, republish, delete, the pay info. Also holds each
 * account's data (its supplies, waybills and fleet), seeded from goods.json when the account is first seen.
 */
public class GoodsApi {
    static final int ORDER_PUBLISH = 0, ORDER_RECEIVER = 1, ORDER_CLOSE = 2;
    static final int APPROVE_NO = 0, APPROVE_SUCCESS = 1, APPROVE_FAILED = 2, APPROVE_UNLOAD = 3;
    static final int PAY_THREE_TYPE = 0, PAY_ONLINE_TYPE = 0;
    static final long HOUR = 3600_000L;

    /** A supply or a waybill, with the keys of the app's GoodsDetailBean (plus the links supplyid, vehicleid, driverid). */
    public static class Goods {
        public String id, code, ordercode, supplyid, vehicleid, driverid;
        int supplystatus, sourceHistoricalStatus, shipperpaystatus, driverpaystatus, datasources;
        String loadprovince, loadcity, loaddistrict, unloadprovince, unloadcity, unloaddistrict;
        double loadlongitude, loadlatitude, unloadlongitude, unloadlatitude;
        String loaddate, unloaddate, loadtime, unloadtime;
        String goodsname, goodstype, goodstypeid, loadtag, loadtagid, goodspack, goodsweight, goodsvolume, goodscount;
        int usetype;
        String vehiclemodel, vehiclelength;
        Integer centigrade;
        BigDecimal freightquote, servicefee, deliveryFee;
        int deliveryMethod, unloadtype, paymentmethod, paymenttype, payer, isneedreceipt;
        int firstpayment, arrivalpayment, tailpayment, oilcardpayment;
        String remarks, contact, contactphone, createtime, createtimeShow;
        public String headportrait, driverName, driverPhone, phone, plateno, locationcity, ordertime, ordertimeShow;
        double locationtlongitude, locationlatitude;
        public int orderstatus, paymentstatus, abnormalstatus, loadingreceiptstatus, arrivalreceiptstatus;
        public List<String> loadingreceiptShow, arrivalreceiptShow;
        public String trackingnumber, departuretime, loadingtime, fulfillmenttime, arrivaltime, unloadingtime;
    }

    /** One account's data. */
    public static class Book {
        public final List<Goods> supplies = new ArrayList<>();
        public final List<Goods> waybills = new ArrayList<>();
        public final Set<String> fleet = new LinkedHashSet<>();
    }

    private final BackendServer server;
    private final JsonObject seed;
    private final Map<String, Book> books = new HashMap<>();
    private long next = 1000;

    GoodsApi(BackendServer server) {
        this.server = server;
        seed = server.seed("goods.json");
        server.user("v1/releaseGoods", this::release);
        server.user("v1/myGoods", c -> c.page(sorted(book(c.account).supplies.stream()
                .filter(s -> s.supplystatus == c.num("supplystatus", ORDER_PUBLISH)).collect(Collectors.toList())), "isNotPage"));
        server.user("v1/getGoodsDetails", c -> supply(c, "id"));
        server.user("v1/colseGoods", c -> {
            Goods s = supply(c, "supply");
            if (s.supplystatus == ORDER_CLOSE) {
                throw new Fail(1003, "货源已关闭");
            }
            s.sourceHistoricalStatus = s.supplystatus;
            s.supplystatus = ORDER_CLOSE;
            return message("关闭成功");
        });
        server.user("v1/againGoods", c -> {
            Goods s = supply(c, "supply");
            if (s.supplystatus != ORDER_CLOSE) {
                throw new Fail(1003, "只有已关闭的货源可以重新发布");
            }
            long now = System.currentTimeMillis();
            s.supplystatus = ORDER_PUBLISH;
            s.sourceHistoricalStatus = ORDER_PUBLISH;
            s.vehicleid = s.driverid = s.headportrait = s.driverName = s.driverPhone = s.phone = s.plateno = s.locationcity = null;
            s.createtime = time(now);
            s.createtimeShow = show(now);
            return message("重新发布成功");
        });
        server.user("v1/deleteGoods", c -> {
            Goods s = supply(c, "supply");
            if (s.supplystatus != ORDER_CLOSE || s.sourceHistoricalStatus != ORDER_PUBLISH) {
                throw new Fail(1003, "该货源不能删除");
            }
            book(c.account).supplies.remove(s);
            return message("删除成功");
        });
        server.user("v1/payedGoods", this::payInfo);
    }

    /** The account's data; a new account gets its own copy of the seeded waybills (what the drivers made) and fleet. */
    public Book book(Account a) {
        return books.computeIfAbsent(a.id != null ? a.id : a.phone, k -> seedBook(a));
    }

    private Book seedBook(Account a) {
        Book b = new Book();
        GarageApi garage = server.get(GarageApi.class);
        seed.getAsJsonArray("fleet").forEach(e -> b.fleet.add(e.getAsString()));
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("waybills")) {
            JsonObject o = e.getAsJsonObject();
            long start = now - o.get("hoursago").getAsLong() * HOUR;
            Goods s = seeded(o, start);
            publish(s, a, start - 2 * HOUR);
            b.supplies.add(s);
            Goods w = take(b, s, garage.truck(o.get("vehicleid").getAsString()), start);
            w.loadingreceiptstatus = o.has("loadingreceiptstatus") ? o.get("loadingreceiptstatus").getAsInt() : APPROVE_UNLOAD;
            w.arrivalreceiptstatus = o.has("arrivalreceiptstatus") ? o.get("arrivalreceiptstatus").getAsInt() : APPROVE_UNLOAD;
            w.trackingnumber = o.has("trackingnumber") ? o.get("trackingnumber").getAsString() : null;
            int status = o.get("orderstatus").getAsInt();
            for (int k = 2; k <= status; k++) {
                server.get(WaybillApi.class).step(w, k, start + WaybillApi.STEP_HOURS[k] * HOUR);
            }
        }
        // supplies of this account that the platform has closed, from 已发布 (0) or from 已接单 (1)
        for (JsonElement e : seed.getAsJsonArray("closed")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("phone").getAsString().equals(a.phone)) {
                long start = now - o.get("hoursago").getAsLong() * HOUR;
                Goods s = seeded(o, start);
                publish(s, a, start - 2 * HOUR);
                s.supplystatus = ORDER_CLOSE;
                s.sourceHistoricalStatus = o.get("sourceHistoricalStatus").getAsInt();
                b.supplies.add(s);
            }
        }
        return b;
    }

    /** A seeded supply's goods, with its dictionary values, loading on the day it starts and unloading two days later. */
    private Goods seeded(JsonObject o, long start) {
        Goods s = server.gson.fromJson(o.get("goods"), Goods.class);
        s.goodstype = dictionary("goodstype", s.goodstypeid);
        s.loadtag = dictionary("loadtag", s.loadtagid);
        s.loaddate = String.valueOf(day(start));
        s.unloaddate = String.valueOf(day(start + 48 * HOUR));
        return s;
    }

    /** v1/releaseGoods: a new supply (no id) or the edit of one not taken yet; either way it is published. */
    private Object release(Call c) throws Fail {
        for (String key : new String[]{"loadprovince", "unloadprovince", "loaddate", "unloaddate", "goodstype", "goodsname", "vehiclemodel", "freightquote"}) {
            c.need(key, "请填写完整的货源信息");
        }
        Goods s;
        try {
            s = server.gson.fromJson(c.body, Goods.class);
        } catch (JsonParseException e) {
            throw new Fail(1003, "货源信息格式不对");
        }
        s.goodstypeid = c.str("goodstype");
        s.goodstype = dictionary("goodstype", s.goodstypeid);
        s.loadtagid = c.has("loadtag") ? c.str("loadtag") : null;
        s.loadtag = s.loadtagid == null ? null : dictionary("loadtag", s.loadtagid);
        if (s.goodstype == null || (s.loadtagid != null && s.loadtag == null)) {
            throw new Fail(1003, "货物类型不存在");
        }
        s.loaddate = String.valueOf(millis(s.loaddate));
        s.unloaddate = String.valueOf(millis(s.unloaddate));
        if (Long.parseLong(s.unloaddate) < Long.parseLong(s.loaddate)) {
            throw new Fail(1003, "卸货时间必须大于装车时间");
        }
        List<Goods> supplies = book(c.account).supplies;
        if (c.has("id")) {
            Goods old = supply(c, "id");
            if (old.supplystatus == ORDER_RECEIVER) {
                throw new Fail(1003, "已接单的货源不能编辑");
            }
            s.code = old.code;
            supplies.set(supplies.indexOf(old), s);
        } else {
            s.id = null;
            supplies.add(s);
        }
        publish(s, c.account, System.currentTimeMillis());
        return message("发布成功");
    }

    /** Sets what publishing gives a supply: its status, time, contact and the map points of its cities. */
    private void publish(Goods s, Account a, long when) {
        if (s.id == null) {
            s.id = "S" + (++next);
            s.code = "HY" + new SimpleDateFormat("yyyyMMdd").format(new Date(when)) + next;
        }
        s.supplystatus = ORDER_PUBLISH;
        s.sourceHistoricalStatus = ORDER_PUBLISH;
        s.createtime = time(when);
        s.createtimeShow = show(when);
        s.contact = a.phone;
        s.contactphone = a.phone;
        if (s.paymentmethod == PAY_THREE_TYPE) {
            // the three stages of the freight, as a waybill made from it keeps them: 30% / 50% / the rest
            int freight = s.freightquote == null ? 0 : s.freightquote.intValue();
            s.firstpayment = freight * 3 / 10;
            s.arrivalpayment = freight / 2;
            s.tailpayment = freight - s.firstpayment - s.arrivalpayment;
        }
        // a county-level city right under its province (city 省直辖县级行政区划) has its point under its own name
        JsonObject places = seed.getAsJsonObject("places");
        String load = places.has(s.loadcity) ? s.loadcity : s.loaddistrict, unload = places.has(s.unloadcity) ? s.unloadcity : s.unloaddistrict;
        if (places.has(load)) {
            s.loadlatitude = places.getAsJsonArray(load).get(0).getAsDouble();
            s.loadlongitude = places.getAsJsonArray(load).get(1).getAsDouble();
        }
        if (places.has(unload)) {
            s.unloadlatitude = places.getAsJsonArray(unload).get(0).getAsDouble();
            s.unloadlongitude = places.getAsJsonArray(unload).get(1).getAsDouble();
        }
    }

    /**
     * The supply is taken by the truck's driver (v1/sendDriver; no driver app exists, so at once): it gets the
     * driver and truck fields, and a new waybill at orderstatus 1 (待出发) is made from it.
     */
    Goods take(Book b, Goods s, GarageApi.Truck t, long when) {
        s.supplystatus = ORDER_RECEIVER;
        s.vehicleid = t.vehicleid;
        s.driverid = t.driverid;
        s.headportrait = t.headportrait;
        s.driverName = t.name;
        s.driverPhone = s.phone = t.phone;
        s.plateno = t.plateno;
        s.locationcity = t.locationcity;
        s.locationlatitude = t.latitude;
        s.locationtlongitude = t.longitude;
        s.ordertime = time(when);
        s.ordertimeShow = show(when);
        Goods w = server.gson.fromJson(server.gson.toJson(s), Goods.class);
        w.id = "W" + (++next);
        w.supplyid = s.id;
        w.ordercode = "YD" + new SimpleDateFormat("yyyyMMdd").format(new Date(when)) + next;
        w.createtime = s.ordertime;
        w.createtimeShow = s.ordertimeShow;
        w.vehiclemodel = t.vehiclemodel;
        w.vehiclelength = t.vehiclelength;
        w.orderstatus = 1;
        w.loadingreceiptstatus = APPROVE_UNLOAD;
        w.arrivalreceiptstatus = APPROVE_UNLOAD;
        if (s.paymentmethod == PAY_THREE_TYPE) {
            int freight = s.freightquote == null ? 0 : s.freightquote.intValue();
            w.firstpayment = freight * 3 / 10;
            w.arrivalpayment = freight / 2;
            w.tailpayment = freight - w.firstpayment - w.arrivalpayment;
        }
        // GoodsPaymentStatusEnum: online freight is held unsettled (6) once the shipper paid, else 预付款/到付款未支付 (1/3)
        w.paymentstatus = s.paymenttype != PAY_ONLINE_TYPE ? 0 : s.shipperpaystatus == 1 ? 6 : s.paymentmethod == PAY_THREE_TYPE ? 1 : 3;
        b.waybills.add(w);
        return w;
    }

    /**
     * Called by the wallet's v1/payWallet: the shipper paid this supply's freight. Sets shipperpaystatus to 1
     * (also on its waybill) and returns the freight; Fail 1002 for an unknown supply, 1000 when already paid.
     */
    public BigDecimal markPaid(String supplyId, Account who) throws Fail {
        Goods s = find(book(who).supplies, supplyId);
        if (s.shipperpaystatus == 1) {
            throw new Fail(1000, "运费已支付");
        }
        s.shipperpaystatus = 1;
        for (Goods w : book(who).waybills) {
            if (s.id.equals(w.supplyid)) {
                w.shipperpaystatus = 1;
                w.paymentstatus = w.paymenttype == PAY_ONLINE_TYPE ? 6 : w.paymentstatus;
            }
        }
        return s.freightquote == null ? BigDecimal.ZERO : s.freightquote;
    }

    /** v1/payedGoods: the order info a payment SDK would take (0 Alipay, 1 WeChat, 2 UnionPay); nothing is paid here. */
    private Object payInfo(Call c) throws Fail {
        Goods s = supply(c, "supplyid");
        if (s.shipperpaystatus == 1) {
            throw new Fail(1000, "运费已支付");
        }
        long now = System.currentTimeMillis();
        String trade = "PAY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + (++next);
        String amount = (s.freightquote == null ? BigDecimal.ZERO : s.freightquote).setScale(2, RoundingMode.HALF_UP).toPlainString();
        String info;
        switch (c.num("paymenttype", -1)) {
            case 0:
                info = "out_trade_no=" + trade + "&total_amount=" + amount + "&subject=" + s.code + "&sign=" + sign(trade + amount);
                break;
            case 1:
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "wxstandin");
                wx.addProperty("partnerid", "1000000001");
                wx.addProperty("prepayid", "wx" + trade);
                wx.addProperty("noncestr", sign(trade).substring(0, 16));
                wx.addProperty("timestamp", String.valueOf(now / 1000));
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("sign", sign(trade + amount + now / 1000));
                info = wx.toString();
                break;
            case 2:
                info = trade.substring(3);
                break;
            default:
                throw new Fail(1003, "支付方式不对");
        }
        Map<String, Object> m = new HashMap<>();
        m.put("out_trade_no", trade);
        m.put("payinfo", info);
        return m;
    }

    /** The waybill of any account with this id, or null. */
    Goods waybill(String id) {
        for (Book b : books.values()) {
            for (Goods w : b.waybills) {
                if (w.id.equals(id)) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The account's supply whose id is under this body key; Fail 1002 when there is none. */
    Goods supply(Call c, String key) throws Fail {
        return find(book(c.account).supplies, c.need(key, "缺少货源编号"));
    }

    static Goods find(List<Goods> list, String id) throws Fail {
        for (Goods g : list) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        throw new Fail(1002, "数据不存在");
    }

    /** Newest first. */
    static List<Goods> sorted(List<Goods> list) {
        list.sort(Comparator.comparing((Goods g) -> g.createtime).reversed());
        return list;
    }

    private String dictionary(String list, String id) {
        return server.get(DictionaryApi.class).value(list, id);
    }

    static Map<String, Object> message(String text) {
        Map<String, Object> m = new HashMap<>();
        m.put("message", text);
        return m;
    }

    /** A date as the app sends it (epoch ms) or as yyyy-MM-dd text, in epoch ms. */
    private static long millis(String date) throws Fail {
        try {
            return date.matches("\\d+") ? Long.parseLong(date)
                    : LocalDate.parse(date.substring(0, 10)).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            throw new Fail(1003, "日期格式不对");
        }
    }

    private static long day(long ms) {
        return new Date(ms).toInstant().atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String show(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    private static String sign(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
