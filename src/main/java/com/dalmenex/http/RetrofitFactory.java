/*
 * Builds and caches the one Retrofit Api proxy that presenters and screens use to reach the
 * backend. create() rebuilds it only when serverUrl() returns a different address from the one the
 * cached proxy was built with, so changing the system property switches servers on the next call.
 * Every request goes through an interceptor that adds the logged-in user's token header.
 */
package com.dalmenex.http;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.dalmenex.bean.UserInfoBean;
import com.dalmenex.utils.PreferenceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitFactory {
    /**
     * Shared cached proxy, guarded by the class lock that the synchronized create() takes.
     */
    private static Api api;
    private static String apiUrl;

    // The backend's address: the system property server.url, or the production server.
    public static String serverUrl() {
        return System.getProperty("server.url", "http://203.0.113.10:8081");
    }

    public static synchronized Api create() {
        String url = serverUrl();
        // A rebuild happens on the first call or after the address changes; otherwise the same
        // proxy is returned.
        if (api == null || !url.equals(apiUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The user info is read on each request, not when the client is built, so a
                    // login or logout changes later headers without a rebuild.
                    UserInfoBean info = PreferenceUtils.getUserInfo();
                    Request.Builder request = chain.request().newBuilder();
                    if (info != null && info.getToken() != null) {
                        // If there is no user or no token, the request goes out without the
                        // header.
                        request.header("token", info.getToken());
                    }
                    return chain.proceed(request.build());
                }
            }).build();
            api = new Retrofit.Builder().baseUrl(url + "/").client(client)
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(Api.class);
            // Recorded only after the proxy is built, so the next call's comparison matches this
            // proxy.
            apiUrl = url;
        }
        return api;
    }
}
