// Stand-in for Basic4Android's runtime (B4A): the keywords module (Common), written from this project's calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final File File = new File();
    private static final Random random = new Random();

    public static class Colors {
        public static final int Blue = 0xFF0000FF;
    }

    public static void LogImpl(String line, String message, int color) {
        Log.i("B4A", message);
    }

    /** Resumes the sub after the delay; the sub returns to its caller meanwhile. */
    public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(() -> {
            try {
                sub.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, milliseconds);
    }

    /** The next event of that name raised by sender (any sender when null) resumes the sub with its parameters. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        ba.waitFor(event, sub, sender);
    }

    /** Calls the sub of the component (a module's class or an object) once the current code is done. */
    public static void CallSubDelayed(BA ba, final Object component, final String sub) {
        // B4A also starts the target activity or service when it is not running; here the sub is
        // only called later on the main looper, and a missing sub is skipped.
        BA.handler.post(() -> {
            try {
                BA.callSub(component instanceof Class ? (Class<?>) component : component.getClass(), sub, false);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static Object Sender(BA ba) {
        return BA.getSender();
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    /** A random whole number from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static double Round2(double number, int decimalPlaces) {
        double shift = Math.pow(10, decimalPlaces);
        return Math.round(number * shift) / shift;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * ba.vg.getWidth());
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * ba.vg.getHeight());
    }

    /**
     * Shows a dialog and waits, while the main thread goes on handling its messages, for a button:
     * -1 positive, -3 cancel, -2 negative (also -3 when the dialog is dismissed otherwise).
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        final int[] answer = {0};
        // The icon is never set here, while B4A draws it near the dialog's title.
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
        if (!positive.isEmpty()) builder.setPositiveButton(positive, (d, which) -> answer[0] = which);
        if (!cancel.isEmpty()) builder.setNeutralButton(cancel, (d, which) -> answer[0] = which);
        if (!negative.isEmpty()) builder.setNegativeButton(negative, (d, which) -> answer[0] = which);
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(d -> {
            if (answer[0] == 0) answer[0] = AlertDialog.BUTTON_NEUTRAL;
        });
        dialog.show();
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
            recycle.setAccessible(true);
            while (answer[0] == 0) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null) break;
                msg.getTarget().dispatchMessage(msg);
                recycle.invoke(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return answer[0];
    }
}
