// Stand-in for Agora's VideoCanvas: the view for one uid's video (0 = the local user); the engine renders
// nothing, so nothing is kept.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
