package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * Stand-in for the handset's SMS stack (a device), in place of the empty sms://
 * connection of microemu-jsr-120, so it goes before that jar on the classpath.
 * A sent text reaches no network: its destination and body are recorded in
 * SENT and printed on the standard output.
 */
public class Connection implements MessageConnection, ClosedConnection {

    /** Every text sent, oldest first, as {destination, body}. */
    public static final List<String[]> SENT = new CopyOnWriteArrayList<String[]>();

    private String address;

    public javax.microedition.io.Connection open(String name) throws IOException {
        Connection connection = new Connection();
        connection.address = name;
        return connection;
    }

    public Message newMessage(String type) {
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("only text messages: " + type);
        }
        Text message = new Text();
        message.setAddress(address);
        return message;
    }

    public void send(Message message) throws IOException {
        String destination = message.getAddress().substring("sms://".length());
        String body = ((TextMessage) message).getPayloadText();
        SENT.add(new String[] {destination, body});
        System.out.println("SMS to " + destination + ": " + body);
    }

    public void close() {
    }

    public Message newMessage(String type, String address) {
        throw new UnsupportedOperationException("not used by the client");
    }

    public int numberOfSegments(Message message) {
        throw new UnsupportedOperationException("not used by the client");
    }

    public Message receive() {
        throw new UnsupportedOperationException("not used by the client");
    }

    public void setMessageListener(MessageListener listener) {
        throw new UnsupportedOperationException("not used by the client");
    }

    static class Text implements TextMessage {

        private String address;

        private String payload;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return null;
        }

        public String getPayloadText() {
            return payload;
        }

        public void setPayloadText(String payload) {
            this.payload = payload;
        }
    }
}
