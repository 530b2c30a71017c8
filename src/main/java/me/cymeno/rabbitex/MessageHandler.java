/*
 * Maps each message string to a reject, requeue or acknowledge response.
 */
package me.cymeno.rabbitex;

public interface MessageHandler {
    enum Response{
      REJECT, REQUEUE, ACK
    }

    Response handleMessage(String message);
}
