/* Plain stand-in for the start-up switch of an unserved library, called as f.b.a.j_2.g(boolean). */
package f.b.a;

public class j_2 {
    public static void g(boolean enabled) {
    }
}
