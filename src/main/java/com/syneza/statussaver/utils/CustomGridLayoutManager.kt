/*
 * A three-column grid layout manager that logs and drops any exception thrown while laying out
 * children, so a failed layout pass leaves the layout unfinished instead of crashing.
 */
package com.syneza.statussaver.utils

import android.content.Context
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomGridLayoutManager(context: Context) : GridLayoutManager(context, 3) {
    // Swallows layout crashes caused by inconsistent adapter data
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            Log.e("TAG", "meet a IOOBE in RecyclerView")
        }
    }
}
