package app.sticker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.syneza.statussaver.models.sticker.StickerPack
import com.syneza.statussaver.models.sticker.StickerResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.URL

/**
 * The sticker screens' view model (also imported as app.stickers.vm.StickerViewModel): the sticker
 * catalogue (a StickerResponse) split into its three tabs.
 */
class StickerViewModel : ViewModel() {

    /** Posted when a load ends, with true when the catalogue was read. */
    val stickersLiveData = MutableLiveData<Boolean>()

    val packsLiveData = MutableLiveData<List<StickerPack>>()

    val emojisLiveData = MutableLiveData<List<StickerPack>>()

    val animationsLiveData = MutableLiveData<List<StickerPack>>()

    /** Reads the catalogue again from [catalogUrl]; with none set, the load ends empty. */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                catalogUrl?.let { Gson().fromJson(URL(it).readText(), StickerResponse::class.java) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (response != null) {
                packs = response.results.Stickers + response.results.Emojis + response.results.Animations
                packsLiveData.postValue(response.results.Stickers)
                emojisLiveData.postValue(response.results.Emojis)
                animationsLiveData.postValue(response.results.Animations)
            }
            stickersLiveData.postValue(response != null)
        }
    }

    companion object {
        /** Where the sticker catalogue is served; the sources name no address, so it is a setting. */
        @JvmStatic
        var catalogUrl: String? = null

        /** Every pack of the last catalogue read, looked up by StickerPackDownloader. */
        @JvmStatic
        var packs: List<StickerPack> = emptyList()
    }
}
