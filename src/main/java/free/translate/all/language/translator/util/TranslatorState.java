/*
 * Process-wide translator state, held entirely in public static fields: a text limit, flags, the
 * last result, key strings, two fixed text blocks, an in-memory history list and two int arrays.
 * There are no methods, so every reader and writer uses the fields directly. Values last only for
 * the life of the process and return to these initializers on restart. None of the fields is
 * final, volatile or synchronized, so writers on different threads are not coordinated.
 */
package free.translate.all.language.translator.util;

import free.translate.all.language.translator.Data.room.TranslationTable;

import java.util.ArrayList;

public class TranslatorState {

    /**
     * Not final, so any caller may change the limit at runtime, and every later reader sees the
     * new value.
     */
    public static int maxTextLength = 908;

    /**
     * Starts at 0, and nothing here checks its range, so any bound is up to the callers.
     */
    public static int selectedIndex = 0;
    /**
     * Starts true on every process start, since it is not persisted here.
     */
    public static boolean isFirstLaunch = true;
    /**
     * A plain boolean with no volatile or locking, so a write on one thread is not guaranteed to
     * be visible on another without other synchronization.
     */
    public static boolean isTranslating = false;

    /**
     * Starts as an empty string rather than null, so callers can call String methods on it before
     * any result is stored.
     */
    public static String lastResult = "";

    /**
     * Each of the four key strings has a different value, so entries stored under the source/dest
     * pair and under the Conver pair stay separate.
     */
    public static String lastSelectedSourceLanPosKey = "lastSelectedSourceLanPos";
    public static String lastSelectedDestLanPosKey = "lastSelectedDestLanPos";
    /**
     * The Conver keys differ from the plain keys only by the inserted "Conver" text, so a typo in
     * either spelling would silently point at a different entry.
     */
    public static String lastSelectedConverSourceLanPosKey = "lastSelectedConverSourceLanPos";
    public static String lastSelectedConverDestLanPosKey = "lastSelectedConverDestLanPos";
    /**
     * One string built by concatenation, whose entries are separated by a newline followed by four
     * spaces and a comma, and most entries hold two phrases joined by " - ". The first entry
     * starts with a space and has no comma before it, and the last has no trailing newline.
     * Splitting on commas therefore leaves each piece wrapped in newline and indentation
     * whitespace, which trim removes.
     */
    public static String resultHeaders =
            " \u062a\u0631\u062c\u0645\u06c1 \u06a9\u06d2 \u0646\u062a\u0627\u0626\u062c - \u062a\u0631\u062c\u0645\u06c1\n" +
                    "    ,Vertaalresultate - Vertaal\n" +
                    "    ,Rezultatet e p\u00ebrkthimit - P\u00ebrkthe\n" +
                    "    ,\u12e8\u1275\u122d\u1309\u121d \u12cd\u1324\u1276\u127d - \u1275\u122d\u1309\u121d\n" +
                    "    ,\u0646\u062a\u0627\u0626\u062c \u0627\u0644\u062a\u0631\u062c\u0645\u0629 - \u062a\u0631\u062c\u0645\u0629\n" +
                    "    ,\u0539\u0561\u0580\u0563\u0574\u0561\u0576\u0578\u0582\u0569\u0575\u0561\u0576 \u0561\u0580\u0564\u0575\u0578\u0582\u0576\u0584\u0576\u0565\u0580\u0568 - \u0569\u0561\u0580\u0563\u0574\u0561\u0576\u0565\u056c\n" +
                    "    ,T\u0259rc\u00fcm\u0259 n\u0259tic\u0259l\u0259ri - t\u0259rc\u00fcm\u0259\n" +
                    "    ,Itzulpen emaitzak - Translate\n" +
                    "    ,\u0412\u044b\u043d\u0456\u043a\u0456 \u043f\u0435\u0440\u0430\u043a\u043b\u0430\u0434\u0443 - \u041f\u0435\u0440\u0430\u043a\u043b\u0430\u0434\n" +
                    "    ,\u0985\u09a8\u09c1\u09ac\u09be\u09a6 \u09ab\u09b2\u09be\u09ab\u09b2 - \u0985\u09a8\u09c1\u09ac\u09be\u09a6\n" +
                    "    ,Prevodila\u010dki rezultati - Prevod\n" +
                    "    ,\u0420\u0435\u0437\u0443\u043b\u0442\u0430\u0442\u0438 \u043e\u0442 \u043f\u0440\u0435\u0432\u043e\u0434\u0438 - \u041f\u0440\u0435\u0432\u043e\u0434\n" +
                    "    ,Resultats de la traducci\u00f3 - Translate\n" +
                    "    ,Mga resulta sa paghubad - Paghubad\n" +
                    "    ,\u7ffb\u8bd1\u7ed3\u679c - \u7ffb\u8bd1\n" +
                    "    ,Translation results - Translate\n" +
                    "    ,Rezultati prijevoda - prijevod\n" +
                    "    ,V\u00fdsledky p\u0159eklad\u016f - P\u0159elo\u017eit\n" +
                    "    ,Overs\u00e6ttelsesresultater - Overs\u00e6t\n" +
                    "    ,Vertaalresultaten - Vertalen\n" +
                    "    ,Tradukado-rezultoj - Traduku\n" +
                    "    ,T\u00f5lke tulemused - Translate\n" +
                    "    ,K\u00e4\u00e4nn\u00f6stulokset - K\u00e4\u00e4nn\u00e4\n" +
                    "    ,R\u00e9sultats de traduction - Traduire\n" +
                    "    ,Oersettingsresultaten - Oersetting\n" +
                    "    ,Resultados da traduci\u00f3n - Translate\n" +
                    "    ,\u10d7\u10d0\u10e0\u10d2\u10db\u10d0\u10dc\u10d8\u10e1 \u10e8\u10d4\u10d3\u10d4\u10d2\u10d4\u10d1\u10d8 - \u10d7\u10d0\u10e0\u10d2\u10db\u10dc\u10d0\n" +
                    "    ,\u00dcbersetzungsergebnisse - \u00dcbersetzen\n" +
                    "    ,\u039c\u03b5\u03c4\u03ac\u03c6\u03c1\u03b1\u03c3\u03b7 \u03b1\u03c0\u03bf\u03c4\u03b5\u03bb\u03b5\u03c3\u03bc\u03ac\u03c4\u03c9\u03bd - \u039c\u03b5\u03c4\u03ac\u03c6\u03c1\u03b1\u03c3\u03b7\n" +
                    "    ,\u0a85\u0aa8\u0ac1\u0ab5\u0abe\u0aa6 \u0aaa\u0ab0\u0abf\u0aa3\u0abe\u0aae\u0acb - \u0a85\u0aa8\u0ac1\u0ab5\u0abe\u0aa6\n" +
                    "    ,Rezilta tradiksyon - Translate\n" +
                    "    ,Sakamakon fassara - Fassara\n" +
                    "    ,Translation translation - unuhi\n" +
                    "    ,\u05ea\u05d5\u05e6\u05d0\u05d5\u05ea \u05ea\u05e8\u05d2\u05d5\u05dd - \u05ea\u05e8\u05d2\u05dd\n" +
                    "    ,\u0905\u0928\u0941\u0935\u093e\u0926 \u092a\u0930\u093f\u0923\u093e\u092e - \u0905\u0928\u0941\u0935\u093e\u0926 \u0915\u0930\u0947\u0902\n" +
                    "    ,Cov lus txhais tau - Txhais\n" +
                    "    ,Ford\u00edt\u00e1si eredm\u00e9nyek - Ford\u00edt\u00e1s\n" +
                    "    ,\u00de\u00fd\u00f0ingar ni\u00f0urst\u00f6\u00f0ur - Translate\n" +
                    "    ,Translation results - Translate\n" +
                    "    ,Hasil terjemahan - Terjemahkan\n" +
                    "    ,Tortha\u00ed aistri\u00fach\u00e1in - Aistrigh\n" +
                    "    ,Risultati della traduzione - Traduci\n" +
                    "    ,\u7ffb\u8a33\u7d50\u679c - \u7ffb\u8a33\n" +
                    "    ,Hasil terjemahan - Translate\n" +
                    "    ,\u0c85\u0ca8\u0cc1\u0cb5\u0cbe\u0ca6 \u0cab\u0cb2\u0cbf\u0ca4\u0cbe\u0c82\u0cb6\u0c97\u0cb3\u0cc1 - \u0c85\u0ca8\u0cc1\u0cb5\u0cbe\u0ca6\n" +
                    "    ,\u0410\u0443\u0434\u0430\u0440\u043c\u0430 \u043d\u04d9\u0442\u0438\u0436\u0435\u043b\u0435\u0440\u0456 - \u0410\u0443\u0434\u0430\u0440\u0443\n" +
                    "    ,\u179b\u1791\u17d2\u1792\u1795\u179b\u1794\u1780\u1794\u17d2\u179a\u17c2 - \u1794\u1780\u1794\u17d2\u179a\u17c2\n" +
                    "    ,\ubc88\uc5ed \uacb0\uacfc - \ubc88\uc5ed\n" +
                    "    ,Encam\u00ean werger\u00een - Werger\n" +
                    "    ,Translation \u043d\u0430\u0442\u044b\u0439\u0436\u0430\u043b\u0430\u0440\u044b - \u041a\u043e\u0442\u043e\u0440\u0443\u0443\n" +
                    "    ,Translation results - Translate\n" +
                    "    ,Translatione eventus - Translate\n" +
                    "    ,Tulko\u0161anas rezult\u0101ti - tulk\n" +
                    "    ,Vertimo rezultatai - vertimas\n" +
                    "    ,Iwwersetzungsresultater - Iwwersetzen\n" +
                    "    ,\u041f\u0440\u0435\u0432\u043e\u0434 \u0440\u0435\u0437\u0443\u043b\u0442\u0430\u0442\u0438 - \u041f\u0440\u0435\u0432\u0435\u0434\u0438\n" +
                    "    ,Valiny amin&#39;ny dikanteny - Fandikana\n" +
                    "    ,Hasil terjemahan - Terjemah\n" +
                    "    ,\u0d2a\u0d30\u0d3f\u0d2d\u0d3e\u0d37\u0d3e \u0d2b\u0d32\u0d19\u0d4d\u0d19\u0d7e - \u0d35\u0d3f\u0d35\u0d7c\u0d24\u0d4d\u0d24\u0d28\u0d02 \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15\n" +
                    "    ,Ri\u017cultati tat-traduzzjoni - Ittradu\u010bi\n" +
                    "    ,Translation results - Whakawhitiwhiti\n" +
                    "    ,\u0905\u0928\u0941\u0935\u093e\u0926 \u092a\u0930\u093f\u0923\u093e\u092e - \u092d\u093e\u0937\u093e\u0902\u0924\u0930 \u0915\u0930\u093e\n" +
                    "    ,\u041e\u0440\u0447\u0443\u0443\u043b\u0433\u044b\u043d \u04af\u0440 \u0434\u04af\u043d - Translate\n" +
                    "    ,\u1018\u102c\u101e\u102c\u1015\u103c\u1014\u103a\u1001\u103b\u1000\u103a\u101b\u101c\u1012\u103a\u1019\u103b\u102c\u1038\u1000\u102d\u102f - Translate\n" +
                    "    ,\u0905\u0928\u0941\u0935\u093e\u0926 \u092a\u0930\u093f\u0923\u093e\u092e\u0939\u0930\u0942 - \u0905\u0928\u0941\u0935\u093e\u0926 \u0917\u0930\u094d\u0928\u0941\u0939\u094b\u0938\u094d\n" +
                    "    ,Oversettelsesresultater - Oversett\n" +
                    "    ,Zotsatira zomasulira - Samasulira\n" +
                    "    ,\u062f \u0698\u0628\u0627\u0693\u06d0 \u067e\u0627\u06cc\u0644\u06d0 - \u0698\u0628\u0627\u0693\u0646\n" +
                    "    ,\u0646\u062a\u0627\u06cc\u062c \u062a\u0631\u062c\u0645\u0647 - \u062a\u0631\u062c\u0645\u0647\n" +
                    "    ,Wyniki t\u0142umaczenia - T\u0142umacz\n" +
                    "    ,Resultados da tradu\u00e7\u00e3o - Traduzir\n" +
                    "    ,\u0a05\u0a28\u0a41\u0a35\u0a3e\u0a26 \u0a26\u0a47 \u0a28\u0a24\u0a40\u0a1c\u0a47 - \u0a05\u0a28\u0a41\u0a35\u0a3e\u0a26 \u0a15\u0a30\u0a4b\n" +
                    "    ,Traducere rezultate - Traducere\n" +
                    "    ,\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u044b \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430 - \u041f\u0435\u0440\u0435\u0432\u0435\u0441\u0442\u0438\n" +
                    "    ,Translation results - Fa\u02bbaliliu\n" +
                    "    ,Toraidhean eadar-theangachaidh\n" +
                    "    ,\u0420\u0435\u0437\u0443\u043b\u0442\u0430\u0442\u0438 \u043f\u0440\u0435\u0432\u043e\u0452\u0435\u045a\u0430 - \u041f\u0440\u0435\u0432\u043e\u0434\n" +
                    "    ,Liphetho tsa liphetolelo - Fetolela\n" +
                    "    ,Mhinduro dzekushandura - Shandura\n" +
                    "    ,\u062a\u0631\u062c\u0645\u0648 \u062c\u0627 \u0646\u062a\u064a\u062c\u0627 - \u062a\u0631\u062c\u0645\u0648\n" +
                    "    ,\u0db4\u0dbb\u0dd2\u0dc0\u0dbb\u0dca\u0dad\u0db1\u0dba \u0db4\u0dca\u0dbb\u0dad\u0dd2\u0db5\u0dbd - \u0db4\u0dbb\u0dd2\u0dc0\u0dbb\u0dca\u0dad\u0db1\u0dba\n" +
                    "    ,V\u00fdsledky prekladu - Prelo\u017ei\u0165\n" +
                    "    ,Rezultati prevajanja - Prevajanje\n" +
                    "    ,Natiijooyinka turjumaada - Turjumaadda\n" +
                    "    ,Resultados de traducci\u00f3n - Traducir\n" +
                    "    ,Hasilna tarjamah - Translate\n" +
                    "    ,Matokeo ya kutafsiri - Tafsiri\n" +
                    "    ,\u00d6vers\u00e4ttningsresultat - \u00d6vers\u00e4tt\n" +
                    "    ,Mga resulta ng pagsasalin - Isalin\n" +
                    "    ,\u041d\u0430\u0442\u0438\u04b7\u0430\u04b3\u043e\u0438 \u0442\u0430\u0440\u04b7\u0443\u043c\u0430\u0438 \u0422\u0430\u0440\u04b7\u0443\u043c\u0430\n" +
                    "    ,\u0bae\u0bca\u0bb4\u0bbf\u0baa\u0bc6\u0baf\u0bb0\u0bcd\u0baa\u0bcd\u0baa\u0bc1 \u0bae\u0bc1\u0b9f\u0bbf\u0bb5\u0bc1\u0b95\u0bb3\u0bcd - \u0bae\u0bca\u0bb4\u0bbf\u0baa\u0bc6\u0baf\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd\n" +
                    "    ,\u0c05\u0c28\ufffd\ufffd\ufffd\u0c35\u0c3e\u0c26 \u0c2b\u0c32\u0c3f\u0c24\u0c3e\u0c32\u0c41 - \u0c05\u0c28\u0c41\u0c35\u0c26\u0c3f\u0c02\u0c1a\u0c41\n" +
                    "    ,\u0e1c\u0e25\u0e01\u0e32\u0e23\u0e41\u0e1b\u0e25 - \u0e41\u0e1b\u0e25\n" +
                    "    ,\u00c7evir";

    /**
     * A mutable ArrayList, which is not thread-safe. It starts empty, holds only what callers add,
     * keeps insertion order and is cleared when the process restarts.
     */
    public static ArrayList<TranslationTable> translationHistory = new ArrayList<>();
    /**
     * Each line pairs a name with a short code. The first two lines separate them with a space and
     * the rest with a tab, so splitting on tab alone leaves "Afrikaans af" as one token. Splitting
     * on any whitespace handles both, for example "Dutch\tnl\n" gives "Dutch" and "nl". The
     * Cebuano line has a space after its code, so that code keeps the space unless it is trimmed.
     * The string ends with a newline, and Java's String.split drops the trailing empty piece this
     * would otherwise produce.
     */
    public static String languageList = "Afrikaans af\n" +
            "Albanian sq\n" +
            "Amharic\tam\n" +
            "Arabic\tar\n" +
            "Armenian\thy\n" +
            "Azeerbaijani\taz\n" +
            "Basque\teu\n" +
            "Belarusian\tbe\n" +
            "Bengali\tbn\n" +
            "Bosnian\tbs\n" +
            "Bulgarian\tbg\n" +
            "Catalan\tca\n" +
            "Cebuano\tceb \n" +
            "Chinese zh\n" +
            "Corsican\tco\n" +
            "Croatian\thr\n" +
            "Czech\tcs\n" +
            "Danish\tda\n" +
            "Dutch\tnl\n" +
            "English\ten\n";
    /**
     * Fixed length 108 with every slot starting at 0, so valid indexes run from 0 to 107, and
     * index 108 throws ArrayIndexOutOfBoundsException.
     */
    public static int[] sourceLanCodes = new int[108];
    /**
     * The same size and zero fill as sourceLanCodes, but a separate array, so writes to one never
     * change the other.
     */
    public static int[] destLanCodes = new int[108];
}
