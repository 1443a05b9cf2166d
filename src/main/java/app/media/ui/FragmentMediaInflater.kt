/*
 * Holder that cannot be instantiated. Its companion extension property yields a lambda that
 * inflates the media fragment binding with the given inflater, container and attach flag. The
 * private constructor leaves the companion as the only receiver.
 */
package app.media.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syneza.statussaver.databinding.FragmentMediaBinding

class FragmentMediaInflater private constructor() {
    companion object
}

/**
 * Inflates a media fragment binding.
 */
val FragmentMediaInflater.Companion.inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMediaBinding
    get() = { inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean ->
        FragmentMediaBinding.inflate(
            inflater,
            container,
            attachToParent
        )
    }
