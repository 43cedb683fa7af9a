// Stand-in for the missing image cropper view that crop_image_activity names: a plain ImageView.
package free.translate.all.language.translator.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
