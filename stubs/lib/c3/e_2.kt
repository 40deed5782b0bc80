// Stands in for kotlinx.serialization.protobuf.ProtoPacked under the minified name the code uses; an alias of the real library class.
package c3

typealias e_2 = kotlinx.serialization.protobuf.ProtoPacked
