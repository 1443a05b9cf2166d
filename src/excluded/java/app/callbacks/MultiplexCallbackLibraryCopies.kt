package app.callbacks

import android.app.Application
import android.support.v4.media.session.b_2
import android.view.View
import androidx.work.o_2
import app.backstack.BackStackEntry
import app.bytes.ByteConstants
import app.concurrent.CancellableFuture
import app.di.AppModules
import app.di.DiApplication
import app.di.ModuleFactory
import app.di.ModuleLoader
import app.handles.Cancellable
import app.io.IoOperation
import app.logging.LogLevel
import app.navigation.ActionOwner
import app.navigation.DelayedAction
import app.serial.BaseClassSerializer
import app.serial.BuilderActions
import app.serial.BuiltDescriptor
import app.serial.DescriptorBuilder
import app.serial.DescriptorFactory
import app.serial.TypeDescriptor
import app.serial.ValueKind
import app.serial.internal.GeneratedDescriptor
import app.serial.internal.TextSerializer
import app.store.ClosableResource
import app.store.FailureState
import app.store.SaveStateHolder
import app.viewmodels.ContextDefinition
import app.views.TagRegistry
import app.views.ViewCompatUtils
import com.syneza.statussaver.app.StatusSaver
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda

/**
 * Branches of app.callbacks.MultiplexCallback that R8 merged in from library internals (Koin's
 * start-up, navigation back stack actions, collection toString, view tags, coroutine futures, the
 * DataStore save state, kotlinx.serialization descriptors), as the first commit wrote them. The app
 * never constructs these ids; they stay out of the build.
 */
class MultiplexCallbackLibraryCopies(
    val `$captured`: Any?,
    val `$id`: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any id outside 0..28 falls to the else branch, which expects a GeneratedDescriptor.
        when (this.`$id`) {
            0 -> { // registers the application context, then loads the app modules
                val application = p1 as DiApplication
                val context = `$captured` as StatusSaver
                val logger = application.container.logger
                val level = LogLevel.INFO
                val infoEnabled = logger.isAt(level)
                val container = application.container
                if (infoEnabled) {
                    container.logger.info("[init] declare Android Context")
                }
                // ContextDefinition gets 1 when the context is an Application and 2 otherwise.
                if (context is Application) {
                    container.loadModules(listOf(ModuleFactory.module(ContextDefinition(context, 1))), true)
                } else {
                    container.loadModules(listOf(ModuleFactory.module(ContextDefinition(context, 2))), true)
                }
                val modules = AppModules.all
                if (container.logger.isAt(level)) {
                    val loader = ModuleLoader(application)
                    val startTime = System.nanoTime()
                    loader.invoke()
                    // The nanosecond difference divided by 1E6 gives milliseconds as a Double,
                    // e.g. 2_500_000 ns logs 2.5 ms.
                    val duration = (System.nanoTime() - startTime) / 1E6
                    // The cast throws ClassCastException if the registry stores its definitions in
                    // any other map type.
                    val message = "loaded " + (container.registry.definitions as ConcurrentHashMap<*, *>).size +
                        " definitions - " + duration + " ms"
                    container.logger.info(message)
                } else {
                    container.loadModules(modules, application.allowOverride)
                }
                return Unit
            }

            3 -> {
                val entry = p1 as BackStackEntry
                // Unlike the other side-effect branches, this returns the DelayedAction to the
                // caller.
                return DelayedAction(0, `$captured` as ActionOwner, entry)
            }

            4 -> {
                val bytes = ByteConstants.data
                (`$captured` as IoOperation).failed = true
                return Unit
            }

            8 -> {
                // A collection that contains itself prints "(this Collection)" for that element
                // instead of recursing forever; any other element, null included, goes through
                // toString.
                return if (p1 === `$captured` as AbstractCollection<*>) "(this Collection)" else p1.toString()
            }

            17 -> {
                val pair = p1 as Map.Entry<*, *>
                @Suppress("UNCHECKED_CAST")
                val accumulator: Iterable<Any?> = `$captured` as Collection<Any?>
                val view = pair.value as View
                val views = TagRegistry.views
                // plus returns a new list and leaves the accumulator unchanged, so the caller must
                // keep the returned value; a non-View entry value throws ClassCastException.
                return accumulator.plus(ViewCompatUtils.collectTags(view))
            }

            18 -> {
                val cause = p1 as Throwable?
                val parentContinuation = `$captured` as o_2
                // A null cause means normal completion, and b must already report isDone or
                // require throws IllegalArgumentException.
                if (cause == null) {
                    require(parentContinuation.b.isDone)
                } else if (cause is CancellationException) {
                    parentContinuation.b.cancel(true)
                } else {
                    // The inner cause is passed when present, so an exception wrapping an
                    // IOException passes the IOException itself.
                    parentContinuation.b.j(cause.cause ?: cause)
                }
                return Unit
            }

            19 -> {
                (`$captured` as CancellableFuture<*>).cancel(false)
                return Unit
            }

            20 -> {
                val cleanup = p1 as Throwable?
                val stateHolder = `$captured` as SaveStateHolder
                if (cleanup != null) {
                    // trySend never suspends; if the channel cannot accept the value, the failure
                    // state is dropped. Failure is reported before the resource is closed.
                    stateHolder.stateChannel.trySend(FailureState(cleanup))
                }
                // only close the resource if it was ever created
                if (stateHolder.resource.isInitialized()) {
                    (stateHolder.resource.value as ClosableResource).close()
                }
                return Unit
            }

            22 -> {
                val range = p1 as IntRange
                val string = `$captured` as CharSequence
                // The range is inclusive at both ends: 2..4 on "abcdef" gives "cde". A range past
                // the end throws IndexOutOfBoundsException.
                return string.substring(range)
            }

            24 -> {
                (`$captured` as Cancellable).cancel()
                return Unit
            }

            26 -> {
                val classSerialDescriptor1 = p1 as DescriptorBuilder
                b_2.J(String.Companion)
                // Element order fixes the serial indices: "type" is element 0 and "value" is
                // element 1, so reordering these calls changes the encoded shape.
                DescriptorBuilder.addElement(classSerialDescriptor1, "type", TextSerializer.descriptor)
                val requestDataType = `$captured` as BaseClassSerializer<*>
                DescriptorBuilder.addElement(
                    classSerialDescriptor1,
                    "value",
                    DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<" + requestDataType.baseClass.simpleName + ">",
                        ValueKind.INSTANCE,
                        arrayOf<TypeDescriptor>(),
                        BuilderActions.EMPTY
                    )
                )
                classSerialDescriptor1.annotations = emptyList()
                return Unit
            }

            27 -> {
                val index = (p1 as Number).toInt()
                val descriptor = `$captured` as BuiltDescriptor
                // Produces "<name>: <typeName>" for the element at index; an index outside
                // elementNames throws IndexOutOfBoundsException.
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].typeName()
            }

            else -> {
                val index = (p1 as Number).toInt()
                val descriptor = `$captured` as GeneratedDescriptor
                // Same "<name>: <typeName>" format, reading the type through elementDescriptorAt.
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptorAt(index).typeName()
            }
        }
    }
}
