/*
 * Finds the launcher activity from the app's manifest and boots it under Robolectric with native
 * graphics on a 360x640dp xhdpi screen. It then waits about two seconds of wall time through
 * TestBackend.await so early replies reach the UI, prints the decor view tree and renders that
 * view into a PNG file. The test method resets TestBackend before anything starts, and dump walks
 * the hierarchy recursively. main runs the same class through JUnitCore outside surefire and turns
 * the result into the process exit code.
 */
package com.ixtevan.wearapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not picked up by a plain 'mvn test' (name does not end in Test). Run it with
 *   mvn test -Dtest=LauncherScreenshot
 * It starts the backend stand-in (TestBackend), then the manifest's MAIN/LAUNCHER activity, lets
 * the first replies land, prints its view tree and writes target/screenshots/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherScreenshot {

    @Test
    public void screenshotLauncherActivity() throws Exception {
        // Reset before launching, so the activity's first requests see the backend's starting
        // state rather than leftovers from an earlier run in the same JVM.
        TestBackend.reset();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // getLaunchIntentForPackage returns null when no activity declares MAIN/LAUNCHER;
        // asserting here fails with a readable message before launch.getComponent() would throw.
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        // Class.forName yields Class<?>, and buildActivity needs a Class of an Activity subtype,
        // so the cast is unchecked and its warning is silenced.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        System.out.println("Launcher activity: " + cls.getName());

        // setup() drives create, start, resume and visible, so the decor view is attached and
        // measured before it is drawn; try-with-resources closes the controller when the block
        // ends.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup()) {
            Activity activity = controller.get();
            // The deadline is absolute wall time, so the condition passed to await only turns true
            // once two seconds have passed, and await keeps running queued work until then.
            long settled = System.currentTimeMillis() + 2000;
            TestBackend.await(() -> System.currentTimeMillis() > settled);
            View root = activity.getWindow().getDecorView();
            dump(root, 0);

            // The bitmap takes the decor view's laid-out size; a zero width or height makes
            // createBitmap throw, which is why the activity must be visible first.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The screenshot.dir system property overrides the default relative folder. mkdirs'
            // result is ignored because it returns false for a folder that already exists.
            File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
            dir.mkdirs();
            File png = new File(dir, "launcher.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // compress returns false when encoding fails. The quality of 100 has no effect on
                // PNG, which is lossless.
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
            }
            System.out.println("Screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + png.getAbsolutePath());
        }
    }

    /**
     * Prints one line per view, indented two spaces per depth level: class name, resource entry
     * name or hex id, left,top and WxH, visibility when not VISIBLE, and text for TextViews. It
     * then recurses into a ViewGroup's children in child order.
     */
    private static void dump(View v, int depth) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                // Ids made at runtime have no resource entry, so getResourceEntryName throws
                // Resources.NotFoundException, a RuntimeException; the raw id is printed in hex
                // instead.
                sb.append(" id/").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                sb.append(" id=").append(Integer.toHexString(v.getId()));
            }
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        // Any visibility other than VISIBLE or GONE is reported as INVISIBLE.
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    /** Same thing from a main(): mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.ixtevan.wearapp.LauncherScreenshot */
    public static void main(String[] args) {
        // Set before runClasses, so Robolectric reads it when its runner starts the test.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(LauncherScreenshot.class);
        // Each failure's full stack trace is printed, because JUnitCore reports nothing on its
        // own.
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.println(r.getRunCount() + " run, " + r.getFailureCount() + " failed");
        // Robolectric leaves a non-daemon "SDK 35 Main Thread" running: without exit() exec:java never returns.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
