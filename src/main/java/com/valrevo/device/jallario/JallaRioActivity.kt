package com.valrevo.device.jallario

import androidx.appcompat.app.AppCompatActivity

/**
 * Named only by its injector (app.jallario.JallaRioActivityInjector); the women's-health calendar
 * is ValbeTorActivity_v2 (/woman_health/activity/v2).
 */
class JallaRioActivity : AppCompatActivity()
