package app.launch

import com.bumptech.glide.d_2
import com.syneza.statussaver.ui.fragments.auth.HomeFragment

suspend fun trackBusinessAnalytics(fragment: HomeFragment) {
    // Both calls run in order; requireContext throws if the fragment is detached.
    d_2.B(fragment, "Business", "Business")
    d_2.A(fragment.requireContext(), "af_wab_status", "WABStatus")
}
