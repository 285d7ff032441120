/*
 * Stand-in for the data binding runtime, which no registry serves (see the README): sets an
 * activity's layout and returns the binding that the app's DataBinderMapper gives for it.
 */
package android.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class DataBindingUtil {

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) DataBinderMapper.getDataBinder(null, content.getChildAt(0), layoutId);
    }
}
