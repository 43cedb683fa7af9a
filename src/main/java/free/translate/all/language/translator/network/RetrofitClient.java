/*
 * Builds Retrofit service proxies over one shared OkHttp client with 60-second connect, read and
 * write timeouts, a Gson converter and ApiUrls.yandexApiUrl as base URL. That URL is read once,
 * when the class initializes. Each createService call builds a fresh Retrofit from the shared
 * builder.
 */
package free.translate.all.language.translator.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class RetrofitClient {
    static OkHttpClient httpClient = new OkHttpClient().newBuilder().connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).build();
    private static Retrofit.Builder retrofit = new Retrofit.Builder().baseUrl(ApiUrls.yandexApiUrl).client(httpClient).addConverterFactory(GsonConverterFactory.create());

    public static <S> S createService(Class<S> cls) {
        return retrofit.build().create(cls);
    }
}
