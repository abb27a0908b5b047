// Stand-in for OkHttp's Route (the real jar holds this project's merged names): type only.
package okhttp3;

public class Route {
}
