/*
 * Runs two parallel update flows, one for manuals and one for the fault tool. In each flow a
 * button sets its clicked flag and asks the view model to verify the version. The verify result
 * either offers an update, in which "update now" starts the sync, or reports the outcome. The
 * matching sync result then shows a success or error message. All four observers share the
 * progress bar: LOADING shows it, and SUCCESS or ERROR dismisses it.
 */
package com.prileno.ext.pss.ovation.ui.MainMenu;

import android.os.Bundle;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.api.model.IScannerViewModel;
import com.prileno.ext.pss.ovation.api.result.DataResult;
import com.prileno.ext.pss.ovation.api.result.DataStatus;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class CheckForUpdatesActivity extends AppActivity {

    private final Val<IScannerViewModel> viewModel = StatementUtils.valOf(() -> getApi().getViewModel(IScannerViewModel.class, this));
    /**
     * These flags make the "no new version" messages appear only after the user pressed the
     * matching button. Each flag is cleared once that message is shown, and it is left set when a
     * new version is offered.
     */
    private boolean newManualsVersionClicked = false;
    private boolean newFaultToolVersionClicked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_updates);

        findViewById(R.id.tvManualsButton).setOnClickListener(view -> {
            newManualsVersionClicked = true;
            viewModel.get().verifyManualVersion();
        });

        findViewById(R.id.tvFaultInformationToolButton).setOnClickListener(view -> {
            newFaultToolVersionClicked = true;
            viewModel.get().verifyFaultToolVersion();
        });

        // The activity itself fills the slot where SignInActivity passes its error interceptor.
        viewModel.get().getManualVersionVerified().observe(this, this, this::onVerifyManualsVersion);
        viewModel.get().moduleManualsSynchronized().observe(this, this, this::onManualsSynchronized);
        viewModel.get().getFaultToolVersionVerified().observe(this, this, this::onVerifyFaultToolVersion);
        viewModel.get().faultToolSynchronized().observe(this, this, this::onFaultToolSynchronized);
    }

    private void onVerifyManualsVersion(DataResult<Integer> dataResult) {
        switch (dataResult.status) {
            case LOADING:
                getProgressBar().show();
                break;
            case SUCCESS:
                getProgressBar().dismiss();
                // SUCCESS data must be non-null, because unboxing a null Integer throws
                // NullPointerException.
                int version = dataResult.data;
                // Any version of 0 or more means an update is available. For example, 5 shows the
                // update dialog whether or not the button was pressed, and -2 with no button press
                // shows nothing.
                if (version > -1) {
                    AppUtils.alertMessage(getContext(),
                            false,
                            getString(R.string.manuals_update_title),
                            getString(R.string.manuals_update_message),
                            getString(R.string.update_later),
                            getString(R.string.update_now), ((dialog, which) -> dialog.dismiss()), ((dialog, which) -> viewModel.get().syncModuleManuals()));
                } else if (newManualsVersionClicked) {
                    newManualsVersionClicked = false;
                    // With the button pressed, -3 shows download_last_ready, and any other
                    // negative value, such as -1, shows the download-error message.
                    if(version == -3) {
                        AppUtils.alertMessage(getContext(), getString(R.string.manuals_update_title), getString(R.string.download_last_ready), getString(R.string.ok));
                    }else {
                        AppUtils.alertMessage(getContext(), getString(R.string.manuals_update_title), getString(R.string.manuals_download_error), getString(R.string.ok));
                    }
                }
                break;
            case ERROR:
                // A verify ERROR only dismisses the progress bar; it shows no dialog of its own.
                getProgressBar().dismiss();
                break;
        }
    }

    private void onManualsSynchronized(DataResult<Boolean> dataResult) {
        switch (dataResult.status) {
            case LOADING:
                getProgressBar().show();
                break;
            case SUCCESS:
            // SUCCESS and ERROR share this path. Only a SUCCESS whose data is true gives the success
            // message; an ERROR carries the earlier data, which may be null.
            case ERROR:
                getProgressBar().dismiss();
                int resMessage = dataResult.status == DataStatus.SUCCESS && dataResult.data ? R.string.manuals_download_success : R.string.manuals_download_error;
                AppUtils.alertMessage(getContext(), "", getString(resMessage), getString(R.string.ok));
                break;
        }
    }

    /**
     * Mirrors onVerifyManualsVersion for the fault tool: 0 or more offers syncFaultToolFiles, and
     * -3 or another negative value is reported only after a button press. Non-null data is
     * required here too.
     */
    private void onVerifyFaultToolVersion(DataResult<Integer> dataResult) {
        switch (dataResult.status) {
            case LOADING:
                getProgressBar().show();
                break;
            case SUCCESS:
                getProgressBar().dismiss();
                int version = dataResult.data;
                if (version > -1) {
                    AppUtils.alertMessage(getContext(),
                            false,
                            getString(R.string.fault_tool_update_title),
                            getString(R.string.fault_tool_update_message),
                            getString(R.string.update_later),
                            getString(R.string.update_now), ((dialog, which) -> dialog.dismiss()), ((dialog, which) -> viewModel.get().syncFaultToolFiles()));
                } else if (newFaultToolVersionClicked) {
                    newFaultToolVersionClicked = false;
                    if(version == -3) {
                        AppUtils.alertMessage(getContext(), getString(R.string.fault_tool_update_title), getString(R.string.download_last_ready), getString(R.string.ok));
                    }else {
                        AppUtils.alertMessage(getContext(), getString(R.string.fault_tool_update_title), getString(R.string.fault_tool_download_error), getString(R.string.ok));
                    }
                }
                break;
            case ERROR:
                getProgressBar().dismiss();
                break;
        }
    }

    /**
     * Receives the fault-tool sync state that syncFaultToolFiles starts; SUCCESS and ERROR share
     * one branch and differ only in which message is shown.
     */
    private void onFaultToolSynchronized(DataResult<Boolean> dataResult) {
        switch (dataResult.status) {
            case LOADING:
                getProgressBar().show();
                break;
            case SUCCESS:
            case ERROR:
                getProgressBar().dismiss();
                // Only a SUCCESS whose data is true gives the success message, as for the manuals.
                int resMessage = dataResult.status == DataStatus.SUCCESS && dataResult.data ? R.string.fault_tool_download_success : R.string.fault_tool_download_error;
                AppUtils.alertMessage(getContext(), "", getString(resMessage), getString(R.string.ok));
                break;
        }
    }
}
