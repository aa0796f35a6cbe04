/*
 * Per-connection handle for sending frames, pinging, reading connection info and closing.
 */
package top.tornero.websocket;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelFuture;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;

public interface WebSocketSession
{
    /**
     * Send calls return Netty futures; ping, pong and close return nothing.
     */
    ChannelFuture sendText(String text);
    ChannelFuture sendBinary(byte[] binary);
    ChannelFuture sendBinary(ByteBuf binary);
    ChannelFuture send(WebSocketFrame frame);
    WebSocketConnectInfo getWebSocketConnectInfo();
    void sendPing();
    void sendPong();
    void close();
}
