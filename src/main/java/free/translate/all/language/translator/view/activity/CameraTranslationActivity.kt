/*
 * Runs a full-screen back-camera preview for capturing text to translate, with pickers for the
 * source and target languages. onCreate checks the camera permission, starts CameraX, which binds
 * a preview and an image-capture use case once the provider future completes, and wires every
 * control to onClick. A capture takes the preview's current bitmap, saves a downscaled JPEG to app
 * storage and hands its Uri to TextRecognitionActivity. A gallery pick takes the same path. A
 * recognition result is passed straight back to this activity's caller, and language choices are
 * stored through the view model. The camera field is shared by the zoom, focus and torch handlers
 * and stays null until binding succeeds.
 */
package free.translate.all.language.translator.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.common.util.concurrent.ListenableFuture

import free.translate.all.language.translator.R
import free.translate.all.language.translator.util.AnimationUtil
import free.translate.all.language.translator.util.BitmapUtils
import free.translate.all.language.translator.util.AdUtility
import free.translate.all.language.translator.util.requestAllPermissions
import free.translate.all.language.translator.util.PermissionUtils
import free.translate.all.language.translator.util.getScreenWidth
import free.translate.all.language.translator.viewModels.CameraTranslationViewModel

import free.translate.all.language.translator.util.getScreenHeight

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import java.io.File
import java.io.FileOutputStream

class CameraTranslationActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * The bound camera. It is null until bindCameraUseCases succeeds, so zoom, focus and torch
     * calls go through ?. and do nothing before then. It is public so that TapToFocusListener can
     * read it.
     */
    var camera: Camera? = null                                            // camera instance
    private var imageCapture: ImageCapture? = null                        // image capture
    /**
     * Counts taps on the capture button since the last visit to the subscription screen. onClick
     * compares it with FREE_CAPTURE_ALLOWED and resets it to 0 there.
     */
    private var captureCount = 0

    /**
     * Interstitial shown on back press once it has loaded. The ad callbacks in onCreate set and
     * clear it through setBackPressHandler.
     */
    private var backPressHandler: InterstitialAd? = null
    private val activityViewModel: CameraTranslationViewModel by viewModel()
    /**
     * The only change made to it in this code is clearing it when the destination language changes
     * in TRANSLATED mode.
     */
    private val objectCache = hashMapOf<Int, Any>()

    /**
     * Request codes that route each result in onActivityResult, so they must stay distinct.
     */
    private val requestPickImage = 1
    private val requestSourceLanguage = 2
    private val requestDestLanguage = 3
    private val requestRecognizeText = 4

    /**
     * Loaded from the view model in setupViews and written back whenever the user picks or swaps a
     * language. A source of "auto" means automatic detection.
     */
    private var sourceLanguageCode: String = ""
    private var destLanguageCode: String = ""
    /**
     * Sent back to the caller under the "102" extra when the edit button is tapped.
     */
    private var pendingExtra: String = ""
    /**
     * Last zoom requested by the pinch gesture, after clamping to the camera's range.
     */
    private var zoomRatio: Float = 1F
    private var captureMode: CaptureMode = CaptureMode.PREVIEW
    /**
     * Views are looked up on each access rather than cached, so these getters only work after
     * setContentView in onCreate.
     */
    val cameraView: PreviewView get() = findViewById(R.id.cameraView)
    private val topLayout: View get() = findViewById(R.id.topLayout)
    private val tvSourceLanguage: TextView get() = findViewById(R.id.tvSourceLanguage)
    private val tvDestLanguage: TextView get() = findViewById(R.id.tvDestLanguage)
    private val btnFlash: ImageView get() = findViewById(R.id.btnFlash)
    private val btnOpenFileExplorer: View get() = findViewById(R.id.btnOpenFileExplorer)
    private val btnSwitchLanguage: View get() = findViewById(R.id.btnSwitchLanguage)
    private val btnBack: View get() = findViewById(R.id.btnBack)
    private val btnTakeImage: View get() = findViewById(R.id.btnTakeImage)
    private val btnRefreshCamera: View get() = findViewById(R.id.btnRefreshCamera)
    private val btnEdit: View get() = findViewById(R.id.btnEdit)
    private val btnRecrop: View get() = findViewById(R.id.btnRecrop)

    /**
     * Routes preview touches. Lifting a finger starts tap-to-focus at that point and returns
     * before the scale detector sees the event. Every other event goes to the pinch detector.
     */
    private fun handlePreviewTouch(detector: ScaleGestureDetector, view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The factory maps view pixels to normalized metering coordinates using the preview's
            // current size. For example, a tap at (540, 960) in a 1080x1920 view maps to the
            // center.
            val factory = SurfaceOrientedMeteringPointFactory(
                cameraView.width.toFloat(),
                cameraView.height.toFloat()
            )
            val point = factory.createPoint(event.x, event.y)
            try {
                // FLAG_AF requests focus only. disableAutoCancel keeps the focus lock until
                // another focus action replaces it.
                camera?.cameraControl?.startFocusAndMetering(
                    FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).disableAutoCancel().build()
                )
            } catch (exc: CameraInfoUnavailableException) {
                Timber.e(exc, "cannot access camera")
            }
            return true
        }

        detector.onTouchEvent(event)
        return true
    }

    private fun bindCameraUseCases(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // init preview and image capture
        val cameraProvider = cameraProviderFuture.get()
        // Both use cases ask for the screen width by the preview's measured height, or the screen
        // height as a fallback. For example, a 1080-wide screen with a 1600-tall preview asks for
        // 1080x1600.
        val size = Size(
            getScreenWidth(),
            cameraView?.measuredHeight ?: getScreenHeight()
        )
        val preview = Preview.Builder()
            .setTargetResolution(size)
            .build()

        // MINIMIZE_LATENCY favors speed over image quality. Rotation follows the preview's
        // display, or 0 while the view is not attached.
        imageCapture = ImageCapture.Builder().apply {
            setTargetResolution(size)
            setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            setTargetRotation(cameraView?.display?.rotation ?: 0)
            setFlashMode(ImageCapture.FLASH_MODE_OFF)
        }.build()

        // binding selector
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK).build()

        // unbindAll runs before bindToLifecycle so a repeated call does not stack use cases.
        // Binding to this activity lets CameraX open and close the camera with its lifecycle.
        try {
            // unbind use cases before rebinding
            cameraProvider?.unbindAll()

            // bind use cases to the activity lifecycle
            camera = cameraProvider?.bindToLifecycle(
                this, cameraSelector, preview, imageCapture
            )
            // The surface provider is attached after binding, and preview frames reach the
            // PreviewView from this point.
            preview.setSurfaceProvider(cameraView?.surfaceProvider)

            // tap to focus is attached once the preview has been laid out
            cameraView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val preWidth = cameraView.measuredWidth
                    val preHeight = cameraView.measuredHeight
                    // The listener fires on every layout pass. It removes itself on the first pass
                    // where the preview has a nonzero size, so setupPinchZoom runs only once from
                    // here.
                    if (preWidth > 0 && preHeight > 0) {
                        cameraView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // A view keeps a single touch listener, so the listener from setupPinchZoom,
                        // which handles both pinch zoom and tap to focus, is installed again.
                        setupPinchZoom()
                    }
                }
            })
        } catch (exc: Exception) {
            // A binding failure is only logged. The camera stays as it was (null on first run), so
            // the controls that depend on it do nothing.
            Timber.e("Use case binding failed")
        }
    }

    // hide status bar tint, swipe to reveal
    private fun setFullscreen(isFull: Boolean = true) {
        // These flags hide the status and navigation bars, and sticky immersive mode lets a swipe
        // reveal them briefly. Dialogs, the gallery and permission prompts can bring the bars
        // back, so this is called again from onResume, onWindowFocusChanged and those callbacks.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        topLayout.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LOW_PROFILE)
        // On API 28 and above, content extends into a display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // Restores the last used camera languages. An "auto" source shows a fixed label and marks
        // auto detection in the view model instead of looking up a language name.
        sourceLanguageCode = activityViewModel.getLastSelectedCamSourceLanguageCode()
        destLanguageCode = activityViewModel.getLastSelectedCamDestLanguageCode()
        if (sourceLanguageCode == "auto") {
            activityViewModel.setAutoDetectionSelected()
            tvSourceLanguage.text = "Auto Detected"
        } else {
            tvSourceLanguage.text = activityViewModel.getLanguageNameByCode(sourceLanguageCode)
        }
        // Installs pinch zoom and tap-to-focus now. bindCameraUseCases installs them again once
        // the preview has been laid out.
        setupPinchZoom()
        tvDestLanguage.text = activityViewModel.getLanguageNameByCode(destLanguageCode)
        // Every control shares this activity's onClick, which dispatches on the view id.
        btnFlash.setOnClickListener(this)
        btnOpenFileExplorer.setOnClickListener(this)
        tvSourceLanguage.setOnClickListener(this)
        tvDestLanguage.setOnClickListener(this)
        btnSwitchLanguage.setOnClickListener(this)
        btnBack.setOnClickListener(this)
        btnTakeImage.setOnClickListener(this)
        btnRefreshCamera.setOnClickListener(this)
        btnEdit.setOnClickListener(this)
        btnRecrop.setOnClickListener(this)
    }

    /**
     * Dispatches on the request code. Results other than RESULT_OK are ignored, except that the
     * gallery branch restores full screen first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == requestSourceLanguage) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    // A missing extra keeps the current code. The choice is stored first, then the
                    // view model's auto-detection flag and the label are set to match it.
                    sourceLanguageCode = it.getStringExtra("language_code") ?: sourceLanguageCode
                    activityViewModel.setLastSelectedCamSourceLanguageCode(sourceLanguageCode)
                    if (sourceLanguageCode == "auto") {
                        activityViewModel.setAutoDetectionSelected()
                        tvSourceLanguage.text = "Auto Detected"
                    } else {
                        activityViewModel.setAutoDetectionNotSelected()
                        tvSourceLanguage.text = activityViewModel.getLanguageNameByCode(sourceLanguageCode)
                    }
                }
            }
        } else if (requestCode == requestDestLanguage) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    val selectedLanguageCode = it.getStringExtra("language_code") ?: sourceLanguageCode
                    // "auto" is refused as the destination: a toast is shown and nothing is stored
                    // or changed.
                    if (selectedLanguageCode == "auto") {
                        Toast.makeText(
                            this@CameraTranslationActivity,
                            "Sorry!You can not select auto detect for second language",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    destLanguageCode = it.getStringExtra("language_code") ?: destLanguageCode
                    tvDestLanguage.text = activityViewModel.getLanguageNameByCode(destLanguageCode)
                    activityViewModel.setLastSelectedCamDestLanguageCode(destLanguageCode)

                    // When a translated result is on screen, the cache is dropped and a tap on the
                    // capture button is simulated. That tap also counts toward captureCount and
                    // the subscription limit.
                    if (captureMode == CaptureMode.TRANSLATED) {
                        objectCache.clear()
                        captureMode = CaptureMode.CROP
                        btnTakeImage.callOnClick()
                    }
                }
            }
        } else if (requestCode == requestPickImage) {
            // Full screen is restored before the result is checked, because the picker may have
            // shown the system bars.
            setFullscreen()
            if (resultCode != RESULT_OK || data == null) return
            val imageUri: Uri? = data.data
            if (imageUri == null) {
                Toast.makeText(this, "Image not selected", Toast.LENGTH_SHORT).show()
            } else {
                // The picked Uri goes to text recognition under the "uri" extra, the same path a
                // camera capture takes.
                val intent = Intent(this, TextRecognitionActivity::class.java)
                intent.putExtra("uri", imageUri)
                startActivityForResult(intent, requestRecognizeText)
            }
        } else if (requestCode == requestRecognizeText) {
            // A successful recognition is forwarded unchanged to this activity's caller and closes
            // this screen. A cancelled one leaves the preview open.
            if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // show returns Unit, so the run block only runs when no ad is held. A loaded interstitial
        // therefore replaces the first back press.
        backPressHandler?.show(this) ?: run {
            super.onBackPressed()
        }
    }

    override fun onClick(viewId: View?) {
        when (viewId?.id) {
            // The back button goes through onBackPressed so it gets the same interstitial
            // handling.
            R.id.btnBack -> onBackPressed()
            R.id.btnFlash -> toggleFlash()
            R.id.btnEdit -> {
                // The result reuses the intent that launched this activity, with pendingExtra
                // added.
                intent.putExtra("102", pendingExtra)
                setResult(RESULT_OK, intent)
                finish()
            }
            R.id.btnRefreshCamera -> {
                setCaptureMode(
                    CaptureMode.PREVIEW
                )
            }
            R.id.btnRecrop -> {
                setCaptureMode(
                    CaptureMode.CROP
                )
            }
            R.id.btnSwitchLanguage -> {
                try {
                    // Swapping is refused when the source is "auto", which is not allowed as a
                    // destination, or when both codes are equal. Both cases show the same toast.
                    if (sourceLanguageCode == "auto") {
                        val rarScribbling = getString(R.string.sorry_you_can_not_swipe)
                        Toast.makeText(
                            this@CameraTranslationActivity,
                            rarScribbling,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    } else if (sourceLanguageCode == destLanguageCode) {
                        val rarScribbling = getString(R.string.sorry_you_can_not_swipe)
                        Toast.makeText(
                            this@CameraTranslationActivity,
                            rarScribbling,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // The icon spins with a no-op end callback. The codes are swapped through a
                    // temporary, then both labels are refreshed and both codes stored.
                    AnimationUtil.startRotationAnimation(this, btnSwitchLanguage, ::noOp
                    )

                    val code = sourceLanguageCode
                    sourceLanguageCode = destLanguageCode
                    destLanguageCode = code
                    tvSourceLanguage.text = activityViewModel.getLanguageNameByCode(sourceLanguageCode)
                    tvDestLanguage.text = activityViewModel.getLanguageNameByCode(destLanguageCode)
                    activityViewModel.setLastSelectedCamSourceLanguageCode(sourceLanguageCode)
                    activityViewModel.setLastSelectedCamDestLanguageCode(destLanguageCode)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            R.id.tvDestLanguage -> {
                // Opens the picker in destination mode with the current code preselected. The
                // choice returns under requestDestLanguage.
                val intent = Intent(this@CameraTranslationActivity, LanguagesActivity::class.java)
                intent.putExtra("is_source_language_intent", false)
                intent.putExtra("selected_language_code", destLanguageCode)
                startActivityForResult(intent, requestDestLanguage)
            }
            R.id.tvSourceLanguage -> {
                // Source mode also sets the OCR flag, and the choice returns under
                // requestSourceLanguage.
                val intent = Intent(this@CameraTranslationActivity, LanguagesActivity::class.java)
                intent.putExtra("is_source_language_intent", true)
                intent.putExtra("is_ocr_language_intent", true)
                intent.putExtra("selected_language_code", sourceLanguageCode)
                startActivityForResult(intent, requestSourceLanguage)
            }
            R.id.btnTakeImage -> {
                // free users are sent to the subscription screen after a number of captures
                if (captureCount >= FREE_CAPTURE_ALLOWED && !activityViewModel.isAdsRemoved()) {
                    captureCount = 0
                    val intent = Intent(this, SubscriptionActivity::class.java)
                    startActivity(intent)
                    return
                }

                setCaptureMode(
                    CaptureMode.CROP
                )

                // Captures the preview's current frame rather than using imageCapture. When the
                // preview has no bitmap yet, nothing is saved.
                cameraView.bitmap?.let {
                    // The same file in app-internal storage is reused. FileOutputStream truncates
                    // it, so each capture overwrites the previous one.
                    val outputFile = File(filesDir, TEMPORARY_CAMERA_OUTPUT)
                    if (!outputFile.exists()) {
                        outputFile.createNewFile()
                    }
                    try {
                        val out = FileOutputStream(outputFile)
                        // The frame is resized by BitmapUtils with 1000 and 1400 as the bounds,
                        // then written as JPEG at quality 70.
                        BitmapUtils.getResizedBitmap(
                            it, 1000, 1400
                        )?.compress(Bitmap.CompressFormat.JPEG, 70, out)
                        // The stream is flushed and closed before the Uri is handed on, so the
                        // recognizer reads the finished file. Any exception skips the launch and
                        // is only printed.
                        out.flush()
                        out.close()

                        // Uri.fromFile gives a file Uri pointing at the app's own storage.
                        val savedUri = Uri.fromFile(outputFile)
                        savedUri?.let {
                            val intent = Intent(this, TextRecognitionActivity::class.java)
                            intent.putExtra("uri", savedUri)
                            startActivityForResult(intent, requestRecognizeText)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                // The count increases even when no bitmap was available or saving failed.
                captureCount++
            }
            R.id.btnOpenFileExplorer -> {
                // The gallery needs READ_EXTERNAL_STORAGE. If it is granted later, full screen is
                // restored and the gallery opens; if it is denied, only full screen is restored.
                if (PermissionUtils.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    openGallery()
                } else {
                    requestAllPermissions(this, {
                        setFullscreen()
                        openGallery()
                    }, {
                        setFullscreen()
                    }, Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any view getter is used.
        setContentView(R.layout.activity_camera_translation)

        // The camera starts at once if permission is already held. Otherwise it starts from the
        // grant callback, which checks the granted permission's name, and a denial shows a toast.
        if (PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
            startCamera()
        } else {
            requestAllPermissions(this, {
                if (it == Manifest.permission.CAMERA) {
                    startCamera()
                }
            }, {
                Toast.makeText(this@CameraTranslationActivity, getString(R.string.camera_permission_str), Toast.LENGTH_SHORT).show()
            }, Manifest.permission.CAMERA)
        }

        // setupViews runs without waiting for the camera, because the touch and torch handlers
        // tolerate a null camera.
        setupViews()

        // The first callback stores the loaded ad. The second clears it and then calls
        // onBackPressed, which now takes the normal back path instead of showing the ad again.
        AdUtility.newAdMobInterstitialAd(
            this, "cam_translate_button", getString(R.string.cam_translate_button_interstitial), { this.setBackPressHandler(it) }, {
                this.setBackPressHandler(null)
                onBackPressed()
            })
    }

    override fun onResume() {
        super.onResume()
        setFullscreen()
    }

    /**
     * Regaining focus after a dialog or another window re-applies immersive mode.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) setFullscreen()
    }

    private fun openGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestPickImage)
    }

    private fun setCaptureMode(captureMode: CaptureMode) {}

    private fun noOp() {}

    private fun setBackPressHandler(handler: InterstitialAd?) {
        backPressHandler = handler
    }

    private fun setZoomRatio(newZoom: Float) {
        zoomRatio = newZoom
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupPinchZoom() {
        val scaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                camera?.let {
                    // The new ratio is the current ratio times the gesture's scale factor, clamped
                    // to the camera's range. For example, 2.0 times 1.1 gives 2.2, which a maximum
                    // of 2.0 cuts back to 2.0. A missing zoom state counts as 1.
                    val currentZoomRatio = it.cameraInfo.zoomState.value?.zoomRatio ?: 1F
                    setZoomRatio(currentZoomRatio * (detector?.scaleFactor ?: 1F))
                    val minZoomRatio = it.cameraInfo.zoomState.value?.minZoomRatio ?: 1F
                    val maxZoomRatio = it.cameraInfo.zoomState.value?.maxZoomRatio ?: 1F
                    setZoomRatio(zoomRatio.coerceIn(minZoomRatio, maxZoomRatio))
                    it.cameraControl.setZoomRatio(zoomRatio)
                }
                return true
            }
        }
        val scaleGestureDetector = ScaleGestureDetector(this, scaleGestureListener)
        cameraView.setOnTouchListener { view, event ->
            handlePreviewTouch(
                scaleGestureDetector, view, event
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun startCamera() {
        // The provider is obtained asynchronously, and binding runs on the main thread when the
        // future completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({ bindCameraUseCases(cameraProviderFuture) }, ContextCompat.getMainExecutor(this))
    }

    private fun toggleFlash() {
        // A missing camera or a camera without a flash unit shows a toast instead.
        val hasFlash = camera?.cameraInfo?.hasFlashUnit() ?: false
        if (hasFlash) {
            // The current torch state is read and flipped. The icon is updated before the torch
            // request is sent.
            val isFlashEnabled = camera?.cameraInfo?.torchState?.value == TorchState.ON
            if (isFlashEnabled) {
                btnFlash.setImageResource(R.drawable.ic_flash_off_24)
                camera?.cameraControl?.enableTorch(false)
            } else {
                btnFlash.setImageResource(R.drawable.ic_flash_on_24)
                camera?.cameraControl?.enableTorch(true)
            }
        } else {
            Toast.makeText(this, "Torch not available!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * captureMode starts at PREVIEW. In this code it is only compared with TRANSLATED and assigned
     * CROP.
     */
    enum class CaptureMode {
        PREVIEW, CROP, TRANSLATING, TRANSLATED
    }

    companion object {
        /**
         * Number of capture taps allowed before the subscription screen, for users who have not
         * removed ads.
         */
        private const val FREE_CAPTURE_ALLOWED = 5
        private const val TEMPORARY_CAMERA_OUTPUT = "tempTransPic.jpg"
    }
}
