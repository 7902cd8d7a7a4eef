// Stand-in for the Baidu map SDK's com.baidu.mapapi.cloud.CloudListener (the SDK is not served by
// any registry): receives cloud search results with their status.
package com.baidu.mapapi.cloud;

public interface CloudListener {
    void onGetSearchResult(CloudSearchResult result, int status);

    void onGetDetailSearchResult(DetailSearchResult result, int status);

    void onGetCloudRgcResult(CloudRgcResult result, int status);
}
