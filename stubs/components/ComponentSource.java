/* Stand-in for Firebase's component container: components, their providers and sets by key. */
package components;

import java.util.Set;

import inject.ValueProvider;

public interface ComponentSource {
    ValueProvider getProviderOf(QualifiedKey key);

    /** The provider of the set of components declared under key. */
    ValueProvider getDeferredProvider(QualifiedKey key);

    default Object getComponent(Class cls) {
        return getComponentOf(QualifiedKey.of(cls));
    }

    default Object getComponentOf(QualifiedKey key) {
        ValueProvider provider = getProviderOf(key);
        return provider == null ? null : provider.get();
    }

    default ValueProvider getProvider(Class cls) {
        return getProviderOf(QualifiedKey.of(cls));
    }

    default Set getSet(QualifiedKey key) {
        return (Set) getDeferredProvider(key).get();
    }
}
