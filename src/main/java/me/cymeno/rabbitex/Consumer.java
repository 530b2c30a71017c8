/*
 * Declares a single start operation for a consumer, which may throw IOException.
 */
package me.cymeno.rabbitex;

import java.io.IOException;

public interface Consumer {
    void start() throws IOException;
}
