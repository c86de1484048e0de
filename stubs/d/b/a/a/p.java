// Stand-in for Play Billing's table of ready-made results (renamed d.b.a.a.p).
package d.b.a.a;

public final class p {
    /** Billing unavailable: no store billing service on the device. */
    public static final e_2 b = new e_2(3);
    /** Developer error: the client is already connecting. */
    public static final e_2 c = new e_2(5);
    /** Developer error: bad query parameters. */
    public static final e_2 e = new e_2(5);
    /** Service timeout: a query got no answer in time. */
    public static final e_2 h = new e_2(-3);
    /** OK. */
    public static final e_2 i = new e_2(0);
    /** Service disconnected: the client is not (or no longer) connected. */
    public static final e_2 j = new e_2(-1);
}
