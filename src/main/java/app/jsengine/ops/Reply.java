/*
 * Holds a reply made of an int status, a nullable header array and body bytes, which
 * ReplySerializer reads and writes. The constructor taking a seen mask is the one the deserializer
 * calls, and it rejects a reply missing any element. The plain constructor sets fields without
 * checks. equals, hashCode and toString span all three fields.
 */
package app.jsengine.ops;

import java.util.Arrays;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.connector.ServiceFactory;

public final class Reply {
        public static final ReplyCompanion Companion = new ReplyCompanion();
        // only the headers field needs a lazily created serializer
        public static final Lazy[] childSerializers = {null, LazyKt.lazy(new ServiceFactory(6)), null};
        public final int status;
        public final Header[] headers;
        public final byte[] body;

        public Reply(int seen, int status, Header[] headers, byte[] body) {
            // all three fields are required
            if (7 != (seen & 7)) {
                // Example: a stream with status and body but no headers gives seen 5, and 5 & 7 is
                // 5, so this throws with headers reported missing.
                PluginExceptionsKt.throwMissingFieldException(seen, 7, ReplySerializer.INSTANCE.getDescriptor());
            }
            this.status = status;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Reply)) {
                return false;
            }
            Reply reply = (Reply) obj;
            if (this.status != reply.status) {
                return false;
            }
            // For arrays areEqual holds only for the same instance or two nulls, so replies with
            // separate arrays of equal contents compare unequal.
            if (!Intrinsics.areEqual(this.headers, reply.headers)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.body, reply.body)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int hash = Integer.hashCode(this.status) * 31;
            Header[] headers = this.headers;
            // Example: status 200, null headers and an empty body give (6200 + 0) * 31 + 1 =
            // 192201.
            return Arrays.hashCode(this.body) + ((hash + (headers == null ? 0 : Arrays.hashCode(headers))) * 31);
        }

        @Override
        public final String toString() {
            String headerText = Arrays.toString(this.headers);
            String bodyText = Arrays.toString(this.body);
            return "Reply(status=" + this.status + ", headers=" + headerText + ", body=" + bodyText + ")";
        }

        public Reply(int status, Header[] headers, byte[] body) {
            this.status = status;
            this.headers = headers;
            this.body = body;
        }

        public static kotlinx.serialization.KSerializer<Reply> serializer() {
            return Companion.serializer();
        }
    }
