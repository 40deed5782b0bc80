/*
 * Converts RequestArgs to and from kotlinx.serialization formats as a ten-element structure. It
 * holds method and url strings, then nullable responseType, sessionId, request and response header
 * arrays, timeout, timeoutRetries and contentType, and a non-null body byte array. The two header
 * elements take their serializers from the lazy array RequestArgs.childSerializers, at slots 4 and
 * 5 to match their element indices; the rest use built-in serializers. Element index,
 * childSerializers position and mask bit line up throughout, with element i recorded as bit 1 <<
 * i.
 */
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

public final class RequestArgsSerializer implements GeneratedSerializer<RequestArgs> {
        public static final RequestArgsSerializer INSTANCE = new RequestArgsSerializer();
        private static final SerialDescriptor descriptor;

        static {
            // Ten elements are declared, and the position of each addElement call below is the
            // index every encode and decode call uses for that element.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.RequestFn.RequestArgs", INSTANCE, 10);
            desc.addElement("method", false);
            desc.addElement("url", false);
            desc.addElement("responseType", false);
            desc.addElement("sessionId", false);
            desc.addElement("requestHeaders", false);
            desc.addElement("responseHeaders", false);
            desc.addElement("timeout", false);
            desc.addElement("timeoutRetries", false);
            desc.addElement("contentType", false);
            desc.addElement("body", false);
            descriptor = desc;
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
            // Slots 4 and 5 of the lazy array carry the header serializers; getValue creates each
            // one on first access.
            Lazy[] lazySerializers = RequestArgs.childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Positions must match element indices: 4 is the request header serializer and 5 the
            // response header one, both wrapped nullable like positions 2, 3, 6, 7 and 8, while
            // only 0, 1 and 9 are non-null.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[4].getValue()), BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[5].getValue()), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), ByteArraySerializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, RequestArgs value) {
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            Lazy[] lazySerializers = RequestArgs.childSerializers;
            // Elements are written in index order 0 to 9, the same order the descriptor declares.
            output.encodeStringElement(desc, 0, value.method);
            output.encodeStringElement(desc, 1, value.url);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Nullable elements go through encodeNullableSerializableElement, so a null field is
            // written as null rather than passed to a serializer that expects a value.
            output.encodeNullableSerializableElement(desc, 2, stringSerializer, value.responseType);
            output.encodeNullableSerializableElement(desc, 3, stringSerializer, value.sessionId);
            output.encodeNullableSerializableElement(desc, 4, (KSerializer) lazySerializers[4].getValue(), value.requestHeaders);
            output.encodeNullableSerializableElement(desc, 5, (KSerializer) lazySerializers[5].getValue(), value.responseHeaders);
            // timeout and timeoutRetries are boxed, so they take the nullable path instead of
            // encodeLongElement or encodeIntElement.
            output.encodeNullableSerializableElement(desc, 6, LongSerializer.INSTANCE, value.timeout);
            output.encodeNullableSerializableElement(desc, 7, IntSerializer.INSTANCE, value.timeoutRetries);
            output.encodeNullableSerializableElement(desc, 8, stringSerializer, value.contentType);
            output.encodeSerializableElement(desc, 9, ByteArraySerializer.INSTANCE, value.body);
            output.endStructure(desc);
        }

        @Override
        public RequestArgs deserialize(Decoder decoder) {
            int index;
            SerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            Lazy[] lazySerializers = RequestArgs.childSerializers;
            // Each local starts null and keeps that value if its element never appears; the mask,
            // not the null, tells the constructor whether the element was present.
            byte[] body = null;
            Integer timeoutRetries = null;
            String contentType = null;
            Header[] requestHeaders = null;
            Long timeout = null;
            String[] responseHeaders = null;
            int seen = 0;
            String method = null;
            boolean reading = true;
            String url = null;
            String responseType = null;
            String sessionId = null;
            while (reading) {
                index = input.decodeElementIndex(desc);
                // Elements may arrive in any order, and each case decodes one element and sets bit
                // 1 << index: method is 1, url 2 and so on up to body at 512, so a full set gives
                // 1023.
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        method = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        url = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        responseType = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, responseType);
                        seen |= 4;
                        break;
                    case 3:
                        sessionId = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, sessionId);
                        seen |= 8;
                        break;
                    case 4:
                        // The casts to Header[] here and String[] below match the element types
                        // the slot 4 and slot 5 lazies serialize.
                        requestHeaders = (Header[]) input.decodeNullableSerializableElement(desc, 4, (KSerializer) lazySerializers[4].getValue(), requestHeaders);
                        seen |= 16;
                        break;
                    case 5:
                        responseHeaders = (String[]) input.decodeNullableSerializableElement(desc, 5, (KSerializer) lazySerializers[5].getValue(), responseHeaders);
                        seen |= 32;
                        break;
                    case 6:
                        timeout = input.decodeNullableSerializableElement(desc, 6, LongSerializer.INSTANCE, timeout);
                        seen |= 64;
                        break;
                    case 7:
                        timeoutRetries = input.decodeNullableSerializableElement(desc, 7, IntSerializer.INSTANCE, timeoutRetries);
                        seen |= 128;
                        break;
                    case 8:
                        contentType = input.decodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, contentType);
                        seen |= 256;
                        break;
                    case 9:
                        body = input.decodeSerializableElement(desc, 9, ByteArraySerializer.INSTANCE, body);
                        seen |= 512;
                        break;
                    // Any index outside 0 to 9, other than DECODE_DONE, is rejected with
                    // UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Example: a stream with only method, url and body leaves seen at 1 + 2 + 512 = 515,
            // and the constructor receives that mask with nulls for the other seven values.
            return new RequestArgs(seen, method, url, responseType, sessionId, requestHeaders, responseHeaders, timeout, timeoutRetries, contentType, body);
        }
    }
