/*
 * Runs the main screen. It sets up the shared speech services, then binds the main layout to one
 * AppModel and to a TextEditDialog built around that same model. Choices in the navigation drawer
 * open the edit dialog or start the TTS, about or history screens. The drawer also opens from the
 * options-menu callback and closes on back before the activity itself goes back. The SpeechManager
 * initialised in onCreate is released in onDestroy.
 */
package com.aldevio.voicespeakking.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.aldevio.common.base.AppContext;
import com.aldevio.module.SpeechManager;
import com.aldevio.voicespeakking.R;
import com.aldevio.voicespeakking.binding.MainBinding;
import com.aldevio.voicespeakking.config.SpeechConfig;
import com.aldevio.voicespeakking.model.AppModel;
import com.aldevio.voicespeakking.presenter.TextEditDialog;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private AppModel viewModel;

    private TextEditDialog presenter;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Item ids not matched below start nothing, but they still reach the drawer-closing code
        // and are reported as handled.
        if (id == R.id.nav_edit) {
            presenter.showEditDialog(this);
        } else if (id == R.id.nav_tts) {
            Intent intent = new Intent(this, TTSTabActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_aboutus) {
            Intent intent = new Intent(this, AboutUsActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_history) {
            Intent intent = new Intent(this, TTSHistoryActivity.class);
            startActivity(intent);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only a press with the drawer already shut reaches the
        // default behaviour.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Global context, speech settings and the speech manager are set up before the binding and
        // view model are created.
        AppContext.init(getApplicationContext());
        SpeechConfig.init(this);
        SpeechManager.getInstance().init(this);

        MainBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        viewModel = new AppModel();
        viewModel.setActivity(this);

        // The presenter receives the same AppModel instance that is given to the binding below, so
        // both refer to one model.
        presenter = new TextEditDialog(viewModel);

        mBinding.setViewModel(viewModel);
        mBinding.setPresenter(presenter);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Instead of adding menu items, this opens the drawer when it is closed and returns true;
        // the superclass menu is built only when the drawer is already open.
        if (!drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, pairing with the init call in onCreate.
        SpeechManager.getInstance().release();

        super.onDestroy();
    }
}
