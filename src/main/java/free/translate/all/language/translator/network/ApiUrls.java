package free.translate.all.language.translator.network;

/**
 * Base addresses for the translation endpoints. RetrofitClient is built on yandexApiUrl.
 */
class ApiUrls {
  public static String googleApiUrl = "https://www.googleapis.com/language/translate/v2/";
  public static String yandexApiUrl = "https://www.translate.yandex.net";
}
