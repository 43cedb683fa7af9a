// Stand-in for ML Kit language identification (not served): hands on to the served
// com.optimaize.languagedetector package and answers from the text.
package com.google.mlkit.nl.languageid

object LanguageIdentification {
    @JvmStatic
    fun getClient(): LanguageIdentifier = LanguageIdentifier.instance
}
