/*
 * Entry screen with four buttons. Start closes this screen and opens the level menu, and info
 * shows a dialog built from string resources. Privacy opens a web page through an implicit
 * ACTION_VIEW intent, and exit closes the app. The system back button does nothing here.
 */
package com.telrobex.animetrapquiz.Activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.telrobex.animetrapquiz.R
import kotlinx.android.synthetic.main.activity_start.*

class StartActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)


        init()
    }


    fun init() {
        startButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
                val intent: Intent = Intent(this@StartActivity, SelectLevelActivity::class.java)
                startActivity(intent)
            }
        })

        infoButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                openDialog()
            }
        })

        privacyButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                // An implicit intent lets whatever app handles web links open the page.
                val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/privacy"))
                startActivity(intent)
            }
        })

        exitButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                exitApp()
            }
        })
    }

    fun exitApp() {
        // finishAndRemoveTask exists from API 21 on and also removes the task from the recent apps
        // list; older versions only finish this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    fun openDialog() {
        val alert = AlertDialog.Builder(this)
        alert.setTitle(R.string.infoTitle)
            .setMessage(R.string.information)
            .setPositiveButton("OK", null)

        val dialog: AlertDialog = alert.create()
        dialog.show()
    }

    // Back is ignored, so exitButton is the way to leave the app from this screen.
    override fun onBackPressed() {
        //Do nothing
    }
}
