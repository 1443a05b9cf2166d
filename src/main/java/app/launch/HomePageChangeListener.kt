/*
 * Reacts to page changes in the home ViewPager2 by showing or hiding the host HomeActivity's top
 * app bar icon and refreshing per-page ad state.
 */
package app.launch

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import app.dispatch2.DispatchRunnable
import app.status.hideView
import app.status.showView
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.fragments.auth.HomeFragment
import com.syneza.statussaver.ui.fragments.recovery.RecoveryFragment
import com.syneza.statussaver.ui.fragments.status.WBStatusFragment

class HomePageChangeListener(
    private val fragment: HomeFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Positions outside 0 to 2 do nothing.
        when (position) {
            0 -> {
                (fragment.mContext as HomeActivity).binding?.topAppBar?.icon?.showView()
                // Page 0 defers its work by one second on the main looper through DispatchRunnable
                // mode 9.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(DispatchRunnable(fragment, 9), 1000L)
            }

            // Pages 1 and 2 need mContext to be a HomeActivity and the adapter to hold
            // WBStatusFragment and RecoveryFragment at those indices, or the casts throw.
            1 -> {
                (fragment.mContext as HomeActivity).binding?.topAppBar?.icon?.showView()
                (fragment.viewPagerAdapter.fragments[1] as WBStatusFragment).updateAdVisibility()
            }

            2 -> {
                (fragment.mContext as HomeActivity).binding?.topAppBar?.icon?.hideView()
                (fragment.viewPagerAdapter.fragments[2] as RecoveryFragment).updateAdVisibility()
            }
        }
    }
}
