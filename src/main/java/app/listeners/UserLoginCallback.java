package app.listeners;

import com.qualelia.worldtalk.MainActivity;

import java.util.HashMap;

public class UserLoginCallback implements d.h.d.l.o {
    public final MainActivity activity;
    public final String userId;
    public final String gender;

    public UserLoginCallback(MainActivity mainActivity, String userId, String gender) {
        this.activity = mainActivity;
        this.userId = userId;
        this.gender = gender;
    }

    @Override // d.h.d.l.o
    public void a(d.h.d.l.b_2 error) {
    }

    @Override // d.h.d.l.o
    public void b(d.h.d.l.a_2 snapshot) {
        if (snapshot.b()) {
            String givenPoints = snapshot.a("GivenPoints").c().toString();
            int parseInt = Integer.parseInt(givenPoints);
            d.h.d.l.d_2 userRef = d.h.d.l.g_2.a().b().b("User").b(this.userId);
            HashMap<String, Object> map = new HashMap<>();
            map.put("UserId", this.userId);
            map.put("Gender", this.gender);
            userRef.d(map, new LoginSuccessCallback(this, this.userId, parseInt, givenPoints));
        }
    }
}
