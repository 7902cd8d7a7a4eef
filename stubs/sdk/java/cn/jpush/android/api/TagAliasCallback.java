// Stand-in for the JPush SDK's cn.jpush.android.api.TagAliasCallback (the SDK is not served by any
// registry): the answer to JPushInterface.setAliasAndTags, code 0 for success.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
