/*
 * Retrofit interface with one call that POSTs to a full URL supplied by the caller and parses the
 * reply as a TranslationResponse.
 */
package free.translate.all.language.translator.Data;

import free.translate.all.language.translator.model.apiModels.TranslationResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiServices {



    @POST
    Call<TranslationResponse> getTranslationPojo(@Url String url);



}
