// Stand-in for the runtime's serde package: field descriptors and the serializer and deserializer
// interfaces that the generated transforms call. The JSON implementation is in json/.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant

enum class SerialKind { Boolean, Integer, Double, String, List, Map, Struct, Timestamp }

interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, vararg traits: FieldTrait) {
    val traits: List<FieldTrait> = traits.toList()
    var index: Int = -1
        internal set
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }

        internal fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields)
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}

interface SdkSerializable {
    fun serialize(serializer: Serializer)
}

interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
    fun serializeString(value: String)
    fun serializeSdkSerializable(value: SdkSerializable)
}

interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun field(descriptor: SdkFieldDescriptor, value: Int)
    fun field(descriptor: SdkFieldDescriptor, value: Instant)
    fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    fun listField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit)
    fun endStruct()
}

fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, asSdkSerializable(value, serializeFn))
}

fun <T> asSdkSerializable(value: T, serializeFn: (Serializer, T) -> Unit): SdkSerializable = object : SdkSerializable {
    override fun serialize(serializer: Serializer) = serializeFn(serializer, value)
}

@JvmName("toSdkSerializable")
fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable = asSdkSerializable(this, serializeFn)

interface PrimitiveDeserializer {
    fun deserializeString(): String
    fun deserializeInt(): Int
    fun deserializeBoolean(): Boolean
    fun deserializeDouble(): Double
    fun deserializeNull(): Nothing?
}

interface FieldIterator : PrimitiveDeserializer {
    /** The index of the next field's descriptor, an index no field has for an unknown key, or null at the end. */
    fun findNextFieldIndex(): Int?
    fun skipValue()
}

interface ElementIterator : PrimitiveDeserializer {
    fun hasNextElement(): Boolean
    fun nextHasValue(): Boolean
}

interface EntryIterator : PrimitiveDeserializer {
    fun hasNextEntry(): Boolean
    fun key(): String
    fun nextHasValue(): Boolean
}

interface Deserializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun beginList(descriptor: SdkFieldDescriptor): ElementIterator
    fun beginMap(descriptor: SdkFieldDescriptor): EntryIterator
}

inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T = beginStruct(descriptor).block()

inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T = beginList(descriptor).block()

inline fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: EntryIterator.() -> T): T = beginMap(descriptor).block()
