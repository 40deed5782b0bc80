package app.connector;

import c.b_2;
import d2.g_2;
import java.util.Map;
import n2.j_2;

public final class ResultForwarder implements b_2 {

    public final int type;
    public final j_2 target;

    public ResultForwarder(j_2 receiver, int i) {
        this.type = i;
        this.target = receiver;
    }

    @Override // c.b_2
    public final void f(Object obj) {
        switch (this.type) {
            case 0:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                this.target.y(bool);
                return;
            default:
                Map map = (Map) obj;
                g_2.e(map, "grants");
                this.target.y(map);
                return;
        }
    }
}
