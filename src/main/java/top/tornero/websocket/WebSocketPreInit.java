/*
 * Hook receiving the Netty channel context and the full HTTP request.
 */
package top.tornero.websocket;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.FullHttpRequest;

public interface WebSocketPreInit
{
    void handle(ChannelHandlerContext channelHandlerContext, FullHttpRequest request);
}
