package com.renrirex.bearcat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renrirex.bearcat.ui.SplashScreenActivity;
import com.renrirex.stub.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README: mvn -q -Pstart test), not a test: starts the stub shop server, points the app
 * at it and starts the app as Android does - MainApplication, then the manifest's launcher
 * activity - answering the permission request as a user who allows it and running the main looper,
 * and saves a PNG of each screen shown under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void start() throws Exception {
        String api = ShopServer.start(0);
        System.setProperty("bearcat.api", api);
        System.out.println("商城服务: " + api);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.renrirex.bearcat", SplashScreenActivity.class.getName());
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            System.out.println("已允许权限: " + request.requestedPermissions.length);
        }
        show(activity, "1-splash");

        // Android's timing: the splash opens home one second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            // The permission dialog was answered above.
            if (next.getComponent() != null) {
                activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
                show(activity, "2-" + activity.getClass().getSimpleName());
            }
        }
        ShopServer.stop(api);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Lets the answers of the shop server arrive, then saves the screen.
     */
    private static void show(Activity activity, String name) throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("画面 " + activity.getClass().getSimpleName() + ": " + file);
    }
}
