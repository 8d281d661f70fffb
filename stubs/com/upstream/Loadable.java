// Stands in for media3's Loader.Loadable.
package com.upstream;

public interface Loadable {
}
