// Stand-in for the Mobile Vision API's TextRecognizer (play-services-vision): it hands the frame's
// bitmap on to the Firebase ML Vision stand-in (Debian's tesseract) and returns its blocks.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.vision.Frame;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

import java.util.List;

public class TextRecognizer {

    public boolean isOperational() {
        return true;
    }

    /** Called off the main thread: it waits for the recogniser. */
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        try {
            FirebaseVisionText text = Tasks.await(new FirebaseVisionTextRecognizer()
                    .processImage(FirebaseVisionImage.fromBitmap(frame.getBitmap())));
            List<FirebaseVisionText.TextBlock> found = text.getTextBlocks();
            for (int i = 0; i < found.size(); i++) {
                blocks.put(i, new TextBlock(found.get(i).getText()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blocks;
    }

    /** Nothing is held between detect calls, so there is nothing to free. */
    public void release() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
