// Stands in for the sandbox's AIDL interface IJsSandboxIsolate under the minified name the code uses; the code only casts to it.
package x3;

public interface d_2 {
}
