package app.gallery

import app.gallery2.CacheRepository
import app.gallery2.RefreshMediaSuspend
import com.syneza.statussaver.models.gallery.Media
import i8.G_2
import i8.P_2

fun RecoverViewModel.refreshMedia(media: Media) {
    // recoverRepo must be a CacheRepository. Any other type throws ClassCastException here.
    val repo = this@refreshMedia.recoverRepo as CacheRepository
    // runs the repository work in a fresh scope on the dispatcher
    G_2.s(G_2.b(P_2.b), null, 0, RefreshMediaSuspend(repo, null, media), 3)
}
