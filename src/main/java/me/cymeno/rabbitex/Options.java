/*
 * Names the error exchange and error subject settings used as publish option keys.
 */
package me.cymeno.rabbitex;

public enum Options {
    ERROR_EXCHANGE,
    ERROR_SUBJECT
}
