package app.codec

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

/**
 * The protobuf codec of the messages exchanged with the JavaScript side.
 */
object Codec {
    fun <T> decode(deserializer: DeserializationStrategy<T>, bytes: ByteArray): T = c3.a_2.b.a(deserializer, bytes)

    fun <T> encode(serializer: SerializationStrategy<T>, value: T): ByteArray = c3.a_2.b.b(serializer, value)
}
