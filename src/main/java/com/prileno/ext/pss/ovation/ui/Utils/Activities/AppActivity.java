/*
 * A base activity that puts every screen inside a shared frame holding a toolbar, a title view and
 * a container. Every setContentView overload sets the frame first, then configToolbar installs the
 * toolbar as the action bar, then the screen's own layout or view is added to app_container. Each
 * activity also gets a common options menu whose icon items start hidden. It has helpers that turn
 * a DataStatus into loading, success or error callbacks. Subclasses change behavior through
 * MainMenu, useToolbar, onTitleClickListener and onBackButtonPressed.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Activities;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.api.result.DataStatus;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.ui.Utils.Common.IAppCallback;
import com.prileno.ext.pss.ovation.ui.Utils.Font.FontDrawerBuilder;

public abstract class AppActivity extends AppBaseActivity {
    public static boolean isLogin = false;

    /**
     * Both stay null until configToolbar finds them, and stay null when useToolbar() returns
     * false, so their getters can return null.
     */
    private Toolbar toolbar;
    private TextView titleView;

    //region Customize Template Layout
    @Override
    public final void setContentView(int layoutResID) {
        // The overrides are final so a subclass cannot skip the wrapping; a bare layout id goes
        // into the default frame and uses the outer title.
        setContentView(layoutResID, false);
    }

    public final void setContentView(int layoutResID, boolean isInnerToolbar) {
        setContentView(R.layout.activity_app_main_wrapper, layoutResID, isInnerToolbar);
    }

    public final void setContentView(int toolbarLayout, int activityLayout) {
        setContentView(toolbarLayout, activityLayout, false);
    }

    /**
     * The first id is the frame, which must contain app_toolbar, the title views and
     * app_container; an activity layout of 0 shows the frame alone.
     */
    public final void setContentView(int toolbarLayoutResID, int activityLayoutResID, boolean isInnerToolbar) {
        // The frame must be set first because configToolbar and setContentViewWrapped look up
        // their views in it.
        super.setContentView(toolbarLayoutResID);
        configToolbar(isInnerToolbar);
        setContentViewWrapped(activityLayoutResID);
    }

    @Override
    public final void setContentView(View view) {
        setContentView(view, false);
    }

    public final void setContentView(View view, boolean isInnerToolbar) {
        // The View form always uses the default frame and adds the view directly, with no zero
        // check.
        super.setContentView(R.layout.activity_app_main_wrapper);
        configToolbar(isInnerToolbar);
        ((ViewGroup) findViewById(R.id.app_container)).addView(view);
    }

    public final void setContentView(View toolbarLayout, int activityLayoutResID) {
        setContentView(toolbarLayout, activityLayoutResID, false);
    }

    public final void setContentView(View toolbarLayout, int activityLayoutResID, boolean isInnerToolbar) {
        super.setContentView(toolbarLayout);
        configToolbar(isInnerToolbar);
        setContentViewWrapped(activityLayoutResID);
    }
    //endregion

    private void configToolbar(boolean isInnerToolbar) {
        // Runs at most once per activity: after setSupportActionBar the action bar is non-null, so
        // later calls skip this block.
        if (getSupportActionBar() == null && useToolbar()) {
            toolbar = findViewById(R.id.app_toolbar);
            // isInnerToolbar picks which of the frame's two title views shows the title; only the
            // chosen one is made visible here.
            titleView = findViewById(isInnerToolbar ? R.id.inner_app_title : R.id.app_title);
            titleView.setVisibility(View.VISIBLE);
            titleView.setOnClickListener(this::onTitleClickListener);
            // Seeded with the activity's current title; the setTitle overrides below keep it in
            // step afterwards.
            titleView.setText(getTitle());

            setSupportActionBar(toolbar);
            // Taps on this arrow arrive as android.R.id.home in onOptionsItemSelected and go to
            // onBackButtonPressed.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_angle_left);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void setContentViewWrapped(int activityLayoutResID) {
        if (activityLayoutResID != 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated without a parent, so the root's layout_ attributes are not applied; addView
            // then gives it the container's default layout params.
            View activityView = inflater.inflate(activityLayoutResID, null);

            ((ViewGroup) findViewById(R.id.app_container)).addView(activityView);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);

        setPropertiesMenuItem(menu, R.id.menu_item_notes, R.string.icon_note);
        setPropertiesMenuItem(menu, R.id.menu_item_add_note, R.string.icon_plus_note);
        setPropertiesMenuItem(menu, R.id.menu_item_share, R.string.icon_shared_android);
        setPropertiesMenuItem(menu, R.id.menu_item_edit_note, R.string.icon_edit_note);
        setPropertiesMenuItem(menu, R.id.menu_item_delete_note, R.string.icon_delete);

        // The hook runs after the hiding, so items a subclass makes visible stay visible.
        MainMenu(menu);

        return super.onCreateOptionsMenu(menu);
    }

    protected void MainMenu(Menu menu) {
    }

    private MenuItem setPropertiesMenuItem(Menu menu, int id, int icon) {
        MenuItem menuItem = menu.findItem(id);
        menuItem.setIcon(getMenuIconDrawable(icon));
        menuItem.setVisible(false);
        return menuItem;
    }

    /**
     * The builder's Paint is colored white and sized before build(), so those settings carry into
     * the returned drawable.
     */
    protected Drawable getMenuIconDrawable(int icon) {
        int color = ContextCompat.getColor(this, R.color.whiteColor);

        FontDrawerBuilder drawerBuilder = new FontDrawerBuilder(this, icon, 100);

        Paint paint = drawerBuilder.getPaint();
        paint.setColor(color);
        paint.setTextSize(AppUtils.getDPUnit(this, 20));

        return drawerBuilder.build();
    }

    /**
     * Lets lambdas and inner classes in subclasses reach the activity as a Context without writing
     * the outer class name.
     */
    protected Context getContext() {
        return this;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            return onBackButtonPressed();

        return super.onOptionsItemSelected(item);
    }

    protected boolean useToolbar() {
        return true;
    }

    /**
     * The default sets RESULT_OK and finishes; a parent that started this screen with
     * Values.CLOSE_TO_HOME then finishes too, cascading back toward the home page.
     */
    protected void onTitleClickListener(View v) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);

        // The null check covers calls made before setContentView or when the toolbar is disabled;
        // super still records the title.
        if (titleView != null)
            titleView.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        if (titleView != null)
            titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Uses titleView without a check, so the toolbar must already be configured.
     */
    public void fixCenterTitle() {
        titleView.setPadding(0, 0, 0, 0);
    }

    public void fixCenterTitle(int start, int top, int end, int bottom) {
        titleView.setPadding(start, top, end, bottom);
    }

    protected boolean onBackButtonPressed() {
        finish();
        // Returning true tells the menu framework that the home item was handled.
        return true;
    }

    protected void whenDataStatusChange(DataStatus dataStatus, IAppCallback successListener) {
        whenDataStatusChange(dataStatus, false, successListener);
    }

    protected void whenDataStatusChange(DataStatus dataStatus, IAppCallback successListener, IAppCallback errorListener) {
        whenDataStatusChange(dataStatus, false, successListener, errorListener);
    }

    protected void whenDataStatusChange(DataStatus dataStatus, boolean isUseProgressBar, IAppCallback successListener) {
        whenDataStatusChange(dataStatus, isUseProgressBar, successListener, null);
    }

    /**
     * With isUseProgressBar true, LOADING shows the shared dialog; SUCCESS then runs
     * successListener and only after that dismisses it. ERROR works the same way with
     * errorListener. Any other status does nothing.
     */
    protected void whenDataStatusChange(DataStatus dataStatus, boolean isUseProgressBar, IAppCallback successListener, IAppCallback errorListener) {
        switch (dataStatus) {
            case LOADING:
                if (isUseProgressBar)
                    getProgressBar().show();
                break;
            case SUCCESS:
                if (successListener != null)
                    successListener.onCallback();

                if (isUseProgressBar)
                    getProgressBar().dismiss();
                break;
            case ERROR:
                if (errorListener != null)
                    errorListener.onCallback();

                if (isUseProgressBar)
                    getProgressBar().dismiss();
                break;
        }
    }

    /**
     * Same argument count as the boolean form above, but a loading callback replaces the progress
     * dialog; the second argument's type picks the overload.
     */
    protected void whenDataStatusChange(DataStatus dataStatus, IAppCallback loadingListener, IAppCallback successListener, IAppCallback errorListener) {
        switch (dataStatus) {
            case LOADING:
                if (loadingListener != null)
                    loadingListener.onCallback();
                break;
            case SUCCESS:
                if (successListener != null)
                    successListener.onCallback();
                break;
            case ERROR:
                if (errorListener != null)
                    errorListener.onCallback();
                break;
        }
    }
}
