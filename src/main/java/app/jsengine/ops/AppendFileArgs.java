/*
 * Holds the path and byte chunk decoded for an append-to-file request, with value-style equals,
 * hashCode and toString. The constructor takes the decoder's seen bitmask and rejects it unless
 * both fields were present.
 */
package app.jsengine.ops;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class AppendFileArgs
{
	public static final AppendFileArgsCompanion Companion = new AppendFileArgsCompanion();

	public final String path;
	public final byte[] chunk;

	public AppendFileArgs(int seen, String path, byte[] chunk)
	{
		// Bit 0 marks path and bit 1 marks chunk. For example, seen=1 gives 1&3=1, which is not 3,
		// so the missing-field exception is thrown.
		if (3 != (seen & 3)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 3, AppendFileArgsSerializer.INSTANCE.getDescriptor());
		}
		this.path = path;
		this.chunk = chunk;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (this == other) {
			return true;
		}
		if (!(other instanceof AppendFileArgs)) {
			return false;
		}
		AppendFileArgs args = (AppendFileArgs) other;
		if (!Intrinsics.areEqual(path, args.path)) {
			return false;
		}
		if (!Intrinsics.areEqual(chunk, args.chunk)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		// path is hashed without a null check, and chunk is then hashed by content.
		int hash = path.hashCode() * 31;
		return Arrays.hashCode(chunk) + hash;
	}

	@Override
	public final String toString()
	{
		String chunkText = Arrays.toString(chunk);
		StringBuilder sb = new StringBuilder();
		sb.append("AppendFileArgs(path=").append(path).append(", chunk=").append(chunkText).append(')');
		return sb.toString();
	}
}
