/*
 * Checks against a live broker that a rejected job lands in the errors queue through
 * dead-lettering.
 */
package me.cymeno.rabbitex.connection;

import com.rabbitmq.client.*;
import java.util.*;
import me.cymeno.rabbitex.*;

public class RabbitConnectionTest{
  public void testRejectToErrorQueue() throws Exception{
    Channel channel = new ConnectionFactory().newConnection().createChannel();
    RabbitEx rabbit = new RabbitConnection(channel);
    Map<Options, String> options = new HashMap<>();
    // Declared while the map is still empty, so the errors queue itself has no dead-letter target.
    rabbit.publish("errors", "error", "fail", options);
    options.put(Options.ERROR_EXCHANGE, "error");
    options.put(Options.ERROR_SUBJECT, "fail");
    rabbit.publish("jobs", "job", "new", options);
    rabbit.consumer("jobs", "job", "new", message -> MessageHandler.Response.REJECT).start();
    channel.basicPublish("job", "new", null, new byte[0]);
    // Consumption is asynchronous, so this pause lets the rejection happen before polling.
    Thread.sleep(500);
    assert channel.basicGet("errors", true) != null;
    rabbit.close();
  }
}
