/*
 * Retrofit interface whose translate call POSTs to the given URL, resolved against the client's
 * base URL, and parses a TranslationResponse.
 */
package free.translate.all.language.translator.network;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Url;

import free.translate.all.language.translator.model.apiModels.TranslationResponse;

public interface TranslateService {

    // For translating yandex
    @POST
    Call<TranslationResponse> translate(@Url String str);
}
