/*
 * Each instance is bound to one option index, and the three instances created for a dialog share
 * the same IntRef and binding, so whichever option was tapped last decides the stored value.
 * Highlighting and resetting the rows are left to DialogUtils; this class only chooses which row
 * is highlighted and which two are reset.
 */
package app.preview

import app.bindings.RowItemBinding
import app.home.DialogUtils
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import kotlin.jvm.internal.Ref

// Marks the tapped WhatsApp variant as selected and resets the other two.
class RepostOptionClickListener(
    private val selectedWhatsapp: Ref.IntRef,
    private val activity: StatusPreviewActivity,
    private val dialogBinding: RowItemBinding,
    private val option: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        // Example: tapping viewBusinessWhatsapp (option 1) stores 2, highlights the Business row
        // and resets the standard and GB rows; any option other than 0 or 1 is treated as GB and
        // stores 3.
        when (option) {
            0 -> {
                // The stored value is the option index plus one, and the same mapping holds in the
                // branches below.
                selectedWhatsapp.element = 1
                DialogUtils.highlightSelected(
                    activity,
                    dialogBinding.viewWhatsapp,
                    dialogBinding.tvWhatsapp,
                    dialogBinding.ivWhatsapp
                )
                // resetUnselected takes a vararg of (container, text, icon) triples, so the array
                // is spread with *.
                DialogUtils.resetUnselected(
                    activity,
                    *arrayOf(
                        Triple(dialogBinding.viewBusinessWhatsapp, dialogBinding.tvBusinessWhatsapp, dialogBinding.ivBusiness),
                        Triple(dialogBinding.viewGbWhatsapp, dialogBinding.tvGbWhatsapp, dialogBinding.ivGb)
                    )
                )
            }

            1 -> {
                selectedWhatsapp.element = 2
                DialogUtils.highlightSelected(
                    activity,
                    dialogBinding.viewBusinessWhatsapp,
                    dialogBinding.tvBusinessWhatsapp,
                    dialogBinding.ivBusiness
                )
                // Each branch resets exactly the two rows it did not highlight, so at most one row
                // stays highlighted.
                DialogUtils.resetUnselected(
                    activity,
                    *arrayOf(
                        Triple(dialogBinding.viewWhatsapp, dialogBinding.tvWhatsapp, dialogBinding.ivWhatsapp),
                        Triple(dialogBinding.viewGbWhatsapp, dialogBinding.tvGbWhatsapp, dialogBinding.ivGb)
                    )
                )
            }

            else -> {
                selectedWhatsapp.element = 3
                DialogUtils.highlightSelected(
                    activity,
                    dialogBinding.viewGbWhatsapp,
                    dialogBinding.tvGbWhatsapp,
                    dialogBinding.ivGb
                )
                DialogUtils.resetUnselected(
                    activity,
                    *arrayOf(
                        Triple(dialogBinding.viewWhatsapp, dialogBinding.tvWhatsapp, dialogBinding.ivWhatsapp),
                        Triple(dialogBinding.viewBusinessWhatsapp, dialogBinding.tvBusinessWhatsapp, dialogBinding.ivBusiness)
                    )
                )
            }
        }
    }
}
