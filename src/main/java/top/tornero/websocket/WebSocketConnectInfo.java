package top.tornero.websocket;

import io.netty.handler.codec.http.HttpHeaders;

/**
 * The URI and headers of a session's opening request.
 */
public record WebSocketConnectInfo(String uri, HttpHeaders headers)
{
}
