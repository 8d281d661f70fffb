// Stands in for Glide's MultiModelLoaderFactory (Glide is not served).
package com.loader;

public class FactoryRegistry {
}
