package free.translate.all.language.translator.network;

/**
 * Base addresses for the translation endpoints. RetrofitClient is built on yandexApiUrl; the
 * requests of ReqParamsForApi and FreeApiCall go to googleApiUrl, which a test may point elsewhere.
 */
public class ApiUrls {
  public static String googleApiUrl = "https://www.googleapis.com/language/translate/v2";
  public static String yandexApiUrl = "https://www.translate.yandex.net";
}
