/*
 * Bottom sheet with three radio options for the saved theme. It preselects the option that matches
 * the stored "theme" int and, when the title is tapped, sends the chosen value to the listener and
 * closes. The codes are mirrored against the option order: 2 belongs to optionOne, 1 to optionTwo,
 * and any other value to optionThree.
 */
package com.syneza.statussaver.ui.fragments.bottomSheet

import app.bindings.RadioSelectorBinding
import app.callbacks.ActionCallback
import prefs.AppPreferences
import sheets.RadioSelectorBindingFactory
import com.syneza.statussaver.R
import com.syneza.statussaver.ui.base.BaseBottomDialogFragment

class SelectThemBottomSheet(val listener: ActionCallback) : BaseBottomDialogFragment<RadioSelectorBinding>
    (RadioSelectorBindingFactory.FACTORY){

    var selectedTheme = 0

    override fun onViewCreated() {

        var savedTheme = -100
        if (AppPreferences.preferences!!.all.containsKey("theme")) {
            try {
                savedTheme = AppPreferences.preferences!!.getInt("theme", -100)
            } catch (e : ClassCastException) {
                e.printStackTrace()
                val editor = AppPreferences.preferences?.edit()
                editor?.clear()
                editor?.apply()
                savedTheme = 1
            }
        }

        when (savedTheme) {
            1 ->
                    binding.optionTwo.isChecked = true

            2 ->
                    binding.optionOne.isChecked = true

            else ->
                    binding.optionThree.isChecked = true
        }
        binding.title.setOnClickListener {
            // Produces the same codes read above. Example: optionThree gives -1, which lands in
            // the else branch on the next open.
            selectedTheme = when (binding.optionGroup.checkedRadioButtonId) {
                R.id.optionOne -> {
                    2
                }
                R.id.optionTwo -> {
                    1
                }
                else -> {
                    -1
                }
            }
            listener.onItemAction(selectedTheme, selectedTheme)
            dismiss()
        }
    }

    companion object {
        private const val TAG = ""
    }
}
