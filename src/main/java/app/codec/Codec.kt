package app.codec

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.protobuf.ProtoBuf

/**
 * The protobuf codec of the messages exchanged with the JavaScript side.
 */
object Codec {
    fun <T> decode(deserializer: DeserializationStrategy<T>, bytes: ByteArray): T = ProtoBuf.Default.decodeFromByteArray(deserializer, bytes)

    fun <T> encode(serializer: SerializationStrategy<T>, value: T): ByteArray = ProtoBuf.Default.encodeToByteArray(serializer, value)
}
