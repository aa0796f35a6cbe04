/*
 * Callbacks for a WebSocket connection's lifecycle, each receiving the session: opened, frame
 * received, closed.
 */
package top.tornero.websocket;

import io.netty.handler.codec.http.websocketx.WebSocketFrame;

public interface WebSocketHandler
{
    void onOpen(WebSocketSession session);

    void onMessage(WebSocketSession session, WebSocketFrame message);

    void onClose(WebSocketSession session);
}
