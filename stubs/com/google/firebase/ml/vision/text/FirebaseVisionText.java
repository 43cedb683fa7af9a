// Stand-in for Firebase ML Vision's result: blocks of lines, each with its text and its box in the image.
package com.google.firebase.ml.vision.text;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class FirebaseVisionText {
    private final List<TextBlock> textBlocks;

    public FirebaseVisionText(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    public String getText() {
        StringBuilder text = new StringBuilder();
        for (TextBlock block : textBlocks) {
            if (text.length() > 0) text.append('\n');
            text.append(block.getText());
        }
        return text.toString();
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /**
     * Unlike Firebase's block, this one has no box or confidence of its own; only its lines carry
     * a box.
     */
    public static class TextBlock {
        private final List<Line> lines = new ArrayList<>();

        public List<Line> getLines() {
            return lines;
        }

        public String getText() {
            StringBuilder text = new StringBuilder();
            for (Line line : lines) {
                if (text.length() > 0) text.append('\n');
                text.append(line.getText());
            }
            return text.toString();
        }
    }

    public static class Line {
        private final String text;
        private final Rect boundingBox;

        public Line(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }
}
