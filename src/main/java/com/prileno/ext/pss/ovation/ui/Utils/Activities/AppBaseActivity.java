/*
 * The root activity for the app. On creation it builds an ArgumentsManager from the launching
 * intent's extras, a navigator sharing it, and an event dispatcher. It waits for the application
 * object to finish loading before applying the user's language. It then turns activity results
 * into ArgumentsManager callbacks and runs a close-to-home cascade. Data error codes are mapped to
 * a network dialog or a re-login alert, and every code is logged.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.api.IApiBuilder;
import com.prileno.ext.pss.ovation.api.model.IMainViewModel;
import com.prileno.ext.pss.ovation.api.result.DataResult;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.ui.Utils.Common.LanguageConfig;
import com.prileno.ext.pss.ovation.ui.Utils.Common.LanguageInfo;
import com.prileno.ext.pss.ovation.ui.Utils.Common.Values;
import com.prileno.ext.pss.ovation.ui.Utils.Dialogs.ProgressDialogController;
import com.prileno.ext.pss.ovation.ui.Utils.EventDriven.EventDispatcher;
import com.prileno.ext.pss.ovation.ui.Utils.EventDriven.Structure.IEventDispatcher;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.AppNavigator;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.ArgumentsManager;
import com.prileno.ext.pss.ovation.ui.Utils.Structure.IAppResources;
import com.prileno.ext.pss.ovation.ui.Utils.live.data.adapter.ILiveDataErrorInterceptor;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public abstract class AppBaseActivity extends AppCompatActivity implements IAppResources, ILiveDataErrorInterceptor {

    private ArgumentsManager argumentsHandler;
    private AppNavigator navigation;
    private IEventDispatcher eventDispatcher;
    private LanguageInfo languageInfo;

    /**
     * The supplier asks the application for the main view model scoped to this activity; get() is
     * used only in onCreateApi and the sign-out handler.
     */
    protected final Val<IMainViewModel> appViewModel = StatementUtils.valOf(() -> getApi().getViewModel(IMainViewModel.class, this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The navigator receives this same manager, so both read the same launch arguments.
        argumentsHandler = new ArgumentsManager(StatementUtils.let(getIntent(), Intent::getExtras));
        navigation = new AppNavigator(this, argumentsHandler);
        eventDispatcher = new EventDispatcher(this);

        // If the application is still loading, onCreateApi is deferred as a callback, and
        // languageInfo stays null until it runs.
        if (getApi().isAppLoaded())
            onCreateApi();
        else
            getApi().onCreate(this::onCreateApi);

        // Created last, so getProgressBar() returns null until super.onCreate has finished.
        progressBar = new ProgressDialogController(getSupportFragmentManager());
    }

    protected void onCreateApi() {
        // The user's language tag from the view model is mapped to a LanguageInfo and applied to
        // this activity's Resources; overrides should call super to keep this.
        languageInfo = LanguageInfo.getLocaleByTag(appViewModel.get().getUserLanguage());

        LanguageConfig languageConfig = new LanguageConfig(getResources());
        languageConfig.ChangeLanguage(languageInfo);
    }

    public LanguageInfo getLanguageInfo() {
        return languageInfo;
    }

    public IApiBuilder getApi() {
        // The Application class must implement IApiBuilder, otherwise this cast throws
        // ClassCastException.
        return (IApiBuilder) getApplicationContext();
    }

    @Override
    public AppNavigator getAppNavigator() {
        return navigation;
    }

    @Override
    public ArgumentsManager getArgumentsManager() {
        return argumentsHandler;
    }

    @Override
    public IEventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        onActivityResult(requestCode, resultCode, new ArgumentsManager(StatementUtils.let(data, Intent::getExtras)));

        // The cascade: when a child returns RESULT_OK for a CLOSE_TO_HOME request, this activity
        // passes the same result up and finishes. Each level repeats this until one whose
        // isHomePage() is true.
        if (requestCode == Values.CLOSE_TO_HOME && resultCode == RESULT_OK && !isHomePage()) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, ArgumentsManager argumentsManager) {
    }

    //region Error Code
    @Override
    public <T> void onErrorCode(DataResult<T> dataResult) {
        // Malformed JSON, timeout and connection errors open the settings dialog. Unauthorized and
        // expired-token errors show an alert whose button signs out and opens login. Other codes
        // are only logged.
        switch (dataResult.code) {
            case MALFORMED_JSON:
            case TIMEOUT:
            case NETWORK_CONNECTION:
                checkNetworkDialog();
                break;
            case UNAUTHORIZED:
            case EXPIRED_TOKEN:
                AppUtils.alertMessage(this, "", getString(R.string.login_again), getString(R.string.ok), (dialog, which) -> {
                    appViewModel.get().signOut();
                    getAppNavigator().GoToLogin();
                });
        }
        Log.d("ERROR_CODE", String.format("%s - %s: %s", dataResult.code, dataResult.code.name(), dataResult.message));
    }

    protected void checkNetworkDialog() {
        // The positive button opens Wi-Fi settings and dismisses the dialog; the cancel handler is
        // empty.
        AppUtils.alertMessage(this, false, getString(R.string.alert), getString(R.string.check_internet_connection), getString(R.string.go_to_settings), getString(R.string.cancel), (dialog, which) -> {
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            dialog.dismiss();
        }, (dialog, which) -> {
        });
    }
    //endregion

    private ProgressDialogController progressBar;

    protected ProgressDialogController getProgressBar() {
        return progressBar;
    }

    protected boolean isHomePage() {
        // A home activity overrides this to return true so the close-to-home cascade stops there.
        return false;
    }
}
