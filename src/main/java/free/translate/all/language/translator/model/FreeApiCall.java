/*
 * The free translation route: asks the translation server at ApiUrls.googleApiUrl, with no key,
 * for the text in the given source and target languages and returns the first translated text,
 * or null when the request or the reply fails.
 */
package free.translate.all.language.translator.model;

import com.google.gson.Gson;

import free.translate.all.language.translator.model.apiModels.TranslationResponse;
import free.translate.all.language.translator.network.ApiUrls;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;

public class FreeApiCall {

    public static String callUrlAndParseResult(String text, String sourceLanCode, String destLanCode) {
        try {
            URL url = new URL(ApiUrls.googleApiUrl + "?q=" + URLEncoder.encode(text, "UTF-8")
                    + "&source=" + sourceLanCode + "&target=" + destLanCode);
            try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
                TranslationResponse response = new Gson().fromJson(reader, TranslationResponse.class);
                return response.getData().getTranslations().get(0).getTranslatedText();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
