package app.gallery

import app.gallery2.CacheRepository
import app.gallery2.deleteMediaSuspend
import com.syneza.statussaver.models.gallery.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun RecoverViewModel.loadMedia(media: Media) {
    // recoverRepo must be a CacheRepository. Any other type throws ClassCastException here.
    val repo = this@loadMedia.recoverRepo as CacheRepository
    // runs the repository work in a fresh scope on the dispatcher
    CoroutineScope(Dispatchers.IO).launch { repo.deleteMediaSuspend(media) }
}
