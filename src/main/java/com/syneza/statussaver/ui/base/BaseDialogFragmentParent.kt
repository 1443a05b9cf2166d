package com.syneza.statussaver.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.syneza.statussaver.R

/**
 * Lifecycle overrides are final, so subclasses hook in only through onViewCreated(). binding is
 * already set by then.
 */
abstract class BaseDialogFragmentParent<B : ViewBinding>(
    private val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> B
) : DialogFragment() {

    protected lateinit var binding: B


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This variant uses the no-animation dialog style.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_AnchorDialog_NoAnim)

    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = bindingFactory(inflater, container, false)

        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }

    abstract fun onViewCreated()
}
