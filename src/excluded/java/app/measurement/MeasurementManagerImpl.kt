/*
 * Adapts a MeasurementManagerApi to the MeasurementFutures interface and adds deletion, web source
 * and web trigger calls. Each method takes the same path. It creates a scope on
 * Dispatchers.background, starts the matching API call there with CoroutineLauncher.startAsync,
 * and passes the started work to d_2.e, whose result is returned as the CancellableFuture. The
 * only state the calls share is the wrapped manager, and the code needs no particular call order.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import app.adsmeasurement.DeletionRequest
import app.adsmeasurement.MeasurementManagerApi
import app.adsmeasurement.WebSourceRequest
import app.adsmeasurement.WebTriggerRequest
import app.coroutines.CoroutineLauncher
import app.coroutines.Dispatchers
import app.futures.CancellableFuture
import com.bumptech.glide.d_2

class MeasurementManagerImpl(mMeasurementManager: MeasurementManagerApi) :
        MeasurementFutures() {

    /**
     * Every method sends its call to this manager; it is set once, in the constructor.
     */
    val measurementManager = mMeasurementManager

    override fun getStatus(): CancellableFuture<Int> {
        val scope = CoroutineLauncher.createScope(Dispatchers.background)
        return d_2.e(
                CoroutineLauncher.startAsync(scope, block = {
                    measurementManager.getMeasurementApiStatus()
                })
        )
    }

    /**
     * A null inputEvent is passed to the API as it is, with no check here.
     */
    override fun registerSource(
            attributionSource: Uri,
            inputEvent: InputEvent?
    ): CancellableFuture<Unit> {
        val scope = CoroutineLauncher.createScope(Dispatchers.background)
        return d_2.e(
                CoroutineLauncher.startAsync(scope, block = {
                    measurementManager.registerSource(attributionSource, inputEvent)
                })
        )
    }

    override fun registerTrigger(trigger: Uri): CancellableFuture<Unit> {
        val scope = CoroutineLauncher.createScope(Dispatchers.background)
        return d_2.e(
                CoroutineLauncher.startAsync(scope, block = {
                    measurementManager.registerTrigger(trigger)
                })
        )
    }

    /**
     * This and the two web methods below are not on MeasurementFutures, so callers need a
     * MeasurementManagerImpl reference, such as the one create returns.
     */
    fun deleteRegistrations(deletionRequest: DeletionRequest): CancellableFuture<Unit> {
        val scope = CoroutineLauncher.createScope(Dispatchers.background)
        return d_2.e(
                CoroutineLauncher.startAsync(scope, block = {
                    measurementManager.deleteRegistrations(deletionRequest)
                })
        )
    }

    fun registerWebSource(request: WebSourceRequest): CancellableFuture<Unit> {
        val scope = CoroutineLauncher.createScope(Dispatchers.background)
        return d_2.e(
                CoroutineLauncher.startAsync(scope, block = {
                    measurementManager.registerWebSource(request)
                })
        )
    }

    fun registerWebTrigger(request: WebTriggerRequest): CancellableFuture<Unit> {
        val scope = CoroutineLauncher.createScope(Dispatchers.background)
        return d_2.e(
                CoroutineLauncher.startAsync(scope, block = {
                    measurementManager.registerWebTrigger(request)
                })
        )
    }
}
