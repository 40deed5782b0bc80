/*
 * Immutable set of five boolean flags with value equality. Two instances are equal only when every
 * flag matches, and hashCode mixes the flags in declaration order.
 */
package app.fileconnector;

public final class JsHas {
	public final boolean namedPorts;
	public final boolean namedData;
	public final boolean wasm;
	public final boolean isolateTerm;
	public final boolean isolateHeap;

	public JsHas(boolean namedPorts, boolean namedData, boolean wasm, boolean isolateTerm, boolean isolateHeap) {
		this.namedPorts = namedPorts;
		this.namedData = namedData;
		this.wasm = wasm;
		this.isolateTerm = isolateTerm;
		this.isolateHeap = isolateHeap;
	}


// Overriding
	@Override public final boolean equals (Object o) {
		if (this == o) return true;
		if (!(o instanceof JsHas)) {
			return false;
		} else {
			JsHas other = (JsHas)o;
			// Flags are compared in declaration order, and the first mismatch returns false.
			if (this.namedPorts != other.namedPorts) {
				return false;
			} else if (this.namedData != other.namedData) {
				return false;
			} else if (this.wasm != other.wasm) {
				return false;
			} else if (this.isolateTerm != other.isolateTerm) {
				return false;
			} else if (this.isolateHeap != other.isolateHeap) {
				return false;
			} else {
				return true;
			}
		}
	}


// Overriding
	@Override public final int hashCode() {
		// Boolean.hashCode gives 1231 for true and 1237 for false, and the values are folded with
		// multiplier 31. All false yields 1180475285 and all true yields 1174749455. With five
		// flags the sum stays below the int limit, so it does not overflow.
		return (((((Boolean.hashCode(this.namedPorts) * 31 + Boolean.hashCode(this.namedData)) * 31 + Boolean.hashCode(this.wasm)) * 31 + Boolean.hashCode(this.isolateTerm)) * 31) + Boolean.hashCode(this.isolateHeap));
	}

	// Overriding
	@Override public final String toString() {
		return "JsHas(namedPorts=" + this.namedPorts + ", namedData=" + this.namedData + ", wasm=" + this.wasm + ", isolateTerm=" + this.isolateTerm + ", isolateHeap=" + this.isolateHeap + ")";
	}

}
