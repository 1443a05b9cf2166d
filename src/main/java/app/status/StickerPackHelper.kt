package app.status

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.syneza.statussaver.R
import com.syneza.statussaver.models.sticker.StickerPack

/**
 * Hands a downloaded sticker pack to WhatsApp, the same request the sticker detail screen sends.
 */
object StickerPackHelper {
    /**
     * The saved list ("sticker_packs", "emojis_packs" or "animations_packs") the pack being added
     * comes from.
     */
    @JvmStatic
    var source: String = "sticker_packs"
    var callback: ((Boolean) -> Unit)? = null

    /**
     * The result comes back to [launcher]'s callback; without an app for the action the user gets
     * the "no app installed" toast.
     */
    @JvmStatic
    fun addStickerPack(context: Context, pack: StickerPack, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent()
        intent.action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
        intent.putExtra("sticker_pack_id", pack.identifier)
        intent.putExtra("sticker_pack_authority", "com.syneza.statussaver.provider.StickerContentProvider")
        intent.putExtra("sticker_pack_name", pack.name)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.no_app_installed), Toast.LENGTH_SHORT).show()
        }
    }
}
