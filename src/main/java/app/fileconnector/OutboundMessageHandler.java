/*
 * Implements Function1 so it can be passed wherever a (byte[]) -> Unit function is expected, and
 * returns Unit.INSTANCE from both branches. In a non-zero mode it runs the Base64 encoding inline
 * using the settings and tables of Base64.Default. It sizes the output with encodeSize, encodes
 * whole 3-byte groups, pads a 1- or 2-byte tail with '=', and turns the bytes into a String as
 * ISO-8859-1.
 */
package app.fileconnector;

import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import app.connector.AssetUtils;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import kotlinio.Base64;
import kotlinio.Base64Kt;
import kotlincollections.AbstractList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Posts a byte-array message to the port, as raw bytes in mode 0 and as Base64 text in any other
 * mode.
 */
public final class OutboundMessageHandler implements Function1 {
    public final int mode;
    public final WebMessagePortCompat port;

    public OutboundMessageHandler(WebMessagePortCompat port, int mode) {
        this.mode = mode;
        this.port = port;
    }

    /**
     * argument must be a byte[]; any other type fails the cast with ClassCastException, and
     * checkNotNullParameter rejects null.
     */
    public final Object invoke(Object argument) {
        int mode = this.mode;
        Object unit = Unit.INSTANCE;

        WebMessagePortCompat port = this.port;
        switch (mode) {
            case 0: {
                byte[] msg = (byte[]) argument;
                Intrinsics.checkNotNullParameter(msg, "msg");
                // This WebMessageCompat constructor builds an ArrayBuffer message from the raw
                // bytes, and the null means no ports are transferred.
                WebMessageCompat message = new WebMessageCompat(msg, null);
                port.postMessage(message);
                return unit;
            }
            default: {
                // the message is Base64-encoded and posted as a string
                byte[] msg = (byte[]) argument;
                Intrinsics.checkNotNullParameter(msg, "msg");
                LinkedHashMap cache = AssetUtils.mimeTypes;
                Base64 encoder = Base64.Default;
                int size = msg.length;
                AbstractList.checkBoundsIndexes(0, size, msg.length);
                // encodeSize gives the output length including padding. For 5 input bytes with no
                // line breaks it is 8, that is, two 4-char groups.
                int encodedSize = encoder.encodeSize(size);
                byte[] payload = new byte[encodedSize];
                AbstractList.checkBoundsIndexes(0, size, msg.length);
                int needed = encoder.encodeSize(size);
                if (encodedSize < 0) {
                    throw new IndexOutOfBoundsException("destination offset: 0, destination size: " + encodedSize);
                }
                if (needed < 0 || needed > encodedSize) {
                    String message = "The destination array does not have enough capacity, destination offset: 0, destination size: " + encodedSize + ", capacity needed: " + needed;
                    throw new IndexOutOfBoundsException(message);
                }
                byte[] alphabet;
                // Picks the 64-symbol table that matches the encoder's URL-safe setting.
                if (encoder.isUrlSafe) {
                    alphabet = Base64Kt.base64UrlEncodeMap;
                } else {
                    alphabet = Base64Kt.base64EncodeMap;
                }

                int groupsPerLine;
                // Only MIME-scheme encoders break lines. Otherwise groupsPerLine is
                // Integer.MAX_VALUE, so the whole input is encoded as one line.
                if (encoder.isMimeScheme) {
                    groupsPerLine = encoder.mimeGroupsPerLine;
                } else {
                    groupsPerLine = Integer.MAX_VALUE;
                }

                int src = 0;
                int pos = 0;
                int afterPair;
                // Each pass encodes up to one line of whole 3-byte groups. The loop stops once
                // fewer than three bytes remain (src + 2 >= size), and afterPair is kept for the
                // 2-byte tail.
                while (true) {
                    afterPair = src + 2;
                    if (afterPair >= size) {
                        break;
                    }
                    // (size - src) / 3 counts the whole groups left. For example, size 7 with src
                    // 0 gives 2 groups and leaves 1 byte for the tail.
                    int groups = Math.min((size - src) / 3, groupsPerLine);
                    for (int group = 0; group < groups; group++) {
                        int byte0 = msg[src] & 0xff;
                        int thirdIndex = src + 2;
                        int byte1 = msg[src + 1] & 0xff;
                        src += 3;
                        // Packs three bytes big-endian into 24 bits. The four lookups below split
                        // them into 6-bit indices using shifts of 18, 12, 6 and 0.
                        int bits = msg[thirdIndex] & 0xff | (byte0 << 16 | byte1 << 8);
                        payload[pos] = alphabet[bits >>> 18];
                        payload[pos + 1] = alphabet[bits >>> 12 & 0x3f];
                        int lastIndex = pos + 3;
                        payload[pos + 2] = alphabet[bits >>> 6 & 0x3f];
                        pos += 4;
                        payload[lastIndex] = alphabet[bits & 0x3f];
                    }
                    // Adds the two-byte line separator only after a full line and only while input
                    // remains, so no separator ends the output.
                    if (groups == groupsPerLine && src != size) {
                        int nextIndex = pos + 1;
                        byte[] separator = Base64.mimeLineSeparatorSymbols;
                        payload[pos] = separator[0];
                        pos += 2;
                        payload[nextIndex] = separator[1];
                    }
                }

                // The tail has 0, 1 or 2 bytes; a tail of 0 adds nothing.
                int remaining = size - src;
                if (remaining != 1) {
                    if (remaining == 2) {
                        int byte0 = msg[src] & 0xff;
                        // Two bytes give 16 bits, and shifting left by 2 makes 18 bits, which is
                        // three 6-bit symbols; one '=' (61) pads the group to four. For example,
                        // 0x4D 0x61 gives bits 0x13584, which encodes as "TWE=".
                        int bits = (msg[src + 1] & 0xff) << 2 | byte0 << 10;
                        payload[pos] = alphabet[bits >>> 12];
                        int thirdIndex = pos + 2;
                        payload[pos + 1] = alphabet[bits >>> 6 & 0x3f];
                        pos += 3;
                        payload[thirdIndex] = alphabet[bits & 0x3f];
                        payload[pos] = 61;
                        src = afterPair;
                    }
                } else {
                    // One byte shifted left by 4 fills two 6-bit symbols, and two '=' pad the
                    // group. For example, 0x4D gives 1232, which encodes as "TQ==".
                    int bits = (msg[src] & 0xff) << 4;
                    payload[pos] = alphabet[bits >>> 6];
                    int thirdIndex = pos + 2;
                    payload[pos + 1] = alphabet[bits & 0x3f];
                    pos += 3;
                    payload[thirdIndex] = 61;
                    payload[pos] = 61;
                    src++;
                }

                // Confirms that every input byte was consumed; otherwise it throws
                // IllegalStateException.
                if (src != size) {
                    throw new IllegalStateException("Check failed.");
                }

                // The payload holds only ASCII symbols, so ISO-8859-1 maps each byte to the same
                // char.
                Charset charset = kotlin.text.Charsets.ISO_8859_1;
                String encoded = new String(payload, charset);
                // A String message goes out as text, and InboundMessageHandler in a non-zero mode
                // Base64-decodes it.
                WebMessageCompat message = new WebMessageCompat(encoded, null);
                port.postMessage(message);
                return unit;
            }
        }
    }
}
