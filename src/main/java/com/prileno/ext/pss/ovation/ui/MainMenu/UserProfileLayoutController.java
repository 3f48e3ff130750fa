/*
 * Inflates activity_profile and exposes the four text views that UserProfileActivity fills. The
 * change-version button stays private, so outside code can only attach its click listener, through
 * onTextChangeClick.
 */
package com.prileno.ext.pss.ovation.ui.MainMenu;

import android.view.View;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppLayoutController;

public class UserProfileLayoutController extends AppLayoutController {

    public final TextView tvUserName;
    public final TextView tvEmail;
    public final TextView tvUserStatus;
    public final TextView tvVersionName;
    private final TextView tvChangeVersionButton;

    public UserProfileLayoutController(AppActivity activity) {
        super(activity, R.layout.activity_profile);

        tvUserName = findViewById(R.id.tvUserName);
        tvEmail = findViewById(R.id.tvEmail);
        tvUserStatus = findViewById(R.id.tvUserStatus);
        tvVersionName = findViewById(R.id.tvVersionName);
        tvChangeVersionButton = findViewById(R.id.tvChangeVersionButton);
    }

    /**
     * Each call replaces any listener set earlier, because a view keeps only one click listener.
     */
    public void onTextChangeClick(View.OnClickListener listener) {
        tvChangeVersionButton.setOnClickListener(listener);
    }
}
