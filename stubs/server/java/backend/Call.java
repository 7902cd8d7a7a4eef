package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One API call: its JSON body and the account behind its token (null for open calls). */
public class Call {
    public final BackendServer server;
    public final JsonObject body;
    public final Account account;

    Call(BackendServer server, JsonObject body, Account account) {
        this.server = server;
        this.body = body;
        this.account = account;
    }

    /** The string value of a key, or "" when absent or null. */
    public String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public boolean has(String key) {
        return !str(key).isEmpty();
    }

    public int num(String key, int absent) {
        String s = str(key);
        return s.isEmpty() ? absent : (int) Double.parseDouble(s);
    }

    public String need(String key, String message) throws Fail {
        if (!has(key)) {
            throw new Fail(1003, message);
        }
        return str(key);
    }

    /**
     * One page of a list, with the key that tells whether more pages exist (true = more).
     * currentPage is 0-based, eachPage the page size.
     */
    public Map<String, Object> page(List<?> all, String moreKey) {
        int each = Math.max(1, num("eachPage", 10));
        int page = Math.max(0, num("currentPage", 0));
        return page(all, page, each, moreKey);
    }

    public static Map<String, Object> page(List<?> all, int page, int each, String moreKey) {
        int from = Math.min(all.size(), page * each);
        int to = Math.min(all.size(), from + each);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", new ArrayList<>(all.subList(from, to)));
        m.put(moreKey, to < all.size());
        return m;
    }
}
