/*
 * Shows a back-camera preview and saves a JPEG to the app's external pictures directory on each
 * shutter press. A press comes from the on-screen button or from CameraXViewModel's
 * shutterLiveData, which the watch's camera key drives. initView binds CameraX when camera
 * permission is held, and otherwise asks for it, finishing the screen if refused. initData starts
 * the view model's watch listener and key switch, and onDestroy stops them.
 */
package com.valrevo.camerax

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.databinding.ActivityCameraxBinding
import com.valrevo.mvvm.base.BaseActivity
import ext.setOnClick
import ext.showToast
import java.io.File

/**
 * The phone's camera, its shutter the watch's camera key (or the button here): each picture is
 * saved to the app's pictures folder.
 */
@Route(path = "/camerax/activity")
class CameraXActivity : BaseActivity<CameraXViewModel, ActivityCameraxBinding>() {

    /**
     * Stays null until bindCamera's listener has bound the use cases; takePicture ignores presses
     * until then.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. A refusal closes the screen, since there is nothing to show without the
     * camera.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) bindCamera() else finish()
    }

    override fun createViewBinding() = ActivityCameraxBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Every value the view model posts takes one picture; the value itself, a timestamp, is
        // not read.
        viewModel?.shutterLiveData?.observe(this) { takePicture() }
        // Registers the watch listener and turns the watch's camera key on until onDestroy calls
        // stop.
        viewModel?.start()
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(R.string.more_settings_remote_camera)
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.tvShutter.setOnClick { takePicture() }
        // With permission already granted, the camera is bound straight away and no dialog is
        // shown.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            bindCamera()
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    private fun bindCamera() {
        // The provider arrives asynchronously. The listener runs on the main executor, so it can
        // touch the preview view and imageCapture.
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            val provider = future.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(viewBinding.previewView.surfaceProvider)
            val capture = ImageCapture.Builder().build()
            // unbindAll clears any use cases bound earlier before binding preview and capture
            // together. bindToLifecycle then opens and closes the camera with this activity.
            provider.unbindAll()
            provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
            // Published only after binding succeeds, so a press never reaches an unbound capture.
            imageCapture = capture
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePicture() {
        val capture = imageCapture ?: return
        // The name comes from the current time in milliseconds, so presses in different
        // milliseconds get separate files.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        // Callbacks run on the main executor, so they may update views directly.
        capture.takePicture(options, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                viewBinding.tvSaved.text = getString(R.string.camera_picture_saved, file.name)
            }

            override fun onError(exception: ImageCaptureException) {
                // On failure no file name is shown; a toast reports the error instead.
                showToast(R.string.camera_picture_error)
            }
        })
    }

    override fun onDestroy() {
        // Removes the watch listener and turns the camera key off. The camera itself needs no
        // release here because it is bound to this lifecycle.
        viewModel?.stop()
        super.onDestroy()
    }
}
