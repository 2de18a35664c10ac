/*
 * Guards the layout resources the app's code depends on. One test maps each layout name in
 * R.layout to its generated binding class and calls its static inflate in a fresh, created host
 * activity. Failures are collected so one run reports all of them. The other tests inflate layouts
 * without bindings and check view types, pin styleable indices and one string id, and resolve the
 * drawables named in the raw devices list. Those tests share one themed context.
 */
package il.co.sellaria.be.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import il.co.sellaria.be.R;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /**
     * The AppTheme wrapper lets layouts that use theme attributes inflate as they do in the app.
     */
    private final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /**
     * Each binding's inflate() finds every view it needs, with its type; the fragments of a layout
     * create their views in a host activity of their own (two layouts' fragments may share an id),
     * created but not resumed (a resumed activity connects to the router).
     */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        List<String> failed = new ArrayList<>();
        int bound = 0;
        // Each static field of R.layout is one layout id, named after its file.
        for (Field layout : R.layout.class.getFields()) {
            Class<?> binding;
            try {
                // For example, activity_mesh_home becomes ActivityMeshHomeBinding in this package.
                binding = Class.forName(getClass().getPackage().getName() + "." + pascal(layout.getName()) + "Binding");
            } catch (ClassNotFoundException e) {
                // Layouts without a binding class are skipped here; the second test checks some of
                // them.
                continue;
            }
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // A new host per layout keeps apart fragments of different layouts that share an id.
            // It is created but never resumed.
            ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).create();
            try {
                // A null parent with attach false: the binding builds its views without adding
                // them anywhere.
                inflate.invoke(null, host.get().getLayoutInflater(), null, false);
                bound++;
            } catch (Exception e) {
                // Reflection wraps a failure of inflate in InvocationTargetException; its cause is
                // the real error.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(layout.getName() + ": " + cause);
            }
            // Destroyed whether inflate succeeded or not, so hosts do not accumulate across
            // layouts.
            host.destroy();
        }
        // The message lists every failed layout with its cause, one per line.
        assertEquals(String.join("\n", failed), 0, failed.size());
        // The expected number of layouts that have a binding class; adding or removing one changes
        // it.
        assertEquals(111, bound);
    }

    /** Layouts without a binding class: the views their activities look up and cast. */
    @Test
    public void layoutsWithoutBindingHoldTheViewsTheirCodeCasts() {
        View mesh = LayoutInflater.from(ctx).inflate(R.layout.activity_mesh, null);
        assertTrue(mesh.findViewById(R.id.buttonsLayout) instanceof androidx.constraintlayout.widget.ConstraintLayout);
        assertTrue(mesh.findViewById(R.id.text_output) instanceof android.widget.TextView);
        assertTrue(mesh.findViewById(R.id.button_clear) instanceof android.widget.Button);
        View home = LayoutInflater.from(ctx).inflate(R.layout.activity_mesh_home, null);
        assertTrue(home.findViewById(R.id.image_antenna) instanceof android.widget.ImageView);
        assertTrue(home.findViewById(R.id.button_mesh_sale) instanceof android.widget.Button);
        View qr = LayoutInflater.from(ctx).inflate(R.layout.activity_qr_mesh, null);
        assertTrue(qr.findViewById(R.id.previewView) instanceof androidx.camera.view.PreviewView);
        assertTrue(qr.findViewById(R.id.button_print_sn) instanceof android.widget.Button);
    }

    /** TopbarFragment.onInflate reads the attributes by index; samtools' R names app_name by its number. */
    @Test
    public void resourceIdsAndIndicesTheCodeHardWires() {
        // Pinned because onInflate reads the attributes by these numbers; a change to the
        // attribute set can shift them.
        assertEquals(0, R.styleable.TopbarFragment_helpLayout);
        assertEquals(1, R.styleable.TopbarFragment_kidsAdd);
        assertEquals(2, R.styleable.TopbarFragment_mesh);
        assertEquals(3, R.styleable.TopbarFragment_parentActivity);
        assertEquals(4, R.styleable.TopbarFragment_topTitle);
        // Pinned because code elsewhere refers to app_name by this number; adding string resources
        // can shift it.
        assertEquals(2131755036, R.string.app_name);
    }

    /** Every icon of devices_list has its two drawables; the animations are animation-lists. */
    @Test
    public void deviceIconsAndAnimationsResolve() throws Exception {
        JSONArray icons = new JSONArray(raw(R.raw.devices_list));
        for (int i = 0; i < icons.length(); i++) {
            // For a name x, both device_x_32 and device_selected_x must exist.
            String name = icons.getJSONObject(i).getString("deviceIconName");
            // getIdentifier returns 0 for a missing resource; the icon name serves as the failure
            // message.
            assertNotEquals(name, 0, drawable("device_" + name + "_32"));
            assertNotEquals(name, 0, drawable("device_selected_" + name));
        }
        assertTrue(ctx.getDrawable(R.drawable.antenna_animation) instanceof AnimationDrawable);
        assertTrue(ctx.getDrawable(R.drawable.cyber_animation) instanceof AnimationDrawable);
    }

    private int drawable(String name) {
        // Looks the drawable up by name at run time, the way names from the JSON are resolved.
        return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
    }

    private String raw(int id) {
        // The "\\A" delimiter makes next() return the whole stream as one token. An empty resource
        // would throw NoSuchElementException.
        try (InputStream in = ctx.getResources().openRawResource(id);
             Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return s.next();
        } catch (java.io.IOException e) {
            // Any IOException, including one from closing, is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Splits on underscores, upper-cases each part's first letter and joins the parts, so
     * "activity_main" gives "ActivityMain". An empty part, as from a double underscore, makes
     * charAt(0) throw.
     */
    private static String pascal(String name) {
        StringBuilder b = new StringBuilder();
        for (String part : name.split("_")) {
            b.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return b.toString();
    }
}
