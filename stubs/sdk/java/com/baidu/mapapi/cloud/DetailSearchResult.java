// Stand-in for the Baidu map SDK's com.baidu.mapapi.cloud.DetailSearchResult (the SDK is not served by any
// registry); the code here reads only its status.
package com.baidu.mapapi.cloud;

public class DetailSearchResult extends BaseSearchResult {
}
