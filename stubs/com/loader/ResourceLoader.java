// Stands in for Glide's ModelLoader (Glide is not served).
package com.loader;

public interface ResourceLoader {
}
