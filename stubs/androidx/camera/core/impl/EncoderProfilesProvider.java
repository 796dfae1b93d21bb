/* Stand-in for CameraX's encoder-profiles provider: the profiles of each quality. */
package androidx.camera.core.impl;

public interface EncoderProfilesProvider {
    EncoderProfilesProxy getAll(int quality);

    boolean hasProfile(int quality);
}
