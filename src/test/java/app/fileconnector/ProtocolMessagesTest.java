/*
 * Checks the protobuf encoding of the messages exchanged with the core: one message against exact
 * wire bytes, the rest by encoding and decoding with the same serializer and comparing fields.
 * This covers absent and present nullable fields, 64-bit values, repeated and nested fields, and a
 * missing required field.
 */
package app.fileconnector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.jsengine.ops.FdTruncateArgs;
import app.jsengine.ops.Header;
import app.jsengine.ops.ObjPathArgs;
import app.jsengine.ops.ReadFdPosArg;
import app.jsengine.ops.RequestArgs;
import app.jsengine.ops.WriteAtFdPosArgs;
import caps.AssetFolderItem;
import caps.AssetsFolderListing;
import caps.ReadFromAssetsPathArgs;
import java.util.Arrays;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.protobuf.ProtoBuf;
import org.junit.Test;

public class ProtocolMessagesTest {
    private static final ProtoBuf CODEC = ProtoBuf.Default;

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(Object serializer, T value) {
        KSerializer<T> typed = (KSerializer<T>) serializer;
        return CODEC.decodeFromByteArray(typed, CODEC.encodeToByteArray(typed, value));
    }

    @Test
    public void requestIntoJsHasTheProtobufLayout() {
        byte[] bytes = CODEC.encodeToByteArray(RequestWithinCallIntoJS.serializer(), new RequestWithinCallIntoJS(5, "init", new byte[]{1, 2}));
        // Comparing the whole array pins field numbers, order and wire types, so renumbering a
        // field breaks this even if round trips still pass.
        assertArrayEquals(new byte[]{0x08, 0x05, 0x12, 0x04, 0x69, 0x6e, 0x69, 0x74, 0x1a, 0x02, 0x01, 0x02}, bytes);
    }

    @Test
    public void eachSerializerStyleDecodesWhatItEncoded() {
        // an absent nullable field
        WriteAtFdPosArgs write = roundTrip(WriteAtFdPosArgs.Companion.serializer(), new WriteAtFdPosArgs(7, 3, null, new byte[]{9, 8}));
        assertEquals(3, write.fd);
        assertNull(write.writePos);
        assertArrayEquals(new byte[]{9, 8}, write.chunk);

        // a position past 32 bits, and an error string
        ReadFdPosArg read = new ReadFdPosArg(7, 4, 1L << 40, 512);
        assertEquals(read, roundTrip(ReadFdPosArg.Companion.serializer(), read));
        ReplyWithinCallIntoJS reply = roundTrip(ReplyWithinCallIntoJS.Companion.serializer(), new ReplyWithinCallIntoJS(7, 12, "EPERM", new byte[0]));
        assertEquals(12, reply.id);
        assertEquals("EPERM", reply.err);

        // a nullable field with a value
        ReadFromAssetsPathArgs assets = new ReadFromAssetsPathArgs(15, true, "bundled-apps/io/app/index.html", 4L, null);
        assertEquals(assets, roundTrip(ReadFromAssetsPathArgs.Companion.serializer(), assets));

        // a repeated field
        ObjPathArgs objPath = roundTrip(ObjPathArgs.Companion.serializer(), new ObjPathArgs(1, new String[]{"apps", "", "launcher"}));
        assertArrayEquals(new String[]{"apps", "", "launcher"}, objPath.objPath);
    }

    @Test
    public void nestedMessagesDecodeWhatWasEncoded() {
        Header[] headers = {new Header("Accept", "*/*"), new Header("X-Id", "7")};
        // The nulls passed here must come back as null, not as defaults, as the later assertNull
        // checks.
        RequestArgs request = roundTrip(RequestArgs.serializer(), new RequestArgs(1023, "GET", "https://example.org/", null, "s1",
                headers, new String[]{"Content-Type"}, 3000L, null, null, new byte[0]));
        assertEquals("https://example.org/", request.url);
        assertArrayEquals(headers, request.requestHeaders);
        assertArrayEquals(new String[]{"Content-Type"}, request.responseHeaders);
        // Long.valueOf boxes the expected value so it compares with the nullable Long field by
        // equals.
        assertEquals(Long.valueOf(3000L), request.timeout);
        assertNull(request.timeoutRetries);

        // assertEquals on the decoded list needs AssetFolderItem to compare by value, since
        // decoding builds new objects.
        List<AssetFolderItem> items = Arrays.asList(new AssetFolderItem("app", true), new AssetFolderItem("manifest.json", false));
        AssetsFolderListing listing = roundTrip(AssetsFolderListing.Companion.serializer(), new AssetsFolderListing(1, items));
        assertEquals(items, listing.items);
    }

    @Test
    public void missingRequiredFieldIsRefused() {
        // fd only: len is required
        MissingFieldException e = assertThrows(MissingFieldException.class,
                () -> CODEC.decodeFromByteArray((KSerializer<?>) FdTruncateArgs.Companion.serializer(), new byte[]{0x08, 0x03}));
        // Only len is reported, so fd counts as present from the two bytes given.
        assertEquals(List.of("len"), e.getMissingFields());
    }
}
