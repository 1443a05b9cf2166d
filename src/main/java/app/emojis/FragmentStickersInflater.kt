/*
 * Exposes FragmentStickersBinding.inflate as a three-argument function object by delegation,
 * passing the parent and attach flag through unchanged.
 */
package app.emojis

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syneza.statussaver.databinding.FragmentStickersBinding

internal object FragmentStickersInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentStickersBinding> by FragmentStickersBinding::inflate
