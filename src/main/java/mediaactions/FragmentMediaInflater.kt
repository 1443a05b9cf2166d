/*
 * Wraps the generated binding's inflate method as a function object taking inflater, parent and
 * attach flag.
 */
package mediaactions

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syneza.statussaver.databinding.FragmentMediaBinding

object FragmentMediaInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentMediaBinding by FragmentMediaBinding::inflate
