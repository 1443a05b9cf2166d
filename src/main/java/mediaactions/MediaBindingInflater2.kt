/*
 * Invoking this object inflates a FragmentMediaBinding from the given inflater, optional parent
 * and attach flag.
 */
package mediaactions

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syneza.statussaver.databinding.FragmentMediaBinding

object MediaBindingInflater2 :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentMediaBinding by FragmentMediaBinding::inflate
