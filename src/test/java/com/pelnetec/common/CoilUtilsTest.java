/*
 * Two Robolectric tests, run with native graphics, load images through CoilUtils. Each polls the
 * main looper until the ImageView gets a drawable or a deadline passes. One writes a 40x20 PNG to
 * a temporary folder, loads it by file URL and checks the bitmap's size. The other points at a
 * loopback ServerSocket that is never answered, so any drawable seen comes from the given
 * resource, not the image. Koin is stopped after every test.
 */
package com.pelnetec.common;

import org.junit.After;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Image job: the app's CoilUtils loads an image file from this machine into an ImageView through coil. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoilUtilsTest {

    /**
     * The rule creates a fresh folder per test and deletes it afterwards.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void imageFileLoadsIntoTheView() throws Exception {
        File png = folder.newFile("banner.png");
        // Only the pixel dimensions matter here; they are what the assertions check.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());

        CoilUtils.loadImage(view, "file://" + png.getAbsolutePath());
        // Coil decodes off the main thread and delivers on it, so the loop idles the main looper
        // and sleeps between tries until the drawable appears or ten seconds pass.
        long deadline = System.currentTimeMillis() + 10_000;
        while (view.getDrawable() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        Drawable drawable = view.getDrawable();
        assertNotNull("the image arrived", drawable);
        // The cast assumes the loaded image arrives as a BitmapDrawable; the expected 40 and 20
        // are the sizes written above.
        assertEquals(40, ((BitmapDrawable) drawable).getBitmap().getWidth());
        assertEquals(20, ((BitmapDrawable) drawable).getBitmap().getHeight());
    }

    @Test
    public void thePlaceholderShowsWhileTheImageIsOnItsWay() throws Exception {
        // a server that takes the request and has not answered yet
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ImageView view = new ImageView(RuntimeEnvironment.getApplication());
            // The same drawable is passed for both resource arguments, so whichever one the view
            // shows is that resource.
            coil.request.Disposable load = CoilUtils.loadImageWithSize(view, "http://127.0.0.1:" + slow.getLocalPort() + "/banner.png",
                    com.pelnetec.R.drawable.dummy_image_gsb_new, com.pelnetec.R.drawable.dummy_image_gsb_new);
            long deadline = System.currentTimeMillis() + 3_000;
            while (view.getDrawable() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // Disposing the load before the try block closes the socket stops coil from acting on
            // the dropped connection while the assertion runs.
            load.dispose();
            assertNotNull("no placeholder while the image loads", view.getDrawable());
        }
    }

    /** The Application starts Koin for every test; Robolectric keeps it between tests. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }
}
