/*
 * Tests the quiz screen. Each test launches a level, answers by tapping the boy or girl button,
 * and checks the score, the picture and name shown, and the intent started at the end. Finished
 * runs are followed through the result screen into level selection to check what is saved.
 */
package com.telrobex.animetrapquiz

import android.widget.ImageView
import com.telrobex.animetrapquiz.Activities.MainActivity
import com.telrobex.animetrapquiz.Activities.ResultActivity
import com.telrobex.animetrapquiz.Activities.SelectLevelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Gives the resource id the picture's drawable was built from, so a picture can be compared
     * with R.drawable ids.
     */
    private fun MainActivity.picture() = shadowOf(findViewById<ImageView>(R.id.imageHolder)!!.drawable).createdFromResId

    /**
     * Picks the button from the screen's own genders entry at its counter: "b" means boy. With
     * right false, the other button is tapped.
     */
    private fun MainActivity.answer(right: Boolean) =
        click(if ((genders[counter] == "b") == right) R.id.boyButton else R.id.girlButton)

    @Test
    fun judgesTheGuessAndMovesOn() {
        // Level 2 starts at picture lvl26, so each level covers a block of 25 pictures.
        val level = launch(MainActivity::class.java, "lvlNumber" to 2)
        assertEquals(R.drawable.lvl26, level.picture())
        assertEquals("Ascoeur", level.text(R.id.nameText))

        level.click(R.id.girlButton)
        assertEquals(1, level.score)
        assertEquals(context.getString(R.string.previousg), level.text(R.id.lastOne))
        assertEquals(R.drawable.lvl27, level.picture())
        assertEquals("Tieria Erde", level.text(R.id.nameText))

        // Tieria Erde is a boy: a wrong guess scores nothing but still shows the true answer.
        level.click(R.id.girlButton)
        assertEquals(1, level.score)
        assertEquals(context.getString(R.string.previousb), level.text(R.id.lastOne))
    }

    @Test
    fun aLevelShowsItsOwnTwentyFivePicturesThenTheResult() {
        val level = launch(MainActivity::class.java, "lvlNumber" to 3)
        val pictures = mutableListOf<Int>()
        // Answers the first 18 pictures correctly and the last 7 wrongly, giving a score of 18.
        repeat(25) {
            pictures += level.picture()
            level.answer(right = it < 18)
        }
        // Looks up lvl51 to lvl75 by name, the 25 pictures of level 3.
        val expected = (51..75).map { R.drawable::class.java.getField("lvl$it").getInt(null) }
        assertEquals(expected, pictures)

        assertTrue(level.isFinishing)
        val intent = level.nextStarted()
        assertEquals(ResultActivity::class.java.name, intent.component!!.className)
        assertEquals(18, intent.getIntExtra("score", -1))
        assertEquals(3, intent.getIntExtra("lvl", -1))
        // A second quick tap before the screen is gone changes nothing.
        level.click(R.id.boyButton)
        assertNull(shadowOf(level).nextStartedActivity)

        val result = launch(intent)
        // 18 right out of 25 is 72%.
        assertEquals("72%", result.text(R.id.scoreText))
        // Back on the result screen is ignored; only the back button leaves it.
        result.onBackPressed()
        assertFalse(result.isFinishing)

        result.click(R.id.backButton)
        val back = result.nextStarted()
        assertEquals(SelectLevelActivity::class.java.name, back.component!!.className)
        assertEquals(72, back.getIntExtra("score", -1))
        assertEquals(3, back.getIntExtra("lvl", -1))
        // Launching level selection with score 72 for level 3 saves it in the third slot, since
        // stored results start empty.
        launch(back)
        assertEquals("{\"lvlResults\":[0,0,72]}", stored())
    }

    @Test
    fun backReturnsToLevelSelectionAndRecordsNothing() {
        val level = launch(MainActivity::class.java, "lvlNumber" to 1)
        level.answer(right = true)
        level.onBackPressed()

        assertTrue(level.isFinishing)
        val intent = level.nextStarted()
        assertEquals(SelectLevelActivity::class.java.name, intent.component!!.className)
        // No score or level extras are sent, so selection saves only zeros.
        assertNull(intent.extras)
        launch(intent)
        assertEquals("{\"lvlResults\":[0,0,0]}", stored())
    }
}
