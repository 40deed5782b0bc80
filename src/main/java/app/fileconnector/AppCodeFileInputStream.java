/*
 * Turns a chunked byte source into a java.io.InputStream. Each read(byte[], int, int) call gets a
 * chunk from the callback when none is held, asking for the range from position to position +
 * 131072, and then hands the chunk out piece by piece. buffer, bufferOffset and position are the
 * state shared between calls. Reads return -1 once position reaches size, or when the callback
 * returns null.
 */
package app.fileconnector;

import java.io.InputStream;
import kotlin.NotImplementedError;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppCodeFileInputStream extends InputStream {
    /**
     * Total stream length in bytes. Reads return -1 once position reaches it.
     */
    public final int size;
    public final ReadFileBytesCallback source;
    /**
     * The current chunk, or null when the next read must fetch a new one. bufferOffset is the
     * index of its next unread byte.
     */
    public byte[] buffer;
    public int bufferOffset;
    public int position;

    public AppCodeFileInputStream(int size, ReadFileBytesCallback source) {
        this.size = size;
        this.source = source;
    }

    @Override
    public final int read(byte[] b, int off, int len) {
        Intrinsics.checkNotNull(b);
        int length = b.length;
        // Rejects a negative off or len, and any range that runs past the end of b. Writing the
        // test as off > length - len avoids the overflow that off + len could hit.
        if (off < 0 || len < 0 || length < 0 || off > length - len) {
            throw new IndexOutOfBoundsException("Range [" + off + ", " + off + " + " + len + ") out of bounds for length " + length);
        }
        int current = this.position;
        if (current < this.size) {
            if (this.buffer == null) {
                // fetch the next chunk of the file, starting at the current position
                Integer start = current;
                Integer end = this.position + 131072;
                if ((this.buffer = (byte[]) this.source.invoke(start, end)) == null) {
                    return -1;
                }
            }

            byte[] buffer = this.buffer;
            Intrinsics.checkNotNull(buffer);
            int available = buffer.length - this.bufferOffset;
            // Caps the copy at what is left of the chunk, so one call never reads across two
            // chunks. For example, a 131072-byte chunk read with len 100000 returns 100000 bytes
            // and then 31072.
            if (available <= len) {
                len = available;
            }

            byte[] chunk = this.buffer;
            Intrinsics.checkNotNull(chunk);
            int offset = this.bufferOffset;
            ArraysKt.copyInto(chunk, b, off, offset, offset + len);
            int newOffset = this.bufferOffset += len;
            byte[] currentChunk = this.buffer;
            Intrinsics.checkNotNull(currentChunk);
            // Dropping a drained chunk makes the next call fetch from the new position.
            if (newOffset >= currentChunk.length) {
                this.buffer = null;
                this.bufferOffset = 0;
            }

            this.position += len;
            return len;
        }
        return -1;
    }

    @Override
    public final long skip(long n) {
        throw new NotImplementedError("An operation is not implemented: StreamFromAppCodeFS.skip() not yet implemented");
    }

    @Override
    public final int read() {
        throw new NotImplementedError("An operation is not implemented: StreamFromAppCodeFS.read() not yet implemented");
    }
}
