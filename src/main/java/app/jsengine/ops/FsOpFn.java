package app.jsengine.ops;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.AccessDeniedException;
import java.nio.file.NoSuchFileException;
import java.util.concurrent.ConcurrentHashMap;

import app.util.AppUtils;
import caps.AssetBaseCapability;
import files.WebBridge;

public final class FsOpFn extends AssetBaseCapability {
    // selects the file-handle operation: close, read, stat, check, truncate or write
    public final int opKind;

    public FsOpFn(String capability, WebBridge host, int kind) {
        super(capability, host);
        this.opKind = kind;
    }

    @Override
    public byte[] invokeBytes(byte[] argsBytes) {
        try {
            switch (this.opKind) {
                case 0: {
                    d2.g_2.e(argsBytes, "argsBytes");
                    OpenFile file = findEntry(argsBytes, false);
                    if (file != null) {
                        WebBridge host = (WebBridge) this.host;
                        host.getClass();
                        ConcurrentHashMap fds = (ConcurrentHashMap) host.openFiles;
                        int fd = file.fd;
                        if (d2.g_2.a(fds.get(fd), file)) {
                            fds.remove(Integer.valueOf(fd));
                        }
                        file.file.close();
                    }
                    return null;
                }

                case 1: {
                    d2.g_2.e(argsBytes, "argsBytes");
                    c3.a_2 codec = c3.a_2.b;
                    codec.getClass();
                    ReadFdPosArg arg = (ReadFdPosArg) codec.a((u2.a_2) ReadFdPosArg.Companion.serializer(), argsBytes);
                    int fd = arg.fd;
                    Long pos = arg.readPos;
                    int len = arg.len;
                    try {
                        OpenFile file = (OpenFile) ((ConcurrentHashMap) ((WebBridge) this.host).openFiles).get(fd);
                        if (file == null) {
                            throw new NoSuchFileException("");
                        }
                        RandomAccessFile raf = file.file;
                        if (file.options.read == null) {
                            throw new AccessDeniedException("");
                        }
                        byte[] buf = new byte[len];
                        if (pos != null) {
                            raf.seek(pos);
                        }
                        int read = raf.read(buf);
                        if (read < 0) {
                            throw new FsErrorException("EEOF");
                        }
                        return len == read ? buf : kotlin.collections.ArraysKt.sliceArray(buf, AppUtils.makeRange(0, read));
                    } catch (IOException e) {
                        throw AppUtils.toErrorCode(e);
                    }
                }

                case 2:
                    d2.g_2.e(argsBytes, "argsBytes");
                    try {
                        OpenFile file = findEntry(argsBytes, true);
                        d2.g_2.b(file);
                        c3.a_2 codec = c3.a_2.b;
                        StatsPB stats = AppUtils.getFileChunkInfo(file.path, ((WebBridge) this.host).blockSize);
                        codec.getClass();
                        return codec.b(StatsPB.Companion.serializer(), stats);
                    } catch (IOException e) {
                        throw AppUtils.toErrorCode(e);
                    }

                case 3:
                    d2.g_2.e(argsBytes, "argsBytes");
                    try {
                        d2.g_2.b(findEntry(argsBytes, true));
                        return null;
                    } catch (IOException e) {
                        throw AppUtils.toErrorCode(e);
                    }

                case 4: {
                    d2.g_2.e(argsBytes, "argsBytes");
                    c3.a_2 codec = c3.a_2.b;
                    codec.getClass();
                    FdTruncateArgs arg = (FdTruncateArgs) codec.a((u2.a_2) FdTruncateArgs.Companion.serializer(), argsBytes);
                    int fd = arg.fd;
                    long len = arg.len;
                    try {
                        OpenFile file = (OpenFile) ((ConcurrentHashMap) ((WebBridge) this.host).openFiles).get(fd);
                        if (file == null) {
                            throw new NoSuchFileException("");
                        }
                        if (file.options.write == null) {
                            throw new AccessDeniedException("");
                        }
                        file.file.setLength(len);
                        return null;
                    } catch (IOException e) {
                        throw AppUtils.toErrorCode(e);
                    }
                }
                default: {
                    d2.g_2.e(argsBytes, "argsBytes");
                    c3.a_2 codec = c3.a_2.b;
                    codec.getClass();
                    WriteAtFdPosArgs arg = (WriteAtFdPosArgs) codec.a(WriteAtFdPosArgs.Companion.serializer(), argsBytes);
                    int fd = arg.fd;
                    Long pos = arg.writePos;
                    byte[] chunk = arg.chunk;
                    try {
                        OpenFile file = (OpenFile) ((ConcurrentHashMap) ((WebBridge) this.host).openFiles).get(fd);
                        if (file == null) {
                            throw new NoSuchFileException("");
                        }
                        if (file.options.write == null) {
                            throw new AccessDeniedException("");
                        }
                        RandomAccessFile raf = file.file;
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
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
