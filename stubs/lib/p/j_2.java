// Stands in for androidx.javascriptengine.JavaScriptConsoleCallback.ConsoleMessage under the minified name the code uses; hands on to the real library.
package p;

import androidx.javascriptengine.JavaScriptConsoleCallback;

public final class j_2 {
    public final JavaScriptConsoleCallback.ConsoleMessage message;
    /** getLevel */
    public final int a;
    /** getMessage */
    public final String b;

    public j_2(JavaScriptConsoleCallback.ConsoleMessage message) {
        this.message = message;
        this.a = message.getLevel();
        this.b = message.getMessage();
    }

    @Override
    public String toString() {
        return message.toString();
    }
}
