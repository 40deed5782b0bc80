// Stands in for kotlinx.serialization.internal.ArrayListSerializer (final in the library) under the minified name the code uses: the library's list serializer on its CollectionSerializer base.
package y2;

import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.CollectionSerializer;

public final class d_2<E> extends CollectionSerializer<E, List<E>, ArrayList<E>> implements u2.a_2<List<E>> {
    private final SerialDescriptor descriptor;

    public d_2(KSerializer<E> elementSerializer) {
        super(elementSerializer);
        this.descriptor = new ArrayListSerializer<>(elementSerializer).getDescriptor();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    protected ArrayList<E> builder() {
        return new ArrayList<>();
    }

    @Override
    protected int builderSize(ArrayList<E> builder) {
        return builder.size();
    }

    @Override
    protected List<E> toResult(ArrayList<E> builder) {
        return builder;
    }

    @Override
    protected ArrayList<E> toBuilder(List<E> list) {
        return list instanceof ArrayList ? (ArrayList<E>) list : new ArrayList<>(list);
    }

    @Override
    protected void checkCapacity(ArrayList<E> builder, int size) {
        builder.ensureCapacity(size);
    }

    @Override
    protected void insert(ArrayList<E> builder, int index, E element) {
        builder.add(index, element);
    }
}
