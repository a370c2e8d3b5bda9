package com.valrevo.frame.image

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The view model app.di.image binds; nothing uses it. */
class ImageViewModel @Inject constructor() : ViewModel()
