package app.connector;

import caps.AssetFolderItemSerializer;

import app.jsengine.ops.Header;
import app.jsengine.ops.HeaderSerializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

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
                // This is reached only if System.exit returns. Throwing keeps the case from
                // falling through into the serializer cases.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            case 1:
                return new y2.z0_2(Reflection.getOrCreateKotlinClass(String.class), y2.e1_2.a);
            case 2:
                return new y2.z0_2(Reflection.getOrCreateKotlinClass(String.class), y2.e1_2.a);
            case 3:
                return new y2.d_2(y2.e1_2.a);
            case 4:
                return new y2.d_2(AssetFolderItemSerializer.INSTANCE);
            case 5:
                return new y2.z0_2(Reflection.getOrCreateKotlinClass(String.class), y2.e1_2.a);
            case 6:
                return new y2.z0_2(Reflection.getOrCreateKotlinClass(Header.class), HeaderSerializer.instance);
            case 7:
                return new y2.z0_2(Reflection.getOrCreateKotlinClass(Header.class), HeaderSerializer.instance);
            case 8:
                return new y2.z0_2(Reflection.getOrCreateKotlinClass(String.class), y2.e1_2.a);
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
