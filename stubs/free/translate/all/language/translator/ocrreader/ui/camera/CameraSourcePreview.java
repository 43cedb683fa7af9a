// Stand-in for the missing camera preview view that ocr_capture names: a plain FrameLayout.
package free.translate.all.language.translator.ocrreader.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraSourcePreview extends FrameLayout {
    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
