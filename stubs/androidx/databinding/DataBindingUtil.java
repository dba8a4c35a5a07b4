// Stand-in for the data-binding runtime's androidx.databinding.DataBindingUtil (the served
// databinding-runtime 9.0.0 pulls Kotlin 2.x). In place of the app's generated DataBinderMapperImpl, a layout
// maps to the binding class named after it: layout "activity_calendar" of package P ->
// P.databinding.ActivityCalendarBindingImpl (or ...Binding when that class is concrete).
package androidx.databinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

public class DataBindingUtil {
    private static DataBindingComponent sDefaultComponent;

    private DataBindingUtil() {
    }

    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static void setDefaultComponent(@Nullable DataBindingComponent component) {
        sDefaultComponent = component;
    }

    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
                                                        @Nullable ViewGroup parent, boolean attachToParent,
                                                        @Nullable DataBindingComponent bindingComponent) {
        int before = attachToParent && parent != null ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            // When a merge layout adds several children, this binds only the first one added,
            // whereas the library binds every view that was added.
            view = parent.getChildAt(before);
        }
        return bind(view, layoutId, bindingComponent);
    }

    /** Sets the activity's content to the layout and binds it. */
    public static <T extends ViewDataBinding> T setContentView(@NonNull Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends ViewDataBinding> T getBinding(@NonNull View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(View root, int layoutId, DataBindingComponent bindingComponent) {
        Resources res = root.getResources();
        String pkg = res.getResourcePackageName(layoutId);
        String base = pkg + ".databinding." + camel(res.getResourceEntryName(layoutId)) + "Binding";
        Class<?> type = find(base + "Impl");
        if (type == null) {
            type = find(base);
        }
        // A layout with no concrete binding class throws here, whereas the library's generated
        // mapper returns null for a layout it does not know.
        if (type == null || Modifier.isAbstract(type.getModifiers()) || !ViewDataBinding.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("No data binding class for layout " + res.getResourceName(layoutId));
        }
        try {
            Constructor<?> ctor = type.getConstructor(DataBindingComponent.class, View.class);
            return (T) ctor.newInstance(bindingComponent, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    private static Class<?> find(String name) {
        try {
            return Class.forName(name, true, DataBindingUtil.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static String camel(String layoutName) {
        StringBuilder sb = new StringBuilder();
        boolean upper = true;
        for (char c : layoutName.toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                sb.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return sb.toString();
    }
}
