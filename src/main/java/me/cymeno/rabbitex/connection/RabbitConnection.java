/*
 * Declares durable topic exchanges and queues, with optional dead-letter settings, and builds
 * consumers that manually acknowledge or reject each message based on a handler's answer. Every
 * call shares one channel, and close shuts that channel's whole connection.
 */
package me.cymeno.rabbitex.connection;

import com.rabbitmq.client.Channel;
import java.io.IOException;
import java.util.*;
import me.cymeno.rabbitex.*;

public class RabbitConnection implements RabbitEx{
  private final Channel channel;
  public RabbitConnection(Channel channel){
    this.channel = channel;
  }
  public void publish(String queue, String exchange, String subject, Map<Options, String> optionsStringMap) throws RabbitConnectionException{
    Map<String, Object> arguments = new HashMap<>();
    // ERROR_EXCHANGE becomes x-dead-letter-exchange and any other option becomes
    // x-dead-letter-routing-key; an empty map declares a plain queue.
    optionsStringMap.forEach((option, value) -> arguments.put("x-dead-letter-" + (option == Options.ERROR_EXCHANGE ? "exchange" : "routing-key"), value));
    try{
      channel.exchangeDeclare(exchange, "topic", true);
      channel.queueDeclare(queue, true, false, false, arguments);
      channel.queueBind(queue, exchange, subject);
    }catch(IOException e){
      throw new RabbitConnectionException(queue, e);
    }
  }
  public Consumer consumer(String queue, String exchange, String subject, MessageHandler handler){
    return () -> {
      channel.queueBind(queue, exchange, subject);
      // Auto-ack is off, so each delivery stays pending until the handler's response is applied.
      channel.basicConsume(queue, false, (tag, delivery) -> {
        MessageHandler.Response response = handler.handleMessage(new String(delivery.getBody(), "UTF-8"));
        // REQUEUE rejects back onto the queue; any other non-ACK response rejects without requeue,
        // letting the broker dead-letter it.
        if(response == MessageHandler.Response.ACK) channel.basicAck(delivery.getEnvelope().getDeliveryTag(), false);
        else channel.basicReject(delivery.getEnvelope().getDeliveryTag(), response == MessageHandler.Response.REQUEUE);
      }, tag -> {});
    };
  }
  public void close() throws IOException{
    channel.getConnection().close();
  }
}
