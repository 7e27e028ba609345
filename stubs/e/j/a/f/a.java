/**
 * Stand-in for a press-effect library's inflater factory e.j.a.f.a (not served here; written from
 * the app's calls): lets AppCompat create its widgets, creates the other view names listed in
 * e.j.a.b.c, and gives views whose type is SCALE a press-scale effect. Other names return null so
 * the inflater creates them as usual.
 */
package e.j.a.f;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lky.toucheffectsmodule.types.TouchEffectsWholeType;

import e.j.a.b;

public class a implements LayoutInflater.Factory2 {

    // Only views with a click listener shrink: they take the whole gesture, so UP or CANCEL comes.
    // Returning false leaves the click to the view.
    private static final View.OnTouchListener PRESS_SCALE = (v, event) -> {
        if (!v.hasOnClickListeners()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            v.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
        }
        return false;
    };

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = null;
        Context base = context;
        while (!(base instanceof AppCompatActivity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (base instanceof AppCompatActivity) {
            view = ((AppCompatActivity) base).getDelegate().createView(parent, name, context, attrs);
        }
        TouchEffectsWholeType type = b.c.get(name);
        if (type == null) {
            type = b.f;
        } else if (view == null) {
            view = create(name, context, attrs);
        }
        if (view != null && type == TouchEffectsWholeType.SCALE) {
            view.setOnTouchListener(PRESS_SCALE);
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    private static View create(String name, Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            if (name.indexOf('.') >= 0) {
                return inflater.createView(context, name, null, attrs);
            }
            return inflater.createView(context, name, "android.widget.", attrs);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
