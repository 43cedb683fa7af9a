// Stand-in for ML Kit's LanguageIdentifier (not served): detects with the served
// com.optimaize.languagedetector package; "und" when it can't tell, as ML Kit answers.
package com.google.mlkit.nl.languageid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.optimaize.langdetect.LanguageDetectorBuilder
import com.optimaize.langdetect.ngram.NgramExtractors
import com.optimaize.langdetect.profiles.LanguageProfileReader
import com.optimaize.langdetect.text.CommonTextObjectFactories

class LanguageIdentifier private constructor() {

    private val detector by lazy {
        LanguageDetectorBuilder.create(NgramExtractors.standard())
            .withProfiles(LanguageProfileReader().readAllBuiltIn())
            .minimalConfidence(CONFIDENCE_THRESHOLD).build()
    }

    fun identifyLanguage(text: String): Task<String> {
        val found = detector.detect(CommonTextObjectFactories.forDetectingShortCleanText().forText(text))
        return Tasks.forResult(if (found.isPresent) found.get().language else "und")
    }

    /** The detector is shared by every client, so closing one leaves it in place. */
    fun close() {}

    companion object {
        internal val instance by lazy { LanguageIdentifier() }

        /** ML Kit's default confidence threshold for identifyLanguage. */
        private const val CONFIDENCE_THRESHOLD = 0.5
    }
}
