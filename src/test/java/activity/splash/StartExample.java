package activity.splash;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stub.ApiServer;
import testsupport.Host;

/**
 * Starts the app as a user does, with Robolectric as the host: the launcher intent of the merged
 * manifest, the stub API server behind it, and each activity the app asks for started in turn
 * until the home screen shows. Prints which activity is showing and saves a picture of its window
 * as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void startFromLauncher() throws Exception {
        ApiServer server = Host.startServer();
        try {
            Activity showing = Host.home();
            Host.waitUntil(() -> true, 0);
            System.out.println("Showing: " + showing.getClass().getName());

            View window = showing.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            File file = new File("target/home.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
