/*
 * Loads language names, codes and voice-recognition code lists from string-array resources, and
 * answers lookups between names, codes and list positions. The constructor runs
 * initLanguagesAndCodes once. That method fills parallel name and code arrays from the lan_array
 * entries, builds a target-side code list with its first two entries swapped, and splits
 * titlesBilangual into the static translationBilanButtonTxtAndHit. getInstance keeps one shared
 * instance. The four lookup methods only read arrays built during initialization, so they rely on
 * it having finished without an exception.
 */
package free.translate.all.language.translator.model;

import android.app.Activity;
import android.content.Context;

import free.translate.all.language.translator.R;

public class LanguagesWithCodes {
    /**
     * Shared instance created lazily by getInstance; the public constructor can still build
     * separate instances.
     */
    public static LanguagesWithCodes languagesWithCodes;
    public String[] languageNameFrom;
    public String[] languageNameTo;
    /**
     * Comma-separated text that initLanguagesAndCodes splits at every comma into
     * translationBilanButtonTxtAndHit. Most pieces pair two texts around an underscore and end in
     * a newline, and the text before the first comma is a piece of its own. The indentation before
     * each comma stays at the end of the preceding piece, so the second piece comes out as
     * "Translation results_translate\n" followed by four spaces.
     */
    public static   String titlesBilangual=" \u062a\u0631\u062c\u0645\u06c1 \u06a9\u06d2 \u0646\u062a\u0627\u0626\u062c _ \u062a\u0631\u062c\u0645\u06c1\n,Translation results_translate\n"+
            "    ,Vertaalresultate _ Vertaal\n" +
            "    ,Rezultatet e p\u00ebrkthimit _ P\u00ebrkthe\n" +
            "    ,\u12e8\u1275\u122d\u1309\u121d \u12cd\u1324\u1276\u127d _ \u1275\u122d\u1309\u121d\n" +
            "    ,\u0646\u062a\u0627\u0626\u062c \u0627\u0644\u062a\u0631\u062c\u0645\u0629 _ \u062a\u0631\u062c\u0645\u0629\n" +
            "    ,\u0539\u0561\u0580\u0563\u0574\u0561\u0576\u0578\u0582\u0569\u0575\u0561\u0576 \u0561\u0580\u0564\u0575\u0578\u0582\u0576\u0584\u0576\u0565\u0580\u0568 _ \u0569\u0561\u0580\u0563\u0574\u0561\u0576\u0565\u056c\n" +
            "    ,T\u0259rc\u00fcm\u0259 n\u0259tic\u0259l\u0259ri _ t\u0259rc\u00fcm\u0259\n" +
            "    ,Itzulpen emaitzak _ Translate\n" +
            "    ,\u0412\u044b\u043d\u0456\u043a\u0456 \u043f\u0435\u0440\u0430\u043a\u043b\u0430\u0434\u0443 _ \u041f\u0435\u0440\u0430\u043a\u043b\u0430\u0434\n" +
            "    ,\u0985\u09a8\u09c1\u09ac\u09be\u09a6 \u09ab\u09b2\u09be\u09ab\u09b2 _ \u0985\u09a8\u09c1\u09ac\u09be\u09a6\n" +
            "    ,Prevodila\u010dki rezultati _ Prevod\n" +
            "    ,\u0420\u0435\u0437\u0443\u043b\u0442\u0430\u0442\u0438 \u043e\u0442 \u043f\u0440\u0435\u0432\u043e\u0434\u0438 _ \u041f\u0440\u0435\u0432\u043e\u0434\n" +
            "    ,Resultats de la traducci\u00f3 _ Translate\n" +
            "    ,Mga resulta sa paghubad _ Paghubad\n" +
            "    ,\u7ffb\u8bd1\u7ed3\u679c _ \u7ffb\u8bd1\n" +
            "    ,Translation results _ Translate\n" +
            "    ,Rezultati prijevoda _ prijevod\n" +
            "    ,V\u00fdsledky p\u0159eklad\u016f _ P\u0159elo\u017eit\n" +
            "    ,Overs\u00e6ttelsesresultater _ Overs\u00e6t\n" +
            "    ,Vertaalresultaten _ Vertalen\n" +
            "    ,Tradukado_rezultoj _ Traduku\n" +
            "    ,T\u00f5lke tulemused _ Translate\n" +
            "    ,K\u00e4\u00e4nn\u00f6stulokset _ K\u00e4\u00e4nn\u00e4\n" +
            "    ,R\u00e9sultats de traduction _ Traduire\n" +
            "    ,Oersettingsresultaten _ Oersetting\n" +
            "    ,Resultados da traduci\u00f3n _ Translate\n" +
            "    ,\u10d7\u10d0\u10e0\u10d2\u10db\u10d0\u10dc\u10d8\u10e1 \u10e8\u10d4\u10d3\u10d4\u10d2\u10d4\u10d1\u10d8 _ \u10d7\u10d0\u10e0\u10d2\u10db\u10dc\u10d0\n" +
            "    ,\u00dcbersetzungsergebnisse _ \u00dcbersetzen\n" +
            "    ,\u039c\u03b5\u03c4\u03ac\u03c6\u03c1\u03b1\u03c3\u03b7 \u03b1\u03c0\u03bf\u03c4\u03b5\u03bb\u03b5\u03c3\u03bc\u03ac\u03c4\u03c9\u03bd _ \u039c\u03b5\u03c4\u03ac\u03c6\u03c1\u03b1\u03c3\u03b7\n" +
            "    ,\u0a85\u0aa8\u0ac1\u0ab5\u0abe\u0aa6 \u0aaa\u0ab0\u0abf\u0aa3\u0abe\u0aae\u0acb _ \u0a85\u0aa8\u0ac1\u0ab5\u0abe\u0aa6\n" +
            "    ,Rezilta tradiksyon _ Translate\n" +
            "    ,Sakamakon fassara _ Fassara\n" +
            "    ,Translation translation _ unuhi\n" +
            "    ,\u05ea\u05d5\u05e6\u05d0\u05d5\u05ea \u05ea\u05e8\u05d2\u05d5\u05dd _ \u05ea\u05e8\u05d2\u05dd\n" +
            "    ,\u0905\u0928\u0941\u0935\u093e\u0926 \u092a\u0930\u093f\u0923\u093e\u092e _ \u0905\u0928\u0941\u0935\u093e\u0926 \u0915\u0930\u0947\u0902\n" +
            "    ,Cov lus txhais tau _ Txhais\n" +
            "    ,Ford\u00edt\u00e1si eredm\u00e9nyek _ Ford\u00edt\u00e1s\n" +
            "    ,\u00de\u00fd\u00f0ingar ni\u00f0urst\u00f6\u00f0ur _ Translate\n" +
            "    ,Translation results _ Translate\n" +
            "    ,Hasil terjemahan _ Terjemahkan\n" +
            "    ,Tortha\u00ed aistri\u00fach\u00e1in _ Aistrigh\n" +
            "    ,Risultati della traduzione _ Traduci\n" +
            "    ,\u7ffb\u8a33\u7d50\u679c _ \u7ffb\u8a33\n" +
            "    ,Hasil terjemahan _ Translate\n" +
            "    ,\u0c85\u0ca8\u0cc1\u0cb5\u0cbe\u0ca6 \u0cab\u0cb2\u0cbf\u0ca4\u0cbe\u0c82\u0cb6\u0c97\u0cb3\u0cc1 _ \u0c85\u0ca8\u0cc1\u0cb5\u0cbe\u0ca6\n" +
            "    ,\u0410\u0443\u0434\u0430\u0440\u043c\u0430 \u043d\u04d9\u0442\u0438\u0436\u0435\u043b\u0435\u0440\u0456 _ \u0410\u0443\u0434\u0430\u0440\u0443\n" +
            "    ,\u179b\u1791\u17d2\u1792\u1795\u179b\u1794\u1780\u1794\u17d2\u179a\u17c2 _ \u1794\u1780\u1794\u17d2\u179a\u17c2\n" +
            "    ,\ubc88\uc5ed \uacb0\uacfc _ \ubc88\uc5ed\n" +
            "    ,Encam\u00ean werger\u00een _ Werger\n" +
            "    ,Translation \u043d\u0430\u0442\u044b\u0439\u0436\u0430\u043b\u0430\u0440\u044b _ \u041a\u043e\u0442\u043e\u0440\u0443\u0443\n" +
            "    ,Translation results _ Translate\n" +
            "    ,Translatione eventus _ Translate\n" +
            "    ,Tulko\u0161anas rezult\u0101ti _ tulk\n" +
            "    ,Vertimo rezultatai _ vertimas\n" +
            "    ,Iwwersetzungsresultater _ Iwwersetzen\n" +
            "    ,\u041f\u0440\u0435\u0432\u043e\u0434 \u0440\u0435\u0437\u0443\u043b\u0442\u0430\u0442\u0438 _ \u041f\u0440\u0435\u0432\u0435\u0434\u0438\n" +
            "    ,Valiny amin&#39;ny dikanteny _ Fandikana\n" +
            "    ,Hasil terjemahan _ Terjemah\n" +
            "    ,\u0d2a\u0d30\u0d3f\u0d2d\u0d3e\u0d37\u0d3e \u0d2b\u0d32\u0d19\u0d4d\u0d19\u0d7e _ \u0d35\u0d3f\u0d35\u0d7c\u0d24\u0d4d\u0d24\u0d28\u0d02 \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15\n" +
            "    ,Ri\u017cultati tat_traduzzjoni _ Ittradu\u010bi\n" +
            "    ,Translation results _ Whakawhitiwhiti\n" +
            "    ,\u0905\u0928\u0941\u0935\u093e\u0926 \u092a\u0930\u093f\u0923\u093e\u092e _ \u092d\u093e\u0937\u093e\u0902\u0924\u0930 \u0915\u0930\u093e\n" +
            "    ,\u041e\u0440\u0447\u0443\u0443\u043b\u0433\u044b\u043d \u04af\u0440 \u0434\u04af\u043d _ Translate\n" +
            "    ,\u1018\u102c\u101e\u102c\u1015\u103c\u1014\u103a\u1001\u103b\u1000\u103a\u101b\u101c\u1012\u103a\u1019\u103b\u102c\u1038\u1000\u102d\u102f _ Translate\n" +
            "    ,\u0905\u0928\u0941\u0935\u093e\u0926 \u092a\u0930\u093f\u0923\u093e\u092e\u0939\u0930\u0942 _ \u0905\u0928\u0941\u0935\u093e\u0926 \u0917\u0930\u094d\u0928\u0941\u0939\u094b\u0938\u094d\n" +
            "    ,Oversettelsesresultater _ Oversett\n" +
            "    ,Zotsatira zomasulira _ Samasulira\n" +
            "    ,\u062f \u0698\u0628\u0627\u0693\u06d0 \u067e\u0627\u06cc\u0644\u06d0 _ \u0698\u0628\u0627\u0693\u0646\n" +
            "    ,\u0646\u062a\u0627\u06cc\u062c \u062a\u0631\u062c\u0645\u0647 _ \u062a\u0631\u062c\u0645\u0647\n" +
            "    ,Wyniki t\u0142umaczenia _ T\u0142umacz\n" +
            "    ,Resultados da tradu\u00e7\u00e3o _ Traduzir\n" +
            "    ,\u0a05\u0a28\u0a41\u0a35\u0a3e\u0a26 \u0a26\u0a47 \u0a28\u0a24\u0a40\u0a1c\u0a47 _ \u0a05\u0a28\u0a41\u0a35\u0a3e\u0a26 \u0a15\u0a30\u0a4b\n" +
            "    ,Traducere rezultate _ Traducere\n" +
            "    ,\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u044b \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430 _ \u041f\u0435\u0440\u0435\u0432\u0435\u0441\u0442\u0438\n" +
            "    ,Translation results _ Fa\u02bbaliliu\n" +
            "    ,Toraidhean eadar_theangachaidh\n" +
            "    ,\u0420\u0435\u0437\u0443\u043b\u0442\u0430\u0442\u0438 \u043f\u0440\u0435\u0432\u043e\u0452\u0435\u045a\u0430 _ \u041f\u0440\u0435\u0432\u043e\u0434\n" +
            "    ,Liphetho tsa liphetolelo _ Fetolela\n" +
            "    ,Mhinduro dzekushandura _ Shandura\n" +
            "    ,\u062a\u0631\u062c\u0645\u0648 \u062c\u0627 \u0646\u062a\u064a\u062c\u0627 _ \u062a\u0631\u062c\u0645\u0648\n" +
            "    ,\u0db4\u0dbb\u0dd2\u0dc0\u0dbb\u0dca\u0dad\u0db1\u0dba \u0db4\u0dca\u0dbb\u0dad\u0dd2\u0db5\u0dbd _ \u0db4\u0dbb\u0dd2\u0dc0\u0dbb\u0dca\u0dad\u0db1\u0dba\n" +
            "    ,V\u00fdsledky prekladu _ Prelo\u017ei\u0165\n" +
            "    ,Rezultati prevajanja _ Prevajanje\n" +
            "    ,Natiijooyinka turjumaada _ Turjumaadda\n" +
            "    ,Resultados de traducci\u00f3n _ Traducir\n" +
            "    ,Hasilna tarjamah _ Translate\n" +
            "    ,Matokeo ya kutafsiri _ Tafsiri\n" +
            "    ,\u00d6vers\u00e4ttningsresultat _ \u00d6vers\u00e4tt\n" +
            "    ,Mga resulta ng pagsasalin _ Isalin\n" +
            "    ,\u041d\u0430\u0442\u0438\u04b7\u0430\u04b3\u043e\u0438 \u0442\u0430\u0440\u04b7\u0443\u043c\u0430\u0438 \u0422\u0430\u0440\u04b7\u0443\u043c\u0430\n" +
            "    ,\u0bae\u0bca\u0bb4\u0bbf\u0baa\u0bc6\u0baf\u0bb0\u0bcd\u0baa\u0bcd\u0baa\u0bc1 \u0bae\u0bc1\u0b9f\u0bbf\u0bb5\u0bc1\u0b95\u0bb3\u0bcd _ \u0bae\u0bca\u0bb4\u0bbf\u0baa\u0bc6\u0baf\u0bb0\u0bcd\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd\n" +
            "    ,\u0c05\u0c28\ufffd\ufffd\ufffd\u0c35\u0c3e\u0c26 \u0c2b\u0c32\u0c3f\u0c24\u0c3e\u0c32\u0c41 _ \u0c05\u0c28\u0c41\u0c35\u0c26\u0c3f\u0c02\u0c1a\u0c41\n" +
            "    ,\u0e1c\u0e25\u0e01\u0e32\u0e23\u0e41\u0e1b\u0e25 _ \u0e41\u0e1b\u0e25\n" +
            ",\u00c7eviri_sonu\u00e7lar\u0131\n" +
            ",\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u0438_\u043f\u0435\u0440\u0435\u043a\u043b\u0430\u0434\u0443\n" +
            ",\u062a\u0631\u062c\u0645\u06c1 \u06a9\u06d2 \u0646\u062a\u0627\u0626\u062c _ \u062a\u0631\u062c\u0645\u06c1\n" +
            ",Tarjima natijalari _ tarjima\n" +
            ",K\u1ebft qu\u1ea3 b\u1ea3n d\u1ecbch _ d\u1ecbch\n" +
            ",Canlyniadau_ cyfieithu\n" +
            ",Iziphumo _ ukuguqulelwa\n" +
            ",\u05d0\u05d9\u05d1\u05e2\u05e8\u05d6\u05e2\u05e6\u05d5\u05e0\u05d2 \u05e8\u05e2\u05d6\u05d5\u05dc\u05d8\u05d0\u05d8\u05df _ \u05d0\u05d9\u05d1\u05e2\u05e8\u05d6\u05e2\u05e6\u05d5\u05e0\u05d2\n" +
            ",Aw\u1ecdn esi abajade - itum\u1ecd\n" +
            ",Aw\u1ecdn esi abajade - itum\u1ecd\n" +
            ",Imiphumela yokuhumusha _ ukuhumusha\n";


    /**
     * Pieces of titlesBilangual, in order. This stays null until some instance finishes
     * initLanguagesAndCodes, and since the field is static, each later instance replaces it.
     */
    public  static String[] translationBilanButtonTxtAndHit;
    /**
     * Raw lan_array entries, each expected as a name and a code separated by a space.
     */
    String[] languagesNamesAndCodes;
    /**
     * Parallel to languagesNames: index i of both arrays describes the same language. Both arrays
     * are one longer than lan_array. Index 0 is blank and the last index is never written, so it
     * stays null.
     */
    String[] languagesCodes;
    String[] languagesNames;
    /**
     * Target-side codes, as long as lan_array, matching languagesCodes except that the first two
     * entries are exchanged.
     */
    String[] languagesCodesTo;
    String[] languagesNamesTo;
    public String[] codes_SpeachRecog_Left;
    public String[] codes_SpeachRecog_Left2;
    public String[] codes_SpeachRecog_Right;


    /**
     * Reads all resources at once; the context is used only during this call and is not stored.
     */
    public LanguagesWithCodes(Context context) {
        initLanguagesAndCodes(context);
    }

    /**
     * Builds the instance on the first call and returns it on every later call, ignoring later
     * Activity arguments. Because the constructor keeps no context, the static field holds no
     * Activity.
     */
    public static LanguagesWithCodes getInstance(Activity context) {
        if (languagesWithCodes == null) {
            languagesWithCodes = new LanguagesWithCodes(context);
        }

        return languagesWithCodes;
    }

    /**
     * Scans languagesNames for an exact match and returns the code at the same index. For example,
     * with names {"", "English"} and codes {"", "en"}, "English" yields "en". A name with no match
     * comes back unchanged, because every non-matching pass stores the input and only a match
     * breaks out.
     */
    public String getLanguageCode(String lanName) {

        String temp = "";
        for (int i = 0; i < languagesCodes.length; i++) {
            if (lanName.equals(languagesNames[i])) {
                temp = languagesCodes[i];
                break;
            } else {
                temp = lanName;
            }
        }
        return temp;
    }

    /**
     * Reverse of getLanguageCode: returns the name at the index of the first equal code, or the
     * code itself when none matches. Under the same arrays, "en" gives "English" and an unknown
     * "xx" comes back as "xx".
     */
    public String getLanguageName(String lancode) {
        String temp = "";
        for (int i = 0; i < languagesCodes.length; i++) {
            if (lancode.equals(languagesCodes[i])) {
                temp = languagesNames[i];
                break;
            } else {
                temp = lancode;
            }
        }
        return temp;
    }


    /**
     * Returns the index of lanCode in languagesCodes, which is also its index in languagesNames,
     * or 0 when nothing matches. Index 0 is also the blank slot, so a miss and a blank code both
     * give 0.
     */
    public int getLanguagePos(String lanCode) {
        int pos = 0;
        for (int i = 0; i < languagesCodes.length; i++) {
            if (lanCode.equals(languagesCodes[i])) {
                pos = i;
                break;
            }
        }
        return pos;
    }


    /**
     * Same search over the target-side list. Because its first two entries are exchanged, the code
     * at index 1 of languagesCodes is found at 0 here, and the blank code at 1. A miss still
     * returns 0.
     */
    public int getLanguagePosForTo(String lanCode) {
        int pos = 0;
        for (int i = 0; i < languagesCodesTo.length; i++) {
            if (lanCode.equals(languagesCodesTo[i])) {
                pos = i;
                break;
            }
        }
        return pos;
    }


    /**
     * All steps share one try block. The first exception prints its stack trace and stops the
     * method, leaving every field not yet assigned at its previous value, which is null on a first
     * run. translationBilanButtonTxtAndHit is set last, so any parsing failure skips it.
     */
    public void initLanguagesAndCodes(Context context) {
        try {
            languagesNamesAndCodes = context.getResources().getStringArray(R.array.lan_array);

            languageNameFrom = context.getResources().getStringArray(R.array.lanname_array_from);

            languageNameTo = context.getResources().getStringArray(R.array.lanname_array_from);

            codes_SpeachRecog_Left = context.getResources().getStringArray(R.array.languages_code_for_voice_recognotion_left);
            codes_SpeachRecog_Right = context.getResources().getStringArray(R.array.languages_code_for_voice_recognotion_right);
            codes_SpeachRecog_Left2 = context.getResources().getStringArray(R.array.languages_code_for_voice_recognotion_left2);


            // One slot beyond lan_array, which the loop stops before filling. Lookups call equals
            // on their argument, so the null entry there never matches and raises no exception.
            languagesCodes = new String[languagesNamesAndCodes.length + 1];
            languagesNames = new String[languagesNamesAndCodes.length + 1];


            languagesCodesTo = new String[languagesNamesAndCodes.length];
            languagesNamesTo = new String[languagesNamesAndCodes.length];


            for (int i = 0; i < languagesNamesAndCodes.length; i++) {
                // Index 0 is forced blank whatever the first lan_array entry holds, so that
                // entry's text is never parsed.
                if (i == 0) {
                    languagesNames[0] = "";
                    languagesCodes[0] = "";
                } else {
                    // Splitting on single spaces takes the text before the first space as the name
                    // and the next token as the code, so "English en" gives "English" and "en". A
                    // name containing a space is cut short. An entry without a space throws
                    // ArrayIndexOutOfBoundsException, which ends initialization.
                    languagesNames[i] = languagesNamesAndCodes[i].split(" ")[0];
                    languagesCodes[i] = languagesNamesAndCodes[i].split(" ")[1];
                }

                // the "to" list swaps the first two entries
                if (i == 0 || i == 1) {
                    // The swap is written on both of the first two passes. At i == 0,
                    // languagesCodes[1] is still unset, so index 0 gets null. The i == 1 pass
                    // repeats the swap after index 1 is parsed, leaving languagesCodes[1] at index
                    // 0 and the blank code at index 1. With a single lan_array entry there is no
                    // index 1, and this write throws.
                    languagesCodesTo[0] = languagesCodes[1];
                    languagesCodesTo[1] = languagesCodes[0];
                } else {
                    // From index 2 on the two lists match; languagesCodesTo has no slot for the
                    // trailing null of languagesCodes.
                    languagesCodesTo[i] = languagesCodes[i];
                }
            }

            // split(",") cuts at every comma, so a comma inside a translation would divide that
            // piece. The newlines and spaces around each comma stay in the pieces.
            translationBilanButtonTxtAndHit= titlesBilangual.split(",");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
