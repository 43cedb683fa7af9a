/*
 * Language entry carrying names, an image resource and codes, plus mutable checked and icon flags
 * for lists.
 */
package free.translate.all.language.translator.model

class Country(
    var name: String,
    var organicName: String,
    var countryName: String = "",
    var arImage: Int,
    var code: String,
    var codeForSpeechRecognizer: String,
    var languageStatus: String = "latn"
) {
    var ischecked = false
    var isiconshown = false
    /**
     * Masking with Int.MAX_VALUE clears the sign bit, so ids are non-negative; equal speech codes
     * share an id.
     */
    var id: Int = codeForSpeechRecognizer.hashCode() and Int.MAX_VALUE

    constructor(
        name: String,
        organicName: String,
        arImage: Int,
        code: String,
        codeForSpeechRecognizer: String,
        languageStatus: String = "latn"
    ) : this(name, organicName, "", arImage, code, codeForSpeechRecognizer, languageStatus)
}
