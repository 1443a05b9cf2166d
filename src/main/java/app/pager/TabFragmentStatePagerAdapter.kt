/*
 * Drives a classic ViewPager from a fixed list of fragments. Adds and removes are batched into one
 * FragmentTransaction, which instantiateItem or destroyItem opens and finishUpdate commits.
 * fragments records which pages are attached, and savedStates keeps each removed page's instance
 * state so it can be reapplied when that page returns. setPrimaryItem toggles menu visibility and
 * the user-visible hint so that only the current page is marked visible.
 */
package app.pager

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter

class TabFragmentStatePagerAdapter
(private val fragmentManager: FragmentManager, val fragmentList: List<Fragment>, private val titles: List<CharSequence>) : PagerAdapter() {
    // Indexed by position, with null in each slot whose page was never destroyed or was not added
    // when it was destroyed.
    private val savedStates = ArrayList<Fragment.SavedState?>()
    // Indexed by position and padded with nulls; a non-null slot means the fragment is attached,
    // and instantiateItem returns it directly.
    val fragments = ArrayList<Fragment?>()
    // Shared by instantiateItem, destroyItem and finishUpdate; null means no batch is open.
    private var currentTransaction: FragmentTransaction? = null
    private var currentPrimary: Fragment? = null
    private var isFinishingUpdate = false

    override fun startUpdate(container: ViewGroup) {
        // -1 is View.NO_ID, and fragments are added by container id, so the pager must have a real
        // id.
        if (container.id == -1) {
            throw IllegalStateException("ViewPager with adapter $this requires a view id")
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any
    {

        if (fragments.size > position) {
            val f = fragments[position]
            if (f != null) {
                return f
            }
        }

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }

        // The same fragment object from fragmentList is reused each time, and any saved state is
        // applied before the fragment is added.
        val fragment = fragmentList[position]
        if (savedStates.size > position) {
            val savedState = savedStates[position]
            if (savedState != null) {
                fragment.setInitialSavedState(savedState)
            }
        }
        // Pads with nulls so that setting the slot at position works; for example, size 1 and
        // position 3 adds three nulls.
        while (fragments.size <= position) {
            fragments.add(null)
        }

        fragment.setMenuVisibility(false)
        fragment.setUserVisibleHint(false)
        fragments[position] = fragment

        currentTransaction!!.add(container.id, fragment)

        return fragment
    }



    override fun destroyItem(container: ViewGroup, position: Int, obj: Any)
    {
        val fragment = obj as Fragment
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }

        while (savedStates.size <= position) {
            savedStates.add(null)
        }
        // Only an added fragment can have its state saved; otherwise the slot stores null.
        savedStates[position] = if (fragment.isAdded) fragmentManager.saveFragmentInstanceState(fragment) else null
        fragments[position] = null

        currentTransaction!!.remove(fragment)

        if (fragment == currentPrimary) {
            currentPrimary = null
        }
    }

    override fun getPageTitle(position:Int): CharSequence = titles[position]
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any)
    {
        val fragment = obj as Fragment
        if (fragment !== currentPrimary) {
            if (currentPrimary != null) {
                currentPrimary!!.setMenuVisibility(false)
                currentPrimary!!.setUserVisibleHint(false)
            }
            fragment.setMenuVisibility(true)
            fragment.setUserVisibleHint(true)
            currentPrimary = fragment
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        if (currentTransaction != null)
        {
            if (!isFinishingUpdate) {
                // Skips the commit when called again while one is running
                isFinishingUpdate = true
                try {
                    currentTransaction!!.commitNowAllowingStateLoss()
                } finally {
                    isFinishingUpdate = false
                }
            }
            // Cleared even on a nested call, so the next add or remove opens a new transaction.
            currentTransaction = null
        }
    }

    // instantiateItem indexes fragmentList by position, so fragmentList needs at least as many
    // entries as titles.
    override fun getCount(): Int = titles.size

    override fun isViewFromObject(view: View, obj: Any): Boolean
        = (obj as Fragment).view === view

    override fun saveState(): Parcelable?
    {
        var state: Bundle? = null

        if (savedStates.size > 0)
        {
            state = Bundle()
            state.putParcelableArray("states", savedStates.toTypedArray())
        }

        for (i in fragments.indices) {
            val f = fragments[i]
            if (f != null && f.isAdded) {
                if (state == null) {
                    state = Bundle()
                }
                // The key is f plus the index, e.g. f2 for position 2, and restoreState parses the
                // number back out.
                val key = "f$i"
                fragmentManager.putFragment(state, key, f)
            }
        }

        return state
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?)
    {
        if (state != null)
        {
            val bundle = state as Bundle
            bundle.classLoader = loader
            val fss = bundle.getParcelableArray("states")
            savedStates.clear()
            fragments.clear()

            if (fss != null)
            {
                for (i in fss.indices)
                {savedStates.add(fss[i] as Fragment.SavedState?)}
            }

            val keys = bundle.keySet()

            for (key in keys) {

                if (key.startsWith("f"))
                {
                    // For key f2, substring(1) gives 2, so the restored fragment goes to index 2.
                    val index = key.substring(1).toInt()
                    val f = fragmentManager.getFragment(bundle, key)

                    if (f != null) {
                        while (fragments.size <= index) {
                            fragments.add(null)
                        }
                        // Restored fragments start with their menus hidden until setPrimaryItem
                        // picks one.
                        f.setMenuVisibility(false)
                        fragments[index] = f
                    } else {
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key $key")
                    }
                }
            }
        }
    }
}
