/*
 * Starts the app's screens from a fragment, an activity or a plain context, using the context,
 * argumentsManager and startActivityForResult inherited from BaseNavigator. Methods that pass data
 * first write their values into the shared ArgumentsManager, then call its intent method, which
 * copies the whole bundle into the new Intent as extras. Nothing here clears that bundle, so keys
 * written by earlier calls, or received by the current screen, travel along with each later
 * launch. Most launches go through startForResult with one shared request code, while login and
 * scanner use a plain startActivity, and several screens get a bare Intent with no extras.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Navigator;

import android.content.Context;
import android.content.Intent;

import com.prileno.ext.pss.ovation.framework.data.dto.contact.info.IContactInfo;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Activities.ScannerActivity;
import com.prileno.ext.pss.ovation.ui.Login.SignInActivity;
import com.prileno.ext.pss.ovation.ui.MainMenu.CheckForUpdatesActivity;
import com.prileno.ext.pss.ovation.ui.MainMenu.GiveFeedbackActivity;
import com.prileno.ext.pss.ovation.ui.MainMenu.LanguageActivity;
import com.prileno.ext.pss.ovation.ui.MainMenu.TutorialActivity;
import com.prileno.ext.pss.ovation.ui.MainMenu.UserProfileActivity;
import com.prileno.ext.pss.ovation.ui.ManualNavigation.ManualNavigationActivity;
import com.prileno.ext.pss.ovation.ui.ModuleOverview.Activities.KeyViewActivity;
import com.prileno.ext.pss.ovation.ui.ModuleOverview.Activities.ModuleOverviewActivity;
import com.prileno.ext.pss.ovation.ui.ModulesList.ModulesListActivity;
import com.prileno.ext.pss.ovation.ui.Notes.AddEditNoteActivity;
import com.prileno.ext.pss.ovation.ui.Notes.NotePreviewActivity;
import com.prileno.ext.pss.ovation.ui.Notes.NotesListsActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppBaseActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.WebNavigatorActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.Values;
import com.prileno.ext.pss.ovation.ui.Utils.Fragments.AppFragment;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables.ModuleComponentKeyParcelable;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables.ModuleComponentNameParcelable;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Parcelables.ModuleKeyParcelable;
import com.prileno.ext.pss.ovation.ui.feedback.ContactFormActivity;
import com.prileno.ext.pss.ovation.ui.ovfit.FaultInformationActivity;
import com.prileno.ext.pss.ovation.ui.ovfit.FaultInformationToolActivity;
import com.prileno.ext.pss.ovation.ui.sign.up.SignUpActivity;
import com.prileno.ext.pss.ovation.ui.user.lookup.UserLookupActivity;

public class AppNavigator extends BaseNavigator {

    /**
     * AppFragment passes in its own ArgumentsManager, so values written before a launch land in
     * the same bundle that fragment reads its arguments from.
     */
    public AppNavigator(AppFragment fragment, ArgumentsManager argumentsManager) {
        super(fragment, argumentsManager);
    }

    /**
     * Activity variant: the activity's ArgumentsManager is the one written to before each launch.
     */
    public AppNavigator(AppBaseActivity activity, ArgumentsManager argumentsManager) {
        super(activity, argumentsManager);
    }

    /**
     * For callers that hold a Context and an Intent but no AppBaseActivity or AppFragment.
     */
    public AppNavigator(Context context, Intent intent, ArgumentsManager argumentsManager) {
        super(context, intent, argumentsManager);
    }

    //----------------------------------------------------------------------------------------------
    // Login Activity
    //----------------------------------------------------------------------------------------------

    public void GoToLogin() {
        // Uses startActivity rather than startForResult, so no result comes back and none of the
        // stored arguments are attached.
        this.context.startActivity(new Intent(this.context, SignInActivity.class));
    }

    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Scanner Activity
    //----------------------------------------------------------------------------------------------

    public void GoToScanner() {
        // Same as GoToLogin: a plain start with a bare Intent and no result.
        this.context.startActivity(new Intent(this.context, ScannerActivity.class));
    }

    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Module Overview Activity
    //----------------------------------------------------------------------------------------------

    public void GoToModuleOverview(final String moduleName) {
        // Only the name key is written; a moduleKey stored earlier by the other overload stays in
        // the bundle and is sent as well.
        this.argumentsManager.moduleName.set(moduleName);
        this.startForResult(this.argumentsManager.intent(this.context, ModuleOverviewActivity.class));
    }

    public void GoToModuleOverview(final ModuleKeyParcelable moduleKeyParcelable) {
        // Parcelable variant of the overload above; any moduleName written earlier is still copied
        // into the Intent next to this key.
        this.argumentsManager.moduleKey.set(moduleKeyParcelable);
        this.startForResult(this.argumentsManager.intent(this.context, ModuleOverviewActivity.class));
    }

    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Manual view
    //----------------------------------------------------------------------------------------------

    public void GoToManualNavigation(final ModuleComponentKeyParcelable subSectionNameSelected) {
        // The same moduleComponentKey slot is reused by the note screens, so the last value
        // written wins for every later launch.
        this.argumentsManager.moduleComponentKey.set(subSectionNameSelected);
        this.startForResult(this.argumentsManager.intent(this.context, ManualNavigationActivity.class));
    }
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Modules List Activity
    //----------------------------------------------------------------------------------------------

    public void GoToModulesList(String[] list,boolean resultScan) {
        // resultScan is stored under isResult; for example GoToModulesList(names, true) sends
        // IS_RESULT=true plus the array under MODULES_NAMES, which ArgumentsManager stores as a
        // Serializable.
        this.argumentsManager.isResult.set(resultScan);
        this.argumentsManager.modulesNames.set(list);
        this.startForResult(this.argumentsManager.intent(this.context, ModulesListActivity.class));
    }
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Notes Activity
    //----------------------------------------------------------------------------------------------
    public void GoToAddNote(final ModuleComponentKeyParcelable subSectionNameSelected) {
        // Clears an edit flag that an earlier GoToEditNote left in the shared arguments.
        this.argumentsManager.isEdit.set(false);
        // noteId is not touched here, so an id stored by an earlier GoToEditNote or GoToViewNote
        // still travels in the extras.
        this.argumentsManager.moduleComponentKey.set(subSectionNameSelected);
        this.startForResult(this.argumentsManager.intent(this.context, AddEditNoteActivity.class));
    }

    public void GoToNotesList(final ModuleComponentKeyParcelable subSectionNameSelected) {
        // Only the component key is written; every other key already in the bundle goes along
        // unchanged.
        this.argumentsManager.moduleComponentKey.set(subSectionNameSelected);
        this.startForResult(this.argumentsManager.intent(this.context, NotesListsActivity.class));
    }

    public void GoToEditNote(int id,final ModuleComponentKeyParcelable moduleComponentKeyParcelable) {
        // The int is autoboxed into noteId.set; together with isEdit=true it tells the same
        // AddEditNoteActivity that GoToAddNote opens which note to load.
        this.argumentsManager.noteId.set(id);
        this.argumentsManager.isEdit.set(true);
        this.argumentsManager.moduleComponentKey.set(moduleComponentKeyParcelable);
        this.startForResult(this.argumentsManager.intent(this.context, AddEditNoteActivity.class));
    }

    public void GoToViewNote(final ModuleComponentKeyParcelable moduleComponentKeyParcelable,
                             final ModuleComponentNameParcelable moduleComponentNameParcelable,
                             int noteId) {
        // isEdit is not written here, so whatever value the last add or edit call left in the
        // bundle is carried to the preview screen.
        this.argumentsManager.noteId.set(noteId);
        this.argumentsManager.moduleComponentKey.set(moduleComponentKeyParcelable);
        this.argumentsManager.moduleComponentName.set(moduleComponentNameParcelable);
        this.startForResult(this.argumentsManager.intent(this.context, NotePreviewActivity.class));
    }

    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Key View Activity
    //----------------------------------------------------------------------------------------------
    public void GoToKeyView(final String moduleType) {
        // The type string is stored under MODULE_TYPE; KeyViewActivity gets the rest of the bundle
        // with it.
        this.argumentsManager.moduleType.set(moduleType);
        this.startForResult(this.argumentsManager.intent(this.context, KeyViewActivity.class));
    }
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Web Activity
    //----------------------------------------------------------------------------------------------

    public void goToWebNavigator(String title, String url) {
        // A null title or url is stored as null and reads back as "" through the string getters.
        this.argumentsManager.title.set(title);
        this.argumentsManager.url.set(url);
        this.startForResult(this.argumentsManager.intent(this.context, WebNavigatorActivity.class));
    }

    //----------------------------------------------------------------------------------------------


    //----------------------------------------------------------------------------------------------
    // User Profile Activity
    //----------------------------------------------------------------------------------------------
    public void GoToProfile() {
        // Bare Intent: the profile screen gets none of the bundle's extras, yet it still reports
        // back under the shared request code.
        this.startForResult(new Intent(this.context, UserProfileActivity.class));
    }
    //----------------------------------------------------------------------------------------------


    //----------------------------------------------------------------------------------------------
    // Language Activity
    //----------------------------------------------------------------------------------------------

    public void GoToLanguage() {
        // Bare Intent with no extras, started for a result like the other menu screens.
        this.startForResult(new Intent(this.context, LanguageActivity.class));
    }
    //----------------------------------------------------------------------------------------------


    //----------------------------------------------------------------------------------------------
    // Fault Information Tool Activity
    //----------------------------------------------------------------------------------------------

    public void goToOVFitTool() {
        // Bare Intent with no extras, started for a result.
        this.startForResult(new Intent(this.context, FaultInformationToolActivity.class));
    }
    //----------------------------------------------------------------------------------------------



    //----------------------------------------------------------------------------------------------
    // Give Feedback Activity
    //----------------------------------------------------------------------------------------------
    public void goToGiveFeedBack(String title, IContactInfo contactInfo) {
        // contactInfo must be non-null, since each getter is called on it; every returned string
        // is stored as is, and a null one reads back as "".
        this.argumentsManager.title.set(title);
        this.argumentsManager.email.set(contactInfo.getEmail());
        this.argumentsManager.emailSubject.set(contactInfo.getEmailSubject());
        this.argumentsManager.phone.set(contactInfo.getPhone());
        this.argumentsManager.linkedInUrl.set(contactInfo.getLinkedIn());
        // The five contact values written just above reach GiveFeedbackActivity only through this
        // copy of the bundle.
        this.startForResult(this.argumentsManager.intent(this.context, GiveFeedbackActivity.class));
    }
    //----------------------------------------------------------------------------------------------


    //----------------------------------------------------------------------------------------------
    // Tutorial Activity
    //----------------------------------------------------------------------------------------------
    public void GoToTutorial(boolean reloadConfig) {
        // The reloadConfig flag is stored through isFromTutorial, whose key string is "TUTORIAL".
        this.argumentsManager.isFromTutorial.set(reloadConfig);
        this.startForResult(this.argumentsManager.intent(this.context, TutorialActivity.class));
    }

    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Sign Up Activity
    //----------------------------------------------------------------------------------------------

    public void GoToSignUp() {
        // Bare Intent with no extras, started for a result.
        this.startForResult(new Intent(this.context, SignUpActivity.class));
    }
    //----------------------------------------------------------------------------------------------


    //----------------------------------------------------------------------------------------------
    // Check For Updates Activity
    //----------------------------------------------------------------------------------------------

    public void goToUpdates() {
        // Bare Intent with no extras, started for a result.
        this.startForResult(new Intent(this.context, CheckForUpdatesActivity.class));
    }
    //----------------------------------------------------------------------------------------------


    //----------------------------------------------------------------------------------------------
    // Fault Information Help Activity
    //----------------------------------------------------------------------------------------------
    public void goToFaultInformationHelp() {
        // Bare Intent with no extras, started for a result.
        this.startForResult(new Intent(this.context, FaultInformationActivity.class));
    }
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // User Lookup Activity
    //----------------------------------------------------------------------------------------------
    public void goToUserLookup() {
        // Bare Intent with no extras, started for a result.
        this.startForResult(new Intent(this.context, UserLookupActivity.class));
    }
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Contact Form Activity
    //----------------------------------------------------------------------------------------------
    public void goToContactForm(String title, String email, String emailSubject) {

        // Overwrites title, email and emailSubject but leaves phone and linkedInUrl, so values
        // from an earlier goToGiveFeedBack still reach ContactFormActivity.
        this.argumentsManager.title.set(title);
        this.argumentsManager.email.set(email);
        this.argumentsManager.emailSubject.set(emailSubject);
        this.startForResult(this.argumentsManager.intent(this.context, ContactFormActivity.class));

    }
    //----------------------------------------------------------------------------------------------

    private void startForResult(Intent intent) {
        // Every for-result launch in this class passes Values.CLOSE_TO_HOME as the request code,
        // so a result handler cannot tell by code alone which of these screens returned.
        this.startActivityForResult(intent, Values.CLOSE_TO_HOME);
    }

    /**
     * No cleanup is done here when the owner is destroyed.
     */
    @Override
    public void OnDestroy() {
    }
}
