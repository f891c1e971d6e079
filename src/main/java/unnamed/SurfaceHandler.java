/*
 * Handler on the given looper that carries out player commands for a SurfaceController. Message 0
 * clears the video size, resets the player and rebinds a new Surface; message 2 releases the
 * player.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

public final class SurfaceHandler extends Handler {
    final SurfaceController owner;

    public SurfaceHandler(SurfaceController owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                owner.videoWidth = 0;
                owner.videoHeight = 0;
                this.owner.player.reset();
                // recreate the output surface from the current texture
                if (SurfaceController.surfaceTexture != null) {
                    if (SurfaceController.surface != null) {
                        SurfaceController.surface.release();
                    }
                    SurfaceController.surface = new Surface(SurfaceController.surfaceTexture);
                    this.owner.player.setSurface(SurfaceController.surface);
                }
                return;
            case 2:
                this.owner.player.release();
                return;
            // Unknown message codes are ignored.
            default:
                return;
        }
    }
}
