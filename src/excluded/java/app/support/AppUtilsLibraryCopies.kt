package app.support

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.media.session.b_2
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.a0_2
import androidx.lifecycle.lifecycleScope
import app.ads.AdBuilder
import app.ads.AdRequestParams
import app.args.ArgumentState
import app.callbacks2.ClickHandler
import app.internal.immutableListOf
import app.logging.logDebug
import app.notification.NotificationHelper
import app.serialization.PolymorphicSerializer
import app.serialization2.Decoder
import app.serialization2.Encoder
import app.serialization2.SerializerBase
import app.serialization2.throwSubtypeError
import app.splitinstall.ReflectionUtils
import app.status.StatusFiles
import app.swipe.SwipeCallback
import app.threading.PriorityThreadFactory
import app.tls.CertificateHolder
import app.tls.CipherSuite
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.syneza.statussaver.models.config.AdExperiment
import com.syneza.statussaver.ui.activities.main.HomeActivity
import com.syneza.statussaver.ui.activities.preview.StatusPreviewActivity
import com.syneza.statussaver.ui.activities.startup.StartupActivity
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment
import com.inmobi.compliance.InMobiPrivacyCompliance
import java.io.File
import java.io.IOException
import java.lang.reflect.Field
import java.security.cert.Certificate
import java.util.Arrays
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlinx.coroutines.launch

/**
 * Library internals that R8 merged into the companion of app.support.AppUtils (InMobi adapter request params, kotlinx.serialization polymorphic errors, OkHttp TLS session, Room trigger names, AppCompat input-connection walk, Glide media-uri check, SplitCompat dex install). Only library copies call them; they stay out of the build.
 */
class AppUtilsLibraryCopies {
    companion object {

        /**
         * Copies the bundle's values, skipping any key containing IABUSPrivacy_String. The stored
         * US privacy string goes to InMobiPrivacyCompliance instead. A non-String value is stored
         * as null.
         */
        @JvmStatic
        fun buildAdRequestParams(context: Context, s: String?, bundle: Bundle?): AdRequestParams {
            val hashMap = HashMap<String, String?>()
            if (bundle != null && bundle.keySet() != null) {
                for (key in bundle.keySet()) {
                    if (!key.contains("IABUSPrivacy_String")) {
                        hashMap[key] = bundle.getString(key)
                    }
                }
            }
            context.getSharedPreferences("NonNullPackage", 0).getString("IABUSPrivacy_String", null)
                ?.let {
                    InMobiPrivacyCompliance.setUSPrivacyString(
                        it
                    )
                }
            // These keys are written after the bundle copy, so they overwrite bundle entries with
            // the same names.
            hashMap["tp"] = s
            hashMap["tp-ver"] = MobileAds.getVersion().toString()
            // "1" only when the tag is TRUE. Both false and unspecified give "0".
            if (MobileAds.getRequestConfiguration().tagForChildDirectedTreatment ==
                RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
            ) {
                hashMap["coppa"] = "1"
            } else {
                hashMap["coppa"] = "0"
            }
            return AdRequestParams(hashMap)
        }

        /**
         * Throws IllegalStateException while pending is non-null. Otherwise it flushes and seals
         * the builder, then returns it only when depth > 0, else the shared EMPTY.
         */
        @JvmStatic
        fun AdBuilder.build(): AdBuilder {
            if (pending != null) throw IllegalStateException()
            flush()
            sealed = true
            return if (depth > 0) this else AdBuilder.EMPTY
        }

        /**
         * Always throws, reporting discriminatorValue as an unregistered subtype of the base
         * class. A receiver that is not a PolymorphicSerializer fails with ClassCastException
         * first.
         */
        @JvmStatic
        fun SerializerBase.decodePolymorphic(composite: Decoder, discriminatorValue: String?): Nothing {
            val decoder = composite.provider
            throwSubtypeError(discriminatorValue, (this as PolymorphicSerializer).baseClass)
        }

        @JvmStatic
        fun SerializerBase.encodePolymorphic(composite: Encoder, value: Any): Nothing {
            val encoder = composite.provider
            val baseClass = (this as PolymorphicSerializer).baseClass
            // Anonymous and local classes have no simple name, so the KClass string is reported
            // instead.
            val className = value::class.simpleName ?: value::class.toString()
            throwSubtypeError(className, baseClass)
        }

        /**
         * Converts an SSLSession into a CertificateHolder. A null cipher suite or protocol throws
         * IllegalStateException. The NULL cipher suites and protocol "NONE", which a session
         * reports when nothing was negotiated, throw IOException instead.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun SSLSession.toTlsSession(): CertificateHolder {
            val cipherSuiteString =
                cipherSuite ?: throw IllegalStateException("cipherSuite == null")

            if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteString == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuiteString")
            }

            val cipherSuite = CipherSuite.forJavaName(cipherSuiteString)

            val tlsVersionString =
                protocol ?: throw IllegalStateException("tlsVersion == null")

            if ("NONE" == tlsVersionString) throw IOException("tlsVersion == NONE")

            val tlsVersion = b_2.r(tlsVersionString)

            // An unverified peer has no certificate chain.
            val peerCertificatesCopy: List<Certificate> = try {
                peerCertificates?.let { immutableListOf(*it) } ?: emptyList()
            } catch (e: SSLPeerUnverifiedException) {
                emptyList()
            }

            return CertificateHolder(
                tlsVersion = tlsVersion,
                cipherSuite = cipherSuite,
                localCertificates = localCertificates?.let { immutableListOf(*it) } ?: emptyList(),
                peerCertificates = { peerCertificatesCopy }
            )
        }

        @JvmStatic
        fun buildTriggerName(tableName: String, triggerType: String): String {
            // Backtick-quoted identifier, e.g. ("user", "INSERT") gives
            // `room_table_modification_trigger_user_INSERT`.
            return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }

        @JvmStatic
        fun Long.hashLong(): Int {
            // Folds the high 32 bits onto the low ones. E.g. 0x1_0000_0002 gives 1 xor 2 = 3.
            return (this xor (this ushr 32)).toInt()
        }

        @JvmStatic
        fun Uri?.isMediaUri(): Boolean {
            // A null Uri gives false, since a null scheme never equals "content". The comparison
            // is case-sensitive.
            return this?.scheme.equals("content") && this?.authority.equals(MediaStore.AUTHORITY)
        }

        @JvmStatic
        fun <T> singletonList2(element: T): List<T> = java.util.Collections.singletonList(
            element
        )

        @JvmStatic
        fun filterMissingArguments(
            arguments: Map<String, ArgumentState>,
            isArgumentMissing: (String) -> Boolean,
        ): ArrayList<String> {
            // consider only required (no defaults, not optional)
            val required = arguments.filterValues { !it.hasDefault && !it.isOptional }.keys
            // Keeps the map's key order. The result is empty when no required argument is missing.
            return required.filterTo(ArrayList(), isArgumentMissing)
        }

        @JvmStatic
        fun InputConnection?.walkParentViews(editorInfo: EditorInfo, v: View) {
            if (this != null && editorInfo.hintText == null) {
                var parent = v.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * Appends dexFile to the loader's dexElements through reflection so its classes can be
         * loaded. Returns true when the file is already present or has been added. Returns false
         * when it is not optimized and forceReinstall is false.
         */
        @JvmStatic
        fun installSplitDex(
            loader: ClassLoader, optimizedDir: File, dexFile: File,
            forceReinstall: Boolean, makeHelper: a0_2,
            fieldName: String, dexOptHelper: a0_2
        ): Boolean {
            val suppressedExceptions = java.util.ArrayList<IOException>()

            val pathListField = ReflectionUtils.findField(loader, "pathList")
            val pathList = try {
                pathListField.get(loader)
            } catch (e: Exception) {
                throw ClickHandler(
                    "Failed to get value of field " + pathListField.name + " of type " +
                        loader.javaClass.name + " on object of type " + Any::class.java.name,
                    e
                )
            }
            val dexElementsField =
                ReflectionUtils.findFieldOf(pathList, Any::class.java, "dexElements")
            val dexElements = Arrays.asList(*dexElementsField.get() as Array<Any>)
            val files = dexElements.map { element ->
                val field = ReflectionUtils.findField(element, fieldName)
                try {
                    field.get(element) as File?
                } catch (e: Exception) {
                    throw ClickHandler(
                        "Failed to get value of field " + field.name + " of type " +
                            element.javaClass.name + " on object of type " + File::class.java.name,
                        e
                    )
                }
            }
            // Existing elements are matched by their File field, so a repeat call for the same
            // file changes nothing and returns true.
            if (files.contains(dexFile)) return true

            // dexOptHelper is consulted only when forceReinstall is false. A false answer leaves
            // the loader untouched.
            if (!forceReinstall && !dexOptHelper.i(pathList, dexFile, optimizedDir)) {
                Log.w(
                    "SplitCompat",
                    "Should be optimized ${dexFile.path}"
                )
                return false
            }
            val newElements = makeHelper.j(
                pathList, // DexPathList
                java.util.ArrayList(java.util.Collections.singleton(dexFile)), // files
                optimizedDir, suppressedExceptions
            )
            // New elements are added before the failure check, so whatever was created from the
            // file stays installed even when the exception below is thrown.
            dexElementsField.addElements(Arrays.asList(*newElements))
            // Each collected IOException is logged and attached as suppressed to one ClickHandler.
            // The exceptions are also appended to dexElementsSuppressedExceptions before that
            // ClickHandler is thrown.
            if (suppressedExceptions.isNotEmpty()) {
                val safeOriginalExceptions: ClickHandler =
                    ClickHandler("DexPathList.makeDexElement failed")
                val count = suppressedExceptions.size
                for (i in 0 until count) {
                    val safeOriginalFailure = suppressedExceptions[i]
                    Log.e(
                        "SplitCompat",
                        "DexPathList.makeDexElement failed",
                        safeOriginalFailure
                    )

                    // addSuppressed is called reflectively. If the lookup or the call fails, that
                    // cause is not attached, but it was already logged above.
                    try {
                        val addSuppressedMethod = java.lang.Throwable::class.java.getDeclaredMethod(
                            "addSuppressed",
                            java.lang.Throwable::class.java
                        )
                        addSuppressedMethod.invoke(safeOriginalExceptions, safeOriginalFailure)
                    } catch (safeAddFailure: java.lang.Exception) {
                        // Ignore silently
                    }
                }

                ReflectionUtils.findFieldOf(
                    pathList,
                    java.io.IOException::class.java,
                    "dexElementsSuppressedExceptions"
                ).addElements(suppressedExceptions)

                throw safeOriginalExceptions
            }
            return true
        }

        @JvmField
        var remoteDecoder: AppHelpers? = null

        @JvmStatic
        val executor: ThreadPoolExecutor
            @Synchronized get() {
                // Created on first use. The single thread runs tasks one at a time in FIFO order
                // from an unbounded queue. The core thread exits after 10 s idle and is recreated
                // on the next task.
                if (sharedExecutor == null) {
                    val threadPoolExecutor = ThreadPoolExecutor(
                        1,
                        1,
                        10L,
                        TimeUnit.SECONDS,
                        LinkedBlockingQueue(),
                        PriorityThreadFactory(1)
                    )
                    threadPoolExecutor.allowCoreThreadTimeOut(true)
                    sharedExecutor = threadPoolExecutor
                }
                return sharedExecutor as ThreadPoolExecutor
            }
    }
}
