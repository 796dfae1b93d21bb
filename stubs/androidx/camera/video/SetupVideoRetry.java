/* Stand-in for CameraX's encoder setup retry: runs the setup of the failed callback's setup again. */
package androidx.camera.video;

public class SetupVideoRetry implements Runnable {
    private final scanner.MultiTypeHandler failedSetup;

    public SetupVideoRetry(int kind, scanner.MultiTypeHandler failedSetup) {
        this.failedSetup = failedSetup;
    }

    @Override
    public void run() {
        ((SetupVideoTask) failedSetup.secondary).setup.run();
    }
}
