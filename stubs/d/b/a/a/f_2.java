// Stand-in for Play Billing's ConsumeParams (renamed d.b.a.a.f_2): the token of the purchase to consume.
package d.b.a.a;

public class f_2 {
    public String a;
}
