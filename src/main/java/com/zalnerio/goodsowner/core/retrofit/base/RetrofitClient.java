/*
 * Builds and caches one Retrofit instance for the configured host: an OkHttp client adds the saved
 * token to each request, Gson maps JSON with a date adapter, and RxJava2 call adapters let service
 * interfaces return Observables. getInstance rebuilds the instance when the host changes, create
 * produces service proxies, and execute runs an Observable on the IO scheduler and delivers its
 * results on the main thread.
 */
package com.zalnerio.goodsowner.core.retrofit.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.retrofit.base.config.ApiConfig;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.Date;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求客户端：Retrofit + OkHttp + RxJava2，JSON按字段名映射
 */
public class RetrofitClient {

    /**
     * 请求头中携带登录token的名称
     */
    public static final String HEADER_TOKEN = "token";

    /**
     * Shared instance, replaced whenever getInstance sees a different host; it is read and written
     * only inside the synchronized getInstance.
     */
    private static RetrofitClient sInstance;

    /**
     * The context passed in by getInstance, kept so the interceptor can read the token for every
     * request.
     */
    private final Context context;
    private final String baseUrl;
    private final Retrofit retrofit;

    private RetrofitClient(Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .build();

        // Static fields are mapped too (only transient ones are skipped), so the shared
        // UserInfoBean.verifystatus is filled from the reply like the instance fields.
        Gson gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.TRANSIENT)
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .create();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 获取实例，只保留application context；调试配置改了host时重新创建
     */
    public static synchronized RetrofitClient getInstance(Context context) {
        // Falls back to the given context when it has no application context.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // ApiConfig uses the host of the debug settings when they enable a custom one
        String url = ApiConfig.getInstance().getAppHost();
        // Compares with the host of the cached client, so a host change gives a new client and
        // later calls with the same host reuse it; services created from an earlier instance keep
        // the old host.
        if (sInstance == null || !sInstance.baseUrl.equals(url)) {
            sInstance = new RetrofitClient(appContext, url);
        }
        return sInstance;
    }

    public <S> S create(Class<S> service) {
        return retrofit.create(service);
    }

    /**
     * 在IO线程请求，在主线程回调
     */
    public <T> void execute(Observable<T> observable, Observer<? super T> observer) {
        // subscribeOn runs the network call on the IO pool and observeOn delivers onNext, onError
        // and onComplete on the main thread, so observers may touch views; disposing also runs on
        // IO.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 同execute
     */
    public <T> void execute2(Observable<T> observable, Observer<? super T> observer) {
        execute(observable, observer);
    }

    /**
     * 每个请求都在请求头中带上保存的登录token
     */
    private class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Read on every request, so a token saved after login applies without rebuilding the
            // client.
            String token = SPUtils.getToken(context);
            if (!TextUtils.isEmpty(token)) {
                // header() replaces any token header already on the request rather than adding a
                // second one; a null or empty token leaves the request unchanged.
                request = request.newBuilder().header(HEADER_TOKEN, token).build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * Date与毫秒时间戳互转；读取时也接受数字字符串
     */
    private static class DateTypeAdapter extends TypeAdapter<Date> {
        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                // Written as epoch milliseconds.
                out.value(value.getTime());
            }
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // nextString also returns JSON numbers as text, so both the number 123 and the string
            // "123" become Date(123); an empty string yields null, and other text makes parseLong
            // throw NumberFormatException.
            String value = in.nextString();
            return TextUtils.isEmpty(value) ? null : new Date(Long.parseLong(value));
        }
    }
}
