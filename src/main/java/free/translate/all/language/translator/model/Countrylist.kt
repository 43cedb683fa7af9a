/*
 * Builds fixed catalogues of languages as ArrayLists of Country. Each entry gets an English name,
 * a second label (mostly in the language's own script), a drawable resource id, a short language
 * code and a hyphenated tag, and some entries also get a region label or a trailing "online"
 * string. Five members build five separate catalogues: a full list with region variants, a
 * one-per-language list, a list that adds the "online" marker, a 28-entry subset and an
 * eleven-entry popular list. No state is shared, so the members can be called in any order, and
 * every call or property read builds a brand-new list.
 */
package free.translate.all.language.translator.model

import free.translate.all.language.translator.R

import java.util.ArrayList

/**
 * Has no fields, so every instance behaves the same. An instance serves only as a receiver for the
 * list builders, and creating several costs nothing beyond the lists each member builds when it is
 * called or read.
 */
class Countrylist {
    /**
     * Returns the widest catalogue, sorted by the first argument, with some languages repeated
     * once per region (Arabic, Bengali, English, Spanish and others). Every call allocates and
     * fills a new ArrayList. A caller may therefore sort, filter or remove entries without
     * affecting the next call, but repeated calls in a loop rebuild every entry each time.
     */
    fun getCountryList(): ArrayList<Country> {

        // The list is filled purely by appending, so the order of the add calls below is the order
        // callers see. Insert a new language where its English name sorts to keep the list
        // alphabetical by first argument.
        var list: ArrayList<Country> = ArrayList()
        // Five-argument form: English name, label, drawable resource id, short code, then a
        // hyphenated tag. The R.drawable references are resolved when the app is compiled, so
        // renaming or deleting a drawable breaks the build rather than failing at run time.
        list.add(Country("Afrikaans", "Afrikaans", R.drawable.south_africa, "af", "af-ZA"))
        list.add(Country("Albanian", "shqiptar", R.drawable.albania, "sq", "sq-AL"))
        list.add(Country("Amharic", "አማርኛ", R.drawable.ethiopia, "am", "am-ET"))
        // Six-argument form: a region label goes after the label and before the drawable, which is
        // how one language gets several entries here. For Arabic the region, drawable and tag
        // suffix change (Algeria with "ar-DZ", Bahrain with "ar-BH"), while the code stays "ar".
        list.add(
            Country(
                "Arabic", "العربية",
                "Algeria",
                R.drawable.algeria,
                "ar", "ar-DZ"
            )
        )
        list.add(
            Country(
                "Arabic", "العربية",
                "Bahrain",
                R.drawable.bahrain,
                "ar", "ar-BH"
            )
        )
        // Because every Arabic entry shares its first two arguments and code "ar", only the region
        // label or the tag tells them apart. The regions are not in alphabetical order (Saudi
        // Arabia comes before Palestine), and anything relying on position within the group sees
        // this order.
        list.add(Country("Arabic", "العربية", "Egypt", R.drawable.egypt, "ar", "ar-EG"))
        list.add(Country("Arabic", "العربية", "Iraq", R.drawable.iraq, "ar", "ar-IQ"))
        list.add(Country("Arabic", "العربية", "Israel", R.drawable.israel, "ar", "ar-IL"))
        list.add(Country("Arabic", "العربية", "Jordan", R.drawable.jordan, "ar", "ar-JO"))
        list.add(
            Country(
                "Arabic", "العربية", "Saudi Arabia",
                R.drawable.ic_saudi_arabia,
                "ar", "ar-SA"
            )
        )
        list.add(
            Country(
                "Arabic", "العربية",
                "Palestine",
                R.drawable.palestine,
                "ar", "ar-PS"
            )
        )
        list.add(Country("Armenian", "հայերեն", R.drawable.armenia, "hy", "hy-AM"))
        list.add(Country("Azeerbaijani", "Azərbaycan", R.drawable.azerbaijan, "az", "az-AZ"))
        list.add(Country("Basque", "Euskara", R.drawable.basque_country, "eu", "eu-ES"))
        // Bengali has two region entries, Bangladesh with "bn-BD" and India with "bn-IN", both
        // with code "bn".
        list.add(
            Country(
                "Bengali",
                "বাংলা",
                "Bangladesh",
                R.drawable.bangladesh,
                "bn",
                "bn-BD"
            )
        )
        list.add(Country("Bengali", "বাংলা", "India", R.drawable.india, "bn", "bn-IN"))
        list.add(
            Country(
                "Bosnian",
                "Bosanski",
                R.drawable.bosnia_and_herzegovina,
                "bs",
                "bs-BA"
            )
        )
        list.add(Country("Bulgarian", "български", R.drawable.bulgaria, "bg", "bg-BG"))
        // Burmese and the Myanmar entry further down both use code "my" but different tags,
        // "my-MM" and "my-MMR". They are two distinct entries that share a code, so matching on
        // "my" alone finds Burmese first.
        list.add(Country("Burmese", "ဗမာ", R.drawable.myanmar, "my", "my-MM"))
        list.add(Country("Catalan", "Català", R.drawable.catalon, "ca", "ca-ES"))
        list.add(Country("Cebuano", "Cebuano", R.drawable.philippines, "ceb", "ceb-PHL"))
        // Chinese Simplified and the two Chinese Traditional entries after it all use code "zh"
        // and the same china drawable. They differ in English name, label, region and tag.
        list.add(
            Country(
                "Chinese Simplified",
                "中文简体",
                "China",
                R.drawable.china,
                "zh",
                "zh-CN"
            )
        )
        // Carries the same code and tag, "zh" and "zh-CN", as the Simplified entry above, so a
        // match on either value alone finds both. In list order, the Simplified entry comes first.
        list.add(
            Country(
                "Chinese Traditional",
                "中國傳統的",
                "China",
                R.drawable.china,
                "zh",
                "zh-CN"
            )
        )
        // Differs from the entry above only in its region label and its "zh-TW" tag.
        list.add(
            Country(
                "Chinese Traditional",
                "中國傳統的",
                "Taiwan",
                R.drawable.china,
                "zh",
                "zh-TW"
            )
        )
        list.add(Country("Croatian", "Croatian", R.drawable.croatia, "hr", "hr-HR"))
        list.add(Country("Czech", "češki", R.drawable.czech_republic, "cs", "cs-CZ"))
        list.add(Country("Danish", "Danish", R.drawable.denmark, "da", "da-DK"))
        // Dutch appears for Belgium and the Netherlands. The shorter lists below keep only the
        // Belgium drawable with "nl-BE".
        list.add(Country("Dutch", "Nederlands", "Belgium", R.drawable.belgium, "nl", "nl-BE"))
        list.add(
            Country(
                "Dutch",
                "Nederlands",
                "Netherlands",
                R.drawable.netherlands,
                "nl",
                "nl-NL"
            )
        )
        // English is listed for six regions, each with label "En" and code "en". The tag suffix
        // and drawable follow the region, e.g. Great Britain with "en-GB" and the united_kingdom
        // drawable.
        list.add(
            Country(
                "English",
                "En",
                "Great Britain",
                R.drawable.united_kingdom,
                "en",
                "en-GB"
            )
        )
        list.add(
            Country(
                "English",
                "En",
                "United State",
                R.drawable.united_states_of_america,
                "en",
                "en-US"
            )
        )
        list.add(Country("English", "En", "India", R.drawable.india, "en", "en-IN"))
        list.add(Country("English", "En", "Australia", R.drawable.australia, "en", "en-AU"))
        list.add(
            Country(
                "English",
                "En",
                "Canada",
                R.drawable.canada,
                "en",
                "en-CA"
            )
        )
        list.add(
            Country(
                "English",
                "En",
                "South Africa",
                R.drawable.south_africa,
                "en",
                "en-ZA"
            )
        )
        // Esperanto reuses the united_states_of_america drawable, as do Hawaiian, Malagasy and
        // Maori, so a drawable does not identify a single language in this list.
        list.add(
            Country(
                "Esperanto",
                "Esperanto",
                R.drawable.united_states_of_america,
                "eo",
                "eo-DZ"
            )
        )
        list.add(Country("Estonian", "Estonian", R.drawable.estonia, "et", "et-EE"))
        list.add(Country("Filipino", "Pilipino", R.drawable.philippines, "fil", "fil-PH"))
        list.add(Country("Finnish", "Finnish", R.drawable.finland, "fi", "fi-FI"))
        // French has France and Canada entries. Both keep code "fr", while the tag ends in "-FR"
        // or "-CA".
        list.add(Country("French", "français", "France", R.drawable.france, "fr", "fr-FR"))
        list.add(Country("French", "français", "Canada", R.drawable.canada, "fr", "fr-CA"))
        list.add(Country("Frisian", "Frisian", R.drawable.netherlands, "fy", "fy-DEU"))
        list.add(Country("Galician", "Galician", R.drawable.spain, "gl", "gl-ES"))
        list.add(Country("Georgian", "ქართული", R.drawable.georgia, "ka", "ka-GE"))
        list.add(Country("German", "Deutsch", R.drawable.germany, "de", "de-DE"))
        list.add(Country("Greek", "Ελληνικά", R.drawable.greece, "el", "el-GR"))
        list.add(Country("Gujarati", "ગુજરાતી", R.drawable.india, "gu", "gu-IN"))
        list.add(Country("Haitian", "Ayisyen", R.drawable.haiti, "ht", "ht-HTI"))
        list.add(Country("Hausa", "Hausa", R.drawable.hawaii, "ha", "ha-HUA"))
        list.add(Country("Hawaiian", "Ōlelo Hawaiʻi", R.drawable.united_states_of_america, "haw", "haw-US"))
        list.add(Country("Hebrew", "עִברִית", R.drawable.israel, "iw", "iw-IL"))
        list.add(Country("Hindi", "हिंदी", R.drawable.india, "hi", "hi-IN"))
        list.add(Country("Hmong", "Hmoob", R.drawable.laos, "hmn", "hmn-Hm"))
        list.add(Country("Hungarian", "Magyar", R.drawable.hungary, "hu", "hu-HU"))
        list.add(Country("Icelandic", "izlandi", R.drawable.iceland, "is", "is-IS"))
        list.add(Country("Indonesian", "Indonesian", R.drawable.indonesia, "id", "id-ID"))
        list.add(Country("Italian", "Italiano", R.drawable.italy, "it", "it-IT"))
        list.add(Country("Japanese", "日本語", R.drawable.japan, "ja", "ja-JP"))
        list.add(Country("Javanese", "Basa jawa", R.drawable.indonesia, "jv", "jv-ID"))
        list.add(Country("Kannada", "ಕನ್ನಡ", R.drawable.india, "kn", "kn-IN"))
        list.add(Country("Khmer", "ភាសាខ្មែរ", R.drawable.india, "km", "km-IN"))
        list.add(Country("Korean", "한국어", R.drawable.south_korea, "ko", "ko-KR"))
        list.add(Country("Kurdish", "Kurdî", R.drawable.iran, "ku", "ku-KUR"))
        list.add(Country("Kyrgyz", "Кыргызча", R.drawable.kyrgyzstan, "ky", "ky-KGZ"))
        list.add(Country("Lao", "ລາວ", R.drawable.laos, "lo", "lo-LA"))
        list.add(Country("Latvian", "Latviešu valoda", R.drawable.latvia, "lv", "lv-LV"))
        list.add(Country("Lithuanian", "Lietuvių", R.drawable.lithuania, "lt", "lt-LT"))
        list.add(
            Country(
                "Macedonian",
                "Македонски",
                R.drawable.republic_of_macedonia,
                "mk",
                "mk-MK"
            )
        )
        list.add(
            Country(
                "Malagasy",
                "Малгашки",
                R.drawable.united_states_of_america,
                "mg",
                "mg-MGD"
            )
        )
        list.add(Country("Malay", "Bahasa Melayu", R.drawable.malaysia, "ms", "ms-MY"))
        list.add(Country("Malayalam", "മലയാളം", R.drawable.india, "ml", "ml-IN"))
        list.add(Country("Maltese", "Malti", R.drawable.malta, "mt", "mt-MLT"))
        list.add(
            Country(
                "Maori",
                "Maori",
                R.drawable.united_states_of_america,
                "mi",
                "mi-MIO"
            )
        )
        list.add(Country("Marathi", "मराठी", R.drawable.india, "mr", "mr-IN"))
        list.add(
            Country(
                "Mongolian",
                "Монгол хэл дээр",
                R.drawable.mongolia,
                "mn",
                "mn-MN"
            )
        )
        list.add(Country("Myanmar", "Myanmar", R.drawable.myanmar, "my", "my-MMR"))
        list.add(Country("Nepali", "नेपाली", R.drawable.nepal, "ne", "ne-NP"))
        list.add(Country("Norwegian", "norsk", R.drawable.norway, "no", "no-NO"))
        list.add(Country("Pashto", "پښتو", R.drawable.pakistan, "ps", "ps-PK"))
        list.add(Country("Persian", "فارسي", R.drawable.iran, "fa", "fa-FA"))
        list.add(Country("Polish", "Polskie", R.drawable.poland, "pl", "pl-PL"))
        // Both Portuguese regions point at the same portuguese drawable, so Brazil and Portugal
        // differ only in region label and tag.
        list.add(Country("Portuguese", "Português", "Brazil", R.drawable.portuguese, "pt", "pt-BR"))
        list.add(Country("Portuguese", "Português", "Portugal", R.drawable.portuguese, "pt", "pt-PT"))
        list.add(Country("Punjabi", "ਪੰਜਾਬੀ", R.drawable.india, "pa", "pa-IN"))
        list.add(Country("Romanian", "Română", R.drawable.romania, "ro", "ro-RO"))
        list.add(Country("Russian", "русский", R.drawable.russia, "ru", "ru-RU"))
        list.add(Country("Samoan", "Samoa", R.drawable.samoa, "sm", "sm-WSM"))
        list.add(Country("Scots", "Scots", R.drawable.scotland, "gd", "gd-GBR"))
        list.add(Country("Serbian", "Српски", R.drawable.serbia, "sr", "sr-RS"))
        list.add(Country("Shona", "Shona", R.drawable.zimbabwe, "sn", "sn-SNA"))
        list.add(Country("Sindhi", "سنڌي", R.drawable.pakistan, "sd", "sd-Pk"))
        list.add(Country("Sinhala", "සිංහල", R.drawable.sri_lanka, "si", "si-LK"))
        list.add(Country("Slovak", "slovenský", R.drawable.slovakia, "sk", "sk-SK"))
        list.add(Country("Slovenian", "Slovenščina", R.drawable.slovenia, "sl", "sl-SI"))
        list.add(Country("Somali", "Somali", R.drawable.somalia, "so", "so-SOM"))
        // Spanish has four region entries, all with code "es", whose tags end in "-ES", "-US",
        // "-MX" and "-AR". The region strings are stored exactly as written.
        list.add(Country("Spanish", "Español", "Spain", R.drawable.spain, "es", "es-ES"))
        list.add(
            Country(
                "Spanish",
                "Español",
                "United States",
                R.drawable.united_states_of_america,
                "es",
                "es-US"
            )
        )
        list.add(Country("Spanish", "Español", "Maxico", R.drawable.mexico, "es", "es-MX"))
        list.add(
            Country(
                "Spanish",
                "Español",
                "Argentina",
                R.drawable.argentina,
                "es",
                "es-AR"
            )
        )
        list.add(Country("Sundanese", "Sunda", R.drawable.sudan, "su", "su-ID"))
        // Swahili, Tamil and Urdu each get two region entries in this list, while the shorter
        // lists keep only one of each.
        list.add(Country("Swahili", "Swahili", "Kenya", R.drawable.kenya, "sw", "sw-KE"))
        list.add(Country("Swahili", "Swahili", "Tanzania", R.drawable.tanzania, "sw", "sw-TZ"))
        list.add(Country("Swedish", "svenska", R.drawable.sweden, "sv", "sv-SE"))
        list.add(Country("Tagalog", "Tagalog", R.drawable.portugal, "tl", "tl-TGL"))
        list.add(Country("Tajik", "Тоҷикӣ", R.drawable.tajikistan, "tg", "tg-TJK"))
        list.add(Country("Tamil", "தமிழ்", "India", R.drawable.india, "ta", "ta-IN"))
        list.add(Country("Tamil", "தமிழ்", "Malaysia", R.drawable.malaysia, "ta", "ta-MY"))
        list.add(Country("Telugu", "తెలుగు", R.drawable.india, "te", "te-IN"))
        list.add(Country("Thai", "ไทย", R.drawable.thailand, "th", "th-TH"))
        list.add(Country("Turkish", "Türk", R.drawable.turkey, "tr", "tr-TR"))
        list.add(Country("Ukrainian", "Українська", R.drawable.ukraine, "uk", "uk-UA"))
        list.add(Country("Urdu", "اردو", "Pakistan", R.drawable.pakistan, "ur", "ur-PK"))
        list.add(Country("Urdu", "اردو", "India", R.drawable.india, "ur", "ur-IN"))
        list.add(Country("Uzbek", "O zbek", R.drawable.uzbekistn, "uz", "uz-UZ"))
        list.add(Country("Vietnamese", "Tiếng Việt", R.drawable.vietnam, "vi", "vi-VN"))
        list.add(Country("Welsh", "Welsh", R.drawable.wales, "cy", "cy-GBR"))
        list.add(Country("Xhosa", "Xhosa", R.drawable.zimbabwe, "xh", "xh-XHO"))
        list.add(Country("Zulu", "IsiZulu", R.drawable.south_africa, "zu", "zu-ZA"))

        // Returns the freshly built list. Nothing is cached, so changes a caller makes stay with
        // that caller's list.
        return list
    }
    /**
     * Custom getter with no backing field: each read reruns this body and yields a new ArrayList,
     * so two reads never return the same instance. Regions collapse to one entry per language, all
     * in the five-argument form. Bengali is the one language kept twice, for Bangladesh and India.
     */
    val countryListForAPI: ArrayList<Country> get() {

        var list: ArrayList<Country> = ArrayList()
        list.add(Country("Afrikaans", "Afrikaans", R.drawable.south_africa, "af", "af-ZA"))
        list.add(Country("Albanian", "shqiptar", R.drawable.albania, "sq", "sq-AL"))
        list.add(Country("Amharic", "አማርኛ", R.drawable.ethiopia, "am", "am-ET"))
        // Arabic keeps only the Saudi Arabia drawable and "ar-SA" tag, the same values as one of
        // the regional Arabic entries in getCountryList.
        list.add(Country("Arabic", "العربية", R.drawable.ic_saudi_arabia, "ar", "ar-SA"))
        list.add(Country("Armenian", "հայերեն", R.drawable.armenia, "hy", "hy-AM"))
        list.add(Country("Azeerbaijani", "Azərbaycan", R.drawable.azerbaijan, "az", "az-AZ"))
        list.add(Country("Basque", "Euskara", R.drawable.basque_country, "eu", "eu-ES"))
        list.add(Country("Bengali", "বাংলা", R.drawable.bangladesh, "bn", "bn-BD"))
        list.add(Country("Bengali", "বাংলা", R.drawable.india, "bn", "bn-IN"))
        list.add(Country("Bosnian", "Bosanski", R.drawable.bosnia_and_herzegovina, "bs", "bs-BA"))
        list.add(Country("Bulgarian", "български", R.drawable.bulgaria, "bg", "bg-BG"))
        list.add(Country("Burmese", "ဗမာ", R.drawable.myanmar, "my", "my-MM"))
        list.add(Country("Catalan", "Català", R.drawable.catalon, "ca", "ca-ES"))
        list.add(Country("Cebuano", "Cebuano", R.drawable.philippines, "ceb", "ceb-PHL"))
        list.add(Country("Chinese Simplified", "中文简体", R.drawable.china, "zh", "zh-CN"))
        list.add(Country("Croatian", "Croatian", R.drawable.croatia, "hr", "hr-HR"))
        list.add(Country("Czech", "češki", R.drawable.czech_republic, "cs", "cs-CZ"))
        list.add(Country("Danish", "Danish", R.drawable.denmark, "da", "da-DK"))
        list.add(Country("Dutch", "Nederlands", R.drawable.belgium, "nl", "nl-BE"))
        // English keeps the United States values "en-US", and Spanish further down likewise keeps
        // "es-US" with the same drawable. That drawable is shared by several entries in this list.
        list.add(Country("English", "En", R.drawable.united_states_of_america, "en", "en-US"))
        list.add(Country("Esperanto", "Esperanto", R.drawable.united_states_of_america, "eo", "eo-DZ"))
        list.add(Country("Estonian", "Estonian", R.drawable.estonia, "et", "et-EE"))
        list.add(Country("Filipino", "Pilipino", R.drawable.philippines, "fil", "fil-PH"))
        list.add(Country("Finnish", "Finnish", R.drawable.finland, "fi", "fi-FI"))
        list.add(Country("French", "français", R.drawable.france, "fr", "fr-FR"))
        list.add(Country("Frisian", "Frisian", R.drawable.netherlands, "fy", "fy-DEU"))
        list.add(Country("Galician", "Galician", R.drawable.spain, "gl", "gl-ES"))
        list.add(Country("Georgian", "ქართული", R.drawable.georgia, "ka", "ka-GE"))
        list.add(Country("German", "Deutsch", R.drawable.germany, "de", "de-DE"))
        list.add(Country("Greek", "Ελληνικά", R.drawable.greece, "el", "el-GR"))
        list.add(Country("Gujarati", "ગુજરાતી", R.drawable.india, "gu", "gu-IN"))
        list.add(Country("Haitian", "Ayisyen", R.drawable.haiti, "ht", "ht-HTI"))
        list.add(Country("Hausa", "Hausa", R.drawable.hawaii, "ha", "ha-HUA"))
        list.add(Country("Hawaiian", "Ōlelo Hawaiʻi", R.drawable.united_states_of_america, "haw", "haw-US"))
        list.add(Country("Hebrew", "עִברִית", R.drawable.israel, "iw", "iw-IL"))
        list.add(Country("Hindi", "हिंदी", R.drawable.india, "hi", "hi-IN"))
        // Hmong points at the china drawable here, while getCountryList gives it the laos
        // drawable. Each list is an independent copy, so a change to one language must be repeated
        // in every list that carries it.
        list.add(Country("Hmong", "Hmoob", R.drawable.china, "hmn", "hmn-Hm"))
        list.add(Country("Hungarian", "Magyar", R.drawable.hungary, "hu", "hu-HU"))
        list.add(Country("Icelandic", "izlandi", R.drawable.iceland, "is", "is-IS"))
        list.add(Country("Indonesian", "Indonesian", R.drawable.indonesia, "id", "id-ID"))
        list.add(Country("Italian", "Italiano", R.drawable.italy, "it", "it-IT"))
        list.add(Country("Japanese", "日本語", R.drawable.japan, "ja", "ja-JP"))
        list.add(Country("Javanese", "Basa jawa", R.drawable.indonesia, "jv", "jv-ID"))
        list.add(Country("Kannada", "ಕನ್ನಡ", R.drawable.india, "kn", "kn-IN"))
        list.add(Country("Khmer", "ភាសាខ្មែរ", R.drawable.india, "km", "km-IN"))
        list.add(Country("Korean", "한국어", R.drawable.south_korea, "ko", "ko-KR"))
        list.add(Country("Kurdish", "Kurdî", R.drawable.iran, "ku", "ku-KUR"))
        list.add(Country("Kyrgyz", "Кыргызча", R.drawable.kyrgyzstan, "ky", "ky-KGZ"))
        list.add(Country("Lao", "ລາວ", R.drawable.laos, "lo", "lo-LA"))
        list.add(Country("Latvian", "Latviešu valoda", R.drawable.latvia, "lv", "lv-LV"))
        list.add(Country("Lithuanian", "Lietuvių", R.drawable.lithuania, "lt", "lt-LT"))
        list.add(Country("Macedonian", "Македонски", R.drawable.republic_of_macedonia, "mk", "mk-MK"))
        list.add(Country("Malagasy", "Малгашки", R.drawable.united_states_of_america, "mg", "mg-MGD"))
        list.add(Country("Malay", "Bahasa Melayu", R.drawable.malaysia, "ms", "ms-MY"))
        list.add(Country("Malayalam", "മലയാളം", R.drawable.india, "ml", "ml-IN"))
        list.add(Country("Maltese", "Malti", R.drawable.malta, "mt", "mt-MLT"))
        list.add(Country("Maori", "Maori", R.drawable.united_states_of_america, "mi", "mi-MIO"))
        list.add(Country("Marathi", "मराठी", R.drawable.india, "mr", "mr-IN"))
        list.add(Country("Mongolian", "Монгол хэл дээр", R.drawable.mongolia, "mn", "mn-MN"))
        list.add(Country("Myanmar", "Myanmar", R.drawable.myanmar, "my", "my-MMR"))
        list.add(Country("Nepali", "नेपाली", R.drawable.nepal, "ne", "ne-NP"))
        list.add(Country("Norwegian", "norsk", R.drawable.norway, "no", "no-NO"))
        list.add(Country("Pashto", "پښتو", R.drawable.pakistan, "ps", "ps-PK"))
        list.add(Country("Persian", "فارسي", R.drawable.iran, "fa", "fa-FA"))
        list.add(Country("Polish", "Polskie", R.drawable.poland, "pl", "pl-PL"))
        // Portuguese keeps only the Brazil tag "pt-BR", and the region label is dropped along with
        // the five-argument form.
        list.add(Country("Portuguese", "Português", R.drawable.portuguese, "pt", "pt-BR"))
        list.add(Country("Punjabi", "ਪੰਜਾਬੀ", R.drawable.india, "pa", "pa-IN"))
        list.add(Country("Romanian", "Română", R.drawable.romania, "ro", "ro-RO"))
        list.add(Country("Russian", "русский", R.drawable.russia, "ru", "ru-RU"))
        list.add(Country("Samoan", "Samoa", R.drawable.samoa, "sm", "sm-WSM"))
        list.add(Country("Scots", "Scots", R.drawable.scotland, "gd", "gd-GBR"))
        list.add(Country("Serbian", "Српски", R.drawable.serbia, "sr", "sr-RS"))
        list.add(Country("Shona", "Shona", R.drawable.zimbabwe, "sn", "sn-SNA"))
        list.add(Country("Sindhi", "سنڌي", R.drawable.pakistan, "sd", "sd-Pk"))
        list.add(Country("Sinhala", "සිංහල", R.drawable.sri_lanka, "si", "si-LK"))
        list.add(Country("Slovak", "slovenský", R.drawable.slovakia, "sk", "sk-SK"))
        list.add(Country("Slovenian", "Slovenščina", R.drawable.slovenia, "sl", "sl-SI"))
        list.add(Country("Somali", "Somali", R.drawable.somalia, "so", "so-SOM"))
        list.add(Country("Spanish", "Español", R.drawable.united_states_of_america, "es", "es-US"))
        list.add(Country("Sundanese", "Sunda", R.drawable.sudan, "su", "su-ID"))
        // Swahili keeps the Kenya entry. Tamil and Urdu below likewise keep their first-listed
        // regions, India ("ta-IN") and Pakistan ("ur-PK").
        list.add(Country("Swahili", "Swahili", R.drawable.kenya, "sw", "sw-KE"))
        list.add(Country("Swedish", "svenska", R.drawable.sweden, "sv", "sv-SE"))
        list.add(Country("Tagalog", "Tagalog", R.drawable.portugal, "tl", "tl-TGL"))
        list.add(Country("Tajik", "Тоҷикӣ", R.drawable.tajikistan, "tg", "tg-TJK"))
        list.add(Country("Tamil", "தமிழ்", R.drawable.india, "ta", "ta-IN"))
        list.add(Country("Telugu", "తెలుగు", R.drawable.india, "te", "te-IN"))
        list.add(Country("Thai", "ไทย", R.drawable.thailand, "th", "th-TH"))
        list.add(Country("Turkish", "Türk", R.drawable.turkey, "tr", "tr-TR"))
        list.add(Country("Ukrainian", "Українська", R.drawable.ukraine, "uk", "uk-UA"))
        list.add(Country("Urdu", "اردو", R.drawable.pakistan, "ur", "ur-PK"))
        list.add(Country("Uzbek", "O zbek", R.drawable.uzbekistn, "uz", "uz-UZ"))
        list.add(Country("Vietnamese", "Tiếng Việt", R.drawable.vietnam, "vi", "vi-VN"))
        list.add(Country("Welsh", "Welsh", R.drawable.wales, "cy", "cy-GBR"))
        list.add(Country("Xhosa", "Xhosa", R.drawable.zimbabwe, "xh", "xh-XHO"))
        list.add(Country("Zulu", "IsiZulu", R.drawable.south_africa, "zu", "zu-ZA"))

        // A new list on every read, just as in getCountryList.
        return list
    }

    /**
     * Also recomputed on each read. Entries either use the five-argument form or add a sixth
     * string, "online", after the tag; the marker is passed positionally, so it must follow the
     * tag exactly. Order is mostly by English name, but Greek sits directly after Chinese.
     */
    val OCRCountryList: ArrayList<Country> get() {

        var list: ArrayList<Country> = ArrayList()
        list.add(Country("Afrikaans", "Afrikaans", R.drawable.south_africa, "af", "af-ZA"))
        list.add(Country("Albanian", "shqiptar", R.drawable.albania, "sq", "sq-AL"))
        // Arabic is the first entry carrying the trailing "online" string. Entries without it,
        // such as Afrikaans above, use the plain five-argument form.
        list.add(Country("Arabic", "العربية", R.drawable.ic_saudi_arabia, "ar", "ar-SA", "online"))
        list.add(Country("Armenian", "հայերեն", R.drawable.armenia, "hy", "hy-AM","online"))
        // Belorussian is the only entry in any list here whose tag argument is an empty string. It
        // also reuses the russia drawable.
        list.add(Country("Belorussian", "беларускі", R.drawable.russia, "be", "", "online"))
        list.add(Country("Bengali", "বাংলা", R.drawable.bangladesh, "bn", "bn-BD", "online"))
        list.add(Country("Bulgarian", "български", R.drawable.bulgaria, "bg", "bg-BG","online"))
        list.add(Country("Catalan", "Català", R.drawable.catalon, "ca", "ca-ES"))
        // Labelled "Chinese" rather than "Chinese Simplified", so matching on the English name
        // across lists does not pair this entry with its counterparts. The code and tag, "zh" and
        // "zh-CN", do match them.
        list.add(Country("Chinese", "中文简体", R.drawable.china, "zh", "zh-CN", "online"))
        list.add(Country("Greek", "Ελληνικά", R.drawable.greece, "el", "el-GR", "online"))
        list.add(Country("Croatian", "Croatian", R.drawable.croatia, "hr", "hr-HR"))
        list.add(Country("Czech", "češki", R.drawable.czech_republic, "cs", "cs-CZ"))
        list.add(Country("Danish", "Danish", R.drawable.denmark, "da", "da-DK"))
        list.add(Country("Dutch", "Nederlands", R.drawable.belgium, "nl", "nl-BE"))
        list.add(Country("English", "En", R.drawable.united_states_of_america, "en", "en-US"))
        list.add(Country("Estonian", "Estonian", R.drawable.estonia, "et", "et-EE"))
        list.add(Country("Filipino", "Pilipino", R.drawable.philippines, "fil", "fil-PH"))
        list.add(Country("Finnish", "Finnish", R.drawable.finland, "fi", "fi-FI"))
        list.add(Country("French", "français", R.drawable.france, "fr", "fr-FR"))
        // German appears twice with identical first five arguments, and only the trailing "online"
        // on the second tells them apart. A first-match search on name, code or tag therefore
        // finds this plain entry.
        list.add(Country("German", "Deutsch", R.drawable.germany, "de", "de-DE"))
        list.add(Country("German", "Deutsch", R.drawable.germany, "de", "de-DE","online"))
        list.add(Country("Gujarati", "ગુજરાતી", R.drawable.india, "gu", "gu-IN","online"))
        list.add(Country("Hebrew", "עִברִית", R.drawable.israel, "iw", "iw-IL", "online"))
        list.add(Country("Hindi", "हिंदी", R.drawable.india, "hi", "hi-IN","online"))
        list.add(Country("Hungarian", "Magyar", R.drawable.hungary, "hu", "hu-HU"))
        list.add(Country("Icelandic", "izlandi", R.drawable.iceland, "is", "is-IS"))
        list.add(Country("Indonesian", "Indonesian", R.drawable.indonesia, "id", "id-ID"))
        list.add(Country("Italian", "Italiano", R.drawable.italy, "it", "it-IT"))
        list.add(Country("Japanese", "日本語", R.drawable.japan, "ja", "ja-JP", "online"))
        list.add(Country("Kannada", "ಕನ್ನಡ", R.drawable.india, "kn", "kn-IN", "online"))
        list.add(Country("Khmer", "ភាសាខ្មែរ", R.drawable.india, "km", "km-IN","online"))
        list.add(Country("Korean", "한국어", R.drawable.south_korea, "ko", "ko-KR", "online"))
        list.add(Country("Lao", "ລາວ", R.drawable.laos, "lo", "lo-LA", "online"))
        list.add(Country("Latvian", "Latviešu valoda", R.drawable.latvia, "lv", "lv-LV"))
        list.add(Country("Lithuanian", "Lietuvių", R.drawable.lithuania, "lt", "lt-LT"))
        list.add(Country("Macedonian", "Македонски", R.drawable.republic_of_macedonia, "mk", "mk-MK", "online"))
        list.add(Country("Malay", "Bahasa Melayu", R.drawable.malaysia, "ms", "ms-MY"))
        list.add(Country("Malayalam", "മലയാളം", R.drawable.india, "ml", "ml-IN", "online"))
        list.add(Country("Marathi", "मराठी", R.drawable.india, "mr", "mr-IN", "online"))
        list.add(Country("Nepali", "नेपाली", R.drawable.nepal, "ne", "ne-NP", "online"))
        list.add(Country("Norwegian", "norsk", R.drawable.norway, "no", "no-NO"))
        list.add(Country("Persian", "فارسي", R.drawable.iran, "fa", "fa-FA", "online"))
        list.add(Country("Polish", "Polskie", R.drawable.poland, "pl", "pl-PL"))
        list.add(Country("Portuguese", "Português", R.drawable.portuguese, "pt", "pt-BR"))
        list.add(Country("Punjabi", "ਪੰਜਾਬੀ", R.drawable.india, "pa", "pa-IN", "online"))
        list.add(Country("Romanian", "Română", R.drawable.romania, "ro", "ro-RO"))
        list.add(Country("Russian", "русский", R.drawable.russia, "ru", "ru-RU", "online"))
        list.add(Country("Serbian", "Српски", R.drawable.serbia, "sr", "sr-RS", "online"))
        list.add(Country("Slovak", "slovenský", R.drawable.slovakia, "sk", "sk-SK"))
        list.add(Country("Slovenian", "Slovenščina", R.drawable.slovenia, "sl", "sl-SI"))
        list.add(Country("Spanish", "Español", R.drawable.united_states_of_america, "es", "es-US"))
        list.add(Country("Swedish", "svenska", R.drawable.sweden, "sv", "sv-SE"))
        list.add(Country("Tamil", "தமிழ்", R.drawable.india, "ta", "ta-IN", "online"))
        list.add(Country("Telugu", "తెలుగు", R.drawable.india, "te", "te-IN", "online"))
        list.add(Country("Thai", "ไทย", R.drawable.thailand, "th", "th-TH", "online"))
        list.add(Country("Turkish", "Türk", R.drawable.turkey, "tr", "tr-TR", "online"))
        list.add(Country("Ukrainian", "Українська", R.drawable.ukraine, "uk", "uk-UA", "online"))
        list.add(Country("Vietnamese", "Tiếng Việt", R.drawable.vietnam, "vi", "vi-VN"))
        // Yiddish has code "yi" but reuses the Hebrew tag "iw-IL" and the israel drawable. A
        // first-match search by tag finds the Hebrew entry above before this one.
        list.add(Country("Yiddish", "Yiddish", R.drawable.israel, "yi", "iw-IL", "online"))

        // Returned fresh, like the other catalogues.
        return list
    }


    /**
     * An ordinary function rather than a property, but it likewise builds a new list per call. It
     * holds 28 entries in English-name order, all in the five-argument form, with the same
     * drawables and tags as countryListForAPI. Each entry matches an OCRCountryList entry without
     * the "online" marker; Malay is the only such OCRCountryList entry not repeated here.
     */
    fun getODSCountryList(): ArrayList<Country> {

        var list: ArrayList<Country> = ArrayList()
        list.add(Country("Afrikaans", "Afrikaans", R.drawable.south_africa, "af", "af-ZA"))
        list.add(Country("Albanian", "shqiptar", R.drawable.albania, "sq", "sq-AL"))
        list.add(Country("Catalan", "Català", R.drawable.catalon, "ca", "ca-ES"))
        list.add(Country("Croatian", "Croatian", R.drawable.croatia, "hr", "hr-HR"))
        list.add(Country("Czech", "češki", R.drawable.czech_republic, "cs", "cs-CZ"))
        list.add(Country("Danish", "Danish", R.drawable.denmark, "da", "da-DK"))
        list.add(Country("Dutch", "Nederlands", R.drawable.belgium, "nl", "nl-BE"))
        list.add(Country("English", "En", R.drawable.united_states_of_america, "en", "en-US"))
        list.add(Country("Estonian", "Estonian", R.drawable.estonia, "et", "et-EE"))
        list.add(Country("Filipino", "Pilipino", R.drawable.philippines, "fil", "fil-PH"))
        list.add(Country("Finnish", "Finnish", R.drawable.finland, "fi", "fi-FI"))
        list.add(Country("French", "français", R.drawable.france, "fr", "fr-FR"))
        list.add(Country("German", "Deutsch", R.drawable.germany, "de", "de-DE"))
        list.add(Country("Hungarian", "Magyar", R.drawable.hungary, "hu", "hu-HU"))
        list.add(Country("Icelandic", "izlandi", R.drawable.iceland, "is", "is-IS"))
        list.add(Country("Indonesian", "Indonesian", R.drawable.indonesia, "id", "id-ID"))
        list.add(Country("Italian", "Italiano", R.drawable.italy, "it", "it-IT"))
        list.add(Country("Latvian", "Latviešu valoda", R.drawable.latvia, "lv", "lv-LV"))
        list.add(Country("Lithuanian", "Lietuvių", R.drawable.lithuania, "lt", "lt-LT"))
        list.add(Country("Norwegian", "norsk", R.drawable.norway, "no", "no-NO"))
        list.add(Country("Polish", "Polskie", R.drawable.poland, "pl", "pl-PL"))
        list.add(Country("Portuguese", "Português", R.drawable.portuguese, "pt", "pt-BR"))
        list.add(Country("Romanian", "Română", R.drawable.romania, "ro", "ro-RO"))
        list.add(Country("Slovak", "slovenský", R.drawable.slovakia, "sk", "sk-SK"))
        list.add(Country("Slovenian", "Slovenščina", R.drawable.slovenia, "sl", "sl-SI"))
        // Spanish again means the United States values "es-US" rather than Spain's "es-ES", as in
        // the other short lists.
        list.add(Country("Spanish", "Español", R.drawable.united_states_of_america, "es", "es-US"))
        list.add(Country("Swedish", "svenska", R.drawable.sweden, "sv", "sv-SE"))
        list.add(Country("Vietnamese", "Tiếng Việt", R.drawable.vietnam, "vi", "vi-VN"))

        // The caller owns the returned list.
        return list
    }

    /**
     * Recomputed on each read like the other properties. Returns eleven entries in a fixed,
     * non-alphabetical order, starting with English and ending with Arabic, and callers receive
     * that order unchanged.
     */
    val popularLanguageList: ArrayList<Country> get() {
        var list: ArrayList<Country> = ArrayList()
        // Most entries here use the five-argument form with the same values as countryListForAPI,
        // e.g. English as "en-US".
        list.add(Country("English", "En", R.drawable.united_states_of_america, "en", "en-US"))
        list.add(Country("Chinese Simplified", "中文简体", R.drawable.china, "zh", "zh-CN"))
        list.add(Country("Japanese", "日本語", R.drawable.japan, "ja", "ja-JP"))
        list.add(Country("Korean", "한국어", R.drawable.south_korea, "ko", "ko-KR"))
        list.add(Country("Spanish", "Español", R.drawable.united_states_of_america, "es", "es-US"))
        // French and Portuguese use the six-argument form with region labels France and Brazil,
        // matching their entries in getCountryList rather than the region-less ones in the shorter
        // lists. Entries in this list are therefore not uniformly shaped.
        list.add(Country("French", "français", "France", R.drawable.france, "fr", "fr-FR"))
        list.add(Country("Portuguese", "Português", "Brazil", R.drawable.portuguese, "pt", "pt-BR"))
        list.add(Country("German", "Deutsch", R.drawable.germany, "de", "de-DE"))
        list.add(Country("Italian", "Italiano", R.drawable.italy, "it", "it-IT"))
        list.add(Country("Russian", "русский", R.drawable.russia, "ru", "ru-RU"))
        list.add(Country("Arabic", "العربية", R.drawable.ic_saudi_arabia, "ar", "ar-SA"))
        return list
    }
}
