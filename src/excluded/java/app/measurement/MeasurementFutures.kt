/*
 * Wraps measurement calls in a future-returning interface: a status query, source registration and
 * trigger registration. create reads the AdServices version only on Android R or later and treats
 * older devices as version 0. It returns a MeasurementManagerImpl over a new MeasurementManagerApi
 * only when that version is at least 5; otherwise it returns null, so callers must check for null
 * first.
 */
package app.measurement

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.InputEvent
import app.adservices.AdServicesVersion
import app.adsmeasurement.MeasurementManagerApi
import app.futures.CancellableFuture

abstract class MeasurementFutures {

    abstract fun getStatus(): CancellableFuture<Int>

    abstract fun registerSource(
        attributionSource: Uri,
        event: InputEvent?,
    ): CancellableFuture<Unit>

    abstract fun registerTrigger(trigger: Uri): CancellableFuture<Unit>

    companion object {
        /**
         * Obtain an instance of [MeasurementManagerImpl].
         *
         * @return [MeasurementManagerImpl] implementation, or null when the AdServices version is below 5.
         */
        @JvmStatic
        fun create(context: Context): MeasurementManagerImpl? {
            Log.d("MeasurementManager","AdServicesInfo.version=${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) AdServicesVersion.version()  else 0 }")
            val adServiceVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) AdServicesVersion.version() else 0
            // Example: version 4, or any device below R, gives null, while version 5 builds the
            // wrapper.
            val implAppMeasurementManager: MeasurementManagerImpl? = if (adServiceVersion>= 5) {
                val mMeasurementManager = MeasurementManagerApi(context)
                MeasurementManagerImpl(mMeasurementManager)
            } else {
                null
            }
            return implAppMeasurementManager
        }
    }
}
