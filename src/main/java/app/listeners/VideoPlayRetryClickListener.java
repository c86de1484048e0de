/*
 * Switches the preview to the back camera. It swaps which camera button is visible, releases any
 * camera already open, then opens the back camera rotated 90 degrees. The preview starts on the
 * activity's surface only when online.
 */
package app.listeners;

import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.qualelia.worldtalk.VideoPlayActivity;

public final class VideoPlayRetryClickListener implements View.OnClickListener {

    public final VideoPlayActivity activity;

    public VideoPlayRetryClickListener(VideoPlayActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cameraBackButton.setVisibility(View.INVISIBLE);
        activity.cameraFrontButton.setVisibility(View.VISIBLE);

        // The old camera must be released before opening another, because a camera can be held by
        // only one client at a time.
        if (activity.camera != null) {
            activity.camera.stopPreview();
            activity.camera.release();
        }

        try {
            activity.camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        } catch (RuntimeException e) {
            Toast.makeText(activity, "Camera Failed", Toast.LENGTH_SHORT).show();
            activity.camera = null;
            return;
        }

        activity.camera.setDisplayOrientation(90);

        try {
            if(activity.isNetworkAvailable()) {
                activity.camera.setPreviewDisplay(activity.surfaceHolder);
                activity.camera.startPreview();
            } else if(!activity.isNetworkAvailable()) {
                // Offline, the camera stays open but no preview is started.
                Toast.makeText(activity,"Internet connection is not available. Please check and try again",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, "Camera Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
