/*
 * Makes a rating bar draw its star images as horizontally repeating tiles, so star drawables that
 * are not bitmaps, such as vectors, can be used. Each drawable passed to setProgressDrawable goes
 * through convertDrawable. convertDrawable walks wrappers and layer lists recursively, rasterizes
 * non-bitmap leaves with toBitmapDrawable, and turns each bitmap into a rounded shape filled by a
 * repeating shader. The first bitmap reached is kept in sourceBitmap, and onMeasure then sets the
 * width to that bitmap's width times the star count, so one tile equals one star.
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
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRatingBar;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;
import androidx.core.view.ViewCompat;

import free.translate.all.language.translator.R;

public class RatingBarVectorFix extends AppCompatRatingBar
{
    /**
     * First bitmap reached by convertDrawable; it stays null until a conversion runs, and while it
     * is null onMeasure keeps the superclass width.
     */
    public Bitmap sourceBitmap;

    public RatingBarVectorFix(Context context)
    {
        this(context, null);
    }

    public RatingBarVectorFix(Context context, AttributeSet attrs)
    {
        this(context, attrs, R.attr.ratingBarStyle);
    }

    public RatingBarVectorFix(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    private Shape getDrawableShape()
    {
        // Eight values give the x and y radii of the four corners, 5 px each.
        float[] roundedCorners = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };
        return new RoundRectShape(roundedCorners, null, null);
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB bitmap; the intrinsic width and
     * height must be positive, since Bitmap.createBitmap rejects zero or negative sizes.
     */
    public final BitmapDrawable toBitmapDrawable(Drawable drawable)
    {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }

    // Rebuilds the drawable so each bitmap is tiled horizontally; progress layers are clipped.
    @SuppressLint("RestrictedApi")
    public final Drawable convertDrawable(Drawable drawable, boolean isProgressDrawable)
    {
        // Wrappers are edited in place: the inner drawable is converted and swapped in, and the
        // same wrapper object is returned.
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
                drawables[i] = convertDrawable(layerDrawable.getDrawable(i),
                        (id == android.R.id.progress) || (id == android.R.id.secondaryProgress));
            }
            // Layer ids are copied so the progress bar can still find its progress and
            // secondaryProgress layers by id.
            LayerDrawable result = new LayerDrawable(drawables);
            for (int i = 0; i < layerDrawableNum; i++) {
                result.setId(i, layerDrawable.getId(i));
            }
            return result;
        }
        else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap is kept, so sourceBitmap reflects the first leaf visited in
            // layer order.
            if (sourceBitmap == null) {
                sourceBitmap = bitmap;
            }
            ShapeDrawable shapeDrawable = new ShapeDrawable(getDrawableShape());
            Paint paint = shapeDrawable.getPaint();
            // REPEAT tiles the one-star bitmap across the width; CLAMP stretches the edge pixels
            // vertically if the bounds are taller than the bitmap.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            // Copies the original color filter so any tint on the bitmap survives the conversion.
            paint.setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            drawable = shapeDrawable;
            if (isProgressDrawable) {
                // Progress layers are clipped from the left, so the drawable's level decides how
                // much of the tiled row shows; the unclipped background layer shows every star.
                drawable = new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            }
        }
        else
            drawable = convertDrawable(toBitmapDrawable(drawable), isProgressDrawable);
        return drawable;
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a 48 px wide tile with 5 stars asks for 240 px, which resolveSizeAndState caps
        // under an AT_MOST spec or replaces with an EXACTLY size; the height measured by the
        // superclass is kept.
        if (sourceBitmap != null) {
            setMeasuredDimension(ViewCompat.resolveSizeAndState(sourceBitmap.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }

    @Override
    public void setProgressDrawable(Drawable d) {
        // In the layout editor preview the drawable is used unconverted.
        if (isInEditMode()) {
            super.setProgressDrawable(d);
            return;
        }
        // Conversion starts with isProgressDrawable false, and the layer ids then decide which
        // children are clipped; the cast needs the result to be a LayerDrawable, which holds when
        // a layer list is passed in.
        super.setProgressDrawable((LayerDrawable) convertDrawable(d, false));
    }
}
