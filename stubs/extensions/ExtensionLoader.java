/* Stand-in for the media library's extension loader: the constructor of an extractor class by name. */
package extensions;

import java.lang.reflect.Constructor;

public class ExtensionLoader {
    private final String className;
    private final Class<?>[] parameterTypes;

    public ExtensionLoader(String className, Class<?>... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    public Constructor<? extends extraction.MediaExtractor> getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).asSubclass(extraction.MediaExtractor.class).getConstructor(parameterTypes);
    }
}
