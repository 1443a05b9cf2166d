package app.gallery

import app.gallery2.CacheRepository
import com.syneza.statussaver.models.gallery.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun RecoverViewModel.refreshMedia(media: Media) {
    // recoverRepo must be a CacheRepository. Any other type throws ClassCastException here.
    val repo = this@refreshMedia.recoverRepo as CacheRepository
    // The saved copy is kept unselected (the status is often saved while selected in its list) and
    // stamped with the time of saving, as every other save records it.
    @Suppress("NAME_SHADOWING")
    val media = media.copy(isSelected = false, shouldShowCheckBoxes = false, lastModifiedTime = System.currentTimeMillis())
    // runs the repository work in a fresh scope on the dispatcher
    CoroutineScope(Dispatchers.IO).launch { repo.database.statusDao().insertAndGetId(media) }
}
