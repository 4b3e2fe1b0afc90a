// The README's start: runs the app under Robolectric with the stand-in servers up, opens the launcher
// (or the deep link -Dstart.uri=...), lets it load, follows the screens it opens, then prints what
// the last screen shows and saves a PNG of it to target/start.png.
// Run: mvn test -Dtest=Start -Dstart.data=stubs/server/data
package stubs.start;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        android.app.Application context = RuntimeEnvironment.getApplication();
        String uri = System.getProperty("start.uri");
        Intent intent;
        if (uri != null && !uri.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.getPackageName());
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        Activity activity = Screen.open(context, intent);
        System.out.println("=== screen: " + activity.getClass().getName());
        for (String line : Screen.describe(activity.getWindow().getDecorView())) System.out.println(line);
        System.out.println("=== requests to the stand-in:");
        StartApp.api.requests().forEach(r -> System.out.println("  " + r));
        File png = new File("target/start.png");
        Screen.savePng(activity, png);
        System.out.println("=== saved " + png.getAbsolutePath());
    }
}
