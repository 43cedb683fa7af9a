// Stand-in for Firebase ML Vision's cloud recogniser options: the language hints are kept, tesseract reads English.
package com.google.firebase.ml.vision.text;

import java.util.List;

public class FirebaseVisionCloudTextRecognizerOptions {
    private final List<String> languageHints;

    private FirebaseVisionCloudTextRecognizerOptions(List<String> languageHints) {
        this.languageHints = languageHints;
    }

    public List<String> getLanguageHints() {
        return languageHints;
    }

    public static class Builder {
        private List<String> languageHints;

        public Builder setLanguageHints(List<String> languageHints) {
            this.languageHints = languageHints;
            return this;
        }

        public FirebaseVisionCloudTextRecognizerOptions build() {
            return new FirebaseVisionCloudTextRecognizerOptions(languageHints);
        }
    }
}
