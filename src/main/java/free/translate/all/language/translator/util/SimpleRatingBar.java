package free.translate.all.language.translator.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RatingBar;

/**
 * Five-star rating bar of the rating dialog (dlg_rating_banner). It holds a plain RatingBar with
 * whole-star steps and reports each change, with the user flag, to its own listener, which gets
 * this bar rather than the inner one.
 */
public class SimpleRatingBar extends FrameLayout {

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    private final RatingBar ratingBar;
    private OnRatingBarChangeListener onRatingBarChangeListener;

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        addView(ratingBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (onRatingBarChangeListener != null) {
                onRatingBarChangeListener.onRatingChanged(this, rating, fromUser);
            }
        });
    }

    public OnRatingBarChangeListener getOnRatingBarChangeListener() {
        return onRatingBarChangeListener;
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        onRatingBarChangeListener = listener;
    }

    public void setRating(float rating) {
        ratingBar.setRating(rating);
    }
}
