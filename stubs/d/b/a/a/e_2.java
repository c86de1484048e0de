// Stand-in for Play Billing's BillingResult (renamed d.b.a.a.e_2): the response code of a billing call.
package d.b.a.a;

public class e_2 {
    /** Response code: 0 OK, 3 billing unavailable, 5 developer error, -1 service disconnected, -3 timeout. */
    public final int a;

    public e_2(int responseCode) {
        this.a = responseCode;
    }
}
