/*
 * Shows a dialog-styled error screen that either close control finishes. When the "msg" extra
 * exactly matches one of three ID-card upload errors, the title and detail text are replaced with
 * a short heading and a request to upload again.
 */
package com.brariro.android.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brariro.android.R

class DialogErrorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialog_error)

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_close).setOnClickListener {
            finish()
        }
        // There is no else branch, so a missing or unmatched message leaves both texts as the
        // layout defines them.
        when(intent.getStringExtra("msg")){
            "身份证背面照片不合法" -> {
                findViewById<TextView>(R.id.tv_tips).text = "背面上传错误"
                findViewById<TextView>(R.id.tv_alltips).text = "您的身份证背面上传错误，请重新上传"
            }
            "身份证正面照片不合法" ->{
                findViewById<TextView>(R.id.tv_tips).text = "正面上传错误"
                findViewById<TextView>(R.id.tv_alltips).text = "您的身份证正面上传错误，请重新上传"
            }
            "该身份证号码已经被注册,请前往登录" ->{
                findViewById<TextView>(R.id.tv_tips).text = "该身份证已被注册"
                findViewById<TextView>(R.id.tv_alltips).text = "您的身份证号码已经被注册，请重新上传"
            }
        }

    }
}
