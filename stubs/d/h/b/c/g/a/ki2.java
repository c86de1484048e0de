// Stand-in for AdMob's client holder (renamed d.h.b.c.g.a.ki2): j the instance, b its client API.
package d.h.b.c.g.a;

public final class ki2 {
    public static final ki2 j = new ki2();
    public final xh2 b = new xh2();

    private ki2() {
    }
}
