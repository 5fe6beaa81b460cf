// Stand-in for the runtime's JSON serde: the serializer and deserializer that the transforms call,
// handing the reading and writing on to jackson-core's streaming parser and generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.EntryIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

class JsonSerialName(val name: String) : FieldTrait

private val jsonFactory = JsonFactory()

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().first().name

class JsonSerializer : Serializer, StructSerializer {
    private val buffer = ByteArrayOutputStream()
    private val generator = jsonFactory.createGenerator(buffer)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { generator.writeStartObject() }

    override fun endStruct() = generator.writeEndObject()

    override fun serializeString(value: String) = generator.writeString(value)

    override fun serializeSdkSerializable(value: SdkSerializable) = value.serialize(this)

    override fun field(descriptor: SdkFieldDescriptor, value: String) = generator.writeStringField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Int) = generator.writeNumberField(descriptor.serialName, value)

    override fun field(descriptor: SdkFieldDescriptor, value: Instant) {
        generator.writeFieldName(descriptor.serialName)
        generator.writeNumber(value.toEpochSecondsString())
    }

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        generator.writeFieldName(descriptor.serialName)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: Serializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName)
        block()
        generator.writeEndArray()
    }

    fun toByteArray(): ByteArray {
        generator.flush()
        return buffer.toByteArray()
    }
}

/**
 * Reads one token ahead, so that a value's first token is consumed only by the call that reads
 * the value.
 */
class JsonDeserializer(payload: ByteArray) : Deserializer, ElementIterator, EntryIterator {
    private val parser = jsonFactory.createParser(payload)
    private var peeked: JsonToken? = null

    private fun peek(): JsonToken? {
        if (peeked == null) peeked = parser.nextToken()
        return peeked
    }

    private fun next(): JsonToken? = peek().also { peeked = null }

    private fun consumeIf(token: JsonToken): Boolean = (peek() == token).also { if (it) next() }

    private fun expect(valid: Boolean, what: String) = check(valid) { "expected $what but found ${parser.currentToken()}" }

    override fun beginStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        expect(next() == JsonToken.START_OBJECT, "an object")
        return StructIterator(descriptor)
    }

    override fun beginList(descriptor: SdkFieldDescriptor): ElementIterator = apply { expect(next() == JsonToken.START_ARRAY, "an array") }

    override fun beginMap(descriptor: SdkFieldDescriptor): EntryIterator = apply { expect(next() == JsonToken.START_OBJECT, "an object") }

    override fun hasNextElement(): Boolean = !consumeIf(JsonToken.END_ARRAY)

    override fun hasNextEntry(): Boolean = !consumeIf(JsonToken.END_OBJECT)

    override fun key(): String {
        expect(next() == JsonToken.FIELD_NAME, "a key")
        return parser.currentName()
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeString(): String {
        val token = next()
        expect(token == JsonToken.VALUE_STRING || token?.isNumeric == true, "a string")
        return parser.text
    }

    override fun deserializeInt(): Int {
        expect(next() == JsonToken.VALUE_NUMBER_INT, "an integer")
        return parser.intValue
    }

    override fun deserializeBoolean(): Boolean {
        expect(next()?.isBoolean == true, "a boolean")
        return parser.booleanValue
    }

    override fun deserializeDouble(): Double {
        expect(next()?.isNumeric == true, "a number")
        return parser.doubleValue
    }

    override fun deserializeNull(): Nothing? {
        expect(next() == JsonToken.VALUE_NULL, "null")
        return null
    }

    private inner class StructIterator(private val descriptor: SdkObjectDescriptor) : FieldIterator, PrimitiveDeserializer by this@JsonDeserializer {
        override fun findNextFieldIndex(): Int? {
            while (next() == JsonToken.FIELD_NAME) {
                val name = parser.currentName()
                // A member whose value is null is read as absent.
                if (consumeIf(JsonToken.VALUE_NULL)) continue
                return descriptor.fields.find { it.serialName == name }?.index ?: descriptor.fields.size
            }
            return null
        }

        override fun skipValue() {
            next()
            parser.skipChildren()
        }
    }
}
