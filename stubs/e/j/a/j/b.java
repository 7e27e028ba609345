/**
 * Stand-in for a dialog-layer library's animator helper e.j.a.j.b (not served here; written from
 * the app's calls): a/b fade and zoom a centred dialog in/out, c/d slide a bottom dialog up/down.
 */
package e.j.a.j;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class b {

    public static Animator a(View target) {
        return zoom(target, 0f, 1f);
    }

    public static Animator b(View target) {
        return zoom(target, 1f, 0f);
    }

    public static Animator c(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, screenHeight(target), 0f);
    }

    public static Animator d(View target) {
        return ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 0f, screenHeight(target));
    }

    private static Animator zoom(View target, float from, float to) {
        float fromScale = 0.9f + 0.1f * from;
        float toScale = 0.9f + 0.1f * to;
        return ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat(View.ALPHA, from, to),
                PropertyValuesHolder.ofFloat(View.SCALE_X, fromScale, toScale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, fromScale, toScale));
    }

    // The content is not laid out yet when it slides in, so the screen height is the distance.
    private static float screenHeight(View target) {
        return target.getResources().getDisplayMetrics().heightPixels;
    }
}
