/* Stand-in for CameraX's encoder setup retry: runs the setup of the failed callback's setup again. */
package B1;

public class e_2 implements Runnable {
    private final scanner.MultiTypeHandler failedSetup;

    public e_2(int kind, scanner.MultiTypeHandler failedSetup) {
        this.failedSetup = failedSetup;
    }

    @Override
    public void run() {
        ((J.F_2) failedSetup.secondary).setup.run();
    }
}
