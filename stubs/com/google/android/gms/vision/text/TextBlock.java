// Stand-in for the Mobile Vision API's TextBlock (play-services-vision): one recognised block's text.
package com.google.android.gms.vision.text;

public class TextBlock {
    private final String value;

    public TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
