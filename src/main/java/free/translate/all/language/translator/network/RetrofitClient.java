package free.translate.all.language.translator.network;

import d.x;

import f.m;

import java.util.concurrent.TimeUnit;

public class RetrofitClient {
    static x httpClient = new x().A().a(60L, TimeUnit.SECONDS).b(60L, TimeUnit.SECONDS).c(60L, TimeUnit.SECONDS).a();
    private static m.a_2 retrofit = new m.a_2().a(ApiUrls.yandexApiUrl).a(httpClient).a(f.a.a.a_2.a());

    /**
     * Every service comes from the single static builder, so all services share its settings and
     * base address.
     */
    public static <S> S createService(Class<S> cls) {
        return retrofit.a().a(cls);
    }
}
