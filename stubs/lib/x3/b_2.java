// Stands in for the sandbox's AIDL IJsSandboxIsolate.Stub.Proxy under the minified name the code uses: c = evaluateJavascript, d = evaluateJavascriptWithFd.
package x3;

import android.content.res.AssetFileDescriptor;
import android.os.RemoteException;

public abstract class b_2 implements d_2 {
    public abstract void c(String code, p.f_2 callback) throws RemoteException;

    public abstract void d(AssetFileDescriptor code, p.g_2 callback) throws RemoteException;
}
