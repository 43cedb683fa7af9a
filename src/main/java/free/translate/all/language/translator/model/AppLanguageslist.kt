package free.translate.all.language.translator.model

// The languages the app's own screens can be shown in (LanguageAtStartFragment, showLanguageDialog).
object AppLanguageslist {
    val list: ArrayList<LanguageModel> = arrayListOf(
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
