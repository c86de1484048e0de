// Stand-in for Play Billing's per-SKU query entry (renamed d.b.a.a.r): one product id to look up.
package d.b.a.a;

public final class r {
    public final String a;

    public r(String sku) {
        this.a = sku;
    }
}
