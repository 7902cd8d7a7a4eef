// Stand-in for the Baidu map SDK's com.baidu.mapapi.cloud.BaseSearchResult (the SDK is not served by
// any registry): the status code every cloud answer carries in its "status" field.
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseSearchResult {
    public int status;

    /** Throws JSONException when the answer has no numeric "status". */
    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
    }
}
