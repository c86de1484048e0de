// Stand-in for a Facebook SDK callback target (renamed d.g.d_2): receives a token result.
package d.g;

public interface d_2 {
    void b(a_2.b_2 result);
}
