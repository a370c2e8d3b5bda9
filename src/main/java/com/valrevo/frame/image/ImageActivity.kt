package com.valrevo.frame.image

import androidx.appcompat.app.AppCompatActivity

/** The screen app.di.image injects; nothing opens it. */
class ImageActivity : AppCompatActivity()
