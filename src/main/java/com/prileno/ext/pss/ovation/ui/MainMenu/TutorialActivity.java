/*
 * Plays the bundled tutorial video and closes when the video completes or the skip button is
 * pressed. In onCreate it sets the result with the isFromTutorial argument under the TUTORIAL key,
 * so the result is the same however the screen ends.
 */
package com.prileno.ext.pss.ovation.ui.MainMenu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppBaseActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.NavigationKey;

public class TutorialActivity extends AppBaseActivity {
    private VideoView videoTutorial;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        videoTutorial = findViewById(R.id.video_tutorial);
        // AppUtils.getRawResource builds the string that is parsed as the video URI for
        // R.raw.video_tutorial.
        videoTutorial.setVideoURI(Uri.parse(AppUtils.getRawResource(this, R.raw.video_tutorial)));
        videoTutorial.setOnCompletionListener(mp -> finish());

        setResult(RESULT_OK, new Intent().putExtra(NavigationKey.TUTORIAL.name(), getArgumentsManager().isFromTutorial.get()));
    }

    @Override protected void onResume() {
        super.onResume();
        // Starting playback in onResume, not in onCreate, resumes the video each time the screen
        // returns to the foreground.
        videoTutorial.start();
    }

    public void onSkipButtonClick(View view){
        finish();
    }
}
