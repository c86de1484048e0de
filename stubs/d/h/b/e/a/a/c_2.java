// Stand-in for Play Core's AppUpdateOptions (renamed d.h.b.e.a.a.c_2): the update type.
package d.h.b.e.a.a;

public final class c_2 {
    public final int a;

    private c_2(int type) {
        this.a = type;
    }

    public static c_2 c(int type) {
        return new c_2(type);
    }
}
