/*
 * Tests the start screen. Each test launches it and checks what its start, exit, info and privacy
 * buttons do and that back is ignored.
 */
package com.telrobex.animetrapquiz

import android.app.AlertDialog
import android.content.Intent
import com.telrobex.animetrapquiz.Activities.SelectLevelActivity
import com.telrobex.animetrapquiz.Activities.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    @Test
    fun launcherStartOpensLevelSelection() {
        // Uses the launcher intent from the app manifest, so this also checks that StartActivity
        // is the launcher screen.
        val start = launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        assertTrue(start is StartActivity)

        start.click(R.id.startButton)

        assertTrue(start.isFinishing)
        assertEquals(SelectLevelActivity::class.java.name, start.nextStarted().component!!.className)
    }

    @Test
    fun exitClosesAndBackDoesNothing() {
        val start = launch(StartActivity::class.java)
        // Back is ignored; only the exit button closes the screen.
        start.onBackPressed()
        assertFalse(start.isFinishing)

        start.click(R.id.exitButton)
        assertTrue(start.isFinishing)
    }

    @Test
    fun infoShowsTheRules() {
        launch(StartActivity::class.java).click(R.id.infoButton)

        // Robolectric keeps the most recently shown AlertDialog, which is the one the info button
        // opened.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(context.getString(R.string.infoTitle), shadowOf(dialog).title)
        assertEquals(context.getString(R.string.information), shadowOf(dialog).message)
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
    }

    @Test
    fun privacyOpensTheBrowser() {
        val start = launch(StartActivity::class.java)
        start.click(R.id.privacyButton)

        val intent = start.nextStarted()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Only the action and the https scheme are checked, not the full address.
        assertEquals("https", intent.data!!.scheme)
    }
}
