package com.renrirex.bearcat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.bearcat.service.ServicesManager;
import com.renrirex.model.response.UserResponse;
import com.renrirex.model.response.WechatBody;
import com.renrirex.service.account.AccountService;
import com.renrirex.service.api.ApiFactory;
import com.renrirex.service.http.RetrofitUtils;
import com.renrirex.stub.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import rx.functions.Action1;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets the app (MainApplication) with fresh services, pointed at a stub shop server of
 * its own with fresh state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    /** The seeded user with a deal group, an address, a cart and orders of every state. */
    protected static final String USER_1 = "wx-union-demo1";
    /** The seeded user without a deal group. */
    protected static final String USER_2 = "wx-union-demo2";

    protected String api;

    @Before
    public void startServer() throws Exception {
        api = ShopServer.start(0);
        System.setProperty("bearcat.api", api);
        reset(RetrofitUtils.class, "apiService");
        reset(ServicesManager.class, "instance");
    }

    @After
    public void stopServer() {
        ShopServer.stop(api);
    }

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    protected static AccountService account() {
        return MainApplication.instance().accountService();
    }

    /** Logs in as the JS login page does after the server accepted the user. */
    protected static UserResponse login(String unionid) {
        final UserResponse[] answer = new UserResponse[1];
        ApiFactory.instance().wechatLogin(new WechatBody.Builder().unionid(unionid).build())
                .subscribe(new Action1<UserResponse>() {
                    @Override
                    public void call(UserResponse userResponse) {
                        answer[0] = userResponse;
                    }
                });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
        account().saveUser(answer[0].getUser());
        account().updateToken(answer[0].getToken());
        return answer[0];
    }

    /** Runs the main looper until the condition holds, as answers of the server arrive. */
    protected static void waitFor(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 200; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(25);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        assertTrue("timed out", false);
    }

    /** Starts the activity that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Saves the screen under target/screens/, to be looked at. */
    protected static void screen(Activity activity, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
