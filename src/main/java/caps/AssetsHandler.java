/*
 * Answers asset requests against an AssetManager, and mode chooses the operation: mode 0 lists a
 * folder, and any other mode reads a file, either whole or as a byte range. Both paths decode
 * protobuf arguments and map the path with AppUtils.bundledAppPath using the fromPacks flag. Both
 * turn an IOException into the error that AppUtils.toErrorCode returns, and that error is then
 * thrown. A listing comes back as protobuf-encoded AssetsFolderListing bytes, and a read comes
 * back as the raw file bytes.
 */
package caps;

import android.content.res.AssetManager;

import app.jsengine.ops.FsErrorException;
import app.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.io.CloseableKt;
import kotlinx.serialization.protobuf.ProtoBuf;

public final class AssetsHandler extends AssetBaseCapability {
    /**
     * Fixed at construction: 0 selects listing, and every other value selects reading.
     */
    public final int mode;
    
    public AssetsHandler(final String name, final AssetManager assetManager, final int mode) {
        super(assetManager, name);
        this.mode = mode;
    }
    
    @Override
    public final byte[] invokeBytes(final byte[] argsBytes) {
        try {
            switch (mode) {
                // Although it is written first, default handles every mode except 0, because a
                // switch picks case labels by value, not by position.
                default: {
                    final ReadFromAssetsPathArgs args = ProtoBuf.Default.decodeFromByteArray(ReadFromAssetsPathArgs.Companion.serializer(), argsBytes);
                    final boolean fromPacks = args.fromPacks;
                    final String path = args.path;
                    final Long start = args.start;
                    final Long end = args.end;
                    final String bundledAppPath = AppUtils.bundledAppPath(path, fromPacks);
                    try {
                        final InputStream inputStream = ((AssetManager) this.host).open(bundledAppPath);
                        Throwable failure = null;
                        final byte[] bytes;
                        try {
                            // A null, zero or negative start reads from the beginning of the
                            // asset.
                            if (start != null) {
                                if (start > 0L) {
                                    inputStream.skip(start);
                                }
                            }
                            if (end != null) {
                                // Counts the range from the same start that the skip used. For
                                // start 100 and end 250, from is 100 and remaining is 150. An end
                                // at or below from gives remaining 0 and an empty result.
                                final long from = (start == null || start < 0L) ? 0 : start;
                                long remaining = Math.max(0L, end - from);
                                // Capacity is capped at 8192, so the int cast cannot overflow even
                                // for a huge range.
                                final ByteArrayOutputStream range = new ByteArrayOutputStream((int) Math.min(8192L, remaining));
                                final byte[] buffer = new byte[8192];
                                while (remaining > 0L) {
                                    // Each read asks for at most the bytes still wanted, so the
                                    // range is never overshot. An end past the asset's length just
                                    // stops at end of stream with fewer bytes.
                                    final int read = inputStream.read(buffer, 0, (int) Math.min(buffer.length, remaining));
                                    if (read < 0) {
                                        break;
                                    }
                                    range.write(buffer, 0, read);
                                    remaining -= read;
                                }
                                bytes = range.toByteArray();
                            }
                            else {
                                // With no end, the rest of the stream is read to its end, starting
                                // with a buffer of at least 8192 bytes or the reported available
                                // count.
                                final ByteArrayOutputStream rest = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
                                final byte[] buffer = new byte[8192];
                                for (int read = inputStream.read(buffer); read >= 0; read = inputStream.read(buffer)) {
                                    rest.write(buffer, 0, read);
                                }
                                bytes = rest.toByteArray();
                            }
                        }
                        catch (Throwable thrown) {
                            failure = thrown;
                            throw thrown;
                        }
                        finally {
                            // Closes the stream, attaching close failures to the pending throwable.
                            CloseableKt.closeFinally(inputStream, failure);
                        }
                        return bytes;
                    }
                    catch (IOException ex) {
                        // Covers both a failed open of the asset path and failures while reading.
                        throw AppUtils.toErrorCode(ex);
                    }
                }
                case 0: {
                    final AssetManager assetManager = (AssetManager) this.host;
                    final AssetsPathArgs args = ProtoBuf.Default.decodeFromByteArray(AssetsPathArgs.Companion.serializer(), argsBytes);
                    final boolean fromPacks = args.fromPacks;
                    final String folderPath = AppUtils.bundledAppPath(args.path, fromPacks);
                    try {
                        // A null result from list is reported as ENOENT.
                        final String[] names = assetManager.list(folderPath);
                        if (names == null) {
                            throw new FsErrorException("ENOENT");
                        }
                        final ArrayList items = new ArrayList(names.length);
                        for (final String entry : names) {
                            AssetFolderItem assetFolderItem;
                            // An entry that cannot be opened as a file is reported as a folder.
                            try {
                                // The probe stream is closed at once, because only whether the
                                // open succeeds matters.
                                final InputStream probe = assetManager.open(folderPath + "/" + entry);
                                probe.close();
                                assetFolderItem = new AssetFolderItem(entry, false);
                            }
                            catch (IOException ex) {
                                assetFolderItem = new AssetFolderItem(entry, true);
                            }
                            items.add(assetFolderItem);
                        }
                        final AssetsFolderListing assetsFolderListing = new AssetsFolderListing(items);
                        // Entries keep the order in which list returned them.
                        return ProtoBuf.Default.encodeToByteArray(AssetsFolderListing.Companion.serializer(), assetsFolderListing);
                    }
                    catch (IOException ex) {
                        throw AppUtils.toErrorCode(ex);
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable is thrown as it is. The RuntimeException
        // return type only lets callers write throw sneakyRethrow(...).
        throw (T) thrown;
    }
}
