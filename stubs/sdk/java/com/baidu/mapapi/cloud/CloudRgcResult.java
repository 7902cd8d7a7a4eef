// Stand-in for the Baidu map SDK's com.baidu.mapapi.cloud.CloudRgcResult (the SDK is not served by any
// registry); the code here reads only its status.
package com.baidu.mapapi.cloud;

public class CloudRgcResult extends BaseSearchResult {
}
