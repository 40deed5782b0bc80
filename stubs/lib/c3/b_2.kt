// Stands in for kotlinx.serialization.protobuf.ProtoIntegerType under the minified name the code uses; an alias of the real library class.
package c3

typealias b_2 = kotlinx.serialization.protobuf.ProtoIntegerType
