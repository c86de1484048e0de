// Stand-in for AdMob's RewardedVideoAdListener (renamed d.h.b.c.a.a0.b_2).
package d.h.b.c.a.a0;

import d.h.b.c.g.a.hh;

public interface b_2 {
    void n0(); // loaded

    void Z(int errorCode); // failed to load

    void C(); // opened

    void f0(); // started

    void onRewardedVideoCompleted();

    void o0(hh rewardItem); // rewarded

    void d0(); // closed

    void e0(); // left the application
}
