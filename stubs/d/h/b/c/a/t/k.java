// Stand-in for AdMob's UnifiedNativeAd (renamed d.h.b.c.a.t.k): a a fixed headline from the ad
// unit id (nothing is fetched); a_2 the listener that receives a loaded ad through e(..).
package d.h.b.c.a.t;

public class k {
    public final String a;

    public k(String headline) {
        this.a = headline;
    }

    public interface a_2 {
        void e(k ad);
    }
}
