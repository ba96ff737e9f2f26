/*
 * Runs one quiz level of 25 pictures: the level number from the intent picks the answer list, the
 * name list and the first picture. Each button tap scores the guess against genders[counter],
 * shows the true answer, reloads the banner ad and moves on. Pictures are drawables looked up by
 * the name "lvl" plus currentImage, so level 1 uses lvl1 to lvl25, level 2 uses lvl26 to lvl50 and
 * level 3 uses lvl51 to lvl75. After the 25th guess the screen closes and hands the raw score and
 * the level number to ResultActivity.
 */
package com.telrobex.animetrapquiz.Activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.telrobex.animetrapquiz.R
import android.content.Intent
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {
    // Holds "b" or "g" for each picture, indexed by counter; setLvl1, setLvl2 or setLvl3 replaces
    // this one-element placeholder.
    var genders = listOf<String>("")
    // Caption for each picture, indexed by counter like genders.
    var names = listOf<String>("")
    // Number of the drawable on screen; it always stays at the level's first number plus counter.
    var currentImage: Int = 1
    // Position within the level, from 0 to 24 while pictures remain; 25 means the level is done.
    var counter: Int = 0
    // Count of right guesses, from 0 to 25.
    var score = 0
    var lvlNumber = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        init()
    }

    fun init() {
        // The ads SDK is initialized before createAds asks for the first banner.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")
        createAds()

        // Defaults to 0 when the extra is missing, and then none of the three branches below runs.
        lvlNumber = intent.getIntExtra("lvlNumber", 0)

        if (lvlNumber == 1)
            setLvl1()
        else if (lvlNumber == 2)
            setLvl2()
        else if (lvlNumber == 3)
            setLvl3()

        boyButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Checked before nextPicture advances counter, so the guess is judged against the
                // picture still shown. lastOne shows the true answer for that picture, right or
                // wrong. A tap after the last picture, before this screen is gone, is ignored.
                if (counter >= 25) return
                // "b" marks a picture whose right answer is the boy button; the girl button below
                // tests for "g" the same way.
                if (genders[counter] == "b") {
                    score++
                    lastOne.setText(R.string.previousb)
                } else
                    lastOne.setText(R.string.previousg)

                // Each answer loads a fresh banner.
                createAds()
                nextPicture()
            }
        })

        girlButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (counter >= 25) return
                if (genders[counter] == "g") {
                    score++
                    lastOne.setText(R.string.previousg)
                } else
                    lastOne.setText(R.string.previousb)

                createAds()
                nextPicture()
            }
        })
    }



    fun createAds() {
        var adRequest: AdRequest =  AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    fun nextPicture() {
        // Both counters advance together, so for example level 2 at counter 3 shows drawable
        // lvl29.
        currentImage++
        counter++
        if (counter < 25) {
            // The drawable is found by its name at run time instead of through a fixed R
            // reference.
            imageHolder.setImageResource(this.resources.getIdentifier("lvl" + currentImage , "drawable", this.getPackageName()))

            nameText.text = names[counter]
        }
        else {
            // Past the last picture this screen closes and ResultActivity receives the count of
            // right answers together with the level.
            System.gc()
            finish()
            val intent: Intent = Intent(this, ResultActivity::class.java)
            intent.putExtra("score", score)
            intent.putExtra("lvl", lvlNumber)
            startActivity(intent)
        }
    }

    fun setLvl1() {

        // Each level needs exactly 25 entries in genders and in names, matching the limit of 25 in
        // the click handlers and in nextPicture.
        genders = listOf("g", "g", "g", "g", "g", "g", "g", "g", "g", "g", "g", "b", "g", "g", "g", "b", "g", "g", "g",
            "g", "b", "g", "g", "g", "g")

        names = listOf("Yotsuba Nakano", "Rito Tsukimi", "Mine", "Hotaru Tachibana", "Amifumi Inko", "Asseylum Vers Allusia",
            "Sento Isuzu", "Hikari Kohinata", "Tachibana Kanade", "Shiemi Moriyama", "Katagiri Yuuhi", "Tsugumi Aozora",
            "Chinatsu Hiyama", "Yarizui Sen", "Sakuranomiya Maika", "Kanzaki Hideri", "Kyoka Jiro", "Yukimura Kusunoki",
            "Yozora Mikazuki", "Clare", "Chihiro Fujisaki", "Oogami Sakura", "Dororo", "Touwa Erio", "Aina Yoshiwara")

        currentImage = 1
        imageHolder.setImageResource(this.resources.getIdentifier("lvl" + currentImage , "drawable", this.getPackageName()))

        nameText.text = names[0]
    }

    fun setLvl2() {

        genders = listOf("g", "b", "g", "g", "g", "g", "b", "g", "b", "g", "g", "b", "g", "g", "g", "b", "g", "b", "g",
            "b", "g", "g", "b", "b", "b")

        names = listOf("Ascoeur", "Tieria Erde", "Chartreux Westia", "Tsugumi Seishirou", "Tachibana Marika", "Eclair",
            "Ernesti Echevarria", "Yukina", "Kuranosuke Koibuchi", "Koizumi Risa", "Uryuu Sakuno", "Mizuho Miyanokouji",
            "Crona Makenshi", "Akiha Shishidou", "Aura Bella Fiora", "Urushibara Ruka", "Kirishima Touka", "Kirishima Ryou",
            "Mio Kisaki", "Ferris Argyle", "Mahiru Inami","Yuu Kashima", "Nagisa Shiota", "Mare Bello Fiore", "Souta Takanashi")

        // Level 2 starts after the 25 drawables of level 1.
        currentImage = 26
        imageHolder.setImageResource(this.resources.getIdentifier("lvl" + currentImage , "drawable", this.getPackageName()))

        nameText.text = names[0]
    }

    fun setLvl3() {

        genders = listOf("b", "g", "g", "g", "g", "b", "b", "g", "b", "g", "g", "b", "b", "g", "b", "g", "g", "g", "g",
            "g", "b", "g", "b", "g", "g")

        names = listOf("Hasuta", "Milinda Blantini", "Toujou Koneko", "Hina", "Chaika Trabant", "Hime Arikawa", "Gaspard Vladi",
            "Yoshino Takatsuki", "Kurapika", "Hattori Junko", "Chiaia Furan", "Hiro", "Shuichi Nitori", "Yukine Mea", "Mariandale",
            "Shiragami Youko", "Aizawa Nagisa", "Sakurada Akane", "Koko Hekmatyar", "Nanami Bladefield", "Megumu Touzokuyama",
            "Maria", "Kaguya Arikawa", "Nausicaa", "Kazane Aoba")

        // Level 3 starts after the 50 drawables of levels 1 and 2.
        currentImage = 51
        imageHolder.setImageResource(this.resources.getIdentifier("lvl" + currentImage , "drawable", this.getPackageName()))

        nameText.text = names[0]
    }


    // Leaving mid-level passes no score or level, so SelectLevelActivity gets level 0 and records
    // nothing.
    override fun onBackPressed() {
        finish()
        startActivity(Intent(this, SelectLevelActivity::class.java))
    }
}
