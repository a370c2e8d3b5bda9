package com.valrevo.frame

import androidx.appcompat.app.AppCompatActivity

class DemoActivity : AppCompatActivity()
