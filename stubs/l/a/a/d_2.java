/**
 * Stand-in for a dialog-layer library's dialog l.a.a.d_2 (not served here; written from the app's
 * calls): shows a layout over the activity in a full-size layer with the dim colour behind it, at
 * the given gravity, runs the in/out animators, dismisses on back or on a tap on the dim
 * background when allowed, and calls the binders, click and dismiss callbacks.
 */
package l.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

    /** Dismissal (a()), clicks by id (d) and the background setting (j). */
    public final Layer a_4 = new Layer();

    private final Context context;
    private int layoutId;
    private int gravity = Gravity.CENTER;
    private int dimColor;
    private boolean cancelableOnBack = true;
    private boolean cancelableOnOutside = true;
    private long duration = -1;
    private s.a animator;
    private final List<s.b> binders = new ArrayList<>();
    private final List<s.d_2> dismissListeners = new ArrayList<>();
    private final List<Click> clicks = new ArrayList<>();
    private FrameLayout container;
    private View content;
    private boolean dismissing;

    public d_2(Context context) {
        this.context = context;
    }

    /** Content layout. */
    public d_2 b(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** Whether back dismisses. */
    public d_2 b(boolean cancelable) {
        cancelableOnBack = cancelable;
        return this;
    }

    /** Whether a tap on the dim background dismisses. */
    public d_2 a(boolean cancelable) {
        cancelableOnOutside = cancelable;
        return this;
    }

    /** Dim background colour. */
    public d_2 a(int color) {
        dimColor = color;
        return this;
    }

    /** Gravity of the content in the layer. */
    public d_2 d(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Duration of the in/out animators. */
    public d_2 a(long duration) {
        this.duration = duration;
        return this;
    }

    public d_2 a(s.a animator) {
        this.animator = animator;
        return this;
    }

    public d_2 a(s.b binder) {
        binders.add(binder);
        return this;
    }

    public d_2 a(s.d_2 listener) {
        dismissListeners.add(listener);
        return this;
    }

    /** Click on view id; the layer stays. */
    public d_2 a(int id, s.c_2 listener) {
        clicks.add(new Click(id, listener, false));
        return this;
    }

    /** Click on view id, then dismiss. */
    public d_2 b(int id, s.c_2 listener) {
        clicks.add(new Click(id, listener, true));
        return this;
    }

    /** A click on any of these views dismisses. */
    public d_2 a(int id, int... ids) {
        addClicks(null, true, id, ids);
        return this;
    }

    private void addClicks(s.c_2 listener, boolean dismiss, int id, int... ids) {
        clicks.add(new Click(id, listener, dismiss));
        for (int other : ids) {
            clicks.add(new Click(other, listener, dismiss));
        }
    }

    /** A view of the shown content. */
    @SuppressWarnings("unchecked")
    public <V extends View> V c(int id) {
        return (V) content.findViewById(id);
    }

    /** Shows the layer over the activity's content. */
    public void a() {
        ViewGroup parent = ((Activity) context).findViewById(android.R.id.content);
        container = new FrameLayout(context) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return super.dispatchKeyEvent(event);
                }
                if (cancelableOnBack && event.getAction() == KeyEvent.ACTION_UP) {
                    a_4.a();
                }
                return true;
            }
        };
        container.setBackgroundColor(dimColor);
        // Takes every tap that misses the content, so nothing under the layer gets it.
        container.setOnClickListener(v -> {
            if (cancelableOnOutside) {
                a_4.a();
            }
        });
        container.setFocusableInTouchMode(true);
        content = LayoutInflater.from(context).inflate(layoutId, container, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        // Taps on the content's own blank area are not outside taps.
        content.setClickable(true);
        container.addView(content);
        parent.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.requestFocus();
        for (Click click : clicks) {
            click.attach();
        }
        for (s.b binder : binders) {
            binder.bind(this);
        }
        if (animator != null) {
            start(animator.inAnim(content));
        }
    }

    private void start(Animator anim) {
        if (duration >= 0) {
            anim.setDuration(duration);
        }
        anim.start();
    }

    private void remove() {
        ((ViewGroup) container.getParent()).removeView(container);
        for (s.d_2 listener : dismissListeners) {
            listener.onDismissed(this);
        }
    }

    public class Layer {
        public final Clicks d = new Clicks();
        public final Config j = new Config();

        /** Dismisses: runs the out animator, then removes the layer. */
        public void a() {
            if (container == null || dismissing) {
                return;
            }
            dismissing = true;
            for (s.d_2 listener : dismissListeners) {
                listener.onDismissing(d_2.this);
            }
            if (animator == null) {
                remove();
                return;
            }
            Animator out = animator.outAnim(content);
            out.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    remove();
                }
            });
            start(out);
        }
    }

    public class Clicks {
        /** Click on each view id; the layer stays. */
        public void a(s.c_2 listener, int id, int... ids) {
            addClicks(listener, false, id, ids);
        }
    }

    /** f is a background setting the app writes (0.05); this stand-in draws nothing from it. */
    public static class Config {
        public float f;
    }

    private class Click {
        final int id;
        final s.c_2 listener;
        final boolean dismiss;

        Click(int id, s.c_2 listener, boolean dismiss) {
            this.id = id;
            this.listener = listener;
            this.dismiss = dismiss;
        }

        void attach() {
            content.findViewById(id).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(d_2.this, v);
                }
                if (dismiss) {
                    a_4.a();
                }
            });
        }
    }
}
