// Stand-in for the app's QR-code scanner screen (route /bind/scan_qrcode/activity), which reads the
// code through the camera; this host has none: the code's text is typed in, and the screen returns
// it as a scan would (RESULT_OK, extra "result").
package com.valrevo.bind.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.deepblu.deeprio.R

@Route(path = "/bind/scan_qrcode/activity")
class ScanQrCodeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_qrcode)
        findViewById<Button>(R.id.btn_done).setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("result", findViewById<EditText>(R.id.et_code).text.toString()))
            finish()
        }
    }
}
