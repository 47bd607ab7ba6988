/*
 * For each source file in the databinding package, loads the class of that name, calls its static
 * inflate overload with the fewest parameters and checks that the result is an instance of that
 * class. Exceptions thrown by inflate are collected rather than stopping the loop, so one run
 * lists every failing binding.
 */
package jp.obtenor.app.kanahei.weightapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every class in databinding/ inflates its layout: each bound view is there and of the bound class. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative to the working directory, so the test must run from the module
        // folder; otherwise listFiles returns null and the next assertion fails.
        File[] sources = new File("src/main/java/jp/obtenor/app/kanahei/weightapp/databinding").listFiles();
        assertTrue(sources != null && sources.length > 0);

        List<String> failures = new ArrayList<>();
        for (File source : sources) {
            String name = "jp.obtenor.app.kanahei.weightapp.databinding." + source.getName().replace(".java", "");
            Class<?> binding = Class.forName(name);
            try {
                Method inflate = null;
                // Keeps the overload with the fewest parameters, e.g. inflate(LayoutInflater) over
                // the three-argument form.
                for (Method m : binding.getMethods()) {
                    if (m.getName().equals("inflate") && (inflate == null
                            || m.getParameterCount() < inflate.getParameterCount())) {
                        inflate = m;
                    }
                }
                Object result;
                if (inflate.getParameterCount() == 1) {
                    result = inflate.invoke(null, inflater);
                } else {
                    Object[] args = {inflater, new FrameLayout(activity), true};
                    // Trims the argument list to the overload's length: two parameters get the
                    // inflater and a FrameLayout parent, and three also get attach = true.
                    result = inflate.invoke(null, java.util.Arrays.copyOf(args, inflate.getParameterCount()));
                }
                if (!binding.isInstance(result)) failures.add(name + ": no binding returned");
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
