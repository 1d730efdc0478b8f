/*
 * Starts the app's launcher activity under Robolectric and keeps building whichever activity the
 * current page starts, until a page starts none with an explicit component. It then draws the last
 * page shown into a PNG. Storage stats and runtime permissions are set up first, so the start
 * pages see free space and granted permissions. Each page gets two seconds of main-looper time to
 * post its next start.
 */
package com.sankuai.erp.waiter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * 在 Robolectric 里启动应用（README 的启动命令，不是测试集的一部分）：清单创建 WaiterApplication，
 * 打开启动入口，沿着各页面启动的下一个页面走下去，把最后显示的页面存成 target/app-start.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartShot {

    @Test
    public void start() throws Exception {
        // Registers block counts for the data directory (100000 in total, 50000 free, 50000
        // available), so code asking for free space there gets those numbers.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE", "android.permission.CAMERA");
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the launcher activity from the manifest and makes the intent explicit; if
        // resolveActivity returned null, this line would throw.
        next.setClassName(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(next, 0).activityInfo.name);
        Activity shown = null;
        // The walk stops when a page starts nothing or starts an intent with no component, and
        // shown keeps the last page built.
        while (next != null && next.getComponent() != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, next).setup().get();
            // Two seconds of idle lets delayed or posted starts fire before the next started
            // activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            System.out.println("shown: " + type.getName());
            next = shadowOf(shown).getNextStartedActivity();
        }
        View root = shown.getWindow().getDecorView();
        // Each side is clamped to at least 1 because Bitmap.createBitmap rejects a zero width or
        // height, which a view that was never laid out can have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if target does not exist
        // there, FileOutputStream throws.
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }
}
