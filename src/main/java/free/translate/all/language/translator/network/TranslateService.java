package free.translate.all.language.translator.network;

import f.b.o;
import f.b.w;
import f.b_2;

import free.translate.all.language.translator.model.apiModels.TranslationResponse;

/**
 * Get an instance through RetrofitClient.createService; it is not implemented directly.
 */
public interface TranslateService {

    // For translating yandex
    @o
    b_2<TranslationResponse> translate(@w String str);
}
