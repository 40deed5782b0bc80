/*
 * Exercises the core's file operations on the app data directory through CoreHarness: whole-file
 * reads, writes, copies, truncation, folders, renames and symlinks, then descriptors from fs_open
 * used by the fh_ calls. Failures are checked by the error code the core reports, and a path with
 * .. must be refused before anything is written outside the directory.
 */
package app.jsengine.ops

import app.quateren.CoreHarness.decode
import app.quateren.CoreHarness.encode
import app.fileconnector.IntValue
import app.fileconnector.PsCoreEngine
import app.fileconnector.StringListValue
import app.fileconnector.StringValue
import app.quateren.CoreHarness
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileFunctionsTest {

    private fun path(p: String) = encode(PathArgs.Companion.serializer(), PathArgs(1, p))
    private fun dir(p: String, recursive: Boolean) = encode(DirRecursiveArgs.Companion.serializer(), DirRecursiveArgs(3, p, recursive))
    private fun write(p: String, flag: String, text: String) =
        encode(WriteFileArgs.Companion.serializer(), WriteFileArgs(7, p, flag, text.toByteArray()))
    private fun copy(src: String, dst: String, overwrite: Boolean) =
        encode(CopyFileArgs.Companion.serializer(), CopyFileArgs(7, src, dst, overwrite))
    private fun fd(fd: Int) = encode(FdArgs.Companion.serializer(), FdArgs(1, fd))

    private fun PsCoreEngine.text(fn: String, args: ByteArray) = String(CoreHarness.call(this, fn, args))
    private fun PsCoreEngine.stat(fn: String, args: ByteArray): StatsPB = decode(StatsPB.serializer(), CoreHarness.call(this, fn, args))
    /**
     * Requires an error, requires it to be marked as a file runtime exception, then cuts out the
     * code value, so an error text holding "code": "ENOENT" gives ENOENT.
     */
    private fun PsCoreEngine.code(fn: String, args: ByteArray) =
        CoreHarness.callError(this, fn, args)!!.also { assertTrue(it, it.contains("\"runtimeException\": true, \"type\": \"file\"")) }
            .substringAfter("\"code\": \"").substringBefore('"')

    @Test
    fun filesFoldersAndLinksUnderTheDataDir() {
        val core = CoreHarness.startCore()
        // Relative paths resolve under this directory, which readlink's absolute answer below
        // shows.
        val dataDir = RuntimeEnvironment.getApplication().dataDir.toPath()

        CoreHarness.call(core, "fs_writeFile", write("notes.txt", "w", "hello"))
        CoreHarness.call(core, "fs_appendFile", encode(AppendFileArgs.Companion.serializer(), AppendFileArgs(3, "notes.txt", " world".toByteArray())))
        assertEquals("hello world", core.text("fs_readFile", path("notes.txt")))
        val stats = core.stat("fs_stat", path("notes.txt"))
        assertTrue(stats.isFile && !stats.isDirectory)
        // "hello" plus " world" is 11 bytes.
        assertEquals(11L, stats.size)
        // Flag wx refuses an existing file, and flag r refuses writing at all.
        assertEquals("EEXIST", core.code("fs_writeFile", write("notes.txt", "wx", "again")))
        assertEquals("EPERM", core.code("fs_writeFile", write("notes.txt", "r", "again")))

        CoreHarness.call(core, "fs_copyFile", copy("notes.txt", "copy.txt", false))
        CoreHarness.call(core, "fs_writeFile", write("other.txt", "w", "other"))
        // Without overwrite the copy is refused and the old copy stays, as the next read shows;
        // with overwrite it is replaced.
        assertEquals("EEXIST", core.code("fs_copyFile", copy("other.txt", "copy.txt", false)))
        assertEquals("hello world", core.text("fs_readFile", path("copy.txt")))
        CoreHarness.call(core, "fs_copyFile", copy("other.txt", "copy.txt", true))
        assertEquals("other", core.text("fs_readFile", path("copy.txt")))
        // Truncating "other" to length 2 leaves "ot".
        CoreHarness.call(core, "fs_truncate", encode(TruncateFileArgs.Companion.serializer(), TruncateFileArgs(3, 2L, "copy.txt")))
        assertEquals("ot", core.text("fs_readFile", path("copy.txt")))
        CoreHarness.call(core, "fs_unlink", path("copy.txt"))
        assertEquals("ENOENT", core.code("fs_readFile", path("copy.txt")))

        CoreHarness.call(core, "fs_mkdir", dir("box", false))
        // Without recursive, mkdir fails on an existing folder; with it, missing parents are made
        // too.
        assertEquals("EEXIST", core.code("fs_mkdir", dir("box", false)))
        CoreHarness.call(core, "fs_mkdir", dir("box/inner/deep", true))
        CoreHarness.call(core, "fs_rename", encode(RenameArgs.Companion.serializer(), RenameArgs(3, "other.txt", "box/moved.txt")))
        // readdir gives only direct children, compared as a set since their order is not relied
        // on.
        val listing: StringListValue = decode(StringListValue.Companion.serializer(), CoreHarness.call(core, "fs_readdir", path("box")))
        assertEquals(setOf("inner", "moved.txt"), listing.values.toSet())
        assertTrue(core.stat("fs_lstat", path("box/inner")).isDirectory)
        // Renaming a folder carries its contents along.
        CoreHarness.call(core, "fs_rename", encode(RenameArgs.Companion.serializer(), RenameArgs(3, "box", "crate")))
        assertEquals("other", core.text("fs_readFile", path("crate/moved.txt")))

        // The first path is the link and the second its target; reading the link follows it to the
        // file.
        CoreHarness.call(core, "fs_symlink", encode(SymLinkCreateArgs.Companion.serializer(), SymLinkCreateArgs(3, "link", "crate/moved.txt")))
        val target: StringValue = decode(StringValue.Companion.serializer(), CoreHarness.call(core, "fs_readlink", path("link")))
        assertEquals(dataDir.resolve("crate/moved.txt").toString(), target.value)
        assertEquals("other", core.text("fs_readFile", path("link")))

        // A non-empty folder needs the recursive flag to be removed.
        assertEquals("ENOTEMPTY", core.code("fs_rmdir", dir("crate", false)))
        CoreHarness.call(core, "fs_rmdir", dir("crate", true))
        assertEquals("ENOENT", core.code("fs_readdir", path("crate")))

        val outside = CoreHarness.callError(core, "fs_writeFile", write("../escaped.txt", "w", "x"))!!
        assertTrue(outside, outside.startsWith("Path is outside of the base directory"))
        // Nothing appears beside the data directory, so the refusal happens before any write.
        assertFalse(dataDir.resolveSibling("escaped.txt").toFile().exists())
    }

    @Test
    fun descriptorsOpenedByFsOpen() {
        val core = CoreHarness.startCore()
        // fs_open answers with the new descriptor number as an IntValue.
        fun open(p: String, flag: String): Int =
            decode<IntValue>(IntValue.Companion.serializer(), CoreHarness.call(core, "fs_open", encode(OpenFileArgs.Companion.serializer(), OpenFileArgs(3, p, flag)))).value
        fun writeAt(fd: Int, pos: Long?, text: String) =
            encode(WriteAtFdPosArgs.Companion.serializer(), WriteAtFdPosArgs(7, fd, pos, text.toByteArray()))
        fun readAt(fd: Int, pos: Long?, len: Int) = encode(ReadFdPosArg.Companion.serializer(), ReadFdPosArg(7, fd, pos, len))

        val rw = open("data.bin", "w+")
        // A null position writes at the handle's current offset; position 2 then overwrites in
        // place, giving abXYef.
        CoreHarness.call(core, "fh_write", writeAt(rw, null, "abcdef"))
        CoreHarness.call(core, "fh_write", writeAt(rw, 2L, "XY"))
        // Asking for 100 bytes returns only the 6 that exist.
        assertEquals("abXYef", core.text("fh_read", readAt(rw, 0L, 100)))
        // With no position the read uses the handle's own offset, and here that yields EEOF
        // instead of an empty result.
        assertEquals("EEOF", core.code("fh_read", readAt(rw, null, 4)))
        // Cutting to 3 bytes leaves abX, which the read-only handle reads back below.
        CoreHarness.call(core, "fh_truncate", encode(FdTruncateArgs.Companion.serializer(), FdTruncateArgs(3, rw, 3L)))
        val stats = core.stat("fh_stat", fd(rw))
        assertTrue(stats.isFile)
        assertEquals(3L, stats.size)
        CoreHarness.call(core, "fh_sync", fd(rw))
        CoreHarness.call(core, "fh_close", fd(rw))
        // After close the descriptor is no longer found, so it gives ENOENT rather than a
        // closed-file code.
        assertEquals("ENOENT", core.code("fh_read", readAt(rw, 0L, 1)))
        assertEquals("ENOENT", core.code("fh_stat", fd(rw)))

        val ro = open("data.bin", "r")
        assertArrayEquals("abX".toByteArray(), CoreHarness.call(core, "fh_read", readAt(ro, 0L, 10)))
        // A handle opened with r refuses writes and truncation with EPERM.
        assertEquals("EPERM", core.code("fh_write", writeAt(ro, 0L, "z")))
        assertEquals("EPERM", core.code("fh_truncate", encode(FdTruncateArgs.Companion.serializer(), FdTruncateArgs(3, ro, 0L))))
        CoreHarness.call(core, "fh_close", fd(ro))

        // fs_open applies the flags too: wx on an existing file fails with EEXIST, and r on a
        // missing one with ENOENT.
        assertEquals("EEXIST", core.code("fs_open", encode(OpenFileArgs.Companion.serializer(), OpenFileArgs(3, "data.bin", "wx"))))
        assertEquals("ENOENT", core.code("fs_open", encode(OpenFileArgs.Companion.serializer(), OpenFileArgs(3, "absent.bin", "r"))))
    }
}
