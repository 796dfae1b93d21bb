/* Stand-in for Firebase's user-agent publisher: "name/version" of each library, space-separated. */
package agent;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class UserAgent {
    private final Map<String, String> libraries;

    public UserAgent(Map<String, String> libraries) {
        this.libraries = new TreeMap<>(libraries);
    }

    public String value() {
        return libraries.entrySet().stream().map(e -> e.getKey() + "/" + e.getValue()).collect(Collectors.joining(" "));
    }
}
