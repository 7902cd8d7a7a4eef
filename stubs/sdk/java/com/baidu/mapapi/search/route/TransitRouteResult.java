// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.route.TransitRouteResult (the SDK is not served by any
// registry); the app only names the type.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
