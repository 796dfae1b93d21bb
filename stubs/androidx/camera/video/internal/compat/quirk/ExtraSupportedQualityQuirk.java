/* Stand-in for CameraX's quirk of devices whose cameras support more video qualities than they report. */
package androidx.camera.video.internal.compat.quirk;

public class ExtraSupportedQualityQuirk {
}
