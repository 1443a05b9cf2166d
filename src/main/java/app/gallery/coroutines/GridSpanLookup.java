/*
 * Tells a GridLayoutManager how many columns each row spans, reading the row's view type from the
 * adapter of the fragment that spanMode selects. Every answer is 3 or 1, so a 3 fills a row only
 * when the layout manager's span count is three.
 */
package app.gallery.coroutines;

import androidx.recyclerview.widget.GridLayoutManager;
import com.syneza.statussaver.ui.base.BaseFragment;
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment;
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment;
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment;
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment;
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    // Selects which fragment's adapter decides the span size.
    public final int spanMode;
    public final BaseFragment fragment;

    /**
     * i must match the fragment's class: 0 SavedBusinessStatusFragment, 1 SavedFragment, 2
     * AllWhatsAppMediaFragment, 3 ImagesFragment, any other value VideosFragment. A mismatch
     * throws ClassCastException on the first getSpanSize call.
     */
    public GridSpanLookup(BaseFragment baseFragment, int i) {
        this.spanMode = i;
        this.fragment = baseFragment;
    }

    @Override
    public final int getSpanSize(int position) {
        // Modes 0 and 1 widen rows of type 1, and mode 1 also widens type 2. Modes 2, 3 and the
        // default do the opposite and widen every type except 1. For example, mode 3 with a type-0
        // row returns 3.
        switch (this.spanMode) {
            case 0:
                return ((SavedBusinessStatusFragment) this.fragment).getAdapter().getItemViewType(position) == 1 ? 3 : 1;
            case 1:
                SavedFragment savedFragment = (SavedFragment) this.fragment;
                return (savedFragment.getAdapter().getItemViewType(position) == 1 || savedFragment.getAdapter().getItemViewType(position) == 2) ? 3 : 1;
            case 2:
                return ((AllWhatsAppMediaFragment) this.fragment).getAdapter().getItemViewType(position) != 1 ? 3 : 1;
            case 3:
                return ((ImagesFragment) this.fragment).getAdapter().getItemViewType(position) != 1 ? 3 : 1;
            default:
                return ((VideosFragment) this.fragment).getAdapter().getItemViewType(position) != 1 ? 3 : 1;
        }
    }
}
