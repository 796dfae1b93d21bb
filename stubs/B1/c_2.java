/* Stand-in for the media library's extension loader: the constructor of an extractor class by name. */
package B1;

import java.lang.reflect.Constructor;

public class c_2 {
    private final String className;
    private final Class<?>[] parameterTypes;

    public c_2(String className, Class<?>... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    public Constructor<? extends extensions.ExtensionExtractor> c() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).asSubclass(extensions.ExtensionExtractor.class).getConstructor(parameterTypes);
    }
}
