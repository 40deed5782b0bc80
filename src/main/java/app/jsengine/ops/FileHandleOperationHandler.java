/*
 * Serves calls on open file descriptors held in the host's OpenFileTable, and the operation number
 * fixed at construction picks which call invokeBytes runs. Each branch decodes its protobuf
 * arguments from argsBytes and looks up the OpenFile, either straight from openFiles by fd or
 * through findEntry. It then checks the handle's open options where needed and acts on its
 * RandomAccessFile. IOExceptions pass through AppUtils.toErrorCode, and every throwable then
 * leaves through sneakyThrow, so checked exceptions reach the caller with their own type.
 */
package app.jsengine.ops;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.AccessDeniedException;
import java.nio.file.NoSuchFileException;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.protobuf.ProtoBuf;

import app.util.AppUtils;
import caps.AssetBaseCapability;
import files.OpenFileTable;

public final class FileHandleOperationHandler extends AssetBaseCapability {
    // selects the file-handle operation: close, read, stat, check, truncate or write
    public final int operation;

    public FileHandleOperationHandler(String name, OpenFileTable host, int operation) {
        super(name, host);
        this.operation = operation;
    }

    @Override
    public byte[] invokeBytes(byte[] argsBytes) {
        try {
            switch (this.operation) {
                case 0: {
                    Intrinsics.checkNotNullParameter(argsBytes, "argsBytes");
                    // If findEntry returns null, close does nothing and returns null.
                    OpenFile file = findEntry(argsBytes, false);
                    if (file != null) {
                        OpenFileTable host = (OpenFileTable) this.host;
                        ConcurrentHashMap<Integer, OpenFile> fds = host.openFiles;
                        int fd = file.fd;
                        // The entry is removed only while the table still maps fd to this same
                        // object, so a descriptor now held by another file stays. This file is
                        // closed either way.
                        if (Intrinsics.areEqual(fds.get(fd), file)) {
                            fds.remove(Integer.valueOf(fd));
                        }
                        file.file.close();
                    }
                    return null;
                }

                case 1: {
                    Intrinsics.checkNotNullParameter(argsBytes, "argsBytes");
                    ReadFdPosArg args = ProtoBuf.Default.decodeFromByteArray(ReadFdPosArg.Companion.serializer(), argsBytes);
                    int fd = args.fd;
                    Long pos = args.readPos;
                    int len = args.len;
                    try {
                        OpenFile file = ((OpenFileTable) this.host).openFiles.get(fd);
                        if (file == null) {
                            // An fd missing from the table is reported as a missing file, and a
                            // handle opened without read access as denied. Both go to toErrorCode
                            // below.
                            throw new NoSuchFileException("");
                        }
                        RandomAccessFile raf = file.file;
                        if (file.options.read == null) {
                            throw new AccessDeniedException("");
                        }
                        // Reads at most len bytes into a fresh buffer. A null pos reads from
                        // wherever the last read or write left the file pointer.
                        byte[] buf = new byte[len];
                        if (pos != null) {
                            raf.seek(pos);
                        }
                        int read = raf.read(buf);
                        // RandomAccessFile.read returns -1 only at end of file, which is reported
                        // as EEOF.
                        if (read < 0) {
                            throw new FsErrorException("EEOF");
                        }
                        // A read that fills all len bytes returns the buffer itself without
                        // copying. A shorter one returns a slice of it over AppUtils.makeRange(0,
                        // read).
                        return len == read ? buf : kotlin.collections.ArraysKt.sliceArray(buf, AppUtils.makeRange(0, read));
                    } catch (IOException e) {
                        throw AppUtils.toErrorCode(e);
                    }
                }

                case 2:
                    Intrinsics.checkNotNullParameter(argsBytes, "argsBytes");
                    try {
                        // The stat is taken on the entry's path rather than on the open
                        // descriptor, using the table's block size. A null entry fails in
                        // checkNotNull.
                        OpenFile file = findEntry(argsBytes, true);
                        Intrinsics.checkNotNull(file);
                        StatsPB stats = AppUtils.stat(file.path, ((OpenFileTable) this.host).blockSize);
                        return ProtoBuf.Default.encodeToByteArray(StatsPB.Companion.serializer(), stats);
                    } catch (IOException e) {
                        throw AppUtils.toErrorCode(e);
                    }

                case 3:
                    Intrinsics.checkNotNullParameter(argsBytes, "argsBytes");
                    try {
                        // Only checks that findEntry finds the entry. A null throws a
                        // NullPointerException, which is not an IOException, so it bypasses
                        // toErrorCode.
                        Intrinsics.checkNotNull(findEntry(argsBytes, true));
                        return null;
                    } catch (IOException e) {
                        throw AppUtils.toErrorCode(e);
                    }

                case 4: {
                    Intrinsics.checkNotNullParameter(argsBytes, "argsBytes");
                    FdTruncateArgs args = ProtoBuf.Default.decodeFromByteArray(FdTruncateArgs.Companion.serializer(), argsBytes);
                    int fd = args.fd;
                    long len = args.len;
                    try {
                        OpenFile file = ((OpenFileTable) this.host).openFiles.get(fd);
                        if (file == null) {
                            throw new NoSuchFileException("");
                        }
                        // Truncating needs a handle opened for writing. setLength either cuts the
                        // file to len bytes or extends it to len.
                        if (file.options.write == null) {
                            throw new AccessDeniedException("");
                        }
                        file.file.setLength(len);
                        return null;
                    } catch (IOException e) {
                        throw AppUtils.toErrorCode(e);
                    }
                }
                // Any operation number other than 0 to 4 writes.
                default: {
                    Intrinsics.checkNotNullParameter(argsBytes, "argsBytes");
                    WriteAtFdPosArgs args = ProtoBuf.Default.decodeFromByteArray(WriteAtFdPosArgs.Companion.serializer(), argsBytes);
                    int fd = args.fd;
                    Long pos = args.writePos;
                    byte[] chunk = args.chunk;
                    try {
                        OpenFile file = ((OpenFileTable) this.host).openFiles.get(fd);
                        if (file == null) {
                            throw new NoSuchFileException("");
                        }
                        if (file.options.write == null) {
                            throw new AccessDeniedException("");
                        }
                        RandomAccessFile raf = file.file;
                        // A null writePos writes at the current file pointer. The write leaves the
                        // pointer after the chunk, so a later call with no position carries on
                        // from there.
                        if (pos != null) {
                            raf.seek(pos);
                        }
                        raf.write(chunk);
                        return null;
                    } catch (IOException e) {
                        throw AppUtils.toErrorCode(e);
                    }
                }
            }
        } catch (Throwable e) {
            // invokeBytes declares no checked exceptions, so decoding errors and fs errors are
            // rethrown here unwrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the throwable keeps its own type. The
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
