/**
 * Stand-in for a dialog-layer library's callback types l.a.a.s (not served here; written from the
 * app's calls): animators, binder, click and dismiss callbacks of l.a.a.d_2.
 */
package l.a.a;

import android.animation.Animator;
import android.view.View;

public final class s {

    private s() {
    }

    /** Makes the content's in and out animators. */
    public interface a {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    /** Called with the layer once its content view exists. */
    public interface b {
        void bind(l.a.a.d_2 layer);
    }

    /** A click on a view of the layer. */
    public interface c_2 {
        void onClick(l.a.a.d_2 layer, View view);
    }

    /** Dismiss: onDismissing when it starts, onDismissed once the layer is gone. */
    public interface d_2 {
        void onDismissing(l.a.a.d_2 layer);

        void onDismissed(l.a.a.d_2 layer);
    }
}
