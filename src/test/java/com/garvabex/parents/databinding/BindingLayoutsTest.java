/*
 * Finds the generated view binding classes compiled into the two databinding packages and inflates
 * each one through reflection against a throwaway FrameLayout parent. Bindings whose inflate
 * throws are collected rather than stopping the loop, so one run reports every broken layout
 * together. A binding for a merge-rooted layout has no three-argument inflate, so it is reached
 * through the two-argument one. The test fails if any binding failed, or if none was inflated at
 * all.
 */
package com.garvabex.parents.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every binding class in the build inflates its layout and finds each view it binds there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String pkg : new String[] {"com.garvabex.parents.databinding", "com.garvabex.parents.pattern.databinding"}) {
            // surefire runs in the project folder; the build puts the compiled classes in target/classes
            File[] files = new File("target/classes", pkg.replace('.', '/')).listFiles();
            // listFiles gives null when the package folder does not exist. Skipping it lets one of
            // the two packages be absent, while the bound check at the end fails the test if both
            // are.
            if (files == null) continue;
            for (File f : files) {
                String name = f.getName();
                if (!name.endsWith("Binding.class")) continue;
                // Strips the six characters of ".class", so FooBinding.class loads as
                // pkg.FooBinding.
                Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                // Other classes whose names end in Binding are skipped, so only ViewBinding
                // implementations count.
                if (!ViewBinding.class.isAssignableFrom(c)) continue;
                try {
                    ViewBinding b;
                    try {
                        Method inflate = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        // With attachToRoot false, the parent only supplies layout params and the
                        // inflated root stays detached.
                        b = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity), false);
                    } catch (NoSuchMethodException mergeLayout) {
                        Method inflate = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                        b = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity));
                    }
                    assertTrue(b.getRoot() != null);
                    bound++;
                } catch (java.lang.reflect.InvocationTargetException e) {
                    failures.add(c.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        // The message lists every failed binding with its cause.
        assertEquals("bindings that did not find their views: " + failures, 0, failures.size());
        assertTrue(bound > 0);
    }
}
