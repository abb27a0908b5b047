// Stand-in for protobuf's array copier (private and nested in the served jar, which stays off the class path).
package com.google.protobuf;

public interface ByteString$ByteArrayCopier {
    byte[] copyFrom(byte[] bytes, int offset, int length);
}
