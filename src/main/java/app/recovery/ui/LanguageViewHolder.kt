/*
 * Binds one language row with its country name. A selected language gets blue text, a selected
 * background and a visible check view. Every other language gets a grey round background, dark
 * text and a hidden check.
 */
package app.recovery.ui

import androidx.core.content.ContextCompat
import app.bindings.BarrierContentBinding
import app.status.showView
import app.support.AppUtils
import app.base.BaseRecyclerViewHolder
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.LanguageModel

class LanguageViewHolder(val binding: BarrierContentBinding) : BaseRecyclerViewHolder(binding) {
    fun bindLanguage(language: LanguageModel) {

        binding.thirdView.text = language.countryName

        val isSelected = language.isSelected
        val ivSelected = binding.ivSelection
        val tvLanguage = binding.thirdView
        val binder = binding.root

        // Both branches set the text colour, background and check visibility, so a recycled holder
        // never keeps the look of the language it showed before.
        if (isSelected) {
            tvLanguage.setTextColor(ContextCompat.getColor(binder.context, R.color.blue))
            binder.setBackgroundResource(R.drawable.bg_language_selected)
            ivSelected.showView()
        } else {
            binder.setBackgroundResource(R.drawable.round_shape_gray)
            tvLanguage.setTextColor(
                ContextCompat.getColor(
                    binder.context,
                    R.color.blackShade2
                )
            )
            AppUtils.setViewHidden(ivSelected, true)
        }

    }
}
