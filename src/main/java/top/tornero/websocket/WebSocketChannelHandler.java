/*
 * Turns a Netty channel into a WebSocket session. The first full HTTP request runs the pre-init
 * hook, stores the channel and request details, does the version 13 handshake and reports open.
 * Later inbound objects go to the handler as frames.
 */
package top.tornero.websocket;

import io.netty.buffer.*;
import io.netty.channel.*;
import io.netty.handler.codec.http.*;
import io.netty.handler.codec.http.websocketx.*;

/**
 * Goes last in a pipeline, after HttpServerCodec and HttpObjectAggregator.
 */
public class WebSocketChannelHandler extends SimpleChannelInboundHandler<Object> implements WebSocketSession
{
    private final WebSocketHandler handler;
    private final WebSocketPreInit preInit;
    /**
     * Null until the handshake request arrives, so every send method needs that request first.
     */
    private Channel channel;
    private WebSocketConnectInfo connectInfo;

    public WebSocketChannelHandler(WebSocketHandler handler, WebSocketPreInit preInit)
    {
        this.handler = handler;
        this.preInit = preInit;
    }

    protected void channelRead0(ChannelHandlerContext context, Object message)
    {
        if (!(message instanceof FullHttpRequest request))
        {
            handler.onMessage(this, (WebSocketFrame) message);
            return;
        }
        preInit.handle(context, request);
        channel = context.channel();
        // Registered before the handshake, so the handler hears about the close however the
        // channel ends.
        channel.closeFuture().addListener(future -> handler.onClose(this));
        connectInfo = new WebSocketConnectInfo(request.uri(), request.headers());
        // Allows extensions and caps frame payloads at 65536 bytes.
        new WebSocketServerHandshaker13(null, null, true, 65536).handshake(channel, request);
        handler.onOpen(this);
    }

    public ChannelFuture sendText(String text) { return send(new TextWebSocketFrame(text)); }
    public ChannelFuture sendBinary(byte[] binary) { return sendBinary(Unpooled.wrappedBuffer(binary)); }
    public ChannelFuture sendBinary(ByteBuf binary) { return send(new BinaryWebSocketFrame(binary)); }
    public ChannelFuture send(WebSocketFrame frame) { return channel.writeAndFlush(frame); }
    public WebSocketConnectInfo getWebSocketConnectInfo() { return connectInfo; }
    public void sendPing() { send(new PingWebSocketFrame()); }
    public void sendPong() { send(new PongWebSocketFrame()); }
    /**
     * Writes a close frame first, then closes the channel once that write finishes.
     */
    public void close() { send(new CloseWebSocketFrame()).addListener(ChannelFutureListener.CLOSE); }
}
