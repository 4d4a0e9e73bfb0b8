/*
 * Launches the sign-in activity against a locally started stub backend, renders its window into a
 * 1080 by 1920 bitmap and saves it as a PNG. It then prints where the stub listens and where the
 * image went. The backend is stopped in finally, so a failed launch or draw still frees it.
 */
package in.soltetor.nfa;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import backend.Backend;

import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: the stub backend, then the launcher under Robolectric, and a screenshot of its first screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        try {
            AuthenticationFragmentWrapperActivity activity = Robolectric.buildActivity(AuthenticationFragmentWrapperActivity.class).setup().get();
            // Idles so that work posted during setup has run and the first screen is in place
            // before drawing.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            // Exact 1080 by 1920 specs make the decor view lay out at the bitmap's size, so the
            // drawing fills it.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            // The NATIVE graphics mode is what makes this draw produce real pixels in the bitmap.
            root.draw(new Canvas(bitmap));
            File out = new File("target/start-screen.png");
            // Creates target when it is missing; the result is ignored, so a failure surfaces when
            // the stream opens.
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Started " + activity.getClass().getSimpleName() + " against the stub backend at " + backend.base() + "; screenshot: " + out.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }
}
