/*
 * Declares a closeable client that publishes to, and builds handler-driven consumers for, a queue,
 * exchange and subject.
 */
package me.cymeno.rabbitex;

import java.io.Closeable;
import java.util.Map;

import me.cymeno.rabbitex.connection.RabbitConnectionException;

public interface RabbitEx extends Closeable {

    /**
     * Failures surface as the checked RabbitConnectionException.
     */
    void publish(String queue, String exchange, String subject, Map<Options, String> optionsStringMap) throws RabbitConnectionException;

    Consumer consumer(String queue, String exchange, String subject, MessageHandler handler) throws RabbitConnectionException;
}
