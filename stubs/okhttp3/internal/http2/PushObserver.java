// Stand-in for OkHttp's PushObserver (the real jar holds this project's merged names): a marker type only.
package okhttp3.internal.http2;

public interface PushObserver {
}
