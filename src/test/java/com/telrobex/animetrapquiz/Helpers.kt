/*
 * Shared Robolectric helpers for the screen tests. They launch a screen from an intent through its
 * whole lifecycle, click views and read their text by id, fetch the next intent a screen started,
 * and read or seed the saved level results in shared preferences. Tests seed results with store
 * first, then follow navigation by passing nextStarted's intent back into launch.
 */
package com.telrobex.animetrapquiz

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

val context: Context get() = RuntimeEnvironment.getApplication()

/** Starts the screen that [intent] names, as Android would, and brings it to the front. */
fun launch(intent: Intent): Activity {
    // The class is looked up by the component's name, so the intent must name an explicit
    // component.
    @Suppress("UNCHECKED_CAST")
    val screen = Class.forName(intent.component!!.className) as Class<Activity>
    // setup() drives the screen through create, start and resume, so it is visible and clickable.
    return Robolectric.buildActivity(screen, intent).setup().get()
}

/**
 * Only Int extras can be passed this way.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(screen: Class<T>, vararg extras: Pair<String, Int>) =
    launch(Intent(context, screen).apply { extras.forEach { putExtra(it.first, it.second) } }) as T

fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

fun Activity.nextStarted(): Intent = shadowOf(this).nextStartedActivity

private val prefs get() = context.getSharedPreferences("Data1", Context.MODE_PRIVATE)

fun stored(): String? = prefs.getString("UserData", null)

/**
 * Writes JSON such as {"lvlResults":[69,70,0]} for store(69, 70, 0). commit() writes
 * synchronously, so the value is saved before the next screen reads it.
 */
fun store(vararg results: Int) = prefs.edit()
    .putString("UserData", "{\"lvlResults\":[${results.joinToString(",")}]}").commit()
