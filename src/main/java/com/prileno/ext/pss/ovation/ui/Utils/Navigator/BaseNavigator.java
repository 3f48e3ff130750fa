/*
 * Gives navigators a common base that records where navigation starts from, a fragment or an
 * activity, together with the intent and argument Bundle that screen was opened with. Both
 * constructor paths register the navigator as an observer of the owner's lifecycle. Subclasses
 * read incoming values through GetArguments and GetIntent. They launch new screens through the
 * protected startActivityForResult overloads, which choose the fragment or the activity as the
 * launcher.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Navigator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppBaseActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Fragments.AppFragment;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Structure.IAppNavigator;

public abstract class BaseNavigator implements IAppNavigator {

    //region Private Members
    private final AppFragment appFragment;
    private final AppBaseActivity appBaseActivity;
    /**
     * Never null: holds the fragment's arguments or the intent's extras, or an empty Bundle when
     * those are absent.
     */
    private final Bundle arguments;
    private final Intent intent;
    private final LifecycleOwner lifecycleOwner;
    //endregion

    //region Protected Members
    protected final ArgumentsManager argumentsManager;
    protected final Context context;
    //endregion

    //region Constructors
    public BaseNavigator(AppFragment fragment, ArgumentsManager argumentsManager) {
        this.appFragment = fragment;
        // The cast throws if the host is not an AppBaseActivity, and a detached fragment gives
        // null here.
        this.appBaseActivity = (AppBaseActivity) fragment.getActivity();
        this.context = fragment.getContext();
        // A detached fragment has no activity, so an empty Intent keeps GetIntent from returning
        // null.
        this.intent = fragment.getActivity() == null ? new Intent() : fragment.getActivity().getIntent();
        this.arguments = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
        this.lifecycleOwner = fragment;

        this.lifecycleOwner.getLifecycle().addObserver(BaseNavigator.this);
        this.argumentsManager = argumentsManager;
    }

    public BaseNavigator(AppBaseActivity activity, ArgumentsManager argumentsManager) {
        this(activity, activity.getIntent(), argumentsManager);
    }

    public BaseNavigator(Context context, Intent intent, ArgumentsManager argumentsManager) {
        this.appFragment = null;
        this.appBaseActivity = (AppBaseActivity) context;
        this.context = context;
        this.intent = intent == null ? new Intent() : intent;
        this.arguments = this.intent.getExtras() == null ? new Bundle() : this.intent.getExtras();
        // With the cast above, the context must be an AppBaseActivity that is also a
        // FragmentActivity, or construction throws.
        this.lifecycleOwner = (FragmentActivity) context;

        this.lifecycleOwner.getLifecycle().addObserver(BaseNavigator.this);
        this.argumentsManager = argumentsManager;
    }
    //endregion

    //region Protected Members

    // Starts the activity from the fragment when there is one, otherwise from the activity
    protected final void startActivityForResult(Intent intent, int requestCode) {
        // Launching through the fragment makes the platform deliver the result to that fragment's
        // onActivityResult instead of the activity's.
        if(this.appFragment == null) {
            this.appBaseActivity.startActivityForResult(intent, requestCode);
        } else {
            this.appFragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The third value goes where the platform expects launch options, not into the extras of the
     * intent.
     */
    protected final void startActivityForResult(Intent intent, int requestCode, Bundle arguments) {
        if(this.appFragment == null) {
            this.appBaseActivity.startActivityForResult(intent, requestCode, arguments);
        } else {
            this.appFragment.startActivityForResult(intent, requestCode, arguments);
        }
    }
    //endregion

    //region Implementation of the IAppNavigator Structure
    @Override
    public Bundle GetArguments() {
        return this.arguments;
    }

    @Override
    public Intent GetIntent() {
        return this.intent;
    }
    //endregion

}
