// Stand-in for AdMob's internal request builder (renamed d.h.b.c.g.a.uk2): d the test device ids.
package d.h.b.c.g.a;

import java.util.HashSet;
import java.util.Set;

public final class uk2 {
    public final Set<String> d = new HashSet<>();
}
