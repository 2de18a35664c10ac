package il.co.sellaria.be.h12scratch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.BeApplication;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.activity.PortAddActivity;

@RunWith(RobolectricTestRunner.class)
public class ScratchH12Test {
    @Test
    public void t() throws Exception {
        Session s = Session.start();
        for (android.content.pm.ActivityInfo info : il.co.sellaria.be.AppDriver.app().getPackageManager().getPackageInfo("il.co.sellaria.be", android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
        try {
            Robolectric.buildActivity(Class.forName(info.name).asSubclass(android.app.Activity.class)).setup();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable e) { System.out.println("H12ERR " + e); }
        System.out.println("H12ACT " + info.name + " " + BeApplication.getDevicesList().size());
        for (Object d : BeApplication.getDevicesList().values()) System.out.println("H12DEV " + new com.google.gson.Gson().toJson(d)); if (info.name.endsWith("PortAddActivity")) break;
        }
        for (Object o : BeApplication.getDevicesList().entrySet()) {
            java.util.Map.Entry<?, ?> e = (java.util.Map.Entry<?, ?>) o;
            System.out.println("H12DEV " + e.getKey() + " " + new com.google.gson.Gson().toJson(e.getValue()));
        }
        s.stop();
    }
}
