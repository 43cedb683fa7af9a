// Stand-in for Firebase ML Vision's text recogniser: the image's pixels are written to a PNG and read by
// Debian's tesseract (packages tesseract-ocr, tesseract-ocr-eng); its TSV lines become the result.
package com.google.firebase.ml.vision.text;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class FirebaseVisionTextRecognizer {

    /**
     * Unlike Firebase's model-based recogniser, this copies the pixels on the calling thread, then
     * runs tesseract on a new thread that completes the task.
     */
    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        TaskCompletionSource<FirebaseVisionText> source = new TaskCompletionSource<>();
        Bitmap bitmap = image.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        new Thread(() -> {
            try {
                source.setResult(recognize(pixels, width, height));
            } catch (Exception e) {
                source.setException(e);
            }
        }).start();
        return source.getTask();
    }

    private static FirebaseVisionText recognize(int[] pixels, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        File png = File.createTempFile("ocr", ".png");
        try {
            ImageIO.write(image, "png", png);
            // Always English, whatever hints the options had; if tesseract is missing, start
            // throws and the task fails with that exception.
            Process process = new ProcessBuilder("tesseract", png.getAbsolutePath(), "stdout", "-l", "eng", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            // TSV columns: level page block par line word left top width height conf text.
            Map<String, FirebaseVisionText.TextBlock> blocks = new LinkedHashMap<>();
            Map<String, Rect> lineBoxes = new LinkedHashMap<>();
            Map<String, StringBuilder> lineWords = new LinkedHashMap<>();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String row;
                while ((row = reader.readLine()) != null) {
                    String[] c = row.split("\t", -1);
                    if (c.length < 12 || !c[0].matches("\\d+")) continue;
                    String lineKey = c[2] + "." + c[3] + "." + c[4];
                    if (c[0].equals("4")) {
                        int left = Integer.parseInt(c[6]);
                        int top = Integer.parseInt(c[7]);
                        lineBoxes.put(lineKey, new Rect(left, top,
                                left + Integer.parseInt(c[8]), top + Integer.parseInt(c[9])));
                    } else if (c[0].equals("5") && !c[11].trim().isEmpty()) {
                        StringBuilder words = lineWords.get(lineKey);
                        if (words == null) {
                            words = new StringBuilder();
                            lineWords.put(lineKey, words);
                        }
                        if (words.length() > 0) words.append(' ');
                        words.append(c[11].trim());
                    }
                }
            }
            process.waitFor();
            for (Map.Entry<String, StringBuilder> entry : lineWords.entrySet()) {
                String blockKey = entry.getKey().substring(0, entry.getKey().indexOf('.'));
                FirebaseVisionText.TextBlock block = blocks.get(blockKey);
                if (block == null) {
                    block = new FirebaseVisionText.TextBlock();
                    blocks.put(blockKey, block);
                }
                block.getLines().add(new FirebaseVisionText.Line(entry.getValue().toString(),
                        lineBoxes.get(entry.getKey())));
            }
            return new FirebaseVisionText(new ArrayList<>(blocks.values()));
        } finally {
            png.delete();
        }
    }
}
