/*
 * Encodes and decodes ObjPathArgs as a structure with the single element objPath, a string array.
 * Its element serializer is looked up from ObjPathArgs.childSerializers[0] on every call instead
 * of being held here. deserialize loops until DECODE_DONE, then hands the array and a seen flag to
 * the ObjPathArgs constructor.
 */
package app.jsengine.ops;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ObjPathArgsSerializer implements GeneratedSerializer<ObjPathArgs>
{
	public static final ObjPathArgsSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		INSTANCE = new ObjPathArgsSerializer();
		// The count 1 matches the single addElement, and objPath is not optional.
		PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.quateren.jsengine.ops.ListCoreObjPath.ObjPathArgs", INSTANCE, 1);
		desc.addElement("objPath", false);
		descriptor = desc;
	}

	@Override
	public final KSerializer<?>[] childSerializers()
	{
		// The element serializer comes from ObjPathArgs.childSerializers[0], the same Lazy used by
		// serialize and deserialize, so all three agree.
		return new KSerializer<?>[]{(KSerializer) ObjPathArgs.childSerializers[0].getValue()};
	}

	@Override
	public final void serialize(Encoder encoder, ObjPathArgs value)
	{
		SerialDescriptor desc = descriptor;
		CompositeEncoder output = encoder.beginStructure(desc);
		Lazy[] lazySerializers = ObjPathArgs.childSerializers;
		output.encodeSerializableElement(desc, 0, (KSerializer) lazySerializers[0].getValue(), value.objPath);
		output.endStructure(desc);
	}

	@Override
	public final ObjPathArgs deserialize(Decoder decoder)
	{
		SerialDescriptor desc = descriptor;
		CompositeDecoder input = decoder.beginStructure(desc);
		Lazy[] lazySerializers = ObjPathArgs.childSerializers;
		String[] objPath = null;
		int seen = 0;
		boolean reading = true;
		while (reading) {
			int index = input.decodeElementIndex(desc);
			if (index != CompositeDecoder.DECODE_DONE) {
				if (index == 0) {
					// The array decoded so far, null on first sight, is passed as the old value. A
					// repeated objPath element therefore goes through the element serializer again
					// together with that value.
					objPath = (String[]) input.decodeSerializableElement(desc, 0, (KSerializer) lazySerializers[0].getValue(), objPath);
					// The flag is assigned rather than OR-ed because there is only one element.
					// seen stays 0 when objPath never arrives, and ObjPathArgs receives that 0
					// with a null array.
					seen = 1;
				} else {
					// Any other index aborts decoding.
					throw new UnknownFieldException(index);
				}
			} else {
				reading = false;
			}
		}

		input.endStructure(desc);
		return new ObjPathArgs(seen, objPath);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
