/*
 * Packs several unrelated zero-argument function bodies into one class: each instance stores a
 * numeric kind and two untyped operands, and invoke casts those operands to the types that kind's
 * branch expects and runs it. The secondary constructors fix the kind and the operand order for
 * kinds 1, 7, 8 and 9. The other kinds must be built through the primary constructor with matching
 * operands. Branches either act for their side effects and return Unit, or build a value: a
 * string, a File, a serializer, a descriptor or a name-to-index map.
 */
package app.startup2

import android.content.Context
import app.callbacks.MultiplexCallback
import app.database.FieldAccessor
import app.datastore.DataStoreDelegate
import app.di.KoinModules
import app.net.BillingFlowParamsBuilder
import app.serialization.Serializer
import app.serialization2.EnumDescriptor
import app.serialization2.EnumSerializer
import app.serialization2.SerializerAdapter
import app.serialization2.SerializerHolder
import app.state.ConstraintController
import app.state.ValueDispatcher
import caching.AccessorCache
import com.bumptech.glide.d_2
import com.permissionx.guolindev.request.InvisibleFragment
import descriptors.PrimitiveKind
import descriptors.SerialDescriptor
import descriptors.StructureKinds
import format.AlternativeNames
import format.Format
import java.io.File
import naming.DescriptorNames
import navigation.BackStackEntry
import navigation.NavigationState
import qualifier.ScopeQualifier
import reflection.ClassToken
import util.AppUtils

// Several small lambdas share this class; [kind] selects which body runs.
internal class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {

    constructor(starter: ModuleStarter) : this(1, starter, KoinModules.modules)
    /**
     * The operands are swapped here so that the name becomes first and the descriptor second,
     * which is the order the kind 7 branch casts them in.
     */
    constructor(descriptor: EnumDescriptor<*>, name: String) : this(7, name, descriptor)
    constructor(serializer: SerializerHolder<*>) : this(8, "kotlin.Unit", serializer)
    constructor(entry: NavigationState, destination: BackStackEntry, inclusive: Boolean) : this(9, entry, destination)

    /**
     * Operand types are checked only by the casts below, so a wrong pairing of kind and operands
     * fails with ClassCastException when invoked, not when constructed.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // This branch only formats a log line from the id and qualifier; it creates nothing.
            0 -> "|- create scope - id:'${first as String}' q:${second as ScopeQualifier}"

            1 -> {
                val starter = first as ModuleStarter
                // Overriding of existing definitions is allowed exactly when the starter's
                // eagerEnabled flag is set.
                starter.registry.loadModules(second as List<Nothing>, allowOverride = starter.eagerEnabled)
                Unit
            }

            2 -> {
                val fragment = first as InvisibleFragment
                val result = second as Map<String, Boolean>
                // Nothing in the result map is applied unless fragment.b() returns true.
                if (fragment.b()) {
                    val controller = fragment.pb
                    // The granted set is rebuilt from this result alone.
                    controller.grantedPermissions.clear()
                    val temporaryDeniedList = arrayListOf<String>()
                    val permanentDeniedList = arrayListOf<String>()
                    // Each key lands in exactly one bucket. A grant clears it from both denied
                    // sets. A denial for which a rationale may still be shown counts as temporary.
                    // Any other denial counts as permanent and leaves the temporary set.
                    for ((key, value) in result) {
                        if (value) {
                            controller.grantedPermissions.add(key)
                            controller.deniedPermissions.remove(key)
                            controller.permanentDeniedPermissions.remove(key)
                        } else if (fragment.shouldShowRequestPermissionRationale(key)) {
                            temporaryDeniedList.add(key)
                            controller.deniedPermissions.add(key)
                        } else {
                            permanentDeniedList.add(key)
                            controller.permanentDeniedPermissions.add(key)
                            controller.deniedPermissions.remove(key)
                        }
                    }
                    // Both denied sets are copied into a new list so the loop below can remove
                    // entries from deniedPermissions while iterating.
                    val allDeniedPermissions = arrayListOf<String>().apply {
                        addAll(controller.deniedPermissions)
                        addAll(controller.permanentDeniedPermissions)
                    }
                    for (deniedPermission in allDeniedPermissions) {
                        fragment.context?.let { context ->
                            if (d_2.p(context, deniedPermission)) {
                                controller.deniedPermissions.remove(deniedPermission)
                                controller.grantedPermissions.add(deniedPermission)
                            }
                        }
                    }
                    // Completion is judged by counts, not contents: for example, 3 requested and 3
                    // granted finishes the task at once.
                    if (controller.grantedPermissions.size == controller.requestedPermissions.size) {
                        fragment.task.finish()
                    } else {
                        // True when this round produced a permanent denial or when earlier
                        // permissions are still pending on the settings screen.
                        val isTemporaryDenied = permanentDeniedList.isNotEmpty() || controller.pendingSettingsPermissions.isNotEmpty()
                        if (controller.forwardToSettingsCallback != null && isTemporaryDenied) {
                            controller.pendingSettingsPermissions.clear()
                            val callback = controller.forwardToSettingsCallback!!
                            // The callback gets a copy of the permanently denied set. The task
                            // finishes immediately unless dialogShown is true after this call.
                            callback.b(fragment.task.forwardScope as BillingFlowParamsBuilder, ArrayList(controller.permanentDeniedPermissions))
                            if (!controller.dialogShown) {
                                fragment.task.finish()
                            }
                        } else {
                            fragment.task.finish()
                        }
                        // Reset so the next result starts with the flag cleared.
                        controller.dialogShown = false
                    }
                }
                Unit
            }

            3 -> {
                val context = first as Context
                val delegate = second as DataStoreDelegate
                // For example, a delegate named "settings" maps to
                // filesDir/datastore/settings.preferences_pb. Only the File object is built, and
                // nothing is created on disk.
                val fileName = "${delegate.name}.preferences_pb"
                File(context.applicationContext.filesDir, "datastore/$fileName")
            }

            4 -> {
                val cache = first as AccessorCache
                // The instance is created on the first run; later runs keep that first instance.
                if (cache.instance == null) {
                    cache.instance = cache.create(second as FieldAccessor)
                }
                Unit
            }

            5 -> {
                val constraintController = first as ConstraintController
                val observer = second as ValueDispatcher
                val tracker = constraintController.tracker
                // Under the tracker's lock, tracking stops only if this call actually removed the
                // observer and it was the last listener. Removing an absent observer changes
                // nothing.
                synchronized(tracker.lock) {
                    if (tracker.listeners.remove(observer) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                Unit
            }

            6 -> {
                val descriptor = first as BillingFlowParamsBuilder
                val createFactory = descriptor.factory as (ClassToken) -> Serializer
                val serializer = second as ClassToken
                // The stored factory is applied to the class token, and its serializer is wrapped
                // in an adapter.
                SerializerAdapter(createFactory.invoke(serializer))
            }

            7 -> {
                val name = first as String
                val descriptor = second as EnumDescriptor<*>
                // Capacity equals the number of enum values. Each value's name is added in
                // declaration order with the flag false.
                EnumSerializer<Any>(name, descriptor.values.size).also { enumSerializer ->
                    descriptor.values.forEach { value ->
                        enumSerializer.addElement(value.name, false)
                    }
                }
            }

            8 -> {
                val name = first as String
                val kind = StructureKinds.objectKind
                val typeParams = emptyArray<SerialDescriptor>()
                val serializer = second as SerializerHolder<*>
                val builder = MultiplexCallback(serializer, 28)
                // The descriptor is built with object kind, no type parameters, and a builder
                // wrapping the serializer holder.
                AppUtils.buildDescriptor(name, kind, typeParams, builder)
            }

            9 -> {
                val navigator = first as NavigationState
                val popUpTo = second as BackStackEntry
                navigator.popEntry(popUpTo)
                Unit
            }

            else -> {
                // Any kind without its own branch lands here and builds a map from element names
                // to element indices.
                val result = LinkedHashMap<String, Int>()
                val desc = first as SerialDescriptor
                val configuration = second as Format

                // Case folding applies only to enum descriptors when the format enables
                // case-insensitive enums. For example, constants A and B then map "a" to 0 and "b"
                // to 1.
                val caseInsensitive = configuration.settings.caseInsensitiveEnums && desc.kind == PrimitiveKind.enumKind
                DescriptorNames.validate(desc, configuration)
                for (i in 0 until desc.elementCount()) {
                    val alternativeNamesMap = desc.elementAnnotations(i)
                    @Suppress("UNCHECKED_CAST")
                    val alternativeNamesMapAsString = alternativeNamesMap.filterIsInstance<AlternativeNames>()
                    // singleOrNull means an element with no AlternativeNames annotation, or with
                    // more than one, contributes no alternative names.
                    val names = alternativeNamesMapAsString.singleOrNull()?.names
                    if (names != null) {
                        for (name in names) {
                            val key = if (caseInsensitive) name.lowercase() else name
                            DescriptorNames.putName(result, desc, key, i)
                        }
                    }
                    // Plain element names are added only in case-insensitive mode; otherwise the
                    // map holds alternative names only.
                    if (caseInsensitive) {
                        DescriptorNames.putName(result, desc, desc.elementName(i).lowercase(), i)
                    }
                }
                // An empty result is replaced by the shared empty map instead of the empty
                // LinkedHashMap.
                return result.ifEmpty { emptyMap<String, Int>() }
            }
        }
    }
}
