/*
 * Checked exception carrying a message and cause; its package-private constructor limits creation
 * to this package.
 */
package me.cymeno.rabbitex.connection;

public class RabbitConnectionException extends Exception{
  RabbitConnectionException(String message, Throwable cause){
    super(message, cause);
  }
}
