/*
 * Reacts to a database snapshot during login. If the snapshot exists, it reads GivenPoints, writes
 * UserId and Gender under User/userId, and hands the parsed and raw points to
 * LoginSuccessCallback, which finishes the login when the write completes.
 */
package app.listeners;

import com.qualelia.worldtalk.MainActivity;

import java.util.HashMap;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class UserLoginCallback implements ValueEventListener {
    public final MainActivity activity;
    public final String userId;
    public final String gender;

    public UserLoginCallback(MainActivity mainActivity, String userId, String gender) {
        this.activity = mainActivity;
        this.userId = userId;
        this.gender = gender;
    }

    /**
     * A cancelled read is ignored: nothing is stored and the UI is not updated.
     */
    @Override // ValueEventListener
    public void onCancelled(DatabaseError error) {
    }

    @Override // ValueEventListener
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            // GivenPoints must be present and hold a whole number in int range, such as "50"; a
            // missing child gives a null value, and a non-numeric value makes parseInt throw.
            String givenPoints = snapshot.child("GivenPoints").getValue().toString();
            int parseInt = Integer.parseInt(givenPoints);
            DatabaseReference userRef = FirebaseDatabase.getInstance().getReference().child("User").child(this.userId);
            HashMap<String, Object> map = new HashMap<>();
            map.put("UserId", this.userId);
            map.put("Gender", this.gender);
            // updateChildren sets only UserId and Gender, so other children of the user node stay
            // as they are.
            userRef.updateChildren(map, new LoginSuccessCallback(this, this.userId, parseInt, givenPoints));
        }
    }
}
