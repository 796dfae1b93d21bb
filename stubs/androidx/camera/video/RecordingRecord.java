/* Stand-in for CameraX's recording record: whether it started (and paused) and how it was finalized. */
package androidx.camera.video;

public class RecordingRecord {
    public boolean started;
    public boolean paused;
    public int finalizedCode = -1;
    public Throwable finalizedCause;
}
