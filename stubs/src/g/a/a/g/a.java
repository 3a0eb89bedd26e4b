/* Stand-in for the reactive observer the app calls as g.a.a.g.a: f(T) gets the result, b() completion, onError(Throwable) any failure. */
package g.a.a.g;

public interface a<T> {
    void f(T t);

    void b();

    void onError(Throwable e);
}
