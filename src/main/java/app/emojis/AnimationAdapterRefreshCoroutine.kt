/*
 * Redraws an AnimationFragment's whole list when a refresh signal equals 3 and ignores every other
 * value.
 */
package app.emojis

import com.syneza.statussaver.ui.fragments.stickers.AnimationFragment

suspend fun refreshAdapter(state: Any, fragment: AnimationFragment) {

if((state as Int) == 3)
{
    fragment.adapter?.notifyDataSetChanged()
}


}
