/*
 * Converts byte arrays to and from standard Base64 text; a null input gives a null result in both
 * directions.
 */
package peldevo.vault.data;

import java.util.Base64;

public final class Converters {
    public static final int $stable = 0;

    public final String fromByteArray(byte[] bytes) {
        return bytes != null ? Base64.getEncoder().encodeToString(bytes) : null;
    }

    public final byte[] toByteArray(String value) {
        return value != null ? Base64.getDecoder().decode(value) : null;
    }
}
