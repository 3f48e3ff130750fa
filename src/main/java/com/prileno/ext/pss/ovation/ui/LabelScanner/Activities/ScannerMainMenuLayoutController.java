/*
 * Builds the navigation menu from the inflated navigation layout and connects its entries to the
 * navigator or to app utilities. The constructor looks up every view and hides three contact
 * entries. config must then be called to attach click handlers, fill in the version texts and set
 * the starting collapse state of the four segments. Each segment header toggles its own group of
 * items through collapseControl, where a selected header means a collapsed group.
 * hideNavUserLookup and setMenuItems adjust the General and Connect groups from outside.
 */
package com.prileno.ext.pss.ovation.ui.LabelScanner.Activities;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.BuildConfig;
import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.framework.data.dto.app.config.IMenuItem;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppLayoutController;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppTextUtils;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.ui.Utils.CustomViews.FontIconView;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.AppNavigator;
import com.prileno.ext.pss.ovation.ui.Utils.Structure.IEventListener;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class ScannerMainMenuLayoutController extends AppLayoutController
{
	/**
	 * These are the segment keys that collapseControl uses to pick which group a header shows or
	 * hides; any other value only flips the header.
	 */
	private final int GENERAL_SEGMENT=1;
	private final int CONNECT_SEGMENT=2;
	private final int LEGAL_SEGMENT=3;
	private final int APP_SEGMENT=4;
	/**
	 * It starts true, so the entry shows with General until hideNavUserLookup(true) is called.
	 */
	private boolean isUserLookupShown = true;
	public final AppNavigator navigator;
	public final FontIconView closeButton;
	public final TextView tvUserAccount;
	public final TextView tvUserTypeAccount;
	public final TextView tvGeneralSegment;
	public final TextView navItemProfile;
	public final TextView navItemLanguage;
	public final TextView navItemOvFitTool;
	public final TextView navItemUserLookup;
	public final TextView navItemUserGuide;
	public final TextView navItemVisitEmerson;
	public final TextView tvConnectSegment;
	public final TextView navItemRateApp;
	public final TextView navItemShareApp;
	public final TextView navItemDevFeedback;
	public final TextView navItemClickToHardware;
	public final TextView navItemClickToService;
	public final LinearLayout llContactMenuItems;
	public final TextView tvLegalSegment;
	public final TextView navItemTermsOfUse;
	public final TextView tvAppSegment;
	public final TextView navItemCheckForUpdates;
	public final TextView navItemAppVersion;
	public final TextView navItemBuildVersion;
	public final LinearLayout llSignOutButton;
	

	public ScannerMainMenuLayoutController(final Context context, final ViewGroup container, final AppNavigator navigator)
	{
		// The inherited view, which every lookup below reads, and context come from
		// AppLayoutController after this call.
		super(context,R.layout.layout_navigation_menu, container, false);
		this.navigator = navigator;
		closeButton = view.findViewById(R.id.close_button);
		tvUserAccount = view.findViewById(R.id.tvUserAccount);
		tvUserTypeAccount = view.findViewById(R.id.tvUserTypeAccount);
		tvGeneralSegment = view.findViewById(R.id.tvGeneralSegment);
		navItemProfile = view.findViewById(R.id.navItemProfile);
		navItemLanguage = view.findViewById(R.id.navItemLanguage);
		navItemOvFitTool = view.findViewById(R.id.navItemOvFitTool);
		navItemUserLookup = view.findViewById(R.id.navItemUserLookup);
		navItemUserGuide = view.findViewById(R.id.navItemUserGuide);
		navItemVisitEmerson = view.findViewById(R.id.navItemVisitEmerson);
		tvConnectSegment = view.findViewById(R.id.tvConnectSegment);
		navItemRateApp = view.findViewById(R.id.navItemRateApp);
		navItemShareApp= view.findViewById(R.id.navItemShareApp);
		navItemDevFeedback= view.findViewById(R.id.navItemDevFeedback);
		// The feedback entry and both click-to entries start hidden, and nothing in this class
		// shows them again, though config still wires the feedback click.
		navItemDevFeedback.setVisibility(View.GONE);
		navItemClickToHardware = view.findViewById(R.id.navItemClickToHardware);
		navItemClickToHardware.setVisibility(View.GONE);
		navItemClickToService = view.findViewById(R.id.navItemClickToService);
		navItemClickToService.setVisibility(View.GONE);
		llContactMenuItems = view.findViewById(R.id.llContactMenuItems);
		tvLegalSegment = view.findViewById(R.id.tvLegalSegment);
		navItemTermsOfUse = view.findViewById(R.id.navItemTermsOfUse);
		tvAppSegment = view.findViewById(R.id.tvAppSegment);
		navItemCheckForUpdates = view.findViewById(R.id.navItemCheckForUpdates);
		navItemAppVersion = view.findViewById(R.id.navItemAppVersion);
		navItemBuildVersion  = view.findViewById(R.id.navItemBuildVersion);
		llSignOutButton = view.findViewById(R.id.llSignOutButton);
	}


	public void config(View.OnClickListener onCloseButtonClickListener)
	{
		closeButton.setOnClickListener(onCloseButtonClickListener);
		navItemProfile.setOnClickListener(v -> navigator.GoToProfile());
		navItemLanguage.setOnClickListener(v -> navigator.GoToLanguage());
		navItemOvFitTool.setOnClickListener(v -> navigator.goToOVFitTool());
		navItemUserLookup.setOnClickListener(v -> navigator.goToUserLookup());
		// The guide and terms pages are local asset files: the file name is formatted into the
		// local_assets_html_url string and passed to goToWebNavigator with a localized title.
		navItemUserGuide.setOnClickListener(v -> navigator.goToWebNavigator(context.getString(R.string.user_guide),context.getString(R.string.local_assets_html_url,"user_guide.html")));
		navItemVisitEmerson.setOnClickListener(v ->navigator.goToWebNavigator(context.getString(R.string.app_name),context.getString(R.string.url_ovation_users)));
		navItemVisitEmerson.setText(AppTextUtils.toLink(navItemVisitEmerson.getText()));
		navItemShareApp.setOnClickListener(v -> AppUtils.shareThisApp(context));
		navItemRateApp.setOnClickListener(v -> AppUtils.rateThisApp(context));
		navItemDevFeedback.setOnClickListener(v -> AppUtils.feedBack(context));
		navItemTermsOfUse.setOnClickListener(v -> navigator.goToWebNavigator(context.getString(R.string.terms),context.getString(R.string.local_assets_html_url,"terms.html")));
		navItemCheckForUpdates.setOnClickListener(v -> navigator.goToUpdates());
		navItemAppVersion.setText(context.getString(R.string.app_version,BuildConfig.VERSION_NAME));
		navItemBuildVersion.setText(context.getString(R.string.build_version,BuildConfig.VERSION_CODE));
		// Each header is preset and then toggled once by collapseControl, so the preset is the
		// opposite of the start state: General goes from true to false and opens with the up
		// arrow, while the other three go from false to true and start collapsed.
		tvGeneralSegment.setOnClickListener(v -> collapseControl((TextView) v,GENERAL_SEGMENT));
		tvGeneralSegment.setSelected(true);
		collapseControl(tvGeneralSegment,GENERAL_SEGMENT);
		tvConnectSegment.setOnClickListener(v -> collapseControl((TextView) v,CONNECT_SEGMENT));
		tvConnectSegment.setSelected(false);
		collapseControl(tvConnectSegment,CONNECT_SEGMENT);
		tvLegalSegment.setOnClickListener(v -> collapseControl((TextView) v,LEGAL_SEGMENT));
		tvLegalSegment.setSelected(false);
		collapseControl(tvLegalSegment,LEGAL_SEGMENT);
		tvAppSegment.setOnClickListener(v -> collapseControl((TextView) v,APP_SEGMENT));
		tvAppSegment.setSelected(false);
		collapseControl(tvAppSegment,APP_SEGMENT);
	}

	public void hideNavUserLookup(boolean isHide)
	{
		// The flag only affects later General toggles. The visibility set here applies at once,
		// whatever the General segment's current collapse state.
		isUserLookupShown = !isHide;
		navItemUserLookup.setVisibility(isHide ? View.GONE : View.VISIBLE);
	}

	/**
	 * Flips the header's selected state and treats selected as collapsed: a selected header gets
	 * the down arrow and hides its group, and an unselected one gets the up arrow and shows it.
	 */
	private void collapseControl(TextView view, int group)
	{
		view.setSelected(!view.isSelected());
		// StatementUtils.IF picks the lambda for the new selected state. Each lambda sets the
		// right-hand arrow drawable and returns the visibility for the group.
		final int visibility = StatementUtils.IF(view.isSelected(), () ->
				{
					view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_down_24, 0);
					return View.GONE;
				},
				() ->
				{
					view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_keyboard_arrow_up_24, 0);
					return View.VISIBLE;
				});

		switch (group)
		{
			case GENERAL_SEGMENT:
				navItemProfile.setVisibility(visibility);
				navItemOvFitTool.setVisibility(visibility);
				// User lookup comes back only for the users that hideNavUserLookup shows it to.
				navItemUserLookup.setVisibility(isUserLookupShown ? visibility : View.GONE);
				navItemUserGuide.setVisibility(visibility);
				navItemLanguage.setVisibility(visibility);
				navItemVisitEmerson.setVisibility(visibility);
				break;
			case CONNECT_SEGMENT:
				// The whole contact container is toggled, so items that setMenuItems adds follow
				// the Connect segment's state.
				llContactMenuItems.setVisibility(visibility);
				break;
			case LEGAL_SEGMENT:
				navItemTermsOfUse.setVisibility(visibility);
				break;
			case APP_SEGMENT:
				navItemCheckForUpdates.setVisibility(visibility);
				navItemAppVersion.setVisibility(visibility);
				navItemBuildVersion.setVisibility(visibility);
				break;
		}
	}

	/**
	 * Appends one styled TextView per entry to the contact container, in array order. It never
	 * clears the container, so a second call adds the entries again; an empty array adds nothing
	 * and a null array throws NullPointerException.
	 */
	public void setMenuItems(IMenuItem[] menuItems, IEventListener<IMenuItem> onItemClickListener)
	{
		TextView navItem;
		for (IMenuItem menuItem : menuItems)
		{
			navItem = new TextView(new ContextThemeWrapper(context, R.style.NavigationDrawerSubItemStyle));
			navItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			navItem.setText(menuItem.getText());
			// The lambda captures this iteration's menuItem, so each view reports its own entry to
			// the listener.
			navItem.setOnClickListener(v -> onItemClickListener.onListen(menuItem));
			llContactMenuItems.addView(navItem);
		}
	}



}
