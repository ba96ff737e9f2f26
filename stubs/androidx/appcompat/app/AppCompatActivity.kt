// Stand-in for AndroidX AppCompat's AppCompatActivity, which no reachable registry serves: the
// platform Activity does all that the app asks of it.
package androidx.appcompat.app

import android.app.Activity

open class AppCompatActivity : Activity()
