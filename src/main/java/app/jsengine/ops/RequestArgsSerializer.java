package app.jsengine.ops;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Converts RequestArgs. Indices 0 to 9 are, in order: method, url, responseType, sessionId,
 * requestHeaders, responseHeaders, timeout, timeoutRetries, contentType, body.
 */
public final class RequestArgsSerializer implements GeneratedSerializer<RequestArgs> {
        public static final RequestArgsSerializer INSTANCE = new RequestArgsSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // The count of 10 must equal the addElement calls. Every element is non-optional, so
            // each must appear in the input, even when its value is null.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.RequestFn.RequestArgs", INSTANCE, 10);
            pluginGeneratedSerialDescriptor.addElement("method", false);
            pluginGeneratedSerialDescriptor.addElement("url", false);
            pluginGeneratedSerialDescriptor.addElement("responseType", false);
            pluginGeneratedSerialDescriptor.addElement("sessionId", false);
            pluginGeneratedSerialDescriptor.addElement("requestHeaders", false);
            pluginGeneratedSerialDescriptor.addElement("responseHeaders", false);
            pluginGeneratedSerialDescriptor.addElement("timeout", false);
            pluginGeneratedSerialDescriptor.addElement("timeoutRetries", false);
            pluginGeneratedSerialDescriptor.addElement("contentType", false);
            pluginGeneratedSerialDescriptor.addElement("body", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
           return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Only slots 4 and 5, the two header arrays, come from RequestArgs.childSerializers.
            // All other slots are fixed built-in serializers.
            Lazy[] lazySerializers = RequestArgs.childSerializers;
            StringSerializer kSerializer = StringSerializer.INSTANCE;
            // Array positions are descriptor indices. Only method, url and body reject null; the
            // other seven are wrapped with getNullable.
            return new KSerializer[]{kSerializer, kSerializer, BuiltinSerializersKt.getNullable(kSerializer), BuiltinSerializersKt.getNullable(kSerializer), BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[4].getValue()), BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[5].getValue()), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(kSerializer), ByteArraySerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, RequestArgs requestArgs) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = RequestArgs.childSerializers;
            composite.encodeStringElement(serialDescriptor, 0, requestArgs.method);
            composite.encodeStringElement(serialDescriptor, 1, requestArgs.url);
            StringSerializer kSerializer = StringSerializer.INSTANCE;
            // Nullable elements from here through contentType are written as explicit nulls, never
            // left out.
            composite.encodeNullableSerializableElement(serialDescriptor, 2, kSerializer, requestArgs.responseType);
            composite.encodeNullableSerializableElement(serialDescriptor, 3, kSerializer, requestArgs.sessionId);
            // Slots 4 and 5 hold different serializers: requestHeaders decode as Header[] and
            // responseHeaders as String[].
            composite.encodeNullableSerializableElement(serialDescriptor, 4, (KSerializer) lazySerializers[4].getValue(), requestArgs.requestHeaders);
            composite.encodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) lazySerializers[5].getValue(), requestArgs.responseHeaders);
            composite.encodeNullableSerializableElement(serialDescriptor, 6, LongSerializer.INSTANCE, requestArgs.timeout);
            composite.encodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, requestArgs.timeoutRetries);
            composite.encodeNullableSerializableElement(serialDescriptor, 8, kSerializer, requestArgs.contentType);
            composite.encodeSerializableElement(serialDescriptor, 9, ByteArraySerializer.INSTANCE, requestArgs.body);
            composite.endStructure(serialDescriptor);
        }

        @Override
        public RequestArgs deserialize(Decoder decoder) {
            int index;
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            Lazy[] lazySerializers = RequestArgs.childSerializers;
            byte[] body = null;
            Integer timeoutRetries = null;
            String contentType = null;
            Header[] requestHeaders = null;
            Long timeout = null;
            String[] responseHeaders = null;
            // Index i sets bit 1 << i: method 1, url 2, and so on through body 512. All ten
            // present gives 1023.
            int seen = 0;
            String method = null;
            boolean reading = true;
            String url = null;
            String responseType = null;
            String sessionId = null;
            while (reading) {
                // -1 ends the loop. Elements may come in any order.
                index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        method = composite.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        url = composite.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        responseType = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, responseType);
                        seen |= 4;
                        break;
                    case 3:
                        sessionId = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, sessionId);
                        seen |= 8;
                        break;
                    case 4:
                        // An explicit null still sets the element's bit, which also holds for the
                        // other nullable cases.
                        requestHeaders = (Header[]) composite.decodeNullableSerializableElement(serialDescriptor, 4, (KSerializer) lazySerializers[4].getValue(), requestHeaders);
                        seen |= 16;
                        break;
                    case 5:
                        responseHeaders = (String[]) composite.decodeNullableSerializableElement(serialDescriptor, 5, (KSerializer) lazySerializers[5].getValue(), responseHeaders);
                        seen |= 32;
                        break;
                    case 6:
                        timeout = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 6, LongSerializer.INSTANCE, timeout);
                        seen |= 64;
                        break;
                    case 7:
                        timeoutRetries = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 7, IntSerializer.INSTANCE, timeoutRetries);
                        seen |= 128;
                        break;
                    case 8:
                        contentType = (String) composite.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, contentType);
                        seen |= 256;
                        break;
                    case 9:
                        body = (byte[]) composite.decodeSerializableElement(serialDescriptor, 9, ByteArraySerializer.INSTANCE, body);
                        seen |= 512;
                        break;
                    default:
                        // This descriptor has no index outside 0 to 9.
                        throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            // After the mask, the arguments follow descriptor order.
            return new RequestArgs(seen, method, url, responseType, sessionId, requestHeaders, responseHeaders, timeout, timeoutRetries, contentType, body);
        }
    }
