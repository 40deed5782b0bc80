/*
 * Decodes a protobuf argument message, makes one filesystem call and returns either a
 * protobuf-encoded reply or null. The operation code passed to the constructor picks the branch of
 * invokeBytes for the handler's whole life, so one instance serves one kind of request. Stat,
 * list, read-link and read return data; every other branch returns null. A write flag with no
 * write options raises FsErrorException with EPERM directly, without going through the error-code
 * mapping.
 */
package app.jsengine.ops;

import app.fileconnector.StringListValue;
import app.fileconnector.StringValue;
import app.util.AppUtils;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.protobuf.ProtoBuf;

/**
 * Runs the one filesystem operation fixed by operation at construction. Paths go through
 * resolvePath or resolveArgsPath, IOExceptions are rethrown via AppUtils.toErrorCode, and operations
 * with no reply return null.
 */
public final class FsOperationHandler extends SandboxedPathOp
{
	/**
	 * The field is final, so the branch taken by invokeBytes can't change after construction.
	 * Unlisted values, negative ones included, fall through to the write branch.
	 */
	public final int operation;

	public FsOperationHandler(String name, Path basePath, int operation)
	{
		super(name, basePath);
		this.operation = operation;
	}

	// operations:
	// 0 append to file
	// 1 copy file
	// 2, 9 stat
	// 3 create directory
	// 4 read file
	// 5 list directory
	// 6 read symbolic link
	// 7 rename
	// 8 remove
	// 10 create symbolic link
	// 11 truncate
	// 12 delete file
	// any other: write file

	@Override
	public final byte[] invokeBytes(byte[] argsBytes)
	{
		switch (operation) {
			case 0:
				try {
					AppendFileArgs args = ProtoBuf.Default.decodeFromByteArray(AppendFileArgs.Companion.serializer(), argsBytes);
					// CREATE makes the file when it is absent and APPEND adds to its end. SYNC
					// makes each write reach storage, content and metadata both, before
					// Files.write returns.
					Files.write(resolvePath(args.path), args.chunk, StandardOpenOption.APPEND, StandardOpenOption.CREATE,
							StandardOpenOption.SYNC);
					return null;
				} catch (IOException e) {
					throw AppUtils.toErrorCode(e);
				}
			case 1:
				try {
					CopyFileArgs args = ProtoBuf.Default.decodeFromByteArray(CopyFileArgs.Companion.serializer(), argsBytes);
					Path source = resolvePath(args.src);
					Path target = resolvePath(args.dst);
					// Without REPLACE_EXISTING, Files.copy throws FileAlreadyExistsException when the
					// target exists.
					if (args.overwrite) {
						Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);
					} else {
						Files.copy(source, target);
					}
					return null;
				} catch (IOException e) {
					throw AppUtils.toErrorCode(e);
				}
			case 2:
				try {
					Path path = resolveArgsPath(argsBytes);
					// blockSize comes from SandboxedPathOp and goes to AppUtils.stat together with
					// the resolved path; case 9 does the same.
					StatsPB stats = AppUtils.stat(path, blockSize);
					return ProtoBuf.Default.encodeToByteArray(StatsPB.Companion.serializer(), stats);
				} catch (IOException e) {
					throw AppUtils.toErrorCode(e);
				}
			case 3: {
				DirRecursiveArgs args = ProtoBuf.Default.decodeFromByteArray(DirRecursiveArgs.Companion.serializer(), argsBytes);
				boolean recursive = args.recursive;
				Path path = resolvePath(args.path);
				try {
					// createDirectories succeeds when the directory already exists.
					// createDirectory throws FileAlreadyExistsException, which toErrorCode then
					// maps.
					if (recursive) {
						Files.createDirectories(path);
					} else {
						Files.createDirectory(path);
					}
					return null;
				} catch (IOException e) {
					throw AppUtils.toErrorCode(e);
				}
			}
			case 4: {
				Path path = resolveArgsPath(argsBytes);
				try {
					// The whole file is read into memory and returned as the raw reply, without
					// protobuf wrapping.
					return Files.readAllBytes(path);
				} catch (IOException e) {
					throw AppUtils.toErrorCode(e);
				}
			}
			case 5: {
				Path path = resolveArgsPath(argsBytes);
				Iterable<Path> entries;
				// The glob * matches every entry. Try-with-resources closes the stream after the
				// entries are copied into a list and before any names are built.
				try (DirectoryStream<Path> stream = Files.newDirectoryStream(path, "*")) {
					entries = CollectionsKt.toList(stream);
				} catch (IOException e) {
					throw AppUtils.toErrorCode(e);
				}
				// entries is a list, so its real size sets the capacity; 10 is only the fallback
				// for a non-collection.
				ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
				for (Path entry : entries) {
					Path fileName = entry.getFileName();
					// A path with no name element maps to an empty string rather than to null.
					String name = fileName != null ? fileName.toString() : "";
					names.add(name);
				}
				return ProtoBuf.Default.encodeToByteArray(StringListValue.Companion.serializer(), new StringListValue(names));
			}
			case 6: {
				Path path = resolveArgsPath(argsBytes);
				try {
					// The link's target is returned as stored, not resolved.
					StringValue target = new StringValue(Files.readSymbolicLink(path).toString());
					return ProtoBuf.Default.encodeToByteArray(StringValue.Companion.serializer(), target);
				} catch (IOException e) {
					throw AppUtils.toErrorCode(e);
				}
			}
			case 7: {
				RenameArgs args = ProtoBuf.Default.decodeFromByteArray(RenameArgs.Companion.serializer(), argsBytes);
				String oldPath = args.oldPath;
				// Both paths are resolved before the move. With no copy options, Files.move fails
				// with FileAlreadyExistsException when newPath already exists.
				Path target = resolvePath(args.newPath);
				Path source = resolvePath(oldPath);
				try {
					Files.move(source, target);
					return null;
				} catch (IOException e) {
					throw AppUtils.toErrorCode(e);
				}
			}
			case 8: {
				DirRecursiveArgs args = ProtoBuf.Default.decodeFromByteArray(DirRecursiveArgs.Companion.serializer(), argsBytes);
				boolean recursive = args.recursive;
				Path path = resolvePath(args.path);
				try {
					if (recursive) {
						AppUtils.deleteRecursively(path);
					} else {
						// Files.delete fails on a non-empty directory, so only the recursive flag
						// removes a whole tree.
						Files.delete(path);
					}
					return null;
				} catch (IOException e) {
					throw AppUtils.toErrorCode(e);
				}
			}
			case 9:
				try {
					Path path = resolveArgsPath(argsBytes);
					StatsPB stats = AppUtils.stat(path, blockSize);
					return ProtoBuf.Default.encodeToByteArray(StatsPB.Companion.serializer(), stats);
				} catch (IOException e) {
					throw AppUtils.toErrorCode(e);
				}
			case 10: {
				SymLinkCreateArgs args = ProtoBuf.Default.decodeFromByteArray(SymLinkCreateArgs.Companion.serializer(), argsBytes);
				String linkPath = args.path;
				String target = args.target;
				try {
					// Both the link and its target go through resolvePath, so the link stores the
					// resolved target path rather than the string given.
					Files.createSymbolicLink(resolvePath(linkPath), resolvePath(target));
					return null;
				} catch (IOException e) {
					throw AppUtils.toErrorCode(e);
				}
			}
			case 11: {
				TruncateFileArgs args = ProtoBuf.Default.decodeFromByteArray(TruncateFileArgs.Companion.serializer(), argsBytes);
				String path = args.path;
				long length = args.len;
				// Mode rw creates the file if it is missing. setLength cuts the file to len bytes
				// or extends it, and the contents of the added bytes are undefined.
				try (RandomAccessFile file = new RandomAccessFile(resolvePath(path).toFile(), "rw")) {
					file.setLength(length);
					return null;
				} catch (IOException e) {
					throw AppUtils.toErrorCode(e);
				}
			}
			case 12: {
				Path path = resolveArgsPath(argsBytes);
				try {
					Files.delete(path);
					return null;
				} catch (IOException e) {
					throw AppUtils.toErrorCode(e);
				}
			}
			default: {
				WriteFileArgs args = ProtoBuf.Default.decodeFromByteArray(WriteFileArgs.Companion.serializer(), argsBytes);
				String writeFlag = args.writeFlag;
				byte[] content = args.content;
				Path path = resolvePath(args.path);
				// openFileMode maps the flag to option sets. A null write set means the flag
				// allows no writing, so EPERM is thrown before the file is touched.
				Set<StandardOpenOption> options = AppUtils.openFileMode(writeFlag).write;
				if (options == null) {
					throw new FsErrorException("EPERM");
				}
				try {
					// Files.write uses exactly these options; an empty set would make it fall back
					// to its defaults, CREATE, TRUNCATE_EXISTING and WRITE.
					StandardOpenOption[] openOptions = options.toArray(new StandardOpenOption[0]);
					Files.write(path, content, openOptions);
					return null;
				} catch (IOException e) {
					throw AppUtils.toErrorCode(e);
				}
			}
		}
	}
}
