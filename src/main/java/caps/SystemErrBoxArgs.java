/*
 * Decoded arguments for a system error message box: a title and its content text. Both are
 * required, and equality and hashing use both.
 */
package caps;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SystemErrBoxArgs {
	public static final SystemErrBoxArgsCompanion Companion = new SystemErrBoxArgsCompanion();
	public final String content;
	public final String title;

	public SystemErrBoxArgs(int seen, String title, String content) {
		if (3 != (seen & 3)) {
			PluginExceptionsKt.throwMissingFieldException(seen, 3, SystemErrBoxArgsSerializer.INSTANCE.getDescriptor());
			// Unreachable after the throwing call, but it lets the compiler see that the final
			// fields are not left unassigned on this branch.
			throw null;
		} else {
			this.title = title;
			this.content = content;
		}
	}

	@Override
	public final String toString() {
		return "SystemErrBoxArgs(title=" + title + ", content=" + content + ")";
	}

	@Override
	public final int hashCode() {
		// Needs non-null title and content. With hashes 2 and 5, the result is 2 * 31 + 5 = 67.
		return title.hashCode() * 31 + content.hashCode();
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof SystemErrBoxArgs)) {
			return false;
		} else {
			SystemErrBoxArgs other = (SystemErrBoxArgs) o;
			if (!Intrinsics.areEqual(title, other.title)) {
				return false;
			} else {
				return Intrinsics.areEqual(content, other.content);
			}
		}
	}
}
