/*
 * One shared instance whose bind call leaves the given holder untouched.
 */
package app.clicks;

import l.a.a.d_2;
import l.a.a.s;

public final class NoOpBinder implements s.b {
    public static final NoOpBinder INSTANCE = new NoOpBinder();

    private NoOpBinder() {
    }

    @Override
    public final void bind(d_2 holder) {
    }
}
