/*
 * Groups the views of a media preview screen: two nested bindings, a zoomable image, a play/pause
 * image, a player view and a ViewPager2. The constructor derives a PreviewHeaderBinding and a
 * PreviewNavigationBinding from the nested bindings' roots. As a result, each nested part is
 * reachable both as its own binding and under the preview names. getRoot always returns rootView.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syneza.statussaver.utils.zoom.Zoomage;

public final class MediaItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * No lookups happen here: the caller passes views already found, and only the two derived
     * bindings are built.
     */
    public MediaItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TwoTextBinding twoTextBinding, @NonNull Zoomage zoomage,
            @NonNull LinearPanelsBinding linearPanelsBinding,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull PlayerView playerView, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.innerBinding = twoTextBinding;
        this.zoomImage = zoomage;
        this.headerBinding = linearPanelsBinding;
        this.imageView = appCompatImageView;
        this.ivPlayPause = appCompatImageView;
        this.playerView = playerView;
        this.pager = viewPager2;
        // Computed once in the constructor rather than on each access, from the same root views
        // the nested bindings hold.
        this.header = PreviewHeaderBinding.bind(linearPanelsBinding.rootView);
        this.navigationHeader = PreviewNavigationBinding.bind(twoTextBinding.rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public final TwoTextBinding innerBinding;

    @NonNull
    public final Zoomage zoomImage;

    @NonNull
    public final LinearPanelsBinding headerBinding;

    /**
     * The same two parts under the names the preview screen uses: headerBinding's root is the top
     * bar and innerBinding's root the bottom bar.
     */
    @NonNull
    public final PreviewHeaderBinding header;

    @NonNull
    public final PreviewNavigationBinding navigationHeader;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * imageView, the play/pause control of the recovered media preview, under the name the player
     * listeners use.
     */
    @NonNull
    public final AppCompatImageView ivPlayPause;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ViewPager2 pager;
}
