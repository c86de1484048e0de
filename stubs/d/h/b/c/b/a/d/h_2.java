// Stand-in for Google sign-in's implementation-mode table (renamed d.h.b.c.b.a.d.h_2): a[mode - 1]
// is the case GoogleSignInClickListener takes (1 fallback, 2 the provider's screen, 3 none).
package d.h.b.c.b.a.d;

public final class h_2 {
    public static final int[] a = {1, 2, 3};
}
