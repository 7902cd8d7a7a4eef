package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Dictionaries from goods.json: goods types, load tags, packs, truck models and lengths, pay methods and banks. */
class DictionaryApi {
    static final int TYPE_PAY_METHOD = 1, TYPE_BANK_CARD = 2;

    private final BackendServer server;
    private final JsonObject seed;

    DictionaryApi(BackendServer server) {
        this.server = server;
        seed = server.seed("goods.json");
        server.user("v1/getDictionaryGoodsType", c -> lists("loadtag", "goodstype", "goodspack"));
        server.user("v1/getDictionaryCarModelAndLength", c -> lists("vehiclemodel", "vehiclelength"));
        server.user("v1/getDictionary", c -> {
            int type = c.num("type", 0);
            if (type != TYPE_PAY_METHOD && type != TYPE_BANK_CARD) {
                throw new Fail(1003, "字典类型不对");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", seed.get(type == TYPE_PAY_METHOD ? "paymethods" : "banks"));
            return m;
        });
    }

    private Map<String, Object> lists(String... names) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String name : names) {
            m.put(name, seed.get(name));
        }
        return m;
    }

    /** The value of the {id, value} item with this id in a dictionary list, or null when there is none. */
    String value(String list, String id) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("value").getAsString();
            }
        }
        return null;
    }
}
