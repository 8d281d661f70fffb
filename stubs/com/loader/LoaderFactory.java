// Stands in for Glide's ModelLoaderFactory (Glide is not served).
package com.loader;

public interface LoaderFactory {
    ResourceLoader build(FactoryRegistry registry);

    void teardown();
}
