package com.syneza.statussaver.databinding

/**
 * The sticker list fragments' binding. The fragments are typed AnimatedListBinding and their inflaters return FragmentAllStickersBinding, so both names are one class.
 */
typealias FragmentAllStickersBinding = app.bindings.AnimatedListBinding
