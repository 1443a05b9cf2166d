/*
 * A lambda that inflates FragmentMediaBinding, passing inflater, optional parent and attach flag
 * straight through.
 */
package mediaactions

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syneza.statussaver.databinding.FragmentMediaBinding

val INFLATER = { inflater: LayoutInflater, container: ViewGroup?, attach: Boolean -> FragmentMediaBinding.inflate(inflater, container, attach) }
