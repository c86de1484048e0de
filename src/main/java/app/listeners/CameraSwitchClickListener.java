package app.listeners;

import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.qualelia.worldtalk.VideoPlayActivity;

// Switches preview to the front camera.
public final class CameraSwitchClickListener implements View.OnClickListener {
    public final VideoPlayActivity activity;

    public CameraSwitchClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoPlayActivity activity = this.activity;
        // Buttons swap before the camera is reopened, so the back button is offered from this
        // point on.
        activity.cameraFrontButton.setVisibility(android.view.View.INVISIBLE);
        activity.cameraBackButton.setVisibility(android.view.View.VISIBLE);
        // The current camera is stopped and released first, since the platform allows only one
        // open holder of a camera. There is none when an earlier open failed.
        if (activity.camera != null) {
            activity.camera.stopPreview();
            activity.camera.release();
        }
        try {
            activity.camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        } catch (RuntimeException exception) {
            Toast.makeText(activity, "Camera Failed", Toast.LENGTH_SHORT).show();
            // The old camera is released already, so the call goes on without a self view.
            activity.camera = null;
            return;
        }
        // Rotates the preview 90 degrees for portrait display.
        activity.camera.setDisplayOrientation(90);

        try {
            // The preview is bound to the surface and started only when the network is available.
            if (activity.isNetworkAvailable()) {
                activity.camera.setPreviewDisplay(activity.surfaceHolder);
                activity.camera.startPreview();
            } else {
                // Internet Connection is not present
                if (!activity.isNetworkAvailable()) {
                    Toast.makeText(activity, "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception exception) {
            Toast.makeText(activity, "Camera Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
