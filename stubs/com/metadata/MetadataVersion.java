// Stands in for kotlin-reflect's BinaryVersion of the metadata.
package com.metadata;

public class MetadataVersion {
}
