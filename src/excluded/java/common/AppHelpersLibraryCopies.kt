package common

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.os.Binder
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.a0_2
import androidx.lifecycle.lifecycleScope
import appops.AppOpsHelper
import appops.AppOpsHelperQ
import app.bindings.RefreshListBinding
import com.syneza.statussaver.R
import com.syneza.statussaver.models.gallery.LanguageModel
import com.syneza.statussaver.models.gallery.MessageRecovery
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment
import compat.Checks
import compat.SignatureHelper
import com.syneza.statussaver.utils.localdb.MessageDao
import app.database.FieldAccessor
import emoji.EmojiFontConfig
import emoji.EmojiFontLoader
import emoji.SignatureHelper28
import enums.EntryList
import extras.EmptyExtras
import fonts.FontQuery
import app.gallery.coroutines.BusinessSaveSelectedCoroutine
import app.gallery.coroutines.WBImagesRefreshCoroutine
import graphics.TintCompat
import helpers.LibraryCalls
import helpers.showLoading
import http.HttpHeaders
import httputil.HeaderFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loader.LoaderStateModel
import modules.SerializerModule
import app.splitinstall.ReflectionUtils
import androidx.core.content.ContextCompat as DrawableLoader
import serial.ArrayValuesSerializer
import serial.BuiltinSerializers
import serial.CollectionSerializer
import serial.KeyValueMapSerializer
import serial.KeyValueSerializer
import serial.SerializerLookup
import serial.TripleValuesSerializer
import serialapi.ValueSerializer
import sheet.SwipeCallback
import splitcompat.LoaderException
import sqlite.DatabaseBuilder
import status.ClickHandler
import app.status.StatusFiles
import tooltip.TooltipApi26
import tooltip.TooltipHandler
import viewmodel.ModelProviderImpl
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Library internals that R8 merged into the companion of common.AppHelpers (kotlinx.serialization lookup, OkHttp headers, emoji2 font config, Room builder, Loader view model, MultiDex, AppOps, tooltip and Glide module helpers). No app code calls them; they stay out of the build and callers use the real libraries.
 */
class AppHelpersLibraryCopies {
    companion object {

        @JvmStatic
        fun Throwable.addSuppressedSafely(other: Throwable) {
            try {
                val method = Throwable::class.java
                    .getDeclaredMethod("addSuppressed", Throwable::class.java)
                method.invoke(this, other)
            } catch (_: Exception) {
            }
        }

        /**
         * From API 26 the platform tooltip is used and nothing below runs.
         */
        @JvmStatic
        fun setTooltipText(view: View, text: CharSequence?) {
            if (Build.VERSION.SDK_INT >= 26) {
                TooltipApi26.setTooltipText(view, text)
                return
            }
            val existingTooltip = TooltipHandler.pendingHandler
            // Drops a pending tooltip for this view so it can't appear after the text changes.
            if (existingTooltip != null && existingTooltip.anchor === view) {
                TooltipHandler.setPendingHandler(null)
            }
            // Null or empty text removes the tooltip. It hides any shown popup for this view and
            // clears long-click and hover handling, which leaves the view not long-clickable.
            if (TextUtils.isEmpty(text))
            {
                val existingPopup =
                    TooltipHandler.activeHandler
                if (existingPopup != null
                    && existingPopup.anchor === view
                ) {
                    existingPopup.hide()
                }
                view.setOnLongClickListener(null)
                view.isLongClickable =
                    false
                view.setOnHoverListener(null)
            } else  {
                // The new handler is not stored here.
                TooltipHandler(view, text)
            }
        }

        @JvmStatic
        fun enumEntries(entries: Array<out Enum<*>>): EntryList {
            return EntryList(entries)
        }

        @JvmStatic
        fun checkCallingPermission(context: Context, permission: String): Int {
            // The package name is passed only when the binder caller is this same process. For
            // another process it stays null, so checkAppOp derives it from the calling uid.
            val packageName =
                if (Binder.getCallingPid() == Process.myPid()) context.packageName else null
            return checkAppOp(
                context, permission, Binder.getCallingPid(), Binder.getCallingUid(), packageName
            )
        }

        /**
         * Gives a three-way answer. PERMISSION_DENIED (-1) means the runtime permission is refused
         * or the uid owns no package. PERMISSION_GRANTED (0) means the permission passed and
         * either it has no app op or that op is allowed. -2 means the permission passed but the op
         * did not allow it.
         */
        @JvmStatic
        fun checkAppOp(
            context: Context, permission: String, pid: Int, uid: Int, packageName: String?
        ): Int {
            var packageName = packageName
            // The plain permission check must stay first. A refused permission should be reported
            // as -1, never as -2, and it skips every app-op lookup.
            if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
                return PackageManager.PERMISSION_DENIED
            }
            // A permission with no matching app op is granted as soon as the permission check
            // above passes.
            val op = AppOpsHelper.opForPermission(permission) ?: return PackageManager.PERMISSION_GRANTED
            // A null package name is resolved from the uid, and only the first package listed for
            // that uid is checked. A uid that owns no packages is refused outright.
            if (packageName == null) {
                val packages = context.packageManager.getPackagesForUid(uid)
                if (packages == null || packages.isEmpty()) {
                    return PackageManager.PERMISSION_DENIED
                }
                packageName = packages[0]
            }
            val mode: Int
            // This branch applies only when the uid is this process's own and the package is this
            // app's. Every other caller gets a single op check against the resolved package.
            if (Process.myUid() == uid && context.packageName == packageName) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsManager = AppOpsHelperQ.appOpsManager(context)
                    // On API 29+ the first check uses the current calling uid. The second check
                    // runs only if the first returns MODE_ALLOWED; any other mode from the first
                    // check is returned as is.
                    val unproxiedMode = AppOpsHelperQ.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), packageName)
                    mode = if (unproxiedMode == AppOpsManager.MODE_ALLOWED) {
                        val attributionTag = AppOpsHelperQ.packageNameOf(context)
                        AppOpsHelperQ.checkOpNoThrow(appOpsManager, op, uid, attributionTag)
                    } else {
                        unproxiedMode
                    }
                } else {
                    val appOpsManager =
                        AppOpsHelper.systemService(context, AppOpsManager::class.java)
                    mode = AppOpsHelper.checkOp(appOpsManager, op, packageName)
                }
            } else {
                val appOpsManager =
                    AppOpsHelper.systemService(context, AppOpsManager::class.java)
                mode = AppOpsHelper.checkOp(appOpsManager, op, packageName)
            }
            // -2 means the permission is granted but the app op denies it
            return if (mode == AppOpsManager.MODE_ALLOWED) PackageManager.PERMISSION_GRANTED else -2
        }

        /**
         * A missing class becomes IllegalArgumentException. Reflective construction failures are
         * rethrown as RuntimeException naming the class.
         */
        @JvmStatic
        fun instantiateGlideModule(className: String) {
            try {
                val clazz = Class.forName(className)
                try {
                    val instance = clazz.getDeclaredConstructor().newInstance()
                    // The created instance is always reported as not being a GlideModule.
                    throw RuntimeException("Expected instanceof GlideModule, but found: $instance")

                } catch (e: InstantiationException) {
                    throwInstantiationError(clazz, e)
                } catch (e: IllegalAccessException) {
                    throwInstantiationError(clazz, e)
                } catch (e: NoSuchMethodException) {
                    throwInstantiationError(clazz, e)
                } catch (e: InvocationTargetException) {
                    throwInstantiationError(clazz, e)
                }
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
        }

        @JvmStatic
        fun throwInstantiationError(
            clazz: Class<*>, cause: ReflectiveOperationException
        ) {
            throw RuntimeException(
                "Unable to instantiate GlideModule implementation for $clazz", cause
            )
        }

        /**
         * Checks this process's own pid, uid and package, so checkAppOp takes its same-app branch.
         */
        @JvmStatic
        fun checkSelfAppOp(
            context: Context, permission: String
        ): Int {
            return checkAppOp(
                context,
                permission,
                Process.myPid(),
                Process.myUid(),
                context.packageName
            )
        }

        @JvmStatic
        fun tintDrawable(drawable: Drawable, tint: Int) {
            TintCompat.setTint(drawable, tint)
        }

        /**
         * The key follows the androidx default-key format plus the class name, so it resolves the
         * same LoaderStateModel a default provider would in this store. A class with no name is
         * rejected.
         */
        @JvmStatic
        fun getViewModel(viewModelStore: ViewModelStore): LoaderStateModel {
            val provider = ModelProviderImpl(viewModelStore, LoaderStateModel.FACTORY, EmptyExtras)
            val modelClass = LoaderStateModel::class
            val className = LibraryCalls.classNameOf(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return provider.getModel(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass
            ) as LoaderStateModel
        }

        /**
         * A null cursor is ignored. Runtime exceptions from close still propagate, and only
         * checked ones are swallowed.
         */
        @JvmStatic
        fun closeQuietly(cursor: Cursor?) {
            if (cursor != null) {
                try {
                    cursor.close()
                } catch (e: RuntimeException) {
                    throw e
                } catch (_: Exception) {
                }
            }
        }

        // Adds the parent folders of the given files to the class loader's native library search path.
        @JvmStatic
        fun installNativeLibraryDirs(loader: ClassLoader, files: HashSet<File>, pathElementMaker: a0_2) {
            if (files.isEmpty()) {
                return
            }
            val directories = HashSet<Any?>()
            for (file in files) {
                directories.add(file.parentFile)
            }
            // Both fields are reached by reflection, and a failure to read pathList is rethrown as
            // a LoaderException naming the field and loader type.
            val pathListField = ReflectionUtils.findField(loader, "pathList")
            val pathList = try {
                Any::class.java.cast(pathListField.get(loader))
            } catch (e: Exception) {
                throw LoaderException(
                    "Failed to get value of field " + pathListField.name + " of type " +
                            loader.javaClass.name + " on object of type " + Any::class.java.name, e
                )
            }
            val directoriesField = ReflectionUtils.findField(pathList, "nativeLibraryDirectories")
            val accessor = FieldAccessor(22, pathList, directoriesField, List::class.java)
            // The list is read, extended and written back as one step under a shared lock, so two
            // concurrent installs cannot drop each other's entries.
            synchronized(ReflectionUtils::class.java) {
                val current = ArrayList<Any?>(accessor.read() as Collection<*>)
                // Folders already on the list are removed from the set. After this, only new
                // folders are appended, and path elements are made only for them.
                directories.removeAll(current)
                current.addAll(directories)
                accessor.write(current)
            }
            val errors = ArrayList<IOException>()
            val elements = pathElementMaker.k(pathList, ArrayList(directories), errors)
            // The errors from making path elements are collected first, then raised together as
            // one LoaderException with each cause attached as suppressed. By this point the
            // directory list above has already been written.
            if (errors.isNotEmpty()) {
                val error = LoaderException("Error in makePathElements")
                for (i in 0 until errors.size) {
                    error.addSuppressedSafely(errors[i])
                }
                throw error
            }
            // The same lock as the directory update guards the write to nativeLibraryPathElements.
            synchronized(ReflectionUtils::class.java) {
                val elementsField = ReflectionUtils.findField(pathList, "nativeLibraryPathElements")
                val combined = ArrayList<Any>()
                (elementsField.get(pathList) as? Array<*>)?.filterNotNullTo(combined)
                elements.asList().filterNotNullTo(combined)
                ReflectionUtils.fieldAccessor(pathList, Any::class.java, "nativeLibraryPathElements")
                    .assign(combined)
            }
        }

        /**
         * elementClassifierIfArray must return a non-null KClass, otherwise the cast throws.
         */
        @JvmStatic
        fun <T> createSerializerForArray(
            elementClassifierIfArray: () -> Any?,
            elementSerializer: ValueSerializer<Any?>
        ): ValueSerializer<out Any?> {
            @Suppress("UNCHECKED_CAST")
            return ArrayValuesSerializer(elementClassifierIfArray.invoke() as KClass<Any>, elementSerializer)
        }

        @JvmStatic
        fun Class<*>.kotlinClassOf(): KClass<*> {
            return this.kotlin
        }

        /**
         * The serializers list must be ordered by type argument. Collections and arrays read index
         * 0, maps, entries and pairs read 0 and 1, and Triple reads 0 to 2. Fewer entries throw
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun KClass<*>.createSerializer(
            serializers: ArrayList<ValueSerializer<Any?>>, elementClassifierIfArray: () -> Any?
        ): ValueSerializer<out Any?>? {
            var serializer: ValueSerializer<out Any?>? = when (this) {
                Collection::class, List::class, MutableList::class, ArrayList::class -> CollectionSerializer(
                    serializers[0],
                    0
                )
                HashSet::class -> CollectionSerializer(
                    serializers[0],
                    1
                )
                Set::class, MutableSet::class, LinkedHashSet::class -> CollectionSerializer(
                    serializers[0],
                    2
                )
                HashMap::class -> KeyValueMapSerializer(
                    serializers[0], serializers[1], 0
                )
                Map::class, MutableMap::class, LinkedHashMap::class -> KeyValueMapSerializer(
                    serializers[0],
                    serializers[1],
                    1
                )
                Map.Entry::class -> KeyValueSerializer(serializers[0], serializers[1], 0)
                Pair::class -> KeyValueSerializer(serializers[0], serializers[1], 1)
                Triple::class -> TripleValuesSerializer(serializers[0], serializers[1], serializers[2])
                else -> if (javaClassOf().isArray) createSerializerForArray<Any?>(
                    elementClassifierIfArray, serializers[0]
                )
                else null
            }
            // When no built-in shape matches, the class's compiled serializer is looked up with
            // all argument serializers. The result can still be null.
            if (serializer == null) {
                serializer = SerializerLookup.compiledSerializer(this, *serializers.toTypedArray())
            }
            return serializer
        }

        @JvmStatic
        fun KClass<*>.requireSerializer(): ValueSerializer<*> {
            return serializerOrNull() ?: SerializerLookup.throwMissingSerializer(this)
        }

        @JvmStatic
        fun SerializerModule.requireTypeSerializer(type: KType): ValueSerializer<*> {
            return ReflectionUtils.serializerForType(this, type, true)
                ?: SerializerLookup.throwMissingSerializer(SerializerLookup.kclassOf(type))
        }

        /**
         * A compiled serializer takes precedence, and BuiltinSerializers is consulted only when
         * none exists.
         */
        @JvmStatic
        fun KClass<*>.serializerOrNull(): ValueSerializer<*>? {
            return SerializerLookup.compiledSerializer(this)
                ?: BuiltinSerializers.map[this] as ValueSerializer<*>?
        }

        @JvmStatic
        fun KClass<*>.javaClassOf(): Class<*> {
            return (this as ClassBasedDeclarationContainer).jClass
        }

        /**
         * Primitive classes are mapped to their boxed types, for example int to java.lang.Integer
         * and void to java.lang.Void. Non-primitive classes come back unchanged.
         */
        @JvmStatic
        fun KClass<*>.javaObjectTypeOf(): Class<*> {
            val jClass: Class<*> = (this as ClassBasedDeclarationContainer).jClass
            if (!jClass.isPrimitive) return jClass
            return when (jClass.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> jClass
            }
        }

        /**
         * Takes names at even indexes and values at odd ones, for example header("Accept",
         * "text/html"). An odd count is rejected.
         */
        @JvmStatic
        fun header(vararg namesAndValues: String): HttpHeaders {
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }

            // Make a defensive copy and clean it up.
            @Suppress("UNCHECKED_CAST")
            val cleaned = namesAndValues.clone() as Array<String>
            for (i in cleaned.indices) {
                // Java callers can pass null elements despite the String type.
                require(cleaned[i] != null) { "Headers cannot be null" }
                // Trimming happens before validation. " Accept " is stored as "Accept", and
                // surrounding spaces never reach the character checks.
                cleaned[i] = cleaned[i].trim()
            }

            for (i in cleaned.indices step 2) {
                val name = cleaned[i]
                val value = cleaned[i + 1]
                validateHeaderName(name)
                validateHeaderValue(value, name)
            }

            return HttpHeaders(cleaned)
        }

        /**
         * Names must be non-empty and contain only '!' (0x21) through '~' (0x7e). A space fails
         * and is reported as 0x20 with its index.
         */
        @JvmStatic
        fun validateHeaderName(name: String) {
            require(name.isNotEmpty()) { "name is empty" }
            for (i in name.indices) {
                val c = name[i]
                if (c < '!' || c >= '\u007f') {
                    throw IllegalArgumentException(
                        HeaderFormat.format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
                    )
                }
            }
        }

        /**
         * Values allow tab plus 0x20 through 0x7e, and an empty value passes. For sensitive
         * headers the value is left out of the error message.
         */
        @JvmStatic
        fun validateHeaderValue(value: String, name: String) {
            for (i in value.indices) {
                val c = value[i]
                if (c != '\t' && (c < ' ' || c >= '\u007f')) {
                    throw IllegalArgumentException(
                        HeaderFormat.format("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                                (if (HeaderFormat.isSensitiveHeader(name)) "" else ": $value")
                    )
                }
            }
        }

        /**
         * With isNullable true, every argument must resolve or requireTypeSerializer throws. With
         * false, one unresolved argument makes the whole result null. The result keeps the order
         * of typeArguments.
         */
        @JvmStatic
        fun SerializerModule.typeArgumentSerializers(
            typeArguments: List<KType>,
            isNullable: Boolean
        ): ArrayList<ValueSerializer<*>>? {
            if (isNullable) {
                return typeArguments.mapTo(ArrayList(typeArguments.size)) {
                    requireTypeSerializer(it)
                }
            }
            val serializers = ArrayList<ValueSerializer<*>>(typeArguments.size)
            for (argument in typeArguments) {
                serializers += ReflectionUtils.serializerForType(this, argument, false) ?: return null
            }
            return serializers
        }

        /**
         * Returns null when no system emoji font provider exists or its package can't be found.
         * All signing certificates go into one set.
         */
        @JvmStatic
        fun defaultEmojiConfig(context: Context): EmojiFontConfig? {
            val signatureHelper: SignatureHelper =
                if (Build.VERSION.SDK_INT >= 28) SignatureHelper28(2) else SignatureHelper(2)

            val packageManager: PackageManager = context.packageManager
            Checks.checkNotNull(packageManager, "Package manager required to locate emoji font provider")
            val providerInfo = getEmojiProviderInfo(packageManager)
            val fontQuery: FontQuery? = if (providerInfo != null) {
                try {
                    val authority = providerInfo.authority
                    val packageName = providerInfo.packageName
                    val signatures = signatureHelper.getSignatures(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    FontQuery(
                        authority, Collections.singletonList(certificates), packageName,
                        "emojicompat-emoji-font"
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            return if (fontQuery != null) EmojiFontConfig(EmojiFontLoader(context, fontQuery)) else null
        }

        // Returns the first emoji font provider that belongs to a system app, or null.
        private fun getEmojiProviderInfo(packageManager: PackageManager): ProviderInfo? {
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val resolveInfos: List<ResolveInfo> = packageManager.queryIntentContentProviders(intent, 0)
            for (resolveInfo in resolveInfos) {
                // Resolved entries without provider info are skipped. The first one from a system
                // app wins, in the order PackageManager returns them.
                val providerInfo = resolveInfo.providerInfo ?: continue
                val applicationInfo: ApplicationInfo? = providerInfo.applicationInfo
                if (applicationInfo != null &&
                    (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                ) {
                    return providerInfo
                }
            }
            return null
        }

        /**
         * A null, empty or whitespace-only name is rejected before any builder is made.
         */
        @JvmStatic
        fun buildDatabaseBuilder(
            context: Context, klass: Class<*>, name: String?
        ): DatabaseBuilder {
            if (name.isNullOrBlank()) {
                throw IllegalArgumentException(
                    "Cannot build a database with null or empty name." +
                            " If you are trying to create an in memory database, use Room" +
                            ".inMemoryDatabaseBuilder"
                )
            }
            return DatabaseBuilder(context, klass, name)
        }

    }
}
