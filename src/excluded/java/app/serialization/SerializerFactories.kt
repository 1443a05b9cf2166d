/*
 * Builds four shared providers once, when the object is first accessed: serializer providers
 * around SerializerFactory and descriptor providers around PolymorphicSerializerFactory, each in a
 * non-null and a nullable form. PlatformFlags.enabled, read at that moment, picks the wrapper
 * class for every field, so later changes to the flag do not affect them.
 */
package app.serialization

import app.net.BillingFlowParamsBuilder
import app.serialization2.DescriptorProvider
import app.serialization2.PlatformFlags
import app.serialization2.SerializerProvider
import app.utils2.BackgroundTask
import app.utils2.ProductDetailsParamsBuilder
import app.utils2.QueryProductBuilder

public object SerializerFactories {
    @JvmField
    val nonNullSerializerProvider: SerializerProvider = if (PlatformFlags.enabled) BillingFlowParamsBuilder(SerializerFactory.INSTANCE) else QueryProductBuilder(SerializerFactory.INSTANCE)

    @JvmField
    val nullableSerializerProvider: SerializerProvider = if (PlatformFlags.enabled) BillingFlowParamsBuilder(SerializerFactory.NULLABLE_INSTANCE) else QueryProductBuilder(SerializerFactory.NULLABLE_INSTANCE)

    @JvmField
    val nonNullDescriptorProvider: DescriptorProvider = if (PlatformFlags.enabled) ProductDetailsParamsBuilder(PolymorphicSerializerFactory.INSTANCE) else BackgroundTask(PolymorphicSerializerFactory.INSTANCE)

    @JvmField
    val nullableDescriptorProvider: DescriptorProvider = if (PlatformFlags.enabled) ProductDetailsParamsBuilder(PolymorphicSerializerFactory.NULLABLE_INSTANCE) else BackgroundTask(PolymorphicSerializerFactory.NULLABLE_INSTANCE)
}
