package backend;

import com.google.gson.JsonObject;

/** Personal and company certification: what was submitted comes back; the status moves to waiting. */
class CertificationApi {
    /** VerifyStatusEnum */
    static final int VERIFY_SUCCESS = 0, VERIFY_WAIT = 2;
    private static final String[] PERSON = {"name", "epcode", "idcardfront", "idcardback", "phone"};
    private static final String[] COMPANY = {"phone", "name", "companyName", "epcode", "province", "city", "district",
            "address", "email", "bizlicpic", "idcardfront", "idcardback"};
    private static final String[] PERSON_NEEDED = {"name", "epcode", "idcardfront", "idcardback"};
    private static final String[] COMPANY_NEEDED = {"name", "companyName", "epcode", "province", "address", "bizlicpic",
            "idcardfront", "idcardback"};

    private final BackendServer server;

    CertificationApi(BackendServer server) {
        this.server = server;
        server.user("v1/getPersonAuthentication", c -> shown(c.account.person));
        server.user("v1/getCompanyAuthentication", c -> shown(c.account.company));
        server.user("v1/personAuthentication", c -> {
            check(c, c.account.perverifystatus, PERSON_NEEDED);
            c.account.person = kept(c, PERSON);
            c.account.perverifystatus = VERIFY_WAIT;
            submitted(c.account, "个人认证");
            return null;
        });
        server.user("v1/companyAuthentication", c -> {
            check(c, c.account.verifystatus, COMPANY_NEEDED);
            c.account.company = kept(c, COMPANY);
            c.account.verifystatus = VERIFY_WAIT;
            submitted(c.account, "企业认证");
            return null;
        });
    }

    private static void check(Call c, int status, String[] needed) throws Fail {
        if (status == VERIFY_SUCCESS) {
            throw new Fail(1000, "已通过认证");
        }
        for (String key : needed) {
            c.need(key, "请填写完整的认证信息");
        }
    }

    /** The submitted keys; image paths stay relative (the prefix is this server's, given on reading). */
    private static JsonObject kept(Call c, String[] keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            if (c.has(key)) {
                o.addProperty(key, c.str(key));
            }
        }
        return o;
    }

    private JsonObject shown(JsonObject stored) {
        JsonObject o = stored == null ? new JsonObject() : stored.deepCopy();
        o.addProperty("prefix", server.filesPrefix());
        return o;
    }

    private void submitted(Account a, String what) {
        server.get(MessageApi.class).add(a, "认证信息", what + "已提交", "您的" + what + "信息已提交，正在审核中。");
    }
}
