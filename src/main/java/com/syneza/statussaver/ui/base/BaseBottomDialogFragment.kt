package com.syneza.statussaver.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.syneza.statussaver.R

abstract class BaseBottomDialogFragment<B : ViewBinding>(
    val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> B
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and never cleared. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    // Observes this LiveData with the view's lifecycle owner
    fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) {
        // Uses viewLifecycleOwner, so it is only callable while the view exists. The observer is
        // removed when the view is destroyed.
        observe(viewLifecycleOwner, Observer { onChanged(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetTheme)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = bindingFactory(inflater, container, false)

          return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
    }

    abstract fun onViewCreated()
}
