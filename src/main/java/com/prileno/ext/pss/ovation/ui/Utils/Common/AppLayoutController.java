/*
 * Inflates a layout resource into one root view and keeps that view with its context, so that
 * subclasses can look up child views through findViewById. The constructors that take an
 * AppActivity also install the inflated view as the activity's content. The mainId variants hand
 * that id to the activity's two-argument setContentView. The Context constructor only inflates,
 * and the View constructor wraps an existing view without inflating anything.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;

public abstract class AppLayoutController {

    protected final Context context;

    public final View view;

    public AppLayoutController(AppActivity activity, @LayoutRes int layoutResID) {
        this(activity, layoutResID, null, false);
    }

    public AppLayoutController(AppActivity activity, @LayoutRes int layoutResID, @Nullable ViewGroup parent, boolean attachToRoot) {
        this.context = activity;
        // If parent is non-null and attachToRoot is true, inflate returns the parent rather than
        // the new layout, so view would then hold the parent.
        this.view = LayoutInflater.from(activity).inflate(layoutResID, parent, attachToRoot);
        activity.setContentView(view);
    }

    public AppLayoutController(AppActivity activity, @LayoutRes int layoutResID, int mainId) {
        this(activity, layoutResID, mainId, null, false);
    }

    public AppLayoutController(AppActivity activity, @LayoutRes int layoutResID, int mainId, @Nullable ViewGroup parent, boolean attachToRoot) {
        this.context = activity;
        this.view = LayoutInflater.from(activity).inflate(layoutResID, parent, attachToRoot);
        activity.setContentView(view, mainId);
    }

    public AppLayoutController(Context context, @LayoutRes int layoutResID, @Nullable ViewGroup parent, boolean attachToRoot) {
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(layoutResID, parent, attachToRoot);
    }

    public AppLayoutController(View view) {
        this.context = view.getContext();
        this.view = view;
    }

    /**
     * Searches only the held view's subtree, not the whole window, and gives null when the id is
     * absent. The generic return is an unchecked cast, so asking for the wrong view type fails
     * with ClassCastException at the caller's assignment.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        return view.findViewById(id);
    }
}
