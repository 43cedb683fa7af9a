/*
 * Picks the largest whole text size that lets a fixed string wrap inside a maxWidth by maxHeight
 * box, and draws the string line by line in white. The constructor runs fitTextToBounds, which
 * starts from an area-based estimate and counts down, calling linesFitTextSize until a size fits.
 * That call leaves the line break offsets in lines, which onDraw then reads.
 */
package free.translate.all.language.translator.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RectTextView extends View {

    public Paint paint;
    public int maxWidth = 200;
    public int maxHeight = 100;
    public String text = "Hello world. Don't you know why, why you and I.";

    public List<Integer> lines;

    public RectTextView(Context context) {
        this(context, null);
    }

    public RectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        fitTextToBounds();
    }

    private int getEstimateTextSize() {
        // Integer math runs left to right: with 200 by 100 and the 47 character default text,
        // 20000/47 gives 425, times 2 gives 850, and the square root truncates to 29.
        return (int)Math.sqrt(maxWidth * maxHeight / text.length() * 2);
    }

    public final boolean linesFitTextSize(int textSize) {
        // Each entry is the end offset of a line, found by breakText measuring how many characters
        // fit in maxWidth.
        lines = new ArrayList<>();
        paint.setTextSize(textSize);
        int start = 0;
        int end = text.length();
        while (start < end) {
            start += paint.breakText(text, start, end, true, maxWidth, null);
            lines.add(start);
        }
        // Example: size 29 fits with up to 3 lines, since 3*29=87 is under 100, but 4 lines give
        // 116, which is not.
        return lines.size() * textSize < maxHeight;
    }

    public final void fitTextToBounds() {
        int textSize = getEstimateTextSize();
        // If no size down to 1 fits, lines keeps the breaks from the last try at size 1.
        for(; textSize > 0; textSize--)
            if(linesFitTextSize(textSize))
                return;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int y = 0;
        int start = 0;
        for(Integer end : lines) {
            // The baseline moves down one text size before drawing, so the first baseline sits at
            // the text size rather than at 0.
            y += paint.getTextSize();
            canvas.drawText(text, start, end, 0, y, paint);
            start = end;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs and always takes the fixed box size.
        setMeasuredDimension(maxWidth, maxHeight);
    }
}
