/*
 * Tests level selection. Each test seeds saved results with store, launches the screen, and checks
 * the shown percentages, which level buttons are enabled, what gets saved, and where its buttons
 * lead.
 */
package com.telrobex.animetrapquiz

import android.app.Activity
import android.widget.TextView
import com.telrobex.animetrapquiz.Activities.MainActivity
import com.telrobex.animetrapquiz.Activities.SelectLevelActivity
import com.telrobex.animetrapquiz.Activities.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectLevelActivityTest {
    /**
     * Lists the three result texts, then whether the level 2 and level 3 buttons are enabled, as
     * "true" or "false".
     */
    private fun Activity.shown() = listOf(R.id.lvl1Result, R.id.lvl2Result, R.id.lvl3Result)
        .map { text(it) } +
        listOf(R.id.lvl2Button, R.id.lvl3Button).map { findViewById<TextView>(it)!!.isEnabled.toString() }

    private fun select(vararg extras: Pair<String, Int>) = launch(SelectLevelActivity::class.java, *extras)

    @Test
    fun unlocksAtSeventyPercent() {
        // Level 1 at 69% keeps level 2 locked. Level 3 unlocks because level 2 holds 70%, even
        // though it cannot be reached yet.
        store(69, 70, 0)
        assertEquals(listOf("69%", "LOCK", "0%", "false", "true"), select().shown())
        store(70, 69, 0)
        assertEquals(listOf("70%", "69%", "LOCK", "true", "false"), select().shown())
    }

    @Test
    fun recordsOnlyAHigherResult() {
        store(80, 0, 0)
        // 76 is below the saved 80, so level 1 keeps 80. Level 2 takes 72, and level number 0
        // saves nothing.
        select("score" to 76, "lvl" to 1)
        select("score" to 72, "lvl" to 2)
        select("score" to 100, "lvl" to 0)
        assertEquals("{\"lvlResults\":[80,72,0]}", stored())
        // A new start of level selection reads the saved results back.
        assertEquals(listOf("80%", "72%", "0%", "true", "true"), select().shown())
    }

    @Test
    fun resetLocksAgain() {
        store(90, 80, 70)
        val select = select()
        // Reset zeroes every result, which locks levels 2 and 3 again.
        select.click(R.id.resetButton)
        assertEquals(listOf("0%", "LOCK", "LOCK", "false", "false"), select.shown())
        assertEquals("{\"lvlResults\":[0,0,0]}", stored())
    }

    @Test
    fun buttonsOpenStartAndLevels() {
        store(100, 100, 100)
        val back = select()
        back.click(R.id.back2Button)
        assertEquals(StartActivity::class.java.name, back.nextStarted().component!!.className)

        listOf(R.id.lvl1Button, R.id.lvl2Button, R.id.lvl3Button).forEachIndexed { index, button ->
            val select = select()
            select.click(button)
            val intent = select.nextStarted()
            assertEquals(MainActivity::class.java.name, intent.component!!.className)
            assertEquals(index + 1, intent.getIntExtra("lvlNumber", 0))
        }
    }
}
