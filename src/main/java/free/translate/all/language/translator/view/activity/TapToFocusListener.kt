/*
 * Tap-to-focus touch listener for CameraTranslationActivity that reads the activity's public
 * camera and cameraView and requests an autofocus lock where the finger lifts.
 */
package free.translate.all.language.translator.view.activity

import android.view.MotionEvent
import android.view.View

import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory



import timber.log.Timber

class TapToFocusListener(private val activity: CameraTranslationActivity) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (event.action) {
            // Claiming ACTION_DOWN is what makes the view deliver the matching ACTION_UP.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                // Maps the lift point to normalized preview coordinates and locks autofocus there.
                // With a null camera, nothing happens.
                val factory = SurfaceOrientedMeteringPointFactory(
                    activity.cameraView.width.toFloat(),
                    activity.cameraView.height.toFloat()
                )
                val point = factory.createPoint(event.x, event.y)
                try {
                    activity.camera?.cameraControl?.startFocusAndMetering(
                        FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).disableAutoCancel().build()
                    )
                } catch (exc: CameraInfoUnavailableException) {
                    Timber.e(exc, "cannot access camera")
                }
                return true
            }
        }

        // Every other event is left unhandled.
        return false
    }
}
