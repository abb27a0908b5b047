// Stand-in for OkHttp's StreamAllocation (the real jar holds this project's merged names): one stream's hold on
// a connection.
package okhttp3.internal.connection;

import java.lang.ref.WeakReference;
import java.net.Socket;

public class StreamAllocation {
    /** The open stream's codec, or null when no stream is open. */
    public Object codec;
    public RealConnection connection;

    public RealConnection connection() {
        return connection;
    }

    public void acquire(RealConnection connection, boolean reportedAcquired) {
        this.connection = connection;
        connection.allocations.add(new WeakReference<>(this));
    }

    /**
     * Lets go of the connection once no stream is open and the caller asks for it; returns the
     * connection's socket for the caller to close when no other stream uses it, else null.
     */
    public Socket deallocate(boolean noNewStreams, boolean released, boolean streamFinished) {
        if (streamFinished) {
            codec = null;
        }
        if (codec != null || connection == null || !(noNewStreams || released)) {
            return null;
        }
        RealConnection released0 = connection;
        released0.allocations.removeIf(reference -> reference.get() == this);
        connection = null;
        return released0.allocations.isEmpty() ? released0.socket : null;
    }
}
