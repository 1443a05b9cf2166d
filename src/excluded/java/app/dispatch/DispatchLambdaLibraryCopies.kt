package app.dispatch

import app.cache.CacheConstants
import app.callbacks.MultiplexCallback
import app.common.AppHelpers as CommonAppHelpers
import app.config.ConfigLoader
import app.connection.SslSessionHolder
import app.callbacks2.LocaleHelper
import app.database.DatabaseConfig
import app.database.DatabaseOpenHelper
import app.database.DatabaseOptions
import app.descriptor.AppUtils
import app.descriptors.ContextualDescriptor
import app.descriptors.SerialClassDescriptor
import app.descriptors.SerialKind
import app.errors.UpdateException
import app.helpers.HashCombiner
import app.log.LogLevel
import app.logging.ErrorHandler
import app.navhost.NavStateRestorer
import app.navigation.NavBackStackEntryState
import app.navigation.NavControllerFactory
import app.navigation.NavControllerHolder
import app.navigation.NavDeepLink
import app.navigation.NavGraphProvider
import app.params.ParameterSpec
import app.scope.CreationExtras
import app.serialization.PolymorphicSerializer
import app.serialization2.SerializerUtils
import app.slots.ParameterSlot
import app.stack.StackParameters
import app.startup2.InstanceRegistry
import app.support.AppUpdateComponent
import app.support.AppUpdateManager
import app.support.AppUpdateService
import app.support.AppUtils as SupportAppUtils
import app.support.UpdateTask
import app.ui.dialogs.ClickHandler
import app.update.InAppUpdateUtil
import app.utils.AppHelpers
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.syneza.statussaver.ui.fragments.dialogs.RecoveryPermissionDialog
import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.c0_2
import androidx.lifecycle.r0_2
import androidx.navigation.dynamicfeatures.fragment.ui.DefaultProgressFragment
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import java.math.BigInteger
import java.security.cert.X509Certificate
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda

/**
 * Branches of app.dispatch.DispatchLambda that R8 merged in from library internals (Navigation's
 * NavHostFragment controller set-up and dynamic destinations, OkHttp's certificate list, Room's open
 * helper, Koin scopes, kotlinx.serialization descriptors, Play Core's completeUpdate, lifecycle state)
 * and the kinds the app never constructs, as the first commit wrote them. They stay out of the build.
 */
class DispatchLambdaLibraryCopies(val target: Any?, val caseIndex: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val owner = target as DynamicNavigator
                // Builds a destination for DefaultProgressFragment under a fixed resource id, with
                // idName left null.
                return DynamicDestinationBuilder(owner).apply {
                    className = DefaultProgressFragment::class.java.name
                    id = 2131362172
                    idName = null
                }
            }
            1 -> {
                val host = target as NavHostFragment
                val ctx = host.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val controller = NavControllerFactory(ctx)
                // Moves the lifecycle observer from any previous owner to this fragment, so the
                // controller follows only one lifecycle.
                if (host != controller.owner) {
                    val currentOwner = controller.owner
                    val observer = controller.observer
                    currentOwner?.lifecycle?.removeObserver(observer)
                    controller.owner = host
                    host.lifecycle.addObserver(observer)
                }
                val viewModelStore = host.viewModelStore
                // The ViewModelStore may only change while the controller has no nodes. Once a
                // graph is set, a different store throws.
                if (controller.viewModelStore != CommonAppHelpers.getViewModel(viewModelStore)) {
                    if (!controller.nodes.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    controller.viewModelStore = CommonAppHelpers.getViewModel(viewModelStore)
                }
                host.c(controller)

                val savedState = host.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                // Null when there is no restored state, as on first creation, so the controller
                // starts with nothing restored.
                if (savedState != null) {
                    // The bundle needs the app class loader before its parcelables, such as the
                    // back stack entry states, can be read.
                    savedState.classLoader = ctx.classLoader
                    controller.navigatorStateToRestore =
                        savedState.getBundle("android-support-nav:controller:navigatorState")
                    controller.backStackToRestore =
                        savedState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = controller.backStackStates
                    // Cleared before refilling so the map holds only the states from this bundle.
                    backStackStates.clear()
                    val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // destIds and backStackIds are read as parallel lists, so the i-th id maps to
                    // the i-th string. If the string list is shorter, the lookup throws
                    // IndexOutOfBoundsException. If either list is missing, no mapping is
                    // restored.
                    if (destIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in destIds) {
                            controller.backStackMap[destId] = backStackIds[index]
                            index++
                        }
                    }
                    val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        // Each id has its own key with the id appended; for example, id "a" is
                        // read from "…backStackStates:a". Ids whose array is missing are skipped.
                        for (id in stateIds) {
                            val states = savedState.getParcelableArray(
                                "android-support-nav:controller:backStackStates:$id"
                            )
                            if (states != null) {
                                val deque = ArrayDeque<NavBackStackEntryState>(states.size)
                                for (parcelable in states) {
                                    deque.add(parcelable as NavBackStackEntryState)
                                }
                                backStackStates[id] = deque
                            }
                        }
                    }
                    controller.deepLinkHandled =
                        savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registered under the same key that was just consumed, so the next save can be
                // restored by this code.
                host.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    NavStateRestorer(controller, 0)
                )

                val graphState = host.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                // A graph id from restored state takes precedence over the one in the fragment
                // arguments.
                if (graphState != null) {
                    host.graphId = graphState.getInt("android-support-nav:fragment:graphId")
                }
                host.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    NavStateRestorer(host, 1)
                )

                val graphId = host.graphId
                // Zero means no graph id. If the arguments also give 0, the controller is returned
                // with no graph set.
                if (graphId != 0) {
                    // Start destination arguments are passed only when the graph comes from the
                    // arguments.
                    controller.setGraph(controller.navInflater.value.inflate(graphId), null)
                } else {
                    val arguments = host.arguments
                    val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs =
                        arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        controller.setGraph(
                            controller.navInflater.value.inflate(argumentGraphId),
                            startDestinationArgs
                        )
                    }
                }
                return controller
            }
            2 -> {
                val certificateHolder = (target as SslSessionHolder).certificateHolder
                // certificateHolder must be non-null here. Every certificate must be an
                // X509Certificate, or the cast throws.
                return (certificateHolder!!.getCertificates() as Iterable<*>).map { cert ->
                    cert as X509Certificate
                }
            }
            5 -> return (target as ConfigLoader).load()
            7 -> {
                val config = target as DatabaseConfig
                val name = config.name
                // Only a non-null name with useNoBackupDirectory places the file in the no-backup
                // directory, passed as an absolute path. Otherwise the name is passed through
                // unchanged, null included.
                val helper = if (name != null && config.useNoBackupDirectory) {
                    val file = File(config.context.getNoBackupFilesDir(), name)
                    val path = file.absolutePath
                    val openHelperOptions = DatabaseOptions()
                    val openHelperCallback = config.callbacks
                    val allowDataLoss = config.allowDataLossOnRecovery
                    DatabaseOpenHelper(config.context, path, openHelperOptions, openHelperCallback, allowDataLoss)
                } else {
                    val openHelperOptions2 = DatabaseOptions()
                    val openHelperCallback2 = config.callbacks
                    val allowDataLoss2 = config.allowDataLossOnRecovery
                    DatabaseOpenHelper(config.context, name, openHelperOptions2, openHelperCallback2, allowDataLoss2)
                }
                // Write-ahead logging is applied after construction, so both branches get the same
                // setting.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }
            8 -> {
                val dialog = target as RecoveryPermissionDialog
                AppHelpers.requestNotificationPermissionFromFragment(dialog, ClickHandler(dialog, 0))
                return Unit
            }
            9 -> {
                val registry = target as InstanceRegistry
                registry.scopeManager.clear()
                return Unit
            }
            10 -> {
                val state = target as androidx.lifecycle.i
                state.m = null
                return Unit
            }
            11 -> return c0_2.h(target as r0_2)
            16 -> {
                val lambda = target as File
                // Removal happens under FileCacheRegistry.lock and is keyed by absolute path.
                // Relative and absolute forms of the same file therefore remove the same entry.
                synchronized(FileCacheRegistry.lock) { FileCacheRegistry.cache.remove(lambda.getAbsolutePath()) }
                return Unit
            }
            18 -> {
                val value = target as CacheConstants
                // Packs three parts into one BigInteger: high above bit 64, mid in bits 32–63, low
                // in bits 0–31. For example, high=1, mid=2, low=3 gives 2^64 + 2·2^32 + 3. The
                // result is exact only while mid and low are non-negative and fit in 32 bits.
                val high = BigInteger.valueOf(value.high.toLong())
                val resultExpr = high.shiftLeft(32).or(BigInteger.valueOf(value.mid.toLong()))
                    .shiftLeft(32).or(BigInteger.valueOf(value.low.toLong()))
                return resultExpr
            }
            19 -> {
                val scope = target as CreationExtras
                // The scope is marked closed and its cached value dropped before its closeables
                // and registry entry are handled.
                scope.isClosed = true
                scope.cachedValue = null
                val registry = scope.registry
                val logger = registry.logger
                val scopeId = scope.id
                if (logger.isEnabled(LogLevel.DEBUG)) {
                    registry.logger.log("closing scope:'$scopeId'")
                }
                val closeables = scope.closeables
                val closeableIterator = closeables.iterator()
                // any element left in the list ends in an exception
                if (closeableIterator.hasNext()) {
                    HashCombiner.rejectElement(closeableIterator.next())
                    throw NullPointerException()
                }
                closeables.clear()

                val objects = registry.objects
                val scopeManager = objects.registry.scopeManager
                val values = (scopeManager.instances as ConcurrentHashMap<*, *>).values

                val scopesToClose = ArrayList<Any?>()
                for (e in values) {
                }
                val closeIterator = scopesToClose.iterator()
                if (closeIterator.hasNext()) {
                    HashCombiner.rejectElement(closeIterator.next())
                    throw NullPointerException()
                }
                // The scope is removed from the registry by id only after the checks above pass.
                objects.scopes.remove(scopeId)
                return Unit
            }
            20 -> return "| put parameters on stack ${target as StackParameters} "
            // Creates one null slot per parameter spec; an empty spec array gives an empty slot
            // array.
            21 -> return arrayOfNulls<ParameterSlot>((target as Array<ParameterSpec>).size)
            22 -> {
                val serializer = target as PolymorphicSerializer
                // The descriptor is named "kotlinx.serialization.Polymorphic" and tied to
                // baseClass, so the concrete serializer can be looked up by that base class.
                return ContextualDescriptor(
                    AppUtils.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic",
                        SerialKind.Instance,
                        emptyArray(),
                        MultiplexCallback(serializer, 26),
                    ),
                    serializer.baseClass,
                )
            }
            23 -> {
                val view: View = target as View
                val context: Context = view.context
                if (InAppUpdateUtil.appUpdateManager == null) {
                    // The component check runs under the SupportAppUtils class lock, so concurrent
                    // first calls build only one component.
                    val component = synchronized(SupportAppUtils::class.java) {
                        if (SupportAppUtils.component == null) {
                            val applicationContext = context.applicationContext
                            // applicationContext can be null; the view's own context is used then.
                            val appContext = applicationContext ?: context
                            SupportAppUtils.component = AppUpdateComponent(LocaleHelper(appContext, false, 5))
                        }
                        SupportAppUtils.component
                    }
                    // Cached in InAppUpdateUtil, so later clicks reuse the same manager.
                    InAppUpdateUtil.appUpdateManager = component!!.managerProvider.zza() as AppUpdateManager
                }
                val manager = InAppUpdateUtil.appUpdateManager
                if (manager != null) {
                    val packageName = manager.context.packageName
                    val service = manager.service
                    val session = service.session
                    // Without a session, error -9 is logged when PlayCore logging is enabled at
                    // level 6 (Log.ERROR), and a failed task is created.
                    if (session == null) {
                        val errorLogger = AppUpdateService.logger
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", ErrorHandler.format(errorLogger.tag, "onError(%d)", -9))
                        }
                        Tasks.forException<Any?>(UpdateException(-9))
                    } else {
                        AppUpdateService.logger.info("completeUpdate(%s)", packageName)
                        val source = TaskCompletionSource<Any?>()
                        val completeTask = UpdateTask(service, source, source, packageName, 1)
                        // Completion runs on the session handler's thread, so this call returns
                        // before the update finishes.
                        session.handler().post(UpdateTask(session, source, source, completeTask, 2))
                        source.task
                    }
                }
                // Returns Unit on every path; the task's outcome is not awaited here.
                return Unit
            }
            24 -> {
                val serialClassDescriptor = target as SerialClassDescriptor
                return SerializerUtils.findSerializer(serialClassDescriptor, serialClassDescriptor.typeArgs)
            }
            25 -> {
                val holder = target as NavControllerHolder
                return NavGraphProvider(holder.context, holder.destinationArgs)
            }
            else -> return NavDeepLink(target as String, null, null)
        }
    }
}
