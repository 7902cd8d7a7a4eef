// Stand-in for the Baidu map SDK's com.baidu.platform.comjni.map.cloud.ICloudCenter (the SDK is not
// served by any registry): the cloud search centre that src/main/java/.../cloud/a.java implements.
// a(listener) sets the listener; a(url), b(url) and c(url) start a bound, detail and reverse-geocoding
// search and say whether a request went out.
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

public interface ICloudCenter {
    void a(CloudListener listener);

    boolean a(String url);

    boolean b(String url);

    boolean c(String url);
}
