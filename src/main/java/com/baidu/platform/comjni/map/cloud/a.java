/*
 * Sends one of three cloud searches as an asynchronous HTTP GET and delivers the outcome to one
 * registered listener. Each entry method records the search type and whether the token is
 * appended. e() then builds the final request URL by adding the token, phone info and signature,
 * and d() hands that URL to the async client together with a callback object. When a response body
 * arrives, f() parses it into the result class for the recorded type; a missing token is reported
 * through a(int) as an empty result. The type field is shared state, so the most recently started
 * search decides which listener method receives a response. Every listener call and every listener
 * change happens while lock a is held.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.platform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class a implements ICloudCenter {
    // Listener that receives the search results
    private CloudListener c;
    // Type of the running search: 10001 bound, 10002 detail, 10003 reverse geocoding
    private int b;
    String h = null;
    /**
     * Guards the listener field, so replacing the listener through a(CloudListener) waits until
     * any callback already running has finished.
     */
    protected final Lock a = new ReentrantLock();
    // Whether the auth token is appended to the request url
    private boolean d = true;
    // Whether the request url is signed
    private boolean e = true;
    private AsyncHttpClient f = new AsyncHttpClient();
    Handler g = new Handler(Looper.getMainLooper());

    // Reports an empty result of the current search type with the given status.
    private void a(int status) {
        // A type that is not one of the three codes, such as the initial 0 before any search,
        // reports nothing.
        switch (this.b) {
            case 10001:
                CloudSearchResult emptyResult = new CloudSearchResult();
                // The lock is held only around the callback; the return inside try still runs
                // finally, so the lock is always released.
                this.a.lock();
                try {
                    this.c.onGetSearchResult(emptyResult, status);
                    return;
                } finally {
                    this.a.unlock();
                }
            case 10002:
                DetailSearchResult emptyDetailResult = new DetailSearchResult();
                this.a.lock();
                try {
                    this.c.onGetDetailSearchResult(emptyDetailResult, status);
                    return;
                } finally {
                    this.a.unlock();
                }
            case 10003:
                CloudRgcResult emptyRgcResult = new CloudRgcResult();
                this.a.lock();
                try {
                    this.c.onGetCloudRgcResult(emptyRgcResult, status);
                    return;
                } finally {
                    this.a.unlock();
                }
            default:
                return;
        }
    }

    /**
     * Static forwarder that lets other classes in this package report an empty result with a given
     * status for the current search type.
     */
    static void access$6200(a client, int status) {
        client.a(status);
    }

    /**
     * True when the caller is running on the main (UI) thread.
     */
    final boolean a() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public void a(CloudListener listener) {
        this.a.lock();
        this.c = listener;
        this.a.unlock();
    }

    /**
     * A null URL, which is what e() returns on any failure, sends nothing and yields false.
     * Otherwise the GET is only queued, so true means "sent", not "succeeded".
     */
    private boolean d(String url) {
        if (url == null) {
            return false;
        }
        this.f.get(url, new b(this));
        return true;
    }

    // Appends the auth token (if enabled), the phone info and the signature (if enabled).
    private String e(String url) {
        // A null or empty input gives null, which makes d() return false without notifying the
        // listener.
        if (url == null || url.equals("")) {
            return null;
        }
        String builderTmp = url;
        String ak = HttpClient.getAuthToken();
        // Without an auth token the listener gets an empty result with status -4, and null stops
        // the request.
        if (ak == null) {
            a(-4);
            return null;
        }
        if (this.d) {
            // The token is URL-encoded because it is appended as a raw query value.
            builderTmp = builderTmp + "&token=" + AppMD5.encodeUrlParamsValue(ak);
        }
        String urlWithPhoneInfo = builderTmp + HttpClient.getPhoneInfo();
        if (this.e) {
            // The signature hashes the encoded query of the URL as built so far, including the
            // token and phone info. It must therefore be appended last, because any parameter
            // added after it would not be covered.
            return urlWithPhoneInfo + "&sign=" + AppMD5.getSignMD5String(Uri.parse(urlWithPhoneInfo).buildUpon().build().getEncodedQuery());
        }
        return urlWithPhoneInfo;
    }

    /**
     * Parses a response body and delivers it for the current search type. Text that is not valid
     * JSON is logged and dropped, so the listener gets no call at all.
     */
    final void f(String text) {
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        switch (this.b) {
            case 10001:
                CloudSearchResult resultBound = new CloudSearchResult();
                try {
                    // If parsing throws partway through, the error is only logged and the partly
                    // filled result is still delivered below with whatever status it holds.
                    resultBound.parseFromJSON(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.a.lock();
                try {
                    this.c.onGetSearchResult(resultBound, resultBound.status);
                    return;
                } finally {
                    this.a.unlock();
                }
            case 10002:
                DetailSearchResult resultDetail = new DetailSearchResult();
                try {
                    resultDetail.parseFromJSON(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.a.lock();
                try {
                    this.c.onGetDetailSearchResult(resultDetail, resultDetail.status);
                    return;
                } finally {
                    this.a.unlock();
                }
            case 10003:
                CloudRgcResult resultRgc = new CloudRgcResult();
                try {
                    resultRgc.parseFromJSON(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.a.lock();
                try {
                    this.c.onGetCloudRgcResult(resultRgc, resultRgc.status);
                    return;
                } finally {
                    this.a.unlock();
                }
            default:
                return;
        }
    }

    @Override
    public boolean a(String url) {
        // Bound search: type 10001, without the token parameter. The return value only says
        // whether a request was queued.
        this.b = 10001;
        this.d = false;
        return d(e(url));
    }

    @Override
    public boolean b(String url) {
        this.b = 10002;
        this.d = false;
        return d(e(url));
    }

    @Override
    public boolean c(String url) {
        // Reverse geocoding is the only search that sends the token parameter.
        this.b = 10003;
        this.d = true;
        return d(e(url));
    }
}
