package com.valrevo.frame

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class DemoViewModel @Inject constructor() : ViewModel()
