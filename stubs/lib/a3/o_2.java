// Stands in for androidx.webkit.WebMessageCompat under the minified name the code uses (b = type, d = string data, e = array buffer, c = type check); hands on to the real library.
package a3;

import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;

public final class o_2 extends WebMessageCompat {
    public final int b;
    public final Object d;
    public final Object e;

    public o_2(byte[] arrayBuffer, WebMessagePortCompat[] ports) {
        super(arrayBuffer, ports);
        this.b = TYPE_ARRAY_BUFFER;
        this.d = null;
        this.e = arrayBuffer;
    }

    public o_2(String data, WebMessagePortCompat[] ports) {
        super(data, ports);
        this.b = TYPE_STRING;
        this.d = data;
        this.e = null;
    }

    public static o_2 of(WebMessageCompat message) {
        return message.getType() == TYPE_ARRAY_BUFFER
                ? new o_2(message.getArrayBuffer(), message.getPorts())
                : new o_2(message.getData(), message.getPorts());
    }

    /** Throws unless the message is of the given type. */
    public void c(int type) {
        if (b != type) {
            throw new IllegalStateException("Wrong data accessor type detected. " + b + " expected, but got " + type);
        }
    }
}
