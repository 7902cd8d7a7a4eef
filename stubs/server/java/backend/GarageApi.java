package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Trucks with their drivers (seeded from goods.json), the account's fleet, a truck's waybills, sending a supply to a driver. */
public class GarageApi {
    /** A driver and truck: the app's DriverBean keys, plus where it is and where it runs to (for the filters). */
    public static class Truck {
        public String id, driverid, vehicleid, headportrait, name, plateno, vehiclelength, vehiclemodel, loadweight,
                locationcity, locationtime, locationtimeShow, phone, registtimeShow, counts, sumcounts;
        int operatingstatus;
        boolean theCar;
        String province, district, toprovince, tocity, todistrict, registtime, color;
        double latitude, longitude;
        int pastorders, minutesago;
    }

    private final BackendServer server;
    private final JsonObject seed;
    private List<Truck> trucks;

    GarageApi(BackendServer server) {
        this.server = server;
        seed = server.seed("goods.json");
        server.user("v1/getCarSource", c -> list(c, trucks()));
        server.user("v1/getTheCar", c -> list(c, book(c).fleet.stream().map(this::truck).collect(Collectors.toList())));
        server.user("v1/carDetails", c -> {
            Truck t = truck(c);
            List<GoodsApi.Goods> orders = GoodsApi.sorted(book(c).waybills.stream()
                    .filter(w -> t.vehicleid.equals(w.vehicleid)).collect(Collectors.toList()));
            Map<String, Object> m = c.page(orders, "isNotPage");
            m.put("orders", m.remove("list"));
            m.put("driverAndCar", view(t, c.account));
            return m;
        });
        server.user("v1/addCar", c -> {
            if (!book(c).fleet.add(truck(c).vehicleid)) {
                throw new Fail(1000, "该车辆已在我的车队中");
            }
            return GoodsApi.message("添加成功");
        });
        server.user("v1/cancelCar", c -> {
            if (!book(c).fleet.remove(truck(c).vehicleid)) {
                throw new Fail(1002, "该车辆不在我的车队中");
            }
            return GoodsApi.message("取消成功");
        });
        server.user("v1/sendDriver", c -> {
            GoodsApi goods = server.get(GoodsApi.class);
            GoodsApi.Goods s = goods.supply(c, "supply");
            if (s.supplystatus != GoodsApi.ORDER_PUBLISH) {
                throw new Fail(1003, "该货源已被接单或已关闭");
            }
            Truck t = trucks().stream().filter(x -> c.has("id") ? x.driverid.equals(c.str("id")) : x.phone.equals(c.str("phone")))
                    .findFirst().orElseThrow(() -> new Fail(1002, "司机不存在"));
            goods.take(book(c), s, t, System.currentTimeMillis());
            return GoodsApi.message("已发送给司机" + t.name);
        });
    }

    /** All trucks; loaded at the first call, when the server's address (for the head portrait URLs) is known. */
    public List<Truck> trucks() {
        if (trucks == null) {
            trucks = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonElement e : seed.getAsJsonArray("trucks")) {
                Truck t = server.gson.fromJson(e, Truck.class);
                t.id = t.vehicleid;
                t.headportrait = server.putFile("driver-" + t.vehicleid + ".png", "image/png", png(t.color, true));
                t.locationtime = GoodsApi.time(now - t.minutesago * 60_000L);
                t.locationtimeShow = GoodsApi.show(now - t.minutesago * 60_000L);
                t.registtimeShow = t.registtime;
                trucks.add(t);
            }
        }
        return trucks;
    }

    /** The truck with this vehicle id, or null. */
    Truck truck(String vehicleid) {
        return trucks().stream().filter(t -> t.vehicleid.equals(vehicleid)).findFirst().orElse(null);
    }

    private Truck truck(Call c) throws Fail {
        Truck t = truck(c.need("vehicleid", "缺少车辆编号"));
        if (t == null) {
            throw new Fail(1002, "车辆不存在");
        }
        return t;
    }

    /** v1/getCarSource and v1/getTheCar: the trucks that pass the CarSourceBody filters and keyword, paged. */
    private Object list(Call c, List<Truck> from) {
        Set<String> lengths = values(c, "vehiclelength"), models = values(c, "vehiclemodel");
        String status = c.str("operatingstatus"), key = c.str("information").trim();
        List<Truck> out = new ArrayList<>();
        for (Truck t : from) {
            if (match(c, "departureprovince", t.province) && match(c, "departurecity", t.locationcity) && match(c, "departuredistrict", t.district)
                    && match(c, "destinationprovince", t.toprovince) && match(c, "destinationcity", t.tocity) && match(c, "destinationdistrict", t.todistrict)
                    && (lengths.isEmpty() || lengths.contains(t.vehiclelength)) && (models.isEmpty() || models.contains(t.vehiclemodel))
                    // the only status chip is "1" 空车 (GoodCarStatusEnum.CAR_EMPTY_STATUS): idle trucks, operatingstatus 0 or 1
                    && (status.isEmpty() || (status.equals("1") ? t.operatingstatus <= 1 : status.equals(String.valueOf(t.operatingstatus))))
                    && (key.isEmpty() || Stream.of(t.name, t.plateno, t.phone, t.locationcity, t.tocity, t.vehiclemodel).anyMatch(f -> f.contains(key)))) {
                out.add(view(t, c.account));
            }
        }
        return c.page(out, "isNotPage");
    }

    private static boolean match(Call c, String key, String value) {
        return !c.has(key) || c.str(key).equals(value);
    }

    /** The chosen values of a filter array (its null slots left out). */
    private static Set<String> values(Call c, String key) {
        Set<String> set = new HashSet<>();
        if (c.body.has(key) && c.body.get(key).isJsonArray()) {
            c.body.getAsJsonArray(key).forEach(e -> {
                if (!e.isJsonNull()) {
                    set.add(e.getAsString());
                }
            });
        }
        return set;
    }

    /** The truck as this account sees it: in its fleet or not, its waybills for this account and in all. */
    private Truck view(Truck t, Account a) {
        Truck v = server.gson.fromJson(server.gson.toJson(t), Truck.class);
        GoodsApi.Book b = server.get(GoodsApi.class).book(a);
        v.theCar = b.fleet.contains(t.vehicleid);
        long mine = b.waybills.stream().filter(w -> t.vehicleid.equals(w.vehicleid)).count();
        v.counts = String.valueOf(mine);
        v.sumcounts = String.valueOf(t.pastorders + mine);
        return v;
    }

    private GoodsApi.Book book(Call c) {
        return server.get(GoodsApi.class).book(c.account);
    }

    /** A placeholder picture: one solid shape (a disc for a portrait, a sheet for a receipt) in this colour on white. */
    static byte[] png(String color, boolean disc) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.decode(color));
        if (disc) {
            g.fillOval(8, 8, 80, 80);
        } else {
            g.fillRect(16, 8, 64, 80);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
