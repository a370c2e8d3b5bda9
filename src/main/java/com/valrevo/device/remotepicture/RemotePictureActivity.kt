/*
 * Screen with one switch for remote picture. The view model's state drives the switch, and each
 * value starts or stops the CameraXViewModel. Every shutter event from that view model opens the
 * phone's camera app with ACTION_IMAGE_CAPTURE. Taps on the switch go back to the view model,
 * which stores them.
 */
package com.valrevo.device.remotepicture

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R
import com.valrevo.camerax.CameraXViewModel
import com.valrevo.databinding.ActivityRemotePictureBinding
import com.valrevo.mvvm.base.BaseActivity

/**
 * Remote picture where the app has no camera screen: while it is on, the watch's camera key
 * opens the phone's camera app to take the picture.
 */
@Route(path = "/device/remotepicture/activity")
class RemotePictureActivity : BaseActivity<RemotePictureViewModel, ActivityRemotePictureBinding>() {

    /**
     * Created the first time initData touches it.
     */
    private val camera by lazy { obtainViewModel(CameraXViewModel::class.java) }

    override fun createViewBinding() = ActivityRemotePictureBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // The view model sets the stored value in init, so this fires at once and starts the
        // camera on opening when the feature was left on.
        viewModel?.getPictureStateLiveData()?.observe(this) { enabled ->
            viewBinding.switchRemotePicture.isChecked = enabled
            if (enabled) camera.start() else camera.stop()
        }
        camera.shutterLiveData.observe(this) {
            startActivity(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        }
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(R.string.more_settings_remote_camera)
        viewBinding.toolbar.setBackAction { finish() }
        // Setting isChecked from the observer also calls this listener; isPressed lets only user
        // taps write the state.
        viewBinding.switchRemotePicture.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) viewModel?.setPictureState(isChecked)
        }
    }

    override fun onDestroy() {
        // Stops the camera only when the state says it was started.
        if (viewModel?.getPictureStateLiveData()?.value == true) camera.stop()
        super.onDestroy()
    }
}
