// Stands in for androidx.javascriptengine.TerminationInfo under the minified name the code uses; hands on to the real library.
package p;

import androidx.javascriptengine.TerminationInfo;

public final class t_2 {
    public final TerminationInfo info;
    /** getStatus */
    public final int a;
    /** getMessage */
    public final String b;

    public t_2(TerminationInfo info) {
        this.info = info;
        this.a = info.getStatus();
        this.b = info.getMessage();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
