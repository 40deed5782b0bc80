// Stands in for kotlinx.serialization.internal.ReferenceArraySerializer (final in the library) under the minified name the code uses: the library's array serializer on its CollectionSerializer base, the array read as a list.
package y2;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.CollectionSerializer;
import kotlinx.serialization.internal.ReferenceArraySerializer;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class z0_2 extends CollectionSerializer implements u2.a_2 {
    private final Class<?> elementClass;
    private final SerialDescriptor descriptor;

    public z0_2(KClass kClass, KSerializer elementSerializer) {
        super(elementSerializer);
        this.elementClass = JvmClassMappingKt.getJavaClass(kClass);
        this.descriptor = new ReferenceArraySerializer(kClass, elementSerializer).getDescriptor();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        super.serialize(encoder, Arrays.asList((Object[]) value));
    }

    @Override
    protected Object builder() {
        return new ArrayList<>();
    }

    @Override
    protected int builderSize(Object builder) {
        return ((ArrayList) builder).size();
    }

    @Override
    protected Object toResult(Object builder) {
        ArrayList list = (ArrayList) builder;
        return list.toArray((Object[]) java.lang.reflect.Array.newInstance(elementClass, list.size()));
    }

    @Override
    protected Object toBuilder(Object array) {
        return new ArrayList<>(Arrays.asList((Object[]) array));
    }

    @Override
    protected void checkCapacity(Object builder, int size) {
        ((ArrayList) builder).ensureCapacity(size);
    }

    @Override
    protected void insert(Object builder, int index, Object element) {
        ((ArrayList) builder).add(index, element);
    }
}
