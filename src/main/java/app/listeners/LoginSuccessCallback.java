/*
 * Finishes a login once the user record update completes. A database error shows a connection
 * toast and stops. Otherwise it stores the user id and points with Paper, shows the points on
 * MainActivity, records a first CallTime and schedules a call. UserLoginCallback builds it from
 * the snapshot it read.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.qualelia.worldtalk.MainActivity;

import io.paperdb.Paper;

import java.util.Objects;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DatabaseError;

public final class LoginSuccessCallback implements DatabaseReference.CompletionListener {
    public final UserLoginCallback parent;
    public final String userId;
    public final int points;
    public final String givenPoints;

    @Override
    public final void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
        UserLoginCallback parent = this.parent;
        String userId = this.userId;
        int points = this.points;
        String givenPoints = this.givenPoints;
        Objects.requireNonNull(parent);
        // A failed write leaves the user signed out, with nothing stored.
        if (databaseError != null) {
            Toast.makeText(parent.activity, "Please Check your Internet Connection and try again !!", Toast.LENGTH_SHORT).show();
            return;
        }
        {
            // RewardPointsRunnable later reads RewardedPoint as an int, so points has to be
            // written as an int here.
            Paper.book().write("User", userId);
            Paper.book().write("RewardedPoint", points);
            MainActivity.setVideoCountDate(parent.activity);

            parent.activity.rewardLayout.setVisibility(View.VISIBLE);
            parent.activity.progressBar.setVisibility(View.GONE);
            // Shows the string as read from the database, while the parsed int is what gets
            // stored; for example, "50" and 50.
            parent.activity.pointsText.setText(givenPoints);
            parent.activity.pointsText.setVisibility(View.VISIBLE);

            // Written only once, so later logins keep the timestamp from the first one.
            if (!Paper.book().exist("CallTime")) {
                long currentTime = System.currentTimeMillis();
                Paper.book().write("CallTime", currentTime);
            }
            parent.activity.scheduleCall(1);
        }
    }

    public LoginSuccessCallback(UserLoginCallback parent, String userId, int points, String givenPoints) {
        this.parent = parent;
        this.userId = userId;
        this.points = points;
        this.givenPoints = givenPoints;
    }
}
