/*
 * Turns the raw score, out of 25, into a whole percentage and shows it. The back button passes
 * that percentage and the level number on to SelectLevelActivity, which stores it.
 */
package com.telrobex.animetrapquiz.Activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.telrobex.animetrapquiz.R
import kotlinx.android.synthetic.main.activity_result.*

class ResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result)

        init()
    }

    fun init() {
        var score: Int = intent.getIntExtra("score", 0)
        var lvlNumber: Int = intent.getIntExtra("lvl", 0)
        // Integer division truncates: 18 right gives 1800 / 25 = 72, and 17 right gives 68.
        score = (score * 100) / 25
        scoreText.text = "$score%"

        backButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
                val intent: Intent = Intent(this@ResultActivity, SelectLevelActivity::class.java)
                // This score is already the percentage, not the count of right answers.
                intent.putExtra("score", score)
                intent.putExtra("lvl", lvlNumber)
                startActivity(intent)
            }
        })
    }

    // Back is ignored, so the result can only leave through backButton, which records it.
    override fun onBackPressed() {
        //Do nothing
    }
}
