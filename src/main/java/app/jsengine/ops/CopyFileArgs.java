package app.jsengine.ops;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Arguments for copying: source and destination paths and whether an existing destination is
 * replaced. All three fields are required.
 */
public final class CopyFileArgs
{
	public static final CopyFileArgsCompanion Companion = new CopyFileArgsCompanion();

	public final String src;
	public final String dst;
	public final boolean overwrite;

	public CopyFileArgs(int seen, String src, String dst, boolean overwrite)
	{
		if (7 != (seen & 7)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 7, CopyFileArgsSerializer.INSTANCE.getDescriptor());
		}
		this.src = src;
		this.dst = dst;
		this.overwrite = overwrite;
	}
}
