// Stand-in for the Baidu map SDK's com.baidu.platform.comjni.map.cloud.b (the SDK is not served by
// any registry): the HTTP callback of a cloud search started by a.java. It brings the answer to the
// main thread, where a parses and delivers it, or reports a failure status: -3 for a network
// failure, -2 for an HTTP error answer, -1 otherwise.
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class b extends HttpClient.ProtoResultCallback {
    private final a client;

    b(a client) {
        this.client = client;
    }

    @Override
    public void onSuccess(final String result) {
        if (client.a()) {
            client.f(result);
            return;
        }
        client.g.post(new Runnable() {
            @Override
            public void run() {
                client.f(result);
            }
        });
    }

    @Override
    public void onFailed(HttpClient.HttpStateError error) {
        final int status;
        switch (error) {
            case NETWORK_ERROR:
                status = -3;
                break;
            case SERVER_ERROR:
                status = -2;
                break;
            default:
                status = -1;
                break;
        }
        if (client.a()) {
            a.access$6200(client, status);
            return;
        }
        client.g.post(new Runnable() {
            @Override
            public void run() {
                a.access$6200(client, status);
            }
        });
    }
}
