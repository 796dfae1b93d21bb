/* Stand-in for Firebase's app: its name and options. This one is never deleted. */
package core;

public class AppInstance {
    public final String name;
    public final Options options;

    public AppInstance(String name, String appId) {
        this.name = name;
        this.options = new Options(appId);
    }

    public void ensureActive() {
    }

    public static class Options {
        public final String appId;

        Options(String appId) {
            this.appId = appId;
        }
    }
}
