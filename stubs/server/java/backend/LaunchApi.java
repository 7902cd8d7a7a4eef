package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** App version check, service phone and driver-app link, the APK files they link to, and the agreement pages. */
public class LaunchApi {
    private final BackendServer server;
    /** accounts.json as read at start: the app version, service phone, driver app and agreements */
    public final JsonObject seed;
    private String shipperApk, driverApk;

    LaunchApi(BackendServer server) {
        this.server = server;
        seed = server.seed("accounts.json");
        server.open("v1/checkAppUpdate", this::checkAppUpdate);
        server.open("v1/getLoginFront", this::loginFront);
        server.page("v1/getPubProtocol", this::protocol);
        server.page("v1/info/agreement", q -> "3".equals(q.get("type")) ? BackendServer.Resource.html(
                "<h3>提现服务协议和提现委托单</h3><p>账户余额可提现到本人绑定的支付宝账户，提现金额不超过可用余额；"
                        + "提现须验证支付密码，提交后记入账户明细。</p>") : null);
    }

    /** The version the server knows against the one sent ("V1.2.3"). */
    private Object checkAppUpdate(Call c) {
        JsonObject v = seed.getAsJsonObject("version");
        String known = v.get("curversion").getAsString();
        boolean last = compare(c.str("curversion"), known) >= 0;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lastVersion", last);
        m.put("forceUp", !last && v.get("forceUp").getAsBoolean());
        m.put("curversion", known);
        m.put("changelog", v.get("changelog").getAsString());
        m.put("downloadhref", last ? "" : files()[0]);
        return m;
    }

    private Object loginFront(Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("servicePhone", seed.get("servicePhone").getAsString());
        m.put("downloadhref", files()[1]);
        return m;
    }

    /** Agreement by code, or the transport contract of a waybill by id. */
    private BackendServer.Resource protocol(Map<String, String> q) {
        String id = q.get("id");
        if (id != null && !id.isEmpty()) {
            GoodsApi.Goods w;
            synchronized (server) {
                w = server.get(GoodsApi.class).waybill(id);
            }
            if (w == null) {
                return null;
            }
            return BackendServer.Resource.html("<h3>网络货运运输合同</h3><p>运单编号：" + MessageApi.esc(w.ordercode)
                    + "</p><p>托运人：" + MessageApi.esc(w.contact) + "　承运人：" + MessageApi.esc(w.driverName)
                    + "（" + MessageApi.esc(w.driverPhone) + "，" + MessageApi.esc(w.plateno) + "）</p><p>线路："
                    + place(w.loadprovince, w.loadcity, w.loaddistrict) + " → "
                    + place(w.unloadprovince, w.unloadcity, w.unloaddistrict) + "</p><p>货物："
                    + MessageApi.esc(w.goodsname) + (w.goodsweight == null ? "" : " " + MessageApi.esc(w.goodsweight) + "吨") + "　运费："
                    + (w.freightquote == null ? "" : w.freightquote.toPlainString()) + "元</p>"
                    + "<p>托运人与承运人就本运单所载货物的运输订立本合同。</p>");
        }
        String code = q.getOrDefault("code", "");
        JsonObject titles = seed.getAsJsonObject("protocols");
        if (!titles.has(code)) {
            return null;
        }
        return BackendServer.Resource.html("<h3>" + MessageApi.esc(titles.get(code).getAsString()) + "</h3><p>协议编号："
                + MessageApi.esc(code) + "</p>");
    }

    private static String place(String... parts) {
        StringBuilder b = new StringBuilder();
        for (String p : parts) {
            b.append(MessageApi.esc(p));
        }
        return b.toString();
    }

    /** The download links; the files are put on use (the server's URL is known only once it listens), the app's for the version offered now. */
    private String[] files() {
        String version = seed.getAsJsonObject("version").get("curversion").getAsString();
        if (shipperApk == null || !shipperApk.endsWith("/shipper-" + version + ".apk")) {
            shipperApk = server.putFile("shipper-" + version + ".apk", "application/vnd.android.package-archive",
                    apk("shipper app " + version));
        }
        if (driverApk == null) {
            driverApk = server.putFile(seed.get("driverApp").getAsString(), "application/vnd.android.package-archive",
                    apk("driver app"));
        }
        return new String[]{shipperApk, driverApk};
    }

    /** A stand-in package: a zip holding one text entry that names what it stands for. */
    private static byte[] apk(String what) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Stand-in download for the " + what + " (backend replacement).\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Compares dotted versions, ignoring a leading "V"; an unreadable part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.replaceFirst("^[Vv]", "").split("\\."), y = b.replaceFirst("^[Vv]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] p, int i) {
        try {
            return i < p.length ? Integer.parseInt(p[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
