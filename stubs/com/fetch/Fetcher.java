// Stands in for Glide's DataFetcher (Glide is not served).
package com.fetch;

public interface Fetcher {
}
