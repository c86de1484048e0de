// Stand-in for Play Billing's BillingClientStateListener (renamed d.b.a.a.c_2): the setup answer.
package d.b.a.a;

public interface c_2 {
    void a(e_2 setupResult);
}
