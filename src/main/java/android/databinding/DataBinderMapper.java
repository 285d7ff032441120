/*
 * Turns a layout resource id into the generated binding for a view inflated from that layout,
 * passing the caller's DataBindingComponent on to that binding's static bind method. The layout id
 * is the only dispatch key, so each data-bound layout needs its own case here.
 */
package android.databinding;

import android.view.View;

import com.aldevio.voicespeakking.R;
import com.aldevio.voicespeakking.binding.AboutUsBinding;
import com.aldevio.voicespeakking.binding.FragmentTtsTabAldevioBinding;
import com.aldevio.voicespeakking.binding.FragmentTtsTabIflyBinding;
import com.aldevio.voicespeakking.binding.FragmentTtsTabLocalBinding;
import com.aldevio.voicespeakking.binding.MainBinding;
import com.aldevio.voicespeakking.binding.TTSHistoryBinding;
import com.aldevio.voicespeakking.binding.TTSTabBinding;
import com.aldevio.voicespeakking.binding.ViewPlayerBarBinding;

/**
 * The binding class of each of the app's layouts, as data binding's compiler maps them.
 */
class DataBinderMapper {

    /**
     * view must be the root inflated from layoutId, because the case alone decides which binding
     * class reads it; for example R.layout.activity_ttstab selects TTSTabBinding.
     */
    static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return MainBinding.bind(view, bindingComponent);
            case R.layout.view_player_bar:
                return ViewPlayerBarBinding.bind(view, bindingComponent);
            case R.layout.activity_about_us:
                return AboutUsBinding.bind(view, bindingComponent);
            case R.layout.activity_ttstab:
                return TTSTabBinding.bind(view, bindingComponent);
            case R.layout.activity_ttshistory:
                return TTSHistoryBinding.bind(view, bindingComponent);
            case R.layout.fragment_ttstab_local:
                return FragmentTtsTabLocalBinding.bind(view, bindingComponent);
            case R.layout.fragment_ttstab_aldevio:
                return FragmentTtsTabAldevioBinding.bind(view, bindingComponent);
            case R.layout.fragment_ttstab_ifly:
                return FragmentTtsTabIflyBinding.bind(view, bindingComponent);
            // Any id without a case, such as a layout without data binding, yields null rather
            // than an exception, so callers must handle null.
            default:
                return null;
        }
    }
}
