// Stand-in for AndroidX AppCompat's AlertDialog, which no reachable registry serves: only the calls
// the app makes, handed on to the platform's android.app.AlertDialog.
package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface

class AlertDialog(private val dialog: android.app.AlertDialog) {
    fun show() = dialog.show()

    class Builder(context: Context) {
        private val builder = android.app.AlertDialog.Builder(context)

        fun setTitle(titleId: Int): Builder = apply { builder.setTitle(titleId) }

        fun setMessage(messageId: Int): Builder = apply { builder.setMessage(messageId) }

        fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener?): Builder =
            apply { builder.setPositiveButton(text, listener) }

        fun create() = AlertDialog(builder.create())
    }
}
