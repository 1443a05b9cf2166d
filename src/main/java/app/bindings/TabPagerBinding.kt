package app.bindings

/**
 * The stickers host's binding (tabs over a ViewPager2) under the name StickersFragment uses.
 */
typealias TabPagerBinding = com.syneza.statussaver.databinding.FragmentStickersBinding
