// Stand-in for OkHttp's RealConnection (the real jar holds this project's merged names): a connection to one
// address that carries up to allocationLimit streams.
package okhttp3.internal.connection;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Address;
import okhttp3.Route;

public class RealConnection {
    public Address address;
    public Socket socket;
    public int allocationLimit = 1;
    /** Non-null for a multiplexed (HTTP/2) connection. */
    public Object http2Connection;
    public final List<Reference<StreamAllocation>> allocations = new ArrayList<>();

    /** A connection may take a new stream for the same address while it has room. */
    public boolean isEligible(Address address, Route route) {
        return allocations.size() < allocationLimit && this.address.equals(address);
    }
}
