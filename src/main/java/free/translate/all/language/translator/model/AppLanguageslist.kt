package free.translate.all.language.translator.model

// The languages the app's own screens can be shown in (LanguageAtStartFragment, showLanguageDialog);
// each read is a new list of new entries.
object AppLanguageslist {
    val list: ArrayList<LanguageModel> get() = arrayListOf(
        LanguageModel("English", "en"),
        LanguageModel("Español", "es"),
        LanguageModel("Français", "fr"),
        LanguageModel("Deutsch", "de"),
        LanguageModel("Português", "pt"),
        LanguageModel("Italiano", "it"),
        LanguageModel("Русский", "ru"),
        LanguageModel("Türkçe", "tr"),
        LanguageModel("العربية", "ar"),
        LanguageModel("हिन्दी", "hi")
    )
}
