// Stand-in for AdMob's RewardItem (renamed d.h.b.c.g.a.hh): a() the amount, b() the type.
package d.h.b.c.g.a;

public final class hh {
    private final int amount;
    private final String type;

    public hh(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int a() {
        return amount;
    }

    public String b() {
        return type;
    }
}
