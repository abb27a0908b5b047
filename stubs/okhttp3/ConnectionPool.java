// Stand-in for OkHttp's ConnectionPool (the real jar holds this project's merged names): the pooled connections.
package okhttp3;

import java.util.ArrayDeque;

import okhttp3.internal.connection.RealConnection;

public class ConnectionPool {
    public final ArrayDeque<RealConnection> connections = new ArrayDeque<>();
}
