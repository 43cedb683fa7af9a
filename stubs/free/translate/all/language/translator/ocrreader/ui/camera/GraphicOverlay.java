// Stand-in for the missing camera overlay view that ocr_capture names: a plain View.
package free.translate.all.language.translator.ocrreader.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GraphicOverlay extends View {
    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
