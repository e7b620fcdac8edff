// Stand-in for Basic4Android's runtime (B4A): the BA class, which raises a module's events by name.
// Written from this project's calls; an event "Name_Event" runs the module's static sub "_name_event".
package anywheresoftware.b4a;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;

public class BA {
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static String packageName;
    private static Object sender;

    public final Context context;
    public final BALayout vg;
    private final BA processBA;
    private final Class<?> module;
    private final ArrayList<Object[]> waiters = new ArrayList<>();
    private boolean activityPaused;
    private Exception lastException;

    /** processBA is null for the process's own BA; an activity's BA shares its waiters and pause state. */
    public BA(Context context, BALayout vg, BA processBA, Class<?> module) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.module = module;
        applicationContext = context.getApplicationContext();
        packageName = context.getPackageName();
        handler = new Handler(Looper.getMainLooper());
    }

    private BA root() {
        return processBA == null ? this : processBA;
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** Called by Common.WaitFor: the next event of that name from that sender resumes sub. */
    public void waitFor(String event, ResumableSub sub, Object from) {
        root().waiters.add(new Object[]{event.toLowerCase(Locale.ROOT), sub, from, this});
    }

    public static Object getSender() {
        return sender;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        if (!allowDuringPause && root().activityPaused) {
            LogInfo("ignoring event: " + event);
            return null;
        }
        String name = event.toLowerCase(Locale.ROOT);
        Object previous = BA.sender;
        BA.sender = sender;
        try {
            for (Object[] w : root().waiters) {
                if (w[0].equals(name) && (w[2] == null || w[2] == sender)) {
                    root().waiters.remove(w);
                    ((ResumableSub) w[1]).resume((BA) w[3], params);
                    return null;
                }
            }
            return callSub(module, name, throwErrorIfMissingSub, params);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            BA.sender = previous;
        }
    }

    /** Runs the static sub "_" + name of the module class, if it has one. */
    public static Object callSub(Class<?> module, String name, boolean throwErrorIfMissingSub, Object... params)
            throws Exception {
        String sub = "_" + name.toLowerCase(Locale.ROOT);
        for (Method m : module.getMethods()) {
            if (m.getName().equals(sub)) {
                try {
                    return m.invoke(null, params == null ? new Object[0] : params);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof Exception ? (Exception) cause : new RuntimeException(cause);
                }
            }
        }
        if (throwErrorIfMissingSub) {
            throw new RuntimeException("Sub " + sub + " was not found in " + module.getName());
        }
        return null;
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params));
    }

    /** Runs the hook's method on the target when its class declares one; true when it handled the call. */
    public boolean runHook(String hook, Object target, Object[] args) {
        for (Method m : target.getClass().getDeclaredMethods()) {
            if (m.getName().equals(hook) && m.getParameterCount() == args.length) {
                try {
                    m.setAccessible(true);
                    return Boolean.TRUE.equals(m.invoke(target, args));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return false;
    }

    /**
     * Here the result is only logged, whereas B4A's BA passes it to the callback that was
     * registered for that request code when the activity was started for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Nothing in this program starts an activity for a result, so no caller waits for one.
        LogInfo("activity result " + requestCode + ": " + resultCode);
    }

    public void setActivityPaused(boolean paused) {
        root().activityPaused = paused;
    }

    public void setLastException(Exception e) {
        root().lastException = e;
    }

    public Exception getLastException() {
        return root().lastException;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return Long.toString((long) value);
        }
        return Double.toString(value);
    }

    public static String NumberToString(float value) {
        if (value == Math.rint(value) && !Float.isInfinite(value)) {
            return Long.toString((long) value);
        }
        return Float.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    /** The index of the first value equal to test (numbers by value), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (test instanceof Number && values[i] instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue()
                    : String.valueOf(test).equals(String.valueOf(values[i]))) {
                return i;
            }
        }
        return -1;
    }

    public static String TypeToString(Object o, boolean b4x) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            try {
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }
}
