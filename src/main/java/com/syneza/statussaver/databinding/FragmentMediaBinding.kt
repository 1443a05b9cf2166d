package com.syneza.statussaver.databinding

/**
 * The media tabs' binding. The fragments are typed RefreshListBinding and their inflaters return FragmentMediaBinding, so both names are one class.
 */
typealias FragmentMediaBinding = app.bindings.RefreshListBinding
