/*
 * Shows the TTS history screen by inflating its layout through a data binding and handing the
 * binding a new PlaceholderModel and a new RefreshListenerHolder.
 */
package com.aldevio.voicespeakking.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.aldevio.common.base.BaseBackActivity;
import com.aldevio.voicespeakking.R;
import com.aldevio.voicespeakking.binding.TTSHistoryBinding;
import com.aldevio.voicespeakking.model.PlaceholderModel;
import com.aldevio.voicespeakking.presenter.RefreshListenerHolder;

public final class TTSHistoryActivity extends BaseBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ttshistory);

        // Inflates the same layout id again through data binding, and this binding's view becomes
        // the content.
        TTSHistoryBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ttshistory);

        PlaceholderModel mViewModel = new PlaceholderModel();

        RefreshListenerHolder mPresenter = new RefreshListenerHolder();

        mBinding.setViewModel(mViewModel);
        mBinding.setPresenter(mPresenter);
    }

}
