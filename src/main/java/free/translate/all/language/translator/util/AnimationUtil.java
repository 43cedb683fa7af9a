/*
 * Static helpers that load a rotation, zoom-in or zoom-out animation resource, start it on a view
 * and report its end through AnimationEndListener. Each one does nothing when the view is null or
 * the animation loads as null. Only the zoom helpers skip a null listener, and only startZoomIn
 * catches exceptions, printing them instead of throwing.
 */
package free.translate.all.language.translator.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import free.translate.all.language.translator.R;

public class AnimationUtil {
    public interface AnimationEndListener {

        void onAnimationFinished();
    }

    /**
     * The listener must be non-null: its end callback is invoked without a null check.
     */
    public static void startRotationAnimation(Activity ctx, View view, AnimationEndListener listener){
        Animation startRotateAnimation = AnimationUtils.loadAnimation(ctx, R.anim.rotation_anim);
        if (view != null && startRotateAnimation != null){

            // Attached before the animation starts, so the end of this run is reported.
            startRotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {


                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if(animation != null)
                        listener.onAnimationFinished();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(startRotateAnimation);
        }

    }

    public static void startZoomIn(Context ctx, View view, AnimationEndListener listener){
        try {
            Animation startZoominAnimation = AnimationUtils.loadAnimation(ctx, R.anim.zoomin);
            if (view != null && startZoominAnimation != null) {
                // Here the animation is started first and the listener attached right after,
                // within the same call.
                view.startAnimation(startZoominAnimation);
                startZoominAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (listener != null)
                            listener.onAnimationFinished();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });
            }

        }
        catch (Exception e){
            // Any exception, such as loadAnimation failing to find the resource, is printed, and
            // the listener is never called.
            e.printStackTrace();
        }

    }

    /**
     * Works like startZoomIn but has no exception guard, so a failure to load the resource
     * propagates to the caller.
     */
    public static void startZoomOut(Context ctx,View view, AnimationEndListener listener){
        Animation startZoomoutAnimation = AnimationUtils.loadAnimation(ctx, R.anim.zoomout);
        if (view != null && startZoomoutAnimation != null){
            startZoomoutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (listener != null)
                        listener.onAnimationFinished();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // Started only after the listener is set, so the end callback is in place for this
            // run.
            view.startAnimation(startZoomoutAnimation);
        }

    }
}
