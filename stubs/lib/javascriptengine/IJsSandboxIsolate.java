// The sandbox's AIDL interface IJsSandboxIsolate, its two evaluate calls taking IsolateUsableState's callback wrappers.
package javascriptengine;

import android.content.res.AssetFileDescriptor;
import android.os.RemoteException;

public interface IJsSandboxIsolate {
    void evaluateJavascript(String code, IsolateUsableState.IJsSandboxIsolateCallbackStubWrapper callback) throws RemoteException;

    void evaluateJavascriptWithFd(AssetFileDescriptor code, IsolateUsableState.IJsSandboxIsolateSyncCallbackStubWrapper callback) throws RemoteException;
}
