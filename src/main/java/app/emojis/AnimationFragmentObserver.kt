/*
 * Observes values for an AnimationFragment, with behaviour fixed by the flag given at
 * construction. Flag 0 ignores the value, hides the animation view and shows the list container
 * only when the fragment has no items. Flag 1 treats the value as a list of sticker packs and
 * stores it through updateAnimationPacks on the IO dispatcher. Any other flag stores the value as
 * the fragment's currentPosition.
 */
package app.emojis

import androidx.lifecycle.lifecycleScope
import app.support.AppUtils
import com.syneza.statussaver.models.sticker.StickerPack
import com.syneza.statussaver.ui.fragments.stickers.AnimationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnimationFragmentObserver(private val fragment: AnimationFragment, private val flag: Int) :
    (Any?) -> Unit {
    /**
     * For flags other than 0, a value of the wrong type throws ClassCastException.
     */
    override fun invoke(items: Any?) {

        when(flag){

            0 ->{

                fragment.binding?.animation?.let { AppUtils.setViewVisible(it, false);
                }

                // Example: with no items the container becomes visible; once packs are loaded it
                // is hidden.
                if (fragment.items.isEmpty()) {
                    fragment.binding?.listContainer?.let {
                        AppUtils.setViewVisible(
                            it,
                            true
                        )
                    }
                } else {
                    fragment.binding?.listContainer?.let {
                        AppUtils.setViewVisible(
                            it,
                            false
                        )
                    }
                }
            }
           

            1 ->{

                fragment.lifecycleScope.launch(Dispatchers.IO){
                    updateAnimationPacks(fragment,items as List<StickerPack>)
                }
            }
            else ->{

                // The last progress value the view model posted.
                fragment.currentPosition = items as Int

            }
        }
    }

}
