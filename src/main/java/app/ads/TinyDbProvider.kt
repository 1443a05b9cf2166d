/*
 * Both functions build a new TinyDB for the given context on each call, and nothing is cached
 * between calls.
 */
package app.ads

import android.content.Context
import com.welsavel.adsmanager.advanced.TinyDB

object TinyDbProvider {

    fun createTinyDb(context: Context): TinyDB = TinyDB(context)

    fun getInstance(context: Context): TinyDB = TinyDB(context)

}
