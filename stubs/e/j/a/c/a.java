/**
 * Stand-in for a press-effect library's colour setting e.j.a.c.a (not served here; written from
 * the app's calls): holds the two colours the app passes; the scale effect draws no colour.
 */
package e.j.a.c;

public class a {
    public final int a;
    public final int b;

    public a(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
