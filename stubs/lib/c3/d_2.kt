// Stands in for kotlinx.serialization.protobuf.ProtoOneOf under the minified name the code uses; an alias of the real library class.
package c3

typealias d_2 = kotlinx.serialization.protobuf.ProtoOneOf
