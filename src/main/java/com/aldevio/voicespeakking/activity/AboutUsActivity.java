/*
 * Shows the about screen by inflating its layout through a data binding and giving that binding an
 * AboutActions object, whose methods the screen's buttons call when clicked.
 */
package com.aldevio.voicespeakking.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.aldevio.common.base.BaseBackActivity;
import com.aldevio.voicespeakking.R;
import com.aldevio.voicespeakking.binding.AboutUsBinding;
import com.aldevio.voicespeakking.presenter.AboutActions;

public final class AboutUsActivity extends BaseBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AboutUsBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        mBinding.setPresenter(new AboutActions());
    }
}
