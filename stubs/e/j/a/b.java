/**
 * Stand-in for a press-effect library's global settings e.j.a.b (not served here; written from
 * the app's calls): the whole type, the per-view-name types, the colour setting and the type of
 * view names not listed, which the inflater factory e.j.a.f.a reads.
 */
package e.j.a;

import com.lky.toucheffectsmodule.types.TouchEffectsWholeType;

import java.util.HashMap;
import java.util.Map;

public class b {
    public static final b a = new b();
    public static TouchEffectsWholeType b = TouchEffectsWholeType.NONE;
    public static final Map<String, TouchEffectsWholeType> c = new HashMap<>();
    public static e.j.a.c.a e;
    public static TouchEffectsWholeType f = TouchEffectsWholeType.NONE;

    public static b a() {
        return a;
    }
}
