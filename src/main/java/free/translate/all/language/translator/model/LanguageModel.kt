/*
 * Holds a language's display name, code and selection flag, defaulting to English.
 */
package free.translate.all.language.translator.model

data class LanguageModel(
    var name: String="English",
    var code: String="en",
    var isSelected: Boolean=false
)
