/*
 * Gathers stand-alone static helpers in a companion object, plus abstract members that subclasses
 * supply. They parse media types and cookie-style dates, pack and read protobuf field flags,
 * delete file trees, sample barcode grids through a perspective transform, and convert Android
 * permissions, Bundles and file open modes. For recursive deletion, deleteRecursively chooses
 * either deleteEntry with deleteDirectoryContents over a SecureDirectoryStream, or walkAndDelete
 * over plain Paths. All of these share one ExceptionsCollector, whose error count decides whether
 * a directory is removed. getProtoFlags packs a field number and annotation bits into one Long
 * that hasOneOfFlag and decodeIntegerEncoding read back.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.util.SizeF
import androidx.activity.result.contract.ActivityResultContract
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.webkit.internal.ApiFeature
import androidx.webkit.internal.ConditionallySupportedFeature
import androidx.webkit.internal.WebViewFeatureInternal
import app.jsengine.ops.FsErrorException
import app.jsengine.ops.OpenOpts
import app.jsengine.ops.StatsPB
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.NotFoundException
import com.google.zxing.common.BitMatrix
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.nio.file.AccessDeniedException
import java.nio.file.DirectoryNotEmptyException
import java.nio.file.DirectoryStream
import java.nio.file.FileAlreadyExistsException
import java.nio.file.FileSystemException
import java.nio.file.FileSystemLoopException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.NotDirectoryException
import java.nio.file.Path
import java.nio.file.SecureDirectoryStream
import java.nio.file.StandardOpenOption
import java.nio.file.attribute.BasicFileAttributeView
import java.nio.file.attribute.BasicFileAttributes
import java.util.Calendar
import java.util.Collections
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import kotlinio.ExceptionsCollector
import kotlinio.IllegalFileNameException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.descriptors.elementDescriptors
import kotlinx.serialization.descriptors.getPolymorphicDescriptors
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.protobuf.ProtoIntegerType
import kotlinx.serialization.protobuf.ProtoNumber
import kotlinx.serialization.protobuf.ProtoOneOf
import kotlinx.serialization.protobuf.ProtoPacked
import kotlinx.serialization.protobuf.ProtoType
import okhttp.Cookie
import okhttp.MediaType
import okhttp.UnreadableResponseBody
import okhttp3.Response
import okhttp3.internal.UTC
import zxing.PerspectiveTransform

/**
 * Subclasses supply result parsing, intent creation and certificate handling, while
 * getSynchronousResult gives null unless overridden.
 */
abstract class AppUtils {

    companion object {

        /**
         * Matches type and subtype at the start, then matches parameters again and again, each
         * starting where the previous match ended. Every character after the subtype must fall
         * inside some parameter match, or an IllegalArgumentException is thrown. Type and subtype
         * are lowercased, but parameter names and values keep their case. They are stored flat as
         * name, value, name, value in the array handed to MediaType.
         */
        @JvmStatic
        fun parseMediaType(string: String): MediaType {
            val typeSubtypeMatch = MediaType.TYPE_SUBTYPE.matchAt(string, 0)
                ?: throw IllegalArgumentException("No subtype found for: \"$string\"")
            val type =
                typeSubtypeMatch.groupValues[1].lowercase()
            val subtype =
                typeSubtypeMatch.groupValues[2].lowercase()

            val parameters: MutableList<String> = ArrayList()
            // The match range is inclusive, so last + 1 is the first character not yet consumed.
            val start: Int = typeSubtypeMatch.range.last + 1

            var current = start
            while (current < string.length) {
                val parameterMatch =
                    MediaType.PARAMETER.matchAt(string, current)
                if (parameterMatch == null) {
                    val dropping = string.substring(current)
                    throw IllegalArgumentException(
                        "Parameter is not formatted correctly: \"$dropping\" for: \"$string\""
                    )
                }
                val groups = parameterMatch.groups
                val name = groups[1]?.value

                // A parameter match without a name group adds nothing; scanning just moves past
                // it.
                if (name == null) {
                    current = parameterMatch.range.last + 1
                    continue
                }
                // Group 2 is preferred, and when it did not take part group 3 must have, or the !!
                // throws. A group-2 value wrapped in single quotes loses them only when it is
                // longer than two characters, so 'x' becomes x while '' stays as written.
                var token = groups[2]?.value
                if (token == null) {
                    token = groups[3]!!.value
                } else if (token.isNotEmpty()
                    && token[0] == '\''
                    && token.isNotEmpty()
                    && token[token.lastIndex] == '\''
                    && token.length > 2
                ) {
                    token = token.substring(1, token.length - 1)
                }

                parameters.add(name)
                parameters.add(token)

                current = parameterMatch.range.last + 1
            }

            return MediaType(string, type, subtype, parameters.toTypedArray())
        }

        /**
         * Returns the descriptors of every concrete type allowed for a ProtoOneOf property. Open
         * polymorphic types are looked up in serializersModule, giving an empty list when no class
         * was captured. Sealed types take the children of element 1 of the sealed descriptor, and
         * any other kind throws IllegalArgumentException. Each subtype's first element must carry
         * ProtoNumber, or IllegalArgumentException is thrown. onEachIndexed returns the same list
         * it checked.
         */
        @JvmStatic
        fun SerialDescriptor.collectOneOfTypes(serializersModule: SerializersModule): List<SerialDescriptor> {
            val types: List<SerialDescriptor> = when (this.kind) {
                PolymorphicKind.OPEN -> {
                    val capturedClass = this.capturedKClass
                    var polymorphicTypes: List<SerialDescriptor> = emptyList()
                    if (capturedClass != null) {
                        polymorphicTypes = serializersModule.getPolymorphicDescriptors(this)
                    }
                    polymorphicTypes
                }
                PolymorphicKind.SEALED -> this.getElementDescriptor(1).elementDescriptors.toList()
                else -> throw IllegalArgumentException("Class ${this.serialName} should be abstract or sealed or interface to be used as @ProtoOneOf property.")
            }

            return types.onEachIndexed { _, subType ->
                if (subType.getElementAnnotations(0).none { it is ProtoNumber }) {
                    throw IllegalArgumentException("${subType.serialName} implementing oneOf type ${this.serialName} should have @ProtoNumber annotation in its single property.")
                }
            }
        }

        /**
         * A negative cameraId asks for the first back-facing camera and falls back to camera 0
         * when none faces back. A non-negative id is returned as is if it exists. With three
         * cameras, 5 gives -1, while -1 with no back-facing camera ends the scan at index 3 and
         * gives 0. No cameras at all gives -1 for any input.
         */
        @JvmStatic
        fun findCameraId(cameraId: Int): Int {
            val numberOfCameras = Camera.getNumberOfCameras()
            if (numberOfCameras == 0) {
                Log.w("p3.g", "No cameras!")
                //camera doesn't exist
                return -1
            }
            val explicitRequest = cameraId >= 0
            var index = cameraId
            if (!explicitRequest) {
                //first back-facing camera
                index = 0
                while (index < numberOfCameras) {
                    val cameraInfo = Camera.CameraInfo()
                    Camera.getCameraInfo(index, cameraInfo)
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        break
                    }
                    index++
                }
            }
            if (index < numberOfCameras) {
                //return found camera
                return index
            }
            //the requested camera does not exist, otherwise fall back to the first camera
            return if (explicitRequest) {
                -1
            } else {
                0
            }
        }


        /**
         * An exception from attachCompleter sets the future's exception instead of propagating,
         * so the future is returned either way.
         */
        @JvmStatic
        fun <T> CallbackToFutureAdapter.Resolver<T>.executeSafely(): ListenableFuture<T> {
            return CallbackToFutureAdapter.getFuture(this)
        }


        /**
         * Reads back the integer format that getProtoFlags stores as the ProtoIntegerType ordinal
         * shifted left by 33. The mask keeps only bits 33 and 34; after masking, 0 maps to
         * DEFAULT, 8589934592 (1 shl 33) to SIGNED and any other value to FIXED. Field number,
         * packed and oneOf bits are dropped, so 0x100000007 decodes as DEFAULT.
         */
        @JvmStatic
        fun decodeIntegerEncoding(format: Long): ProtoIntegerType {
            val intFormat = format and 0x600000000L
            return when (intFormat) {
                0L -> ProtoIntegerType.DEFAULT
                8589934592L -> ProtoIntegerType.SIGNED
                else -> ProtoIntegerType.FIXED
            }
        }

        @JvmStatic
        fun ClassBasedDeclarationContainer.getJavaClass(): Class<*> = this.jClass

        /**
         * Maps a primitive class to its boxed Java class, so the int class gives Integer, and
         * returns any non-primitive class unchanged. type must be a ClassReference, or the cast
         * throws ClassCastException.
         */
        @JvmStatic
        fun getWrapperClass(type: KClass<*>): Class<*> {
            val jClass = (type as ClassReference).jClass
            return if (jClass.isPrimitive)
                when (jClass.name) {
                    "boolean" -> java.lang.Boolean::class.java
                    "char" -> java.lang.Character::class.java
                    "byte" -> java.lang.Byte::class.java
                    "short" -> java.lang.Short::class.java
                    "int" -> java.lang.Integer::class.java
                    "float" -> java.lang.Float::class.java
                    "long" -> java.lang.Long::class.java
                    "double" -> java.lang.Double::class.java
                    "void" -> Void::class.java
                    else -> jClass
                }
            else jClass
        }


        /**
         * Deletes one entry named relative to this stream, recursing into directories through
         * deleteDirectoryContents, and records every failure in state instead of throwing. On
         * entry, state.path must name the directory this stream lists. It is extended by entry
         * while the entry is handled and set back to that parent before returning, so nested calls
         * always see the full path of their own entry.
         */
        @JvmStatic
        fun SecureDirectoryStream<Path>.deleteEntry(entry: Path, expectedDir: Path?, state: ExceptionsCollector) {
            state.path = state.path?.resolve(entry)

            try {
                if (expectedDir != null) {
                    val entryPath = state.path!!
                    entryPath.checkNotDotPath()
                    // An entry that is the directory being visited means a loop
                    if (!Files.isSymbolicLink(entryPath) && Files.isSameFile(entryPath, expectedDir)) {
                        throw FileSystemLoopException(entryPath.toString())
                    }
                }

                // A missing entry gives null, which takes the file branch, where the
                // NoSuchFileException from deleteFile is ignored.
                val isDirectory = try {
                    this.getFileAttributeView(entry, BasicFileAttributeView::class.java, LinkOption.NOFOLLOW_LINKS).readAttributes().isDirectory
                } catch (e: NoSuchFileException) {
                    null
                }

                if (isDirectory ?: false) {
                    // The error count taken before recursing shows whether any child failed; a
                    // directory with a failed child is left in place and deleteDirectory is never
                    // tried on it.
                    val initialEntryCnt = state.totalExceptions

                    // Delete directory contents before attempting to delete the directory
                    this.deleteDirectoryContents(entry, state)

                    if (initialEntryCnt == state.totalExceptions) { // No errors occurred while deleting directory contents so go ahead and delete this

                        try {
                            this.deleteDirectory(entry)
                        } catch (e: NoSuchFileException) {
                            // Already deleted
                        }
                    }
                } else { // Entry is a file
                    try {
                        this.deleteFile(entry)
                    } catch (e: NoSuchFileException) {
                        // Already deleted
                    }
                }
            } catch (e: Exception) {
                state.collect(e)
            }
            // Step back out of the entry that was just handled
            require(entry == state.path?.fileName)
            state.path = state.path?.parent

        }

        /**
         * Path-based variant: deletes this entry, recursing into directories without following
         * symbolic links, and adds every failure to state. Each child is called with this
         * directory as expectedDir, so a child that resolves to its own parent is reported as a
         * FileSystemLoopException instead of being walked again.
         */
        @JvmStatic
        fun Path.walkAndDelete(expectedDir: Path?, state: ExceptionsCollector) {
            try {
                if (expectedDir != null) {
                    this.checkNotDotPath()
                    // An entry that is the directory being visited means a loop
                    if (!Files.isSymbolicLink(this) && Files.isSameFile(this, expectedDir)) {
                        throw FileSystemLoopException(this.toString())
                    }
                }

                // A symbolic link counts as a file here, so the link itself is deleted and its
                // target is left alone.
                if (!Files.isDirectory(this, LinkOption.NOFOLLOW_LINKS)) { // Entry is a file so simply delete
                    Files.deleteIfExists(this)
                    return
                }

                // Same rule as deleteEntry: the directory is removed only if the exception count
                // did not grow while its children were handled.
                val startingSize = state.totalExceptions
                try {
                    var ds: DirectoryStream<Path>? = null
                    try {
                        // A directory that vanished between the check and the listing leaves ds
                        // null, so no children are visited and deleteIfExists below finds nothing.
                        ds = Files.newDirectoryStream(this)
                    } catch (e: NoSuchFileException) {
                        // Already deleted
                    }

                    ds?.use {
                        for (entry in it) {
                            entry.walkAndDelete(this@walkAndDelete, state)
                        }
                    }
                } catch (e: Exception) {
                    state.collect(e)
                }

                // Only delete the directory itself when its contents were deleted without errors
                if (startingSize == state.totalExceptions) {
                    Files.deleteIfExists(this)
                }
            } catch (e: Exception) {
                state.collect(e)
            }
        }


        /**
         * Finds every ApiFeature whose public name equals name and gives true as soon as one is
         * supported by the framework or by the installed WebView. A name matching no feature
         * throws RuntimeException rather than returning false.
         */
        @JvmStatic
        fun isFeatureSupported(name: String): Boolean {
            // Reads a feature constant so its class is initialised before the feature set is used
            val featureConstant = WebViewFeatureInternal.VISUAL_STATE_CALLBACK
            val matching = HashSet<ConditionallySupportedFeature>()
            for (feature in ApiFeature.values()) {
                if (feature.publicFeatureName == name) {
                    matching.add(feature)
                }
            }
            if (matching.isEmpty()) {
                throw RuntimeException("Unknown feature $name")
            }

            for (candidate in matching) {
                val featureFlag = candidate as ApiFeature
                val supportedByFramework = featureFlag.isSupportedByFramework
                if (supportedByFramework || featureFlag.isSupportedByWebView) {
                    return true
                }
            }
            return false
        }

        /**
         * Tests bit 36, the same bit getProtoFlags sets for ProtoOneOf.
         */
        @JvmStatic
        fun hasOneOfFlag(format: Long): Boolean {
            return format and 0x1000000000L != 0L
        }


        /**
         * An inline descriptor is packable only when it wraps exactly one element that is itself
         * packable. Any other descriptor is packable when its kind is primitive and not STRING, so
         * an inline wrapper around a String is not packable.
         */
        @JvmStatic
        fun SerialDescriptor.isPackable(): Boolean = if (this.isInline) this.elementsCount == 1 && this.getElementDescriptor(0).isPackable() else this.kind is PrimitiveKind && this.kind != PrimitiveKind.STRING

        /**
         * Shuts the executor down and blocks until it terminates. It returns at once for the
         * common ForkJoinPool and for an already terminated executor. Waits repeat in one-day
         * steps until termination. The first interrupt triggers shutdownNow and later ones are
         * ignored. The interrupt status is set again at the end so the caller still sees it.
         */
        @JvmStatic
        fun ExecutorService.shutdownAndAwait() {
            if (this == ForkJoinPool.commonPool())
                return
            if (this.isTerminated)
                return
            this.shutdown()
            var interrupted = false
            var terminated = false
            while (!terminated) {
                try {
                    terminated = this.awaitTermination(1L, TimeUnit.DAYS)
                } catch (e: InterruptedException) {
                    if (!interrupted) {
                        this.shutdownNow()
                        interrupted = true
                    }
                }
            }
            if (interrupted)
                Thread.currentThread().interrupt()
        }


        /**
         * Removing the element's own key gives the empty context; any other key leaves the element
         * unchanged.
         */
        @JvmStatic
        fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext = if (this.key == key) EmptyCoroutineContext else this


        /**
         * The comparison is case-sensitive, so only exactly GET and HEAD report no body; "get"
         * returns true.
         */
        @JvmStatic
        fun requiresBody(method: String): Boolean = !(method == "GET" || method == "HEAD")

        /**
         * Every entry must be non-empty, or require throws IllegalArgumentException. Below API 33,
         * POST_NOTIFICATIONS is dropped before the request, matching checkSelfPermission, which
         * answers it from the notification setting there. If nothing is left, the method returns
         * without calling requestPermissions, so no result arrives. On API 31, [CAMERA,
         * POST_NOTIFICATIONS] is requested as [CAMERA].
         */
        @JvmStatic
        @SuppressLint("NewApi")
        fun requestPermissionsCompat(
            activity: Activity, permissions: Array<String>, requestCode: Int
        ) {
            var requestPermissions: Array<out String?> = permissions
            // Holds the indices to drop; as a set, each is counted once when sizing the new array.
            val requestsToDelete = HashSet<Int>()
            for (i in requestPermissions.indices) {
                require(!TextUtils.isEmpty(requestPermissions[i])) {
                    "Permission request for permissions ${requestPermissions.contentToString()} must not contain null or empty values"
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (TextUtils.equals(
                            permissions[i], "android.permission.POST_NOTIFICATIONS"
                        )
                    ) {
                        requestsToDelete.add(i)
                    }
                }
            }
            var permissionCount = requestPermissions.size

            if (requestsToDelete.size > 0) {
                permissionCount -= requestsToDelete.size
                if (permissionCount != 0) {
                    var index = 0
                    val newPermissionsRequest =
                        arrayOfNulls<String>(permissionCount)
                    // Copies kept entries in order; index only advances for kept ones, so the
                    // smaller array is filled exactly.
                    requestPermissions.indices.forEach {
                        if (!requestsToDelete.contains(it)) {
                            newPermissionsRequest[index++] = requestPermissions[it]
                        }
                    }
                    requestPermissions = newPermissionsRequest
                } else {
                    return
                }
            }

            activity.requestPermissions(requestPermissions, requestCode)
        }

        /**
         * Nulls indices from fromIndex inclusive to toIndex exclusive; an empty range does
         * nothing, and indices outside the array throw.
         */
        @JvmStatic
        fun Array<Any?>.fillNulls(fromIndex: Int, toIndex: Int) {
            for (i in fromIndex until toIndex) {
                this[i] = null
            }
        }

        /**
         * Builds a dimX by dimY bit matrix by sampling this image one row at a time. Each cell's
         * centre is mapped through transform, and the image bit at the truncated result becomes
         * that cell's bit. Non-positive dimensions and any sample outside the image end in
         * NotFoundException.
         */
        @JvmStatic
        @Throws(NotFoundException::class)
        fun BitMatrix.sampleGrid(
            dimX: Int, dimY: Int,
            transform: PerspectiveTransform
        ): BitMatrix {
            if (dimX <= 0 || dimY <= 0) {
                throw NotFoundException.getNotFoundInstance()
            }
            val bits = BitMatrix(dimX, dimY)
            // Interleaved x, y pairs for one row, reused for every row.
            val points = FloatArray(2 * dimX)
            for (y in 0 until dimY) {
                val max = points.size
                val rowCenter = y + 0.5f
                var x = 0
                while (x < max) {
                    // Pair index x / 2 is the column, sampled at its centre; for dimX 3 and row 0
                    // the array becomes 0.5, 0.5, 1.5, 0.5, 2.5, 0.5.
                    points[x] = (x / 2).toFloat() + 0.5f
                    points[x + 1] = rowCenter
                    x += 2
                }

                // Map the sample points through the perspective transform
                val a11 = transform.a11
                val a12 = transform.a12
                val a13 = transform.a13
                val a21 = transform.a21
                val a22 = transform.a22
                val a23 = transform.a23
                val a31 = transform.a31
                val a32 = transform.a32
                val a33 = transform.a33
                x = 0
                while (x < max - 1) {
                    val px = points[x]
                    val py = points[x + 1]
                    // Projective mapping: x' = (a11 x + a21 y + a31) / d and y' = (a12 x + a22 y +
                    // a32) / d, with d = a13 x + a23 y + a33, written back in place.
                    val denominator = a23 * py + a13 * px + a33
                    points[x] = (a21 * py + a11 * px + a31) / denominator
                    points[x + 1] = (py * a22 + px * a12 + a32) / denominator
                    x += 2
                }

                // Quick check to see if points transformed to something inside the image;
                // sufficient to check the endpoints
                checkAndNudgePoints(this, points)
                try {
                    x = 0
                    while (x < max) {
                        if (this.get(points[x].toInt(), points[x + 1].toInt())) {
                            bits.set(x / 2, y)
                        }
                        x += 2
                    }
                } catch (aioobe: ArrayIndexOutOfBoundsException) {
                    // checkAndNudgePoints does not range-check inner points, so an inner sample
                    // outside the image surfaces as this index error and becomes
                    // NotFoundException.
                    throw NotFoundException.getNotFoundInstance()
                }
            }
            return bits

        }


        /**
         * Clamps sample points lying at most one pixel outside the image onto its edge, and throws
         * NotFoundException for any checked point farther out. It walks pairs from the front until
         * one needs no change, then from the back the same way, so only the runs at each end are
         * checked. With width 100, an x of 100.3 truncates to 100 and becomes 99, while 101.0
         * throws. Because toInt truncates toward zero, -0.7 counts as 0 and is left as is.
         */
        private fun checkAndNudgePoints(image: BitMatrix, points: FloatArray) {
            val width = image.width
            val height = image.height
            // Check and nudge points from start until we see some that are OK:
            var nudged = true
            val maxOffset = points.size - 1 // points.length must be even
            var x = 0
            while (x < maxOffset && nudged) {
                val xp = points[x].toInt()
                val yp = points[x + 1].toInt()
                if (xp < -1 || xp > width || yp < -1 || yp > height) {
                    throw NotFoundException.getNotFoundInstance()
                }
                nudged = false
                if (xp == -1) {
                    points[x] = 0.0f
                    nudged = true
                } else if (xp == width) {
                    points[x] = width - 1.toFloat()
                    nudged = true
                }
                if (yp == -1) {
                    points[x + 1] = 0.0f
                    nudged = true
                } else if (yp == height) {
                    points[x + 1] = height - 1.toFloat()
                    nudged = true
                }
                x += 2
            }

            // Check and nudge points from end:
            nudged = true
            x = points.size - 2
            while (x >= 0 && nudged) {
                val xp = points[x].toInt()
                val yp = points[x + 1].toInt()
                if (xp < -1 || xp > width || yp < -1 || yp > height) {
                    throw NotFoundException.getNotFoundInstance()
                }
                nudged = false
                if (xp == -1) {
                    points[x] = 0.0f
                    nudged = true
                } else if (xp == width) {
                    points[x] = width - 1.toFloat()
                    nudged = true
                }
                if (yp == -1) {
                    points[x + 1] = 0.0f
                    nudged = true
                } else if (yp == height) {
                    points[x + 1] = height - 1.toFloat()
                    nudged = true
                }
                x -= 2
            }
        }

        /**
         * Deletes start and everything below it without following symbolic links. All collected
         * failures are thrown together as suppressed exceptions of one FileSystemException. When
         * the parent opens as a SecureDirectoryStream, start is removed through deleteEntry
         * relative to that stream. Otherwise walkAndDelete is used, including when start has no
         * file name, such as a root. Entries that are already missing do not count as errors.
         */
        @JvmStatic
        fun deleteRecursively(start: Path) {
            val state = ExceptionsCollector()
            val fileName = start.fileName
            var useInsecure = true

            if (fileName != null) {
                // Entries are deleted through a SecureDirectoryStream of the parent when one is available,
                // otherwise through Path-based methods
                val parent = start.parent ?: start.fileSystem.getPath("")
                val stream = try {
                    Files.newDirectoryStream(parent)
                } catch (e: Throwable) {
                    // Failing to open the parent is not an error; it only leads to the Path-based
                    // route.
                    null
                }
                stream?.use { directoryStream ->
                    if (directoryStream is SecureDirectoryStream) {
                        // state.path starts at the parent, so the resolve inside deleteEntry
                        // yields the full path of start.
                        state.path = parent
                        // A null expectedDir skips the loop check for start itself.
                        directoryStream.deleteEntry(fileName, null, state)
                        useInsecure = false
                    }
                }
            }

            if (useInsecure) { // Delete start using Path-based methods
                start.walkAndDelete(null, state)
            }

            val errors = state.collectedExceptions
            if (errors.isNotEmpty()) {
                // errors in obtaining attributes or deleting a file or directory
                throw FileSystemException("Failed to delete one or more files. See suppressed exceptions for details.").apply {
                    errors.forEach { this.addSuppressed(it) }
                }
            }
        }

        /**
         * Opens path as a child stream without following links and hands each child to
         * deleteEntry, with state.path, the directory being emptied, as expectedDir. A directory
         * that is already gone is skipped. Any other failure to open it is recorded, and none of
         * its children are visited.
         */
        @JvmStatic
        fun SecureDirectoryStream<Path>.deleteDirectoryContents(path: Path, state: ExceptionsCollector) {
            var toDelete: SecureDirectoryStream<Path>? = null
            try {
                toDelete = this.newDirectoryStream(path, LinkOption.NOFOLLOW_LINKS)
            } catch (e: NoSuchFileException) {
                // Already deleted
            } catch (e: Exception) {
                state.collect(e)
                return
            }
            if (toDelete == null) return
            try {
                toDelete.use {
                    for (entry in it) {
                        // The child is deleted through the new stream, so each level of recursion
                        // works relative to its own directory.
                        it.deleteEntry(entry.fileName, state.path, state)
                    }
                }
            } catch (e: Exception) {
                state.collect(e)
            }
        }

        /**
         * Packs one element's protobuf settings into a Long: the field number in the low 32 bits,
         * bit 32 for ProtoPacked, the ProtoIntegerType ordinal from bit 33, and bit 36 for
         * ProtoOneOf. Every ProtoNumber seen is validated, and the last one wins.
         */
        @JvmStatic
        fun getProtoFlags(descriptor: SerialDescriptor, index: Int): Long {
            val annotations = descriptor.getElementAnnotations(index)
            // if not set explicitly the field number stays (position + 1)
            val defaultNumber = index + 1
            var fieldNumber = defaultNumber
            var format = ProtoIntegerType.DEFAULT
            var packed = false
            var oneOf = false
            annotations.forEachIndexed { idx, it ->
                when (it) {
                    is ProtoNumber -> {
                        fieldNumber = it.number
                        checkFieldNumber(fieldNumber, idx, descriptor)
                    }
                    is ProtoType -> format = it.type
                    is ProtoPacked -> packed = true
                    is ProtoOneOf -> oneOf = true
                }
            }
            // With ProtoOneOf present the explicit number is ignored in favour of the position.
            // Example: index 2, number 7 and packed give 0x100000007; adding ProtoOneOf gives
            // 0x1100000003.
            return (if (!oneOf) fieldNumber else defaultNumber).toLong() or
                ((if (oneOf) 68719476736L else 0L) or (if (packed) 4294967296L else 0L) or (format.ordinal.toLong() shl 33))
        }

        /**
         * Returns -2 as soon as a ProtoOneOf annotation is met, even after a number was read.
         * Otherwise the last number annotation wins, defaulting to index + 1.
         */
        @JvmStatic
        fun getFieldNumber(descriptor: SerialDescriptor, index: Int): Int {
            val annotations = descriptor.getElementAnnotations(index)
            var fieldNumber = index + 1
            annotations.forEachIndexed { idx, it ->
                when (it) {
                    is ProtoOneOf -> return -2
                    is ProtoNumber -> {
                        fieldNumber = it.number
                        checkFieldNumber(fieldNumber, idx, descriptor)
                    }
                }
            }
            return fieldNumber
        }

        /**
         * Only the lower bound needs checking, since Int already caps numbers at 2147483647; zero
         * and negatives throw SerializationException.
         */
        @JvmStatic
        fun checkFieldNumber(fieldNumber: Int, idx: Int, descriptor: SerialDescriptor) {
            if (fieldNumber <= 0) {
                throw SerializationException("$fieldNumber is not allowed in ProtoNumber for property '${
                    descriptor.getElementName(idx)
                }' of '${descriptor.serialName}', because protobuf supports field numbers in range 1..2147483647")
            }
        }

        /**
         * Maps an I/O failure to a POSIX-style code wrapped in FsErrorException, which is
         * returned, not thrown. Any IOException not listed, including other FileSystemException
         * kinds such as loops, becomes EIO.
         */
        @JvmStatic
        fun toErrorCode(e: IOException): FsErrorException {
            return FsErrorException(when (e) {
                is NoSuchFileException, is FileNotFoundException -> "ENOENT" // no such file
                is NotDirectoryException -> "ENOTDIR" // not a directory
                is AccessDeniedException -> "EPERM" // operation not permitted
                is FileAlreadyExistsException -> "EEXIST" // file or directory already exists
                is DirectoryNotEmptyException -> "ENOTEMPTY" // directory is not empty
                is EOFException -> "EEOF"
                else -> "EIO" // I/O error
            })
        }

        /**
         * Creates a ViewModel through the class's declared no-argument constructor, which must be
         * public. A missing or non-public constructor, an abstract class or an access failure
         * throws RuntimeException naming the class. An exception thrown by the constructor itself
         * arrives as InvocationTargetException, which is not caught here, and a class that is not
         * a ViewModel fails the cast.
         */
        @JvmStatic
        fun newInstanceOf(c: Class<*>): ViewModel {
            val constructor: Constructor<*>
            try {
                constructor = c.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $c", e)
            }
            if (!Modifier.isPublic(constructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $c")
            }
            try {
                return constructor.newInstance() as ViewModel
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $c", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $c", e)
            }
        }

        /**
         * Parses a cookie-style date from value, up to limit, into UTC milliseconds. The text is
         * split into runs of date characters. Each run fills the first still-unset field whose
         * pattern it matches, tried in the order time, day, month, year, and runs that match only
         * fields already set are ignored. Missing or out-of-range parts throw
         * IllegalArgumentException. An impossible date, such as day 31 of a 30-day month, also
         * throws, because the calendar is not lenient.
         */
        @JvmStatic
        fun parseHttpDate(limit: Int, value: String): Long {
            var pos = dateCharacterOffset(value, 0, limit, false)
            val matcher = Cookie.TIME_PATTERN.matcher(value)

            var dayOfMonth = -1
            var month = -1
            var year = -1
            var hour = -1
            var minute = -1
            var second = -1

            while (pos < limit) {
                val end = dateCharacterOffset(value, pos + 1, limit, true)
                matcher.region(pos, end)
                if (hour == -1 && matcher.usePattern(Cookie.TIME_PATTERN).matches()) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (dayOfMonth == -1 && matcher.usePattern(Cookie.DAY_OF_MONTH_PATTERN).matches()) {
                    dayOfMonth = matcher.group(1).toInt()
                } else if (month == -1 && matcher.usePattern(Cookie.MONTH_PATTERN).matches()) {
                    val monthString = matcher.group(1).lowercase(Locale.US)
                    // The month is the matched name's offset in the pattern text divided by 4, and
                    // the calendar below receives month - 1.
                    month = Cookie.MONTH_PATTERN.pattern().indexOf(monthString) / 4
                } else if (year == -1 && matcher.usePattern(Cookie.YEAR_PATTERN).matches()) {
                    year = matcher.group(1).toInt()
                }
                pos = dateCharacterOffset(value, end + 1, limit, false)
            }

            // Two-digit years widen here: 94 becomes 1994 and 15 becomes 2015; the first step
            // always yields at least 1970, so the second cannot apply on top of it.
            if (year in 70..99) year += 1900
            if (year in 0..69) year += 2000
            // Years below 1601, including three-digit ones like 100, are rejected.
            require(year >= 1601)
            require(month != -1)
            require(dayOfMonth in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)

            val calendar = GregorianCalendar(UTC)
            calendar.isLenient = false
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, second)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        /** Returns the index of the next date character (or, when [invert] is set, the next delimiter) in [pos, limit). */
        @JvmStatic
        fun dateCharacterOffset(input: String, pos: Int, limit: Int, invert: Boolean): Int {
            for (i in pos until limit) {
                val c = input[i]
                // Date characters are digits, ASCII letters, colon, control characters other than
                // tab, and anything from DEL up; space, tab and other punctuation are delimiters.
                // In "Wed, 09 Jun", a search from 0 finds a date character at 0, and an inverted
                // search from 1 finds the comma at 3.
                val dateCharacter = (c < ' ' && c != '\t') || c >= '\u007f' ||
                    c in '0'..'9' ||
                    c in 'a'..'z' ||
                    c in 'A'..'Z' ||
                    c == ':'
                if (dateCharacter == !invert) return i
            }
            return limit
        }

        /**
         * Keeps the first and last values of range and gives step the sign of range's direction, so a
         * descending range with step 2 gets -2. A zero or negative step throws.
         */
        @JvmStatic
        fun stepProgression(range: IntRange, step: Int): IntProgression {
            require(step > 0) { "Step must be positive, was: $step." }
            return IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) step else -step)
        }


        /**
         * Formats length elements starting at offset as "[a, b]". An element that is the
         * collection itself prints as "(this Collection)", so a collection containing itself does
         * not recurse forever. The builder is presized at three characters per element plus the
         * brackets, and zero length gives "[]".
         */
        @JvmStatic
        fun subarrayToString(array: Array<Any?>, offset: Int, length: Int, self: Collection<*>): String {
            val sb = StringBuilder(length * 3 + 2)
            sb.append("[")
            for (i in 0 until length) {
                if (i > 0) sb.append(", ")
                val e = array[offset + i]
                if (e === self) sb.append("(this Collection)")
                else sb.append(e)
            }
            sb.append("]")
            return sb.toString()
        }

        /**
         * With a transform, its result must be a CharSequence or null, or the cast throws
         * ClassCastException. Without one, null and CharSequence values are appended directly, a
         * Char as a single character, and anything else through toString. A null is written as the
         * text "null".
         */
        @JvmStatic
        @Throws(IOException::class)
        fun StringBuilder.appendValue(value: Any?, transform: ((Any?) -> Any?)?) {
            if (transform != null) {
                append(transform(value) as CharSequence?)
            } else when (value) {
                null, is CharSequence -> append(value as CharSequence?)
                is Char -> append(value)
                else -> append(value.toString())
            }
        }

        /**
         * Copies each pair into a new Bundle according to the value's runtime type, so the order
         * of the branches matters. Arrays are tested before Serializable because every array is
         * Serializable. An array whose component type is not Parcelable, String, CharSequence or
         * Serializable throws IllegalArgumentException. A null value is stored as a null String,
         * and a later pair with the same key overwrites an earlier one.
         */
        @JvmStatic
        fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply { for (pair in pairs) {
            val key = pair.first

            when (val value = pair.second) {
                null -> putString(key, null) // Any nullable type will suffice.

                // Scalars
                is Boolean -> putBoolean(key, value)
                is Byte -> putByte(key, value)
                is Char -> putChar(key, value)
                is Double -> putDouble(key, value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Short -> putShort(key, value)

                // References
                is Bundle -> putBundle(key, value)
                is CharSequence -> putCharSequence(key, value)
                is Parcelable -> putParcelable(key, value)

                // Scalar arrays
                is BooleanArray -> putBooleanArray(key, value)
                is ByteArray -> putByteArray(key, value)
                is CharArray -> putCharArray(key, value)
                is DoubleArray -> putDoubleArray(key, value)
                is FloatArray -> putFloatArray(key, value)
                is IntArray -> putIntArray(key, value)
                is LongArray -> putLongArray(key, value)
                is ShortArray -> putShortArray(key, value)

                // Reference arrays
                is Array<*> -> {
                    // This is the component type of the runtime array class, so an Array<Any>
                    // holding only Strings reports Object and falls to the throwing branch.
                    val componentType = value::class.java.componentType!!
                    @Suppress("UNCHECKED_CAST") // Checked by reflection.
                    when {
                        Parcelable::class.java.isAssignableFrom(componentType) -> {
                            putParcelableArray(key, value as Array<Parcelable>)
                        }
                        // String is tested before CharSequence, so String arrays use the
                        // String-specific putter.
                        String::class.java.isAssignableFrom(componentType) -> {
                            putStringArray(key, value as Array<String>)
                        }
                        CharSequence::class.java.isAssignableFrom(componentType) -> {
                            putCharSequenceArray(key, value as Array<CharSequence>)
                        }
                        Serializable::class.java.isAssignableFrom(componentType) -> {
                            putSerializable(key, value as Serializable)
                        }
                        else -> {
                            val valueType = componentType.canonicalName
                            throw IllegalArgumentException(
                                "Illegal value array type $valueType for key \"$key\"")
                        }
                    }
                }

                // Last resort. Also we must check this after Array<*> as all arrays are serializable.
                is Serializable -> putSerializable(key, value)

                // Other supported types.
                is IBinder -> {
                    putBinder(key, value)
                }
                is Size -> putSize(key, value)
                is SizeF -> putSizeF(key, value)

                else -> {
                    val valueType = value::class.java.canonicalName
                    throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                }
            }
        } }

        /**
         * A toIndex equal to size is allowed as an exclusive end; only larger values throw.
         */
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }

        /**
         * Keeps the response's status and headers but replaces its body with an
         * UnreadableResponseBody carrying the original content type and length. The body must be
         * non-null, or !! throws.
         */
        @JvmStatic
        fun Response.stripBody(): Response {
            val builder = this.newBuilder()
            val body = this.body!!
            builder.body(UnreadableResponseBody(body.contentType(), body.contentLength()))
            return builder.build()
        }

        @JvmStatic
        fun Path.checkNotDotPath() {
            // Entry names that stand for the directory itself or its parent are rejected
            when (this.fileName?.toString() ?: "") {
                ".", "..", "./", ".\\", "../", "..\\" -> throw IllegalFileNameException(this, null, null)
            }
        }

        /**
         * A null permission throws NullPointerException, and any other permission is checked
         * against the current process and user id.
         */
        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String?): Int {
            if (permission == null) {
                throw NullPointerException("permission must be non-null")
            }
            // Before Android 13 the notification permission follows whether notifications are enabled
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)
            ) {
                return if (NotificationManagerCompat.from(context).areNotificationsEnabled()) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            }
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
        }

        /**
         * Clamps into -4611686018427387903..4611686018427387903; for example, 5000000000000000000
         * becomes 4611686018427387903, and values inside the range pass unchanged.
         */
        @JvmStatic
        fun Long.clampToSafeLong(): Long = when {
            this < -4611686018427387903L -> -4611686018427387903L
            this > 4611686018427387903L -> 4611686018427387903L
            else -> this

        }

        /**
         * Prefixes pack with a base directory, adding a slash unless pack already starts with one.
         * ("a", false) gives bundled-apps/a, ("/a", true) gives bundled-app-packs/a, and an empty
         * pack gives the bare base name.
         */
        @JvmStatic
        fun bundledAppPath(pack: String, fromPacks: Boolean): String = if (fromPacks) {
            "bundled-app-packs" + if (pack.startsWith("/")) pack else if (pack.isEmpty()) "" else "/$pack"
        } else {
            "bundled-apps" + if (pack.startsWith("/")) pack else if (pack.isEmpty()) "" else "/$pack"
        }

        /**
         * Maps a flag string to two option sets: the first holds READ options and the second WRITE
         * options, and each is null when that access is not wanted. The x variants use CREATE_NEW,
         * so opening fails if the file exists. The a variants add APPEND and the s variants add
         * SYNC. Any other string throws a plain Exception.
         */
        @JvmStatic
        fun openFileMode(fileMode: String): OpenOpts = when (val mode = fileMode) {
            "r" -> OpenOpts(setOf(StandardOpenOption.READ), null)
            "r+" -> OpenOpts(setOf(StandardOpenOption.READ), setOf(StandardOpenOption.WRITE))
            "w" -> OpenOpts(null, setOf(StandardOpenOption.WRITE, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING))
            "w+" -> OpenOpts(
                    setOf(StandardOpenOption.READ),
                    setOf(StandardOpenOption.WRITE, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING)
            )
            "wx" -> OpenOpts(null, setOf(StandardOpenOption.WRITE, StandardOpenOption.CREATE_NEW, StandardOpenOption.TRUNCATE_EXISTING))
            "wx+" -> OpenOpts(
                    setOf(StandardOpenOption.READ),
                    setOf(StandardOpenOption.WRITE, StandardOpenOption.CREATE_NEW, StandardOpenOption.TRUNCATE_EXISTING)
            )
            "a" -> OpenOpts(null, setOf(StandardOpenOption.WRITE, StandardOpenOption.APPEND, StandardOpenOption.CREATE))
            "a+" -> OpenOpts(
                    setOf(StandardOpenOption.READ),
                    setOf(StandardOpenOption.WRITE, StandardOpenOption.APPEND, StandardOpenOption.CREATE)
            )
            "ax" -> OpenOpts(null, setOf(StandardOpenOption.WRITE, StandardOpenOption.APPEND, StandardOpenOption.CREATE_NEW))
            "ax+" -> OpenOpts(
                    setOf(StandardOpenOption.READ),
                    setOf(StandardOpenOption.WRITE, StandardOpenOption.APPEND, StandardOpenOption.CREATE_NEW)
            )
            "rs" -> OpenOpts(setOf(StandardOpenOption.READ, StandardOpenOption.SYNC), null)
            "rs+" -> OpenOpts(
                    setOf(StandardOpenOption.READ, StandardOpenOption.SYNC),
                    setOf(StandardOpenOption.WRITE, StandardOpenOption.SYNC)
            )
            "as" -> OpenOpts(
                    null,
                    setOf(StandardOpenOption.WRITE, StandardOpenOption.APPEND, StandardOpenOption.CREATE, StandardOpenOption.SYNC)
            )
            "as+" -> OpenOpts(
                    setOf(StandardOpenOption.READ, StandardOpenOption.SYNC),
                    setOf(StandardOpenOption.WRITE, StandardOpenOption.APPEND, StandardOpenOption.CREATE, StandardOpenOption.SYNC)
            )
            else -> throw Exception("Unknown open flag value: $mode")
        }

        /**
         * Reads basic attributes while following symbolic links, so isSymbolicLink is false even
         * for a link. chunkCount uses integer division plus one: size 10 with chunk 4 gives 3, and
         * size 8 with chunk 4 also gives 3. A chunkSize of 0 throws ArithmeticException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun stat(file: Path, chunkSize: Int): StatsPB = Files.readAttributes(file, BasicFileAttributes::class.java).run {
            StatsPB(
                isRegularFile = isRegularFile,
                isDirectory = isDirectory,
                isSymbolicLink = isSymbolicLink,
                creationTime = creationTime().toMillis(),
                modificationTime = lastModifiedTime().toMillis(),
                accessTime = lastAccessTime().toMillis(),
                size = size(),
                chunkCount = (size() / chunkSize) + 1,
                chunkSize = chunkSize
            )
        }

        /**
         * Converts a half-open bound into a closed IntRange, so (2, 5) gives 2..4. An end of
         * Int.MIN_VALUE returns EMPTY, because subtracting 1 would wrap to Int.MAX_VALUE and
         * produce a huge range.
         */
        @JvmStatic
        fun makeRange(start: Int, endExclusive: Int): IntRange {
            if (endExclusive <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return IntRange(start, endExclusive - 1)
        }
    }

    /**
     * Subclasses may override this to answer without an intent; the default gives null.
     */
    open fun getSynchronousResult(context: Context, input: Any?): ActivityResultContract.SynchronousResult<*>? = null

    abstract fun parseResult(intent: Intent?, resultCode: Int): Any
    abstract fun createIntent(context: Context, input: Any?): Intent?

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun getCertificates(chain: List<*>, hostname: String): List<*>
}
