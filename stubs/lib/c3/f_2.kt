// Stands in for kotlinx.serialization.protobuf.ProtoType under the minified name the code uses; an alias of the real library class.
package c3

typealias f_2 = kotlinx.serialization.protobuf.ProtoType
