// Stands in for kotlinx.serialization.protobuf.ProtoNumber under the minified name the code uses; an alias of the real library class.
package c3

typealias c_2 = kotlinx.serialization.protobuf.ProtoNumber
