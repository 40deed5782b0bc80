/*
 * Static helpers around web assets and coroutines: a fixed extension-to-MIME table read by
 * mimeTypeFor, a strict Base64 decoder, a UTF-8 stream reader, and a runBlocking variant that
 * parks the calling thread on a CompletableFuture. The only shared state is the mimeTypes map,
 * which the static initializer fills once. Failures in readText and runBlocking, checked or not,
 * leave through sneakyThrow without being wrapped.
 */
package app.connector;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlinio.Base64;
import kotlinio.Base64Kt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlincollections.AbstractList;

public abstract class AssetUtils {

    /**
     * Keys include the leading dot and are matched case-sensitively, so ".PNG" finds nothing;
     * iteration order follows the literal list.
     */
    public static final LinkedHashMap mimeTypes;

    static {
        Pair[] pairs = {new Pair(".js", "text/javascript"), new Pair(".mjs", "text/javascript"), new Pair(".css", "text/css"), new Pair(".html", "text/html"), new Pair(".svg", "image/svg+xml"), new Pair(".png", "image/png"), new Pair(".webp", "image/webp"), new Pair(".jpeg", "image/jpeg"), new Pair(".jpg", "image/jpeg"), new Pair(".gif", "image/gif")};
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(10));
        // The loop bound and the capacity hint are both 10, the number of pairs, so a new pair is
        // stored only if the bound is raised too.
        for (int i = 0; i < 10; i++) {
            Pair pair = pairs[i];
            map.put(pair.getFirst(), pair.getSecond());
        }
        mimeTypes = map;
    }

    // Decodes the whole string with the default Base64 alphabet.
    public static final byte[] decodeBase64(String source) {
        Base64 base64 = Base64.Default;
        int endIndex = source.length();
        int length = source.length();
        int outIndex = 0;
        AbstractList.checkBoundsIndexes(0, endIndex, length);
        // ISO-8859-1 turns each char into one byte, and & 0xff later turns that byte into a
        // decode-map index from 0 to 255.
        byte[] bytes = source.substring(0, endIndex).getBytes(Charsets.ISO_8859_1);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        int inputLength = bytes.length;
        boolean mime = base64.isMimeScheme;
        AbstractList.checkBoundsIndexes(0, inputLength, bytes.length);
        int decodedSize;
        // A sizing pass counts the data symbols so the output array has the exact size. Empty
        // input gives an empty array, and a lone symbol is rejected because it carries only 6
        // bits.
        if (inputLength == 0) {
            decodedSize = 0;
        } else {
            if (inputLength == 1) {
                throw new IllegalArgumentException(
                        "Input should have at least 2 symbols for Base64 decoding, startIndex: 0, endIndex: " + inputLength);
            }
            int symbols;
            // In MIME mode, symbols with negative map values are not counted, and everything from
            // the first pad (-2) onward is dropped from the count.
            if (mime) {
                symbols = inputLength;
                for (int index = 0; index < inputLength; index++) {
                    int symbolValue = Base64Kt.base64DecodeMap[bytes[index] & 0xff];
                    if (symbolValue < 0) {
                        if (symbolValue == -2) {
                            symbols -= inputLength - index;
                            break;
                        }
                        symbols--;
                    }
                }
            } else if (bytes[inputLength - 1] == 61) {
                symbols = inputLength - 1;
                if (bytes[inputLength - 2] == 61) {
                    symbols = inputLength - 2;
                }
            } else {
                symbols = inputLength;
            }
            // Each symbol holds 6 bits and leftover bits are truncated: 6 symbols give 36/8 = 4
            // bytes, and 4 symbols give 3. The long cast keeps symbols*6 from overflowing int.
            decodedSize = (int) ((long) symbols * 6 / 8);
        }
        byte[] output = new byte[decodedSize];
        int[] decodeMap;
        if (base64.isUrlSafe) {
            decodeMap = Base64Kt.base64UrlDecodeMap;
        } else {
            decodeMap = Base64Kt.base64DecodeMap;
        }
        // byteStart tracks where the next output byte starts within payload's bits: -8 on a
        // four-symbol boundary, then -2, -4 and -6 after one, two and three symbols of a group.
        int inputIndex = 0;
        int payload = 0;
        int byteStart = -8;
        boolean padded;
        while (true) {
            if (inputIndex >= inputLength) {
                padded = false;
                break;
            }
            // Fast path: on a group boundary with four bytes left, all four are decoded at once. A
            // pad or invalid symbol maps to a negative value, which makes bits negative, so such a
            // group falls through to the one-symbol path below.
            if (byteStart == -8) {
                int lastIndex = inputIndex + 3;
                if (lastIndex < inputLength) {
                    int first = decodeMap[bytes[inputIndex] & 0xff];
                    int second = decodeMap[bytes[inputIndex + 1] & 0xff];
                    int third = decodeMap[bytes[inputIndex + 2] & 0xff];
                    int nextIndex = inputIndex + 4;
                    int bits = third << 6 | (second << 12 | first << 18) | decodeMap[bytes[lastIndex] & 0xff];
                    if (bits >= 0) {
                        output[outIndex] = (byte) (bits >> 16);
                        int thirdOut = outIndex + 2;
                        output[outIndex + 1] = (byte) (bits >> 8);
                        outIndex += 3;
                        output[thirdOut] = (byte) bits;
                        inputIndex = nextIndex;
                        continue;
                    }
                }
            }
            // Slow path, traced from a boundary: the first symbol leaves byteStart at -2; the
            // second emits payload>>>4 and keeps 4 bits (-4); the third emits with shift 2 (-6);
            // the fourth emits with shift 0 and returns to -8.
            int symbol = bytes[inputIndex] & 0xff;
            int value = decodeMap[symbol];
            if (value >= 0) {
                inputIndex++;
                payload = payload << 6 | value;
                int shift = byteStart + 6;
                if (shift >= 0) {
                    output[outIndex] = (byte) (payload >>> shift);
                    payload &= (1 << shift) - 1;
                    byteStart -= 2;
                    outIndex++;
                } else {
                    byteStart = shift;
                }
                continue;
            }
            // Negative values other than the pad are skipped in MIME mode and rejected otherwise,
            // with the symbol's code shown in octal.
            if (value != -2) {
                if (mime) {
                    inputIndex++;
                    continue;
                }
                CharsKt.checkRadix(8);
                String octal = Integer.toString(symbol, 8);
                throw new IllegalArgumentException("Invalid symbol '" + (char) symbol + "'(" + octal + ") at index " + inputIndex);
            }
            // The pad's meaning depends on how many symbols of the group were read. With none it
            // is an error. After three (-6) one pad is taken. After two (-4) a second pad is
            // required, and MIME mode skips -1 symbols between them. After one (-2) the pad is
            // consumed and the check after the loop fails.
            if (byteStart == -8) {
                throw new IllegalArgumentException("Redundant pad character at index " + inputIndex);
            }
            if (byteStart != -6) {
                if (byteStart == -4) {
                    inputIndex++;
                    if (mime) {
                        for (; inputIndex < inputLength; inputIndex++) {
                            if (Base64Kt.base64DecodeMap[bytes[inputIndex] & 0xff] != -1) {
                                break;
                            }
                        }
                    }
                    if (inputIndex == inputLength || bytes[inputIndex] != 61) {
                        throw new IllegalArgumentException("Missing one pad character at index " + inputIndex);
                    }
                    inputIndex++;
                } else {
                    if (byteStart != -2) {
                        throw new IllegalStateException("Unreachable");
                    }
                    inputIndex++;
                }
            } else {
                inputIndex++;
            }
            padded = true;
            break;
        }
        // After the loop, a group holding one symbol is rejected, a partial group with no padding
        // is rejected, and nonzero leftover bits are rejected.
        if (byteStart == -2) {
            throw new IllegalArgumentException("The last unit of input does not have enough bits");
        }
        if (byteStart != -8 && !padded) {
            throw new IllegalArgumentException("The padding option is set to PRESENT, but the input is not properly padded");
        }
        if (payload != 0) {
            throw new IllegalArgumentException("The pad bits must be zeros");
        }
        // Once padding or input has ended, only symbols mapping to -1 may follow in MIME mode; any
        // other remaining byte raises the "prohibited after the pad" error.
        if (mime) {
            for (; inputIndex < inputLength; inputIndex++) {
                if (Base64Kt.base64DecodeMap[bytes[inputIndex] & 0xff] != -1) {
                    break;
                }
            }
        }
        if (inputIndex >= inputLength) {
            // The bytes written must equal the count from the sizing pass; a mismatch raises
            // IllegalStateException.
            if (outIndex != decodedSize) {
                throw new IllegalStateException("Check failed.");
            }
            return output;
        }
        int trailing = bytes[inputIndex] & 0xff;
        CharsKt.checkRadix(8);
        String trailingOctal = Integer.toString(trailing, 8);
        inputIndex--;
        throw new IllegalArgumentException("Symbol '" + (char) trailing + "'(" + trailingOctal + ") at index " + inputIndex + " is prohibited after the pad character");
    }

    /**
     * Launches block in scope with a FutureCompleter that holds the future, then blocks the
     * calling thread in future.get until the future is completed. The result is whatever object
     * completed it. An ExecutionException is unwrapped so the caller sees the original cause, and
     * interruption or any other throwable also propagates unchecked.
     */
    public static final Object runBlocking(CoroutineScope scope, Function1 block) {
        try {
            Intrinsics.checkNotNullParameter(scope, "<this>");
            CompletableFuture future = new CompletableFuture();
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FutureCompleter(future, block));
            try {
                return future.get();
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the stream to its end as UTF-8 in DEFAULT_BUFFER_SIZE chunks. Closing the
     * BufferedReader also closes the given stream, so the caller must not use the stream
     * afterwards.
     */
    public static final String readText(InputStream inputStream) {
        try {
            Charset charset = Charsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, ConstantsKt.DEFAULT_BUFFER_SIZE);
            String text;
            try {
                StringWriter stringWriter = new StringWriter();
                char[] buffer = new char[ConstantsKt.DEFAULT_BUFFER_SIZE];
                for (int read = bufferedReader.read(buffer); read >= 0; read = bufferedReader.read(buffer)) {
                    stringWriter.write(buffer, 0, read);
                }
                text = stringWriter.toString();
                Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(bufferedReader, e);
                }
            }
            // Runs only on success, closing the reader exactly once.
            bufferedReader.close();
            return text;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The suffix is taken from the last dot, dot included: "app.min.js" gives ".js" and so
     * text/javascript. A path with no dot, or an unlisted extension, gives null, and so does
     * "v1.2/file", whose suffix is ".2/file".
     */
    public static final String mimeTypeFor(String path) {
        int dot = path.lastIndexOf(".");
        if (dot < 0) {
            return null;
        }
        return (String) mimeTypes.get(path.substring(dot));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so any Throwable passes through unchanged. Callers
        // write throw sneakyThrow(...) only for flow analysis, because this method never returns.
        throw (T) thrown;
    }
}
