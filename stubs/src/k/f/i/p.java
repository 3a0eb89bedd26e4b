/* Stand-in for the HTTP request library the app calls as k.f.i.p: p.n(path) starts a form POST to the base URL plus path. */
package k.f.i;

public class p {
    static String baseUrl;

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static r n(String path) {
        return new r(baseUrl + path);
    }
}
