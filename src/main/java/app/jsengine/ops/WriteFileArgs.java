/*
 * Holds the path, write flag and content for a write-file request, with value-style equals,
 * hashCode and toString. The constructor refuses a seen bitmask that lacks any of the three
 * fields.
 */
package app.jsengine.ops;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class WriteFileArgs
{
	public static final WriteFileArgsCompanion Companion = new WriteFileArgsCompanion();

	public final String path;
	public final String writeFlag;
	public final byte[] content;

	public WriteFileArgs(int seen, String path, String writeFlag, byte[] content)
	{
		// Bits 0, 1 and 2 stand for path, writeFlag and content. For example, seen=3 gives 3&7=3,
		// which is not 7, so a message without content throws.
		if (7 != (seen & 7)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 7, WriteFileArgsSerializer.INSTANCE.getDescriptor());
		}
		this.path = path;
		this.writeFlag = writeFlag;
		this.content = content;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (this == other) {
			return true;
		}
		if (!(other instanceof WriteFileArgs)) {
			return false;
		}
		WriteFileArgs args = (WriteFileArgs) other;
		if (!Intrinsics.areEqual(path, args.path)) {
			return false;
		}
		if (!Intrinsics.areEqual(writeFlag, args.writeFlag)) {
			return false;
		}
		if (!Intrinsics.areEqual(content, args.content)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		// path and writeFlag are hashed without null checks and content is hashed by value, giving
		// hash = (p*31 + w)*31 + Arrays.hashCode(content).
		int hash = path.hashCode() * 31;
		hash = (hash + writeFlag.hashCode()) * 31;
		return Arrays.hashCode(content) + hash;
	}

	@Override
	public final String toString()
	{
		String contentText = Arrays.toString(content);
		StringBuilder sb = new StringBuilder();
		sb.append("WriteFileArgs(path=").append(path).append(", writeFlag=").append(writeFlag).append(", content=").append(contentText).append(')');
		return sb.toString();
	}
}
