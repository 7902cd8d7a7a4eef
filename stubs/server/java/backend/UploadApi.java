package backend;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/** Image uploads: Base64 content is decoded, stored and served back under files/. */
class UploadApi {
    private final BackendServer server;
    private int next = 1;

    UploadApi(BackendServer server) {
        this.server = server;
        server.user("v1/uploadFile", this::upload);
        server.user("v1/uploadPhoto", c -> {
            Map<String, Object> m = upload(c);
            c.account.photo = m.get("prefix") + (String) m.get("path");
            return m;
        });
    }

    private Map<String, Object> upload(Call c) throws Fail {
        String content = c.need("content", "请选择图片");
        content = content.substring(content.indexOf(',') + 1); // a "data:...;base64," head, if any
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(content);
        } catch (IllegalArgumentException e) {
            throw new Fail(1003, "图片内容不正确");
        }
        if (bytes.length == 0) {
            throw new Fail(1003, "图片内容不正确");
        }
        String suffix = c.str("suffix").toLowerCase().replaceAll("[^a-z0-9]", "");
        if (suffix.isEmpty()) {
            suffix = "jpeg";
        }
        String path = "img" + c.account.id + "_" + next++ + "." + suffix;
        server.putFile(path, "image/" + (suffix.equals("jpg") ? "jpeg" : suffix), bytes);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("path", path);
        m.put("prefix", server.filesPrefix());
        return m;
    }
}
