package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The account's messages: made by what happens to it (add), listed, marked read, shown as a page. */
public class MessageApi {
    /** One message; the fields are MessageBean's keys. */
    static final class Message {
        transient Account owner;
        String id;
        String title;
        String content;
        String sendtimeShow;
        String bigtypeStr;
        int readstatus;
    }

    private final BackendServer server;
    /** newest first */
    private final List<Message> all = new ArrayList<>();
    private int nextId = 1;

    MessageApi(BackendServer server) {
        this.server = server;
        server.user("v1/getMessage", this::list);
        server.user("v1/updateReads", this::read);
        server.page("v1/msgDetail", this::detail);
    }

    /** Adds an unread message for the account; bigtype is the category label (e.g. "认证信息", "钱包"). */
    public void add(Account who, String bigtype, String title, String content) {
        Message m = new Message();
        m.owner = who;
        m.id = String.valueOf(nextId++);
        m.title = title;
        m.content = content;
        m.bigtypeStr = bigtype;
        m.sendtimeShow = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        all.add(0, m);
    }

    public boolean hasUnread(Account who) {
        return all.stream().anyMatch(m -> m.owner == who && m.readstatus == 0);
    }

    private List<Message> of(Account who) {
        List<Message> list = new ArrayList<>();
        for (Message m : all) {
            if (m.owner == who) {
                list.add(m);
            }
        }
        return list;
    }

    private Object list(Call c) {
        Map<String, Object> page = c.page(of(c.account), "isNotPage");
        page.put("messageStatus", hasUnread(c.account));
        return page;
    }

    /** Marks one message read, or all of the account's when the id is empty. */
    private Object read(Call c) throws Fail {
        String id = c.str("id");
        boolean found = false;
        for (Message m : of(c.account)) {
            if (id.isEmpty() || m.id.equals(id)) {
                m.readstatus = 1;
                found = true;
            }
        }
        if (!found && !id.isEmpty()) {
            throw new Fail(1002, "消息不存在");
        }
        return null;
    }

    private BackendServer.Resource detail(Map<String, String> query) {
        synchronized (server) { // pages are served outside the server's lock
            for (Message m : all) {
                if (m.id.equals(query.get("msgid"))) {
                    return BackendServer.Resource.html("<h3>" + esc(m.title) + "</h3><p>" + esc(m.bigtypeStr) + " "
                            + esc(m.sendtimeShow) + "</p><p>" + esc(m.content) + "</p>");
                }
            }
            return null;
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
