/*
 * Rating bar that converts its progress drawable once, at construction, so vector star images are
 * drawn as bitmaps tiled across the bar. The constructor calls updateProgressDrawable, which runs
 * convertDrawable over the current drawable. convertDrawable walks wrappers and layer lists
 * recursively, rasterizes platform and compat vector drawables through toBitmapDrawable, and turns
 * each bitmap into a rounded shape with a repeating shader. The first bitmap is kept in
 * sourceBitmap, which onMeasure uses to make the bar one tile wide per star. Drawables set later
 * through setProgressDrawable are not converted.
 */
package free.translate.all.language.translator.customViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.VectorDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import free.translate.all.language.translator.R;

public class SvgRatingBar extends AppCompatRatingBar
{
    /**
     * Set by the first conversion; null means no bitmap was found, and the superclass width is
     * kept.
     */
    public Bitmap sourceBitmap;

    public SvgRatingBar(Context context)
    {
        this(context, null);
    }

    public SvgRatingBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, R.attr.ratingBarStyle);
    }

    public SvgRatingBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // Runs after super so that the progress drawable from the style already exists.
        updateProgressDrawable();
    }

    private Shape getDrawableShape()
    {
        // A 5 px radius on x and y for each of the four corners.
        float[] roundedCorners = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };
        return new RoundRectShape(roundedCorners, null, null);
    }

    // Rebuilds the drawable so each bitmap is tiled horizontally; progress layers are clipped.
    @SuppressLint("RestrictedApi")
    public final Drawable convertDrawable(Drawable drawable, boolean isProgressDrawable)
    {
        // The wrapper keeps its identity; only the inner drawable is replaced.
        if (drawable instanceof DrawableWrapperCompat) {
            Drawable wrappedDrawable = ((DrawableWrapperCompat)drawable).getDrawable();
            if (wrappedDrawable != null)
                ((DrawableWrapperCompat)drawable).setDrawable(convertDrawable(wrappedDrawable, isProgressDrawable));
        }
        else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable)drawable;
            int layerDrawableNum = layerDrawable.getNumberOfLayers();
            Drawable[] drawables = new Drawable[layerDrawableNum];
            for (int i = 0; i < layerDrawableNum; i++) {
                int id = layerDrawable.getId(i);
                // Children with a progress or secondaryProgress id are marked for clipping;
                // others, such as the background, are not.
                drawables[i] = convertDrawable(layerDrawable.getDrawable(i),
                        (id == android.R.id.progress) || (id == android.R.id.secondaryProgress));
            }
            LayerDrawable result = new LayerDrawable(drawables);
            for (int i = 0; i < layerDrawableNum; i++) {
                // Ids are copied onto the new list so the progress bar can look up its layers
                // again.
                result.setId(i, layerDrawable.getId(i));
            }
            return result;
        }
        else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (sourceBitmap == null) {
                sourceBitmap = bitmap;
            }
            ShapeDrawable shapeDrawable = new ShapeDrawable(getDrawableShape());
            Paint paint = shapeDrawable.getPaint();
            // REPEAT repeats the bitmap along x, giving one star per tile; CLAMP stretches the
            // last row along y.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            drawable = shapeDrawable;
            if (isProgressDrawable) {
                // The clip is anchored at the start edge, and the drawable's level sets how much
                // of the tiled row is shown; the unclipped background shows all stars.
                drawable = new ClipDrawable(shapeDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
            }
        }
        else if (Build.VERSION.SDK_INT >= 21 && drawable instanceof VectorDrawable) {          // api 21
            drawable = convertDrawable(toBitmapDrawable(drawable), isProgressDrawable);
        }
        else if (drawable instanceof VectorDrawableCompat) {
            drawable = convertDrawable(toBitmapDrawable(drawable), isProgressDrawable);
        }
        return drawable;
    }

    public final BitmapDrawable toBitmapDrawable(Drawable drawable)
    {
        // Rasterizes at intrinsic size; both dimensions must be positive for createBitmap.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }

    public final void updateProgressDrawable()
    {
        // The cast holds only when the current drawable converts to a layer list. A second call
        // leaves the result as it is, since ShapeDrawable and ClipDrawable match none of the
        // branches in convertDrawable.
        setProgressDrawable((LayerDrawable) convertDrawable(getProgressDrawable(), false));
    }
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (sourceBitmap != null) {
            // The requested width is tile width times star count, resolved against the spec; the
            // height stays as the superclass measured it.
            setMeasuredDimension(RatingBar.resolveSizeAndState(sourceBitmap.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }

}
