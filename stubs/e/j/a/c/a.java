/**
 * Stand-in for a press-effect library's colour setting e.j.a.c.a (not served here; written from
 * the app's calls): takes the two colours the app passes; the scale effect draws no colour.
 */
package e.j.a.c;

public class a {
    public a(int a, int b) {
    }
}
