/*
 * Small stateless helpers that forward to several ad, billing and logging libraries. They join
 * prefixes and values into one message or StringBuilder, compute encoded-size totals, and wrap
 * single reads from a Parcel, a Bundle or resources. Each helper stands alone, and none of them
 * holds state.
 */
package com.bykv.vk.openvk.preload.geckox.util

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.widget.RelativeLayout
import com.bytedance.sdk.component.adexpress.dynamic.uR.FA
import com.bytedance.sdk.openadsdk.yBV.NOt.ZRu
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzdo
import com.google.android.gms.internal.ads.zzgww
import com.google.android.gms.internal.play_billing.zzby
import com.google.protobuf.CodedOutputStream
import com.ironsource.l9_2
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.sdk.utils.Logger
import com.mbridge.msdk.c.g_2
import com.mbridge.msdk.c.h_2
import com.mbridge.msdk.foundation.controller.c_2
import com.mbridge.msdk.foundation.same.report.k_2
import com.mbridge.msdk.foundation.tools.af
import com.mbridge.msdk.foundation.tools.ak
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics

object GeckoUtils {

    @JvmStatic
    public fun logIntPrefixed(type: Int, prefix: String, tag: String) {
        af.a(tag, "$prefix$type")
    }

    @JvmStatic
    public fun resolveWithConfig(config: h_2): g_2? = config.b(c_2.m().k())

    @JvmStatic
    public fun concatToBuilder(
        prefix: String,
        middle: String,
        suffix: String
    ): StringBuilder = StringBuilder(prefix)
        .append(middle)
        .append(suffix)

    @JvmStatic
    public fun logStringPrefixedWarn(prefix: String, type: String, tag: String) {
        af.b(tag, "$prefix$type")
    }

    @JvmStatic
    public fun logStringPrefixedInfo(prefix: String, suffix: String, tag: String) {
        af.a(tag, "$prefix$suffix")
    }

    /**
     * Only types 4 and 5 pass, and types 1 to 3 return false. Any other value, for example 0 or 6,
     * throws NullPointerException, so callers must stay within 1 to 5.
     */
    @JvmStatic
    public fun isValidType(type: Int): Boolean {
        return when (type) {
            1 -> false
            2 -> false
            3 -> false
            4 -> true
            5 -> true
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    public fun logErrorAndStart(prefix: String, e: Throwable): StringBuilder {
        l9_2.d().a(e)
        return StringBuilder(prefix)
    }

    @JvmStatic
    public fun dpToPx(dp: Float): Int = ak.a(c_2.m().c(), dp)

    @JvmStatic
    public fun adsSizeSum(value: Int, first: Int, second: Int): Int = zzgww.zzD(value) + first + second

    /**
     * computeUInt32SizeNoTag gives the varint length of value, from 1 to 5 bytes. For example, 300
     * takes 2 bytes, so protoSizeSum(300, 1, 2, 3) returns 8. A negative value counts as a large
     * unsigned number and takes 5 bytes.
     */
    @JvmStatic
    public fun protoSizeSum(value: Int, first: Int, second: Int, third: Int): Int =
        CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third

    @JvmStatic
    public fun createWithValue(value: String): ZRu {
        val item = ZRu()
        item.NOt(value)
        return item
    }

    @JvmStatic
    public fun readObjectWrapper(parcel: Parcel): IObjectWrapper? {
        val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return wrapper
    }

    @JvmStatic
    public fun buildReport(key: String): k_2? = k_2.a_2(key).a()

    @JvmStatic
    public fun getStringChecked(context: Context, resId: Int, expression: String): String {
        val string = context.resources.getString(resId)
        Intrinsics.checkNotNullExpressionValue(string, expression)
        return string
    }

    @JvmStatic
    public fun appendMessage(e: Exception, builder: StringBuilder): String {
        builder.append(e.message)
        return builder.toString()
    }

    @JvmStatic
    public fun appendAll(builder: StringBuilder, first: String, second: String, third: String): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        return builder.toString()
    }

    @JvmStatic
    public fun singleEntryMap(key: String, value: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        map[key] = value
        return map
    }

    @JvmStatic
    public fun adsLogIntPrefixed(value: Int, prefix: String, tag: String) {
        zzdo.zzf(tag, "$prefix$value")
    }

    @JvmStatic
    public fun putCurrentTime(bundle: Bundle, key: String) {
        bundle.putLong(key, zzv.zzC().currentTimeMillis())
    }

    // Only null passes this check.
    @JvmStatic
    public fun requireNullParcelable(parcelable: Parcelable?) {
        if (parcelable != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    public fun appendMessageAndLogWarn(e: Exception, builder: StringBuilder, tag: String) {
        builder.append(e.message)
        af.b(tag, builder.toString())
    }

    @JvmStatic
    public fun addRuleForIdSuffix(id: String, start: Int, params: RelativeLayout.LayoutParams, verb: Int) {
        params.addRule(verb, id.substring(start).hashCode())
    }

    @JvmStatic
    public fun adsLogWithSuffix(value: String?, prefix: String, tag: String) {
        zzdo.zzf(tag, prefix + value)
    }

    @JvmStatic
    public fun logInfoConcat(first: String, second: String, third: String, tag: String) {
        Logger.i(tag, "$first$second$third")
    }

    @JvmStatic
    public fun logThrowableWarn(prefix: String, tag: String, e: Throwable?) {
        af.b(tag, "$prefix$e")
    }

    @JvmStatic
    public fun appendAndLogVerbose(builder: StringBuilder, first: String, second: String, log: IronLog) {
        builder.append(first)
        builder.append(second)
        log.verbose(builder.toString())
    }

    @JvmStatic
    public fun appendMessageAndLogInfo(e: Throwable, builder: StringBuilder, tag: String) {
        builder.append(e.message)
        af.a(tag, builder.toString())
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null value matches an element whose value
     * is also null.
     */
    @JvmStatic
    public fun hasMatchingValue(element: FA, value: String?): Boolean = TextUtils.equals(element.aT().NOt(), value)

    @JvmStatic
    public fun billingSizeSum(value: Int, first: Int, second: Int): Int = zzby.zzw(value) + first + second
}
