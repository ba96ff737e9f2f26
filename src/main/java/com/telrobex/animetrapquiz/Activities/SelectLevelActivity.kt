/*
 * Level menu that shows the stored percentage for each of the three levels and locks levels 2 and
 * 3 behind the result of the level before. Results live in a User object, stored as Gson JSON in
 * the SharedPreferences file "Data1" under "UserData". On every start, init loads the object,
 * applies any result passed in the intent, saves it and redraws the labels. Reset replaces it with
 * three zeros, and each level button opens MainActivity with its level number.
 */
package com.telrobex.animetrapquiz.Activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.telrobex.animetrapquiz.Model.User
import com.telrobex.animetrapquiz.R
import kotlinx.android.synthetic.main.activity_select_level.*

class SelectLevelActivity : AppCompatActivity() {
    // Replaced by loadData or userInit in init before any read.
    var user =  User()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_level)

        init()
    }

    fun init()  {
        System.gc()

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")

        val adRequest: AdRequest = AdRequest.Builder().build()
        adView2.loadAd(adRequest)

        // Loading comes first, so the new result is applied to the stored results and then saved
        // back together with them.
        loadData()

        var score = intent.getIntExtra("score", 0)
        var lvl = intent.getIntExtra("lvl", 0)

        // Levels 1 to 3 map to list index 0 to 2; level 0 means the screen was reached without
        // finishing a level, so nothing is recorded.
        if (lvl > 0)
            user.setLvlResult((lvl-1), score)

        saveData()
        setResultViews()

        back2Button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent: Intent = Intent (this@SelectLevelActivity, StartActivity::class.java)
                startActivity(intent)
                finish()
            }
        })

        lvl1Button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                openMainActivity(1)
            }
        })

        lvl2Button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                openMainActivity(2)
            }
        })

        lvl3Button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                openMainActivity(3)
            }
        })

        resetButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                userInit()
                saveData()
                setResultViews()
            }
        })
    }



    fun openMainActivity(lvlNumber: Int) {
        finish()
        val intent: Intent = Intent (this, MainActivity::class.java)
        intent.putExtra("lvlNumber", lvlNumber)
        startActivity(intent)
    }

    fun setResultViews() {
        // Reads indexes 0 to 2, the three entries userInit creates.
        lvl1Result.text = "${user.getLvlResults().get(0)}%"
        lvl2Result.text = "${user.getLvlResults().get(1)}%"
        lvl3Result.text = "${user.getLvlResults().get(2)}%"

        // A level unlocks once the previous one reaches 70%
        if (user.getLvlResults().get(0) < 70) {
            lvl2Button.setEnabled(false)
            // Set after the percentage above, so the LOCK label replaces it.
            lvl2Result.text = "LOCK"
        }
        else if (user.getLvlResults().get(0) >= 70) {
            lvl2Button.setEnabled(true)
        }

        // Level 3 depends on the level 2 result at index 1; for example 68% locks it and 72%
        // unlocks it.
        if (user.getLvlResults().get(1) < 70) {
            lvl3Button.setEnabled(false)
            lvl3Result.text = "LOCK"
        }
        else if (user.getLvlResults().get(1) >= 70) {
            lvl3Button.setEnabled(true)
        }
    }

    fun userInit()  {
        // Index i of the list holds the result for level i + 1, and every level starts at 0.
        user = User()
        user.getLvlResults().add(0)
        user.getLvlResults().add(0)
        user.getLvlResults().add(0)
    }

    fun saveData() {
        val sharedPreferences: SharedPreferences = this.getSharedPreferences("Data1", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        val json = Gson().toJson(user)
        editor.putString("UserData", json)
        // commit writes the data before returning, unlike apply.
        editor.commit()
    }

    fun loadData()  {
        val sharedPreferences: SharedPreferences = this.getSharedPreferences("Data1", Context.MODE_PRIVATE)
        // A missing key returns "", and on the first run that sends control to userInit.
        val json = sharedPreferences.getString("UserData", "")
        if (json != "") {
            user = Gson().fromJson(json, user.javaClass)
        }
        else {
            userInit()
        }
    }

    // Back is ignored; back2Button is the way to the start screen.
    override fun onBackPressed() {
        //Do nothing
    }
}
