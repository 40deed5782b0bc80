/*
 * Zero-argument factory whose kind is fixed when it is built. Kinds 1, 2, 5 and 8 give a String
 * array serializer, kind 3 a String list serializer and kind 4 a list serializer for asset folder
 * items. Kinds 6 and 7 give a Header array serializer, and any other kind throws
 * IllegalArgumentException.
 */
package app.connector;

import caps.AssetFolderItemSerializer;

import app.jsengine.ops.Header;
import app.jsengine.ops.HeaderSerializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Kind 0 ends the process. Kinds 1 to 8 build a new serializer on every call.
 */
public final class ServiceFactory implements Function0 {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                System.exit(0);
                // System.exit does not return normally. The throw ends the case so control cannot
                // fall through into case 1.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 1:
                // The KClass lets ReferenceArraySerializer build a correctly typed array when it
                // decodes.
                return new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE);
            case 2:
                return new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE);
            case 3:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 4:
                return new ArrayListSerializer(AssetFolderItemSerializer.INSTANCE);
            case 5:
                return new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE);
            case 6:
                return new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(Header.class), HeaderSerializer.INSTANCE);
            case 7:
                return new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(Header.class), HeaderSerializer.INSTANCE);
            case 8:
                return new ReferenceArraySerializer(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE);
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
