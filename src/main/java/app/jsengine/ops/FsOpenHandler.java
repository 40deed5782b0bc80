/*
 * Opens a file for the op named fs_open, which passes allowedDir to the SandboxedPathOp base. It
 * decodes protobuf OpenFileArgs, resolves the path with the inherited resolvePath and maps
 * openFlag to options with AppUtils.openFileMode. It then stores a new OpenFile in the shared
 * fdTable under a fresh number and returns that number as a protobuf IntValue. An IOException is
 * turned into the error from AppUtils.toErrorCode.
 */
package app.jsengine.ops;

import app.fileconnector.IntValue;
import app.util.AppUtils;
import files.OpenFileTable;
import java.io.IOException;
import java.nio.file.Path;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.protobuf.ProtoBuf;

public final class FsOpenHandler extends SandboxedPathOp {
	public final OpenFileTable fdTable;

	public FsOpenHandler(Path allowedDir, OpenFileTable fdTable) {
		super("fs_open", allowedDir);
		this.fdTable = fdTable;
	}

	@Override
	public final byte[] invokeBytes(byte[] argsBytes) {
		Intrinsics.checkNotNullParameter(argsBytes, "argsBytes");
		OpenFileArgs args = ProtoBuf.Default.decodeFromByteArray(OpenFileArgs.Companion.serializer(), argsBytes);
		String filePath = args.path;
		Path resolvedPath = resolvePath(filePath);
		OpenOpts options = AppUtils.openFileMode(args.openFlag);
		try {
			ConcurrentHashMap<Integer, OpenFile> fds = this.fdTable.openFiles;
			AtomicInteger counter = this.fdTable.counter;
			// take the next number that is not in use yet
			int newFd = counter.addAndGet(1);
			while (fds.get(Integer.valueOf(newFd)) != null) {
				newFd = counter.addAndGet(1);
			}
			fds.put(Integer.valueOf(newFd), new OpenFile(newFd, resolvedPath, options));
			return ProtoBuf.Default.encodeToByteArray(IntValue.Companion.serializer(), new IntValue(newFd));
		} catch (IOException e) {
			// The checked IOException is rethrown as whatever AppUtils.toErrorCode returns.
			throw AppUtils.toErrorCode(e);
		}
	}
}
