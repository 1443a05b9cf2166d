/*
 * Rating bottom sheet that a touch outside cannot close. An animation, the rating bar and the
 * cancel button share one flag, and the rate button goes through the click dispatcher. rateApp
 * records "is_rated", sets HomeActivity.isToolbarOpen and opens the store page through a market
 * link. If anything in that path throws, it falls back to the web store page.
 */
package com.syneza.statussaver.ui.fragments.dialogs

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.bindings.RateUsDialogBinding
import app.click.ClickDispatcher
import app.click.ClickDispatcher2
import app.ui.dialogs.RateUsAnimatorListener
import app.ui.dialogs.RateUsDialogBindingFactory
import listeners.RatingChangeListener
import app.utils.AppHelpers
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.base.BaseBottomDialogFragment
import prefs.AppPreferences
import kotlin.jvm.internal.Ref

class RateUsDialog : BaseBottomDialogFragment<RateUsDialogBinding>(RateUsDialogBindingFactory.FACTORY) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogMod: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialogMod.setCanceledOnTouchOutside(false)
        return dialogMod
    }

    /**
     * color is a color resource id resolved against the current context. The binding must exist,
     * so call this only while the view is alive.
     */
    fun setTintColor(color: Int) {
        val tintColor = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), color))
        binding.rateButton.backgroundTintList = tintColor
    }

    fun rateApp() {
        var packageNameViews: String? = null
        try {
            dismiss()

            val editor = AppPreferences.preferences!!.edit()
            editor.putBoolean("is_rated", true)
            editor.apply()
            HomeActivity.isToolbarOpen = true
            packageNameViews  = context?.packageName
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageNameViews")))
        } catch (e : Exception) {
            packageNameViews  = context?.packageName.toString()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageNameViews)))
        }
    }

    override fun onViewCreated() {

        AppHelpers.applyRtlMirror(binding.anim)

        // One mutable holder, starting true, so each listener built below reads and writes the
        // same flag.
        val isAnimationEnabled = Ref.BooleanRef()
        isAnimationEnabled.element = true

        binding.anim.addAnimatorListener(RateUsAnimatorListener(this, isAnimationEnabled))

        binding.ratingBar.setOnRatingChangeListener(RatingChangeListener(6, isAnimationEnabled, this))

        binding.cancelButton.setOnClickListener(ClickDispatcher(7, isAnimationEnabled, this))

        binding.rateButton.setOnClickListener(ClickDispatcher2(this, 13))
    }
}
