package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.GoodsApi.APPROVE_FAILED;
import static backend.GoodsApi.APPROVE_NO;
import static backend.GoodsApi.APPROVE_SUCCESS;
import static backend.GoodsApi.APPROVE_UNLOAD;

/**
 * Waybills (运单): lists by tab, detail, the truck's last position, receipt review, goods received, paper
 * receipt received. orderstatus (WayBillStatusEnum): 1 待出发, 2 已出发, 3 开始装货, 4 运输中, 5 已到达, 6 已卸货, 7 已结束.
 */
class WaybillApi {
    static final int TAB_ALL = 0, TAB_DEAL = 1, TAB_COMPLETE = 2;
    static final int ORDER_RECEIVE = 5, ORDER_UNLOD = 6, ORDER_COMPLETE = 7;
    /** Hours after a seeded waybill was signed at which it reached each orderstatus. */
    static final long[] STEP_HOURS = {0, 0, 1, 3, 5, 20, 22, 22};

    private final BackendServer server;

    WaybillApi(BackendServer server) {
        this.server = server;
        server.user("v1/getWaybill", c -> {
            int tab = c.num("puborderstatus", TAB_ALL);
            return c.page(GoodsApi.sorted(waybills(c).stream().filter(w -> tab == TAB_ALL
                    || (tab == TAB_DEAL ? w.orderstatus < ORDER_COMPLETE : w.orderstatus == ORDER_COMPLETE)).collect(Collectors.toList())), "isNotPage");
        });
        server.user("v1/getWaybillDetail", this::waybill);
        server.user("v1/getTrackbd", c -> {
            GarageApi.Truck t = server.get(GarageApi.class).trucks().stream().filter(x -> x.phone.equals(c.str("driverphone")))
                    .findFirst().orElseThrow(() -> new Fail(1002, "暂无车辆位置"));
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("latitude", t.latitude);
            point.put("longitude", t.longitude);
            // WayBillMapActivity reads "list" as one point
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", point);
            return m;
        });
        server.user("v1/toExamine", c -> {
            GoodsApi.Goods w = waybill(c);
            w.loadingreceiptstatus = review(c, w.loadingreceiptstatus);
            return GoodsApi.message("审核成功");
        });
        server.user("v1/arrivalreceipt", c -> {
            GoodsApi.Goods w = waybill(c);
            w.arrivalreceiptstatus = review(c, w.arrivalreceiptstatus);
            return GoodsApi.message("审核成功");
        });
        server.user("v1/receipt", c -> {
            GoodsApi.Goods w = waybill(c);
            if (w.orderstatus != ORDER_RECEIVE) {
                throw new Fail(1003, w.orderstatus > ORDER_RECEIVE ? "该运单已确认收货" : "车辆未到达，不能确认收货");
            }
            if (w.paymentmethod == GoodsApi.PAY_THREE_TYPE && (w.loadingreceiptstatus != APPROVE_SUCCESS || w.arrivalreceiptstatus != APPROVE_SUCCESS)) {
                throw new Fail(1003, "请先审核装货回执与卸货回执");
            }
            // goods received: unloaded; with no paper receipt to wait for, the waybill ends
            long now = System.currentTimeMillis();
            step(w, ORDER_UNLOD, now);
            if (w.isneedreceipt != 1) {
                step(w, ORDER_COMPLETE, now);
            }
            return GoodsApi.message("确认收货成功");
        });
        server.user("v1/returnOrder", c -> {
            GoodsApi.Goods w = waybill(c);
            if (w.orderstatus != ORDER_UNLOD || w.isneedreceipt != 1 || w.trackingnumber == null || w.trackingnumber.isEmpty()) {
                throw new Fail(1003, "司机尚未寄回回单");
            }
            step(w, ORDER_COMPLETE, System.currentTimeMillis());
            return GoodsApi.message("确认回单成功");
        });
    }

    /**
     * Moves a waybill to this orderstatus at this time, setting the time shown for it; a receipt the driver
     * uploads on the way gets its placeholder image (the driver side would have made them).
     */
    void step(GoodsApi.Goods w, int status, long when) {
        w.orderstatus = status;
        String t = GoodsApi.time(when);
        switch (status) {
            case 2: w.departuretime = t; break;
            case 3: w.loadingtime = t; break;
            case 4: w.fulfillmenttime = t; break;
            case 5: w.arrivaltime = t; break;
            case 6: w.unloadingtime = t; break;
            case 7: w.paymentstatus = w.paymentstatus == 6 ? 7 : w.paymentstatus; break;
            default: break;
        }
        w.loadingreceiptShow = w.loadingreceiptstatus == APPROVE_UNLOAD ? null : receipt("receipt-load.png", "#1E88E5");
        w.arrivalreceiptShow = w.arrivalreceiptstatus == APPROVE_UNLOAD ? null : receipt("receipt-unload.png", "#43A047");
    }

    private List<String> receipt(String name, String color) {
        List<String> list = new ArrayList<>();
        list.add(server.putFile(name, "image/png", GarageApi.png(color, false)));
        return list;
    }

    /** isqualified 1 passes a receipt waiting for review, 2 rejects it. */
    private static int review(Call c, int status) throws Fail {
        if (status != APPROVE_NO) {
            throw new Fail(1003, "该回执不在待审核状态");
        }
        switch (c.num("isqualified", 0)) {
            case 1: return APPROVE_SUCCESS;
            case 2: return APPROVE_FAILED;
            default: throw new Fail(1003, "审核结果不对");
        }
    }

    private List<GoodsApi.Goods> waybills(Call c) {
        return server.get(GoodsApi.class).book(c.account).waybills;
    }

    /** The account's waybill by its id, else by its ordercode (sent as orderid). */
    private GoodsApi.Goods waybill(Call c) throws Fail {
        for (GoodsApi.Goods w : waybills(c)) {
            if (c.has("id") ? w.id.equals(c.str("id")) : w.ordercode.equals(c.str("orderid"))) {
                return w;
            }
        }
        throw new Fail(1002, "运单不存在");
    }
}
