/*
 * Maps the constructor's descriptive parameter names onto short stat fields. A second constructor
 * takes a seen-fields mask from the deserializer and throws unless every field arrived.
 */
package app.jsengine.ops

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * File stats as the core reads them: the kind of entry, times in milliseconds, the size, and the
 * size in chunks of blksize bytes.
 */
class StatsPB(
    isRegularFile: Boolean,
    isDirectory: Boolean,
    isSymbolicLink: Boolean,
    creationTime: Long,
    modificationTime: Long,
    accessTime: Long,
    size: Long,
    chunkCount: Long,
    chunkSize: Int
) {
    @JvmField val isFile: Boolean = isRegularFile
    @JvmField val isDirectory: Boolean = isDirectory
    @JvmField val isSymbolicLink: Boolean = isSymbolicLink
    @JvmField val birthtimeMs: Long = creationTime
    @JvmField val mtimeMs: Long = modificationTime
    @JvmField val atimeMs: Long = accessTime
    @JvmField val size: Long = size
    /**
     * blocks is taken as given and is not worked out here from size and blksize.
     */
    @JvmField val blocks: Long = chunkCount
    @JvmField val blksize: Int = chunkSize

    /**
     * The primary constructor runs first, so the fields are already set when the mask is checked.
     * 0x1FF is the low nine bits, one per field, so a mask such as 0x0FF, which lacks one bit,
     * throws.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        isFile: Boolean,
        isDirectory: Boolean,
        isSymbolicLink: Boolean,
        birthtimeMs: Long,
        mtimeMs: Long,
        atimeMs: Long,
        size: Long,
        blocks: Long,
        blksize: Int
    ) : this(isFile, isDirectory, isSymbolicLink, birthtimeMs, mtimeMs, atimeMs, size, blocks, blksize) {
        // all nine fields are required
        if (0x1FF != (seen and 0x1FF)) throwMissingFieldException(seen, 0x1FF, StatsPBSerializer.INSTANCE.descriptor)
    }

    companion object {
        /**
         * Each call builds a new StatsPBCompanion to get the serializer.
         */
        fun serializer(): KSerializer<StatsPB> = StatsPBCompanion().serializer()
    }
}
