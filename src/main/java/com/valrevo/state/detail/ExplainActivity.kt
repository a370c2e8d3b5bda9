package com.valrevo.state.detail

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A page of text that explains a kind of health data. */
abstract class ExplainActivity(private val text: Int) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setText(text)
            setPadding(40, 40, 40, 40)
        })
    }
}
