/*
 * Shows the TTS tab screen: an ActivityModel tied to this activity is bound to the layout together
 * with a SettingsHolder built from that same model.
 */
package com.aldevio.voicespeakking.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.aldevio.common.base.BaseBackActivity;
import com.aldevio.voicespeakking.R;
import com.aldevio.voicespeakking.binding.TTSTabBinding;
import com.aldevio.voicespeakking.model.ActivityModel;
import com.aldevio.voicespeakking.presenter.SettingsHolder;

public class TTSTabActivity extends BaseBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TTSTabBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ttstab);

        ActivityModel mViewModel = new ActivityModel();
        // The model is given this activity before the presenter and the binding receive it.
        mViewModel.setActivity(this);

        SettingsHolder mPresenter = new SettingsHolder(mViewModel);

        mBinding.setViewModel(mViewModel);
        mBinding.setPresenter(mPresenter);

    }
}
