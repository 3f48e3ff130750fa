/*
 * Shows the logged-in user's name, email and role from an observer, plus the selected fault-tool
 * version. The change button opens a dialog over getFaultVersionsNames, and a choice there is
 * saved through setVersion(String). versionSelected is shared by the startup logic, the dialog and
 * setVersion.
 */
package com.prileno.ext.pss.ovation.ui.MainMenu;

import android.os.Bundle;

import com.prileno.ext.pss.ovation.api.model.IUserProfileViewModel;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class UserProfileActivity extends AppActivity {

    private final Val<IUserProfileViewModel> viewModel = StatementUtils.valOf(() -> getApi().getViewModel(IUserProfileViewModel.class, this));
    private final Val<UserProfileLayoutController> layout = StatementUtils.valOf(() -> new UserProfileLayoutController(this));

    private String versionSelected = null;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel.get().getUserLogged().observe(this, user -> {
            layout.get().tvUserName.setText(user.getUserName());
            layout.get().tvEmail.setText(user.getEmail());
            layout.get().tvUserStatus.setText(user.getRole());
        });

        layout.get().onTextChangeClick(view -> dialog());

        // getVersionFileName must not return null, because equals is called on it. When the saved
        // name is "", the first available version is shown but not saved, and an empty list leaves
        // the version blank.
        if (viewModel.get().getVersionFileName().equals("")) {
            String[] versions = viewModel.get().getFaultVersionsNames();
            if (versions.length > 0) {
                setVersion(versions[0], false);
            }
        } else {
            // Picks a version whose name is contained in the saved file name. If several match,
            // the last one wins: for the file name "x-2.1" and the versions ["2", "2.1"], both
            // match and "2.1" is chosen. If none match, versionSelected stays null.
            for (String version : viewModel.get().getFaultVersionsNames()) {
                if (viewModel.get().getVersionFileName().contains(version)) {
                    layout.get().tvVersionName.setText(version);
                    versionSelected = version;
                }
            }
        }
    }

    private void dialog() {
        // Passes the current versionSelected, which may be null, to the dialog, and routes the
        // user's pick to setVersion(String), which saves it.
        AppUtils.faultToolVersionDialog(this, viewModel.get().getFaultVersionsNames(), versionSelected, true, this::setVersion);
    }

    private void setVersion(String version) {
        setVersion(version, true);
    }

    /**
     * isSave is false only for the default pick at startup, so opening the screen shows a default
     * version without saving it.
     */
    private void setVersion(String version, boolean isSave) {
        versionSelected = version;
        layout.get().tvVersionName.setText(version);
        if (isSave)
            viewModel.get().saveVersionFile(version);
    }
}
