/*
 * Click listener that passes the IntRef's current value to a callback and then dismisses the
 * dialog; every kind value runs these same steps.
 */
package app.home

import android.view.View
import app.dialog.AlertDialogHolder
import kotlin.jvm.internal.Ref

class WhatsappSelectClickListener(
    private val callback: (Int) -> Unit,
    private val selectedWhatsapp: Ref.IntRef,
    private val dialog: AlertDialogHolder,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // element is read at click time, so updates made to the IntRef after construction
                // are seen; if the callback throws, dismiss is skipped.
                callback.invoke(selectedWhatsapp.element)
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                callback.invoke(selectedWhatsapp.element)
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
