/*
 * Holds the text and language codes for one translation request and builds the GET URL for it.
 * getURl joins ApiUrls.googleApiUrl with the key, the URL-encoded text and the target code. The
 * source code and the auto-detect flag are stored but are not put into the URL.
 */
package free.translate.all.language.translator.model.apiModels.PostReq;

import free.translate.all.language.translator.network.ApiUrls;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ReqParamsForApi {
    public String sourceLanCode;
    public String destLanCode;
    public String encodedTxt;
    public boolean isReverseLanguage = false;
    public boolean isAutoDetected = false;
    public boolean notSaveHis;
    public String apiKey = "YOUR_API_KEY";

    /**
     * With this constructor, apiKey keeps its field default.
     */
    public ReqParamsForApi(String encodedTxt, boolean isAutoDetected, String sourceLanCode, String destLanCode) {
        this.encodedTxt = encodedTxt;
        this.isAutoDetected = isAutoDetected;
        this.sourceLanCode = sourceLanCode;
        this.destLanCode = destLanCode;
    }

    public ReqParamsForApi(String apiKey, String encodedTxt, boolean isAutoDetected, String sourceLanCode, String destLanCode) {
        this(encodedTxt, isAutoDetected, sourceLanCode, destLanCode);
        this.apiKey = apiKey;
    }

    private String getEncodedString(String text)
    {
        // This is returned when UTF-8 is reported as unsupported, so the q parameter is then
        // empty.
        String returnedText = "";

        try {
            // Form encoding: for example "a b&c" becomes "a+b%26c", which stops the text from
            // breaking the query string.
            returnedText = URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return returnedText;
    }


    public String getApiKey() {
        return apiKey;
    }

    public String getEncodedTxt() {
        return encodedTxt;
    }

    public String getURl()
    {
        // Only q is encoded here; the key and destLanCode are appended as given.
        return ApiUrls.googleApiUrl + "?key=" + getApiKey() + "&q=" + getEncodedString(getEncodedTxt()) + "&target=" + destLanCode;
    }

    public boolean isAutoDetected() {
        return isAutoDetected;
    }

    public void setAutoDetected(boolean autoDetected) {
        isAutoDetected = autoDetected;
    }

    public void setEncodedTxt(String encodedTxt) {
        this.encodedTxt = encodedTxt;
    }
}
