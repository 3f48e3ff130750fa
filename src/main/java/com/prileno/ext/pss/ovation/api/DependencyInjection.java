/*
 * Builds the app's whole dependency graph and then hands out view models wired from it. onCreate
 * runs a block through StatementUtils.thread that creates, in this order, the device and file
 * helpers, the Room database, the data-access objects, the repositories and the use cases, and
 * keeps only the use cases (plus LocalStorage) in fields. When the block finishes it sets isLoaded
 * and posts the runnable given to setOnCreateRunnable through a Handler made on the thread that
 * called onCreate. getViewModel then maps a requested view-model interface to a new implementation
 * whose constructor receives some of those stored use cases. Callers must call onCreate and wait
 * for the runnable or for isLoaded() to be true before asking for any view model.
 */
package com.prileno.ext.pss.ovation.api;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.room.Room;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.api.model.IAddEditNoteViewModel;
import com.prileno.ext.pss.ovation.api.model.IContactFormViewModel;
import com.prileno.ext.pss.ovation.api.model.IMainViewModel;
import com.prileno.ext.pss.ovation.api.model.IManualNavigationViewModel;
import com.prileno.ext.pss.ovation.api.model.IModuleOverviewViewModel;
import com.prileno.ext.pss.ovation.api.model.IModulesListViewModel;
import com.prileno.ext.pss.ovation.api.model.INotePreviewViewModel;
import com.prileno.ext.pss.ovation.api.model.INotesListViewModel;
import com.prileno.ext.pss.ovation.api.model.IOVFitViewModel;
import com.prileno.ext.pss.ovation.api.model.IScannerViewModel;
import com.prileno.ext.pss.ovation.api.model.ISignInViewModel;
import com.prileno.ext.pss.ovation.api.model.ISignUpViewModel;
import com.prileno.ext.pss.ovation.api.model.IUserLookupViewModel;
import com.prileno.ext.pss.ovation.api.model.IUserProfileViewModel;
import com.prileno.ext.pss.ovation.api.model.builder.AppViewModel;
import com.prileno.ext.pss.ovation.api.model.builder.ViewModelBuilder;
import com.prileno.ext.pss.ovation.api.model.imp.AddEditNoteViewModel;
import com.prileno.ext.pss.ovation.api.model.imp.ContactFormViewModel;
import com.prileno.ext.pss.ovation.api.model.imp.MainViewModel;
import com.prileno.ext.pss.ovation.api.model.imp.ManualNavigationViewModel;
import com.prileno.ext.pss.ovation.api.model.imp.ModuleOverviewViewModel;
import com.prileno.ext.pss.ovation.api.model.imp.ModulesListViewModel;
import com.prileno.ext.pss.ovation.api.model.imp.NotePreviewViewModel;
import com.prileno.ext.pss.ovation.api.model.imp.NotesListViewModel;
import com.prileno.ext.pss.ovation.api.model.imp.OVFitViewModel;
import com.prileno.ext.pss.ovation.api.model.imp.ScannerViewModel;
import com.prileno.ext.pss.ovation.api.model.imp.SignInViewModel;
import com.prileno.ext.pss.ovation.api.model.imp.SignUpViewModel;
import com.prileno.ext.pss.ovation.api.model.imp.UserLookupViewModel;
import com.prileno.ext.pss.ovation.api.model.imp.UserProfileViewModel;
import com.prileno.ext.pss.ovation.domain.rules.EmptyValueRule;
import com.prileno.ext.pss.ovation.framework.data.dao.INotesDAO;
import com.prileno.ext.pss.ovation.framework.data.repositories.imp.AppSettingRepository;
import com.prileno.ext.pss.ovation.framework.data.repositories.imp.FaultToolRepository;
import com.prileno.ext.pss.ovation.framework.data.repositories.imp.ModuleRepository;
import com.prileno.ext.pss.ovation.framework.data.repositories.imp.NoteRepository;
import com.prileno.ext.pss.ovation.framework.data.repositories.imp.UserRepository;
import com.prileno.ext.pss.ovation.framework.device.NetworkConnectionManager;
import com.prileno.ext.pss.ovation.framework.file.core.LocalStorage;
import com.prileno.ext.pss.ovation.framework.file.core.ResourceFileBuilder;
import com.prileno.ext.pss.ovation.framework.file.resources.srda.FaultToolResourceFileDA;
import com.prileno.ext.pss.ovation.framework.file.resources.srda.ModuleResourceFileDA;
import com.prileno.ext.pss.ovation.framework.file.safe.FileCollectionConfig;
import com.prileno.ext.pss.ovation.framework.file.safe.UserSafeFileDataAccess;
import com.prileno.ext.pss.ovation.framework.retrofit.asda.CommonApiServiceDA;
import com.prileno.ext.pss.ovation.framework.retrofit.asda.FaultToolApiServiceDA;
import com.prileno.ext.pss.ovation.framework.retrofit.asda.ModulesApiServiceDA;
import com.prileno.ext.pss.ovation.framework.retrofit.asda.UserApiServiceDataAccess;
import com.prileno.ext.pss.ovation.framework.retrofit.core.IApiServiceController;
import com.prileno.ext.pss.ovation.framework.retrofit.core.imp.ApiServiceConfig;
import com.prileno.ext.pss.ovation.framework.retrofit.core.imp.ApiServiceController;
import com.prileno.ext.pss.ovation.framework.retrofit.core.imp.FileUtils;
import com.prileno.ext.pss.ovation.framework.retrofit.services.ICommonServices;
import com.prileno.ext.pss.ovation.framework.retrofit.services.IFileServices;
import com.prileno.ext.pss.ovation.framework.retrofit.services.IUserServices;
import com.prileno.ext.pss.ovation.framework.room.AppDatabase;
import com.prileno.ext.pss.ovation.framework.shared.preferences.AppSettingsSharedPreferencesDA;
import com.prileno.ext.pss.ovation.framework.shared.preferences.UserSharedPreferencesDataAccess;
import com.prileno.ext.pss.ovation.use.cases.IAddNoteUseCase;
import com.prileno.ext.pss.ovation.use.cases.IDeleteNoteUseCase;
import com.prileno.ext.pss.ovation.use.cases.IEditNoteUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetContactInfoBySectionNameUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetContactInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetFaultCodeNumbersUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetFaultIdsNumbersUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetFaultToolFileNameUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetMenuInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetMenuItemByKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetModuleComponentByModuleSubSectionKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetModuleManualByModuleComponentUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetModuleManualFromModuleBySubSectionKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetModulesNamesUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetModulesTypesIndexedUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetNoteByIdUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetNoteByModuleComponentKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetNumbersFromFaultParameter1UseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetNumbersFromFaultParameter2UseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetNumbersFromFaultParameter3UseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetNumbersFromFaultParameter4UseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetNumbersFromFaultParameter5UseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetTotalNotesByModuleComponentKeyListUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetTotalNotesByModuleComponentKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetUserFeedbackInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetUserLanguageUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetUserSignedUseCase;
import com.prileno.ext.pss.ovation.use.cases.IGetVersionInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.IIsFirstInstallUseCase;
import com.prileno.ext.pss.ovation.use.cases.IIsUserSignedInUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISaveFaultToolFileUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISaveUserFeedbackInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISaveUserLanguageUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultCodeByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultIdByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultParameter1ByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultParameter2ByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultParameter3ByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultParameter4ByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchFaultParameter5ByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchModuleByModuleKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchModuleByModuleNameUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchModuleNameByTextFoundUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISearchUserLookupUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISendEmailUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISignOutUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISyncFaultToolFilesUseCase;
import com.prileno.ext.pss.ovation.use.cases.ISyncManualsModulesUseCase;
import com.prileno.ext.pss.ovation.use.cases.IUserSignInUseCase;
import com.prileno.ext.pss.ovation.use.cases.IVerifyFaultCodeVersionUseCase;
import com.prileno.ext.pss.ovation.use.cases.IVerifyManualVersionUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.AddNoteUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.DeleteNoteUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.EditNoteUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetContactInfoBySectionNameUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetContactInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetFaultCodeNumbersUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetFaultIdsNumbersUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetFaultToolFileNameUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetMenuInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetMenuItemByKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetModuleComponentByModuleSubSectionKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetModuleManualByModuleComponentUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetModuleManualFromModuleBySubSectionKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetModulesNamesUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetModulesTypesIndexedUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetNoteByIdUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetNoteByModuleComponentKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetNumbersFromFaultParameter1UseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetNumbersFromFaultParameter2UseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetNumbersFromFaultParameter3UseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetNumbersFromFaultParameter4UseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetNumbersFromFaultParameter5UseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetTotalNotesByModuleComponentKeyListUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetTotalNotesByModuleComponentKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetUserFeedbackInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetUserLanguageUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetUserSignedUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.GetVersionInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.IsFirstInstallUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.IsUserSignedInUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SaveFaultToolFileUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SaveUserFeedbackInfoUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SaveUserLanguageUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SearchFaultCodeByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SearchFaultIdByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SearchFaultParameter1ByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SearchFaultParameter2ByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SearchFaultParameter3ByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SearchFaultParameter4ByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SearchFaultParameter5ByNumberUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SearchModuleByModuleKeyUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SearchModuleByModuleNameUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SearchModuleListFromModuleNamesUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SearchModuleNameByTextFoundUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SearchUserLookupUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SendEmailUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SignOutUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SyncFaultToolFilesUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.SyncManualsModulesUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.UserSignInUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.VerifyFaultCodeVersionUseCase;
import com.prileno.ext.pss.ovation.use.cases.imp.VerifyManualVersionUseCase;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;
import com.prileno.ext.pss.ovation.utils.imp.WhenCondition;

/**
 * Holds one instance of each use case for as long as this object lives. Every field below stays
 * null until the onCreate block assigns it, and any view model built before then is handed those
 * nulls.
 */
public class DependencyInjection {

    /**
     * Passed on to every component that needs a context: FileUtils, the network manager, Room,
     * both shared-preference accessors, the safe-file access and the endpoint string lookup. It is
     * kept for the whole life of this object.
     */
    private final Context context;
    /**
     * Written by the onCreate block and read through isLoaded() from other threads. Being
     * volatile, the final true write is visible to readers. Because it is written after every
     * use-case field, a thread that reads true also sees those fields assigned (Java memory model
     * happens-before on volatile).
     */
    private volatile boolean isLoaded = false;

    //UseCases
    private IIsFirstInstallUseCase isFirstInstallUseCase;
    /**
     * Each use case is assigned only inside the onCreate block. The same instance goes to every
     * view model that lists it, so any state a use case keeps is shared across those screens.
     */
    private IUserSignInUseCase userSignInUseCase;
    private IGetUserLanguageUseCase getUserLanguageUseCase;
    private ISaveUserLanguageUseCase saveUserLanguageUseCase;
    private IGetContactInfoUseCase getContactInfoUseCase;
    /**
     * Built from getContactInfoUseCase rather than from a repository, so it can only be created
     * after that field is set.
     */
    private IGetContactInfoBySectionNameUseCase getContactInfoBySectionNameUseCase;
    private IGetMenuInfoUseCase getMenuInfoUseCase;
    /**
     * Built from getMenuInfoUseCase, so it depends on that field being assigned first.
     */
    private IGetMenuItemByKeyUseCase getMenuItemByKeyUseCase;
    private IIsUserSignedInUseCase isUserSignedInUseCase;
    private IGetUserSignedUseCase getUserSignedUseCase;
    private ISyncManualsModulesUseCase syncManualsModulesUseCase;
    private IGetModulesNamesUseCase getModulesNamesUseCase;
    private IVerifyManualVersionUseCase verifyManualVersionUseCase;
    private ISearchModuleByModuleNameUseCase searchModuleByModuleNameUseCase;
    private ISearchModuleByModuleKeyUseCase searchModuleByModuleKeyUseCase;
    private IGetModulesTypesIndexedUseCase getModulesTypesIndexedUseCase;
    /**
     * Two note-count use cases exist side by side: the list form goes to ModuleOverviewViewModel
     * and the single-key form to ManualNavigationViewModel.
     */
    private IGetTotalNotesByModuleComponentKeyListUseCase getTotalNotesByModuleComponentKeyListUseCase;
    private IGetTotalNotesByModuleComponentKeyUseCase getTotalNotesByModuleComponentKeyUseCase;
    private IGetNoteByIdUseCase getNoteByIdUseCase;
    private IAddNoteUseCase addNoteUseCase;
    private IEditNoteUseCase editNoteUseCase;
    private IDeleteNoteUseCase deleteNoteUseCase;
    private IGetNoteByModuleComponentKeyUseCase getNoteByModuleComponentKeyUseCase;
    /**
     * Together with syncFaultToolFilesUseCase, this is handed only to ScannerViewModel.
     */
    private IVerifyFaultCodeVersionUseCase verifyFaultCodeVersionUseCase;
    private IGetFaultCodeNumbersUseCase getFaultCodeNumbersUseCase;
    private ISearchFaultCodeByNumberUseCase searchFaultCodeByNumberUseCase;
    private IGetFaultIdsNumbersUseCase getFaultIdsNumbersUseCase;
    private ISearchFaultIdByNumberUseCase searchFaultIdByNumberUseCase;
    private ISyncFaultToolFilesUseCase syncFaultToolFilesUseCase;
    /**
     * Five numbered parameter getters, matched by five numbered searches below. All ten are built
     * from the same fault-tool repository and are passed only to OVFitViewModel.
     */
    private IGetNumbersFromFaultParameter1UseCase getNumbersFromFaultParameter1UseCase;
    private IGetNumbersFromFaultParameter2UseCase getNumbersFromFaultParameter2UseCase;
    private IGetNumbersFromFaultParameter3UseCase getNumbersFromFaultParameter3UseCase;
    private IGetNumbersFromFaultParameter4UseCase getNumbersFromFaultParameter4UseCase;
    private IGetNumbersFromFaultParameter5UseCase getNumbersFromFaultParameter5UseCase;
    private ISearchFaultParameter1ByNumberUseCase searchFaultParameter1ByNumberUseCase;
    private ISearchFaultParameter2ByNumberUseCase searchFaultParameter2ByNumberUseCase;
    private ISearchFaultParameter3ByNumberUseCase searchFaultParameter3ByNumberUseCase;
    private ISearchFaultParameter4ByNumberUseCase searchFaultParameter4ByNumberUseCase;
    private ISearchFaultParameter5ByNumberUseCase searchFaultParameter5ByNumberUseCase;
    /**
     * Comes from the fault-tool repository and is given to both UserProfileViewModel and
     * OVFitViewModel.
     */
    private IGetVersionInfoUseCase getVersionInfoUseCase;
    private ISaveFaultToolFileUseCase saveFaultToolFileUseCase;
    private IGetFaultToolFileNameUseCase getFaultToolFileNameUseCase;
    private IGetModuleManualByModuleComponentUseCase getModuleManualByModuleComponentUseCase;
    private ISearchModuleNameByTextFoundUseCase searchModuleNameByTextFoundUseCase;
    /**
     * Built with no constructor arguments, like getModuleManualByModuleComponentUseCase and
     * searchModuleNameByTextFoundUseCase.
     */
    private IGetModuleManualFromModuleBySubSectionKeyUseCase getModuleManualFromModuleBySubSectionKeyUseCase;
    /**
     * The one domain-group use case that takes moduleRepository. It is shared by the
     * manual-navigation, add/edit-note and notes-list view models.
     */
    private IGetModuleComponentByModuleSubSectionKeyUseCase getModuleComponentByModuleSubSectionKeyUseCase;
    private IGetUserFeedbackInfoUseCase getUserFeedbackInfoUseCase;
    private ISaveUserFeedbackInfoUseCase saveUserFeedbackInfoUseCase;
    private ISearchUserLookupUseCase searchUserLookupUseCase;
    private ISendEmailUseCase sendEmailUseCase;
    /**
     * Goes only to MainViewModel.
     */
    private ISignOutUseCase signOutUseCase;
    //UseCases

    private Runnable onCreateRunnable;
    /**
     * One LocalStorage created in the onCreate block. The same object is given to
     * ResourceFileBuilder and AppSettingRepository, so both work on one storage instance. It is
     * null until the block runs.
     */
    private LocalStorage localStorage;

    /**
     * Only stores the context, so construction is cheap. Every other field stays null until
     * onCreate's block has run.
     */
    public DependencyInjection(Context context) {
        this.context = context;
    }

    /**
     * Non-blocking check. It reports false from construction until the first onCreate block
     * finishes, and false again from any later onCreate call until that rebuild finishes.
     */
    public boolean isLoaded() {
        return isLoaded;
    }

    /**
     * Returns as soon as the block has been handed to StatementUtils.thread. The graph is usable
     * only once isLoaded() is true or onCreateRunnable has run.
     */
    public void onCreate() {
        // The no-argument Handler constructor binds to the Looper of the thread calling onCreate.
        // That thread must therefore have a Looper, such as the main thread, or the constructor
        // throws. The completion runnable is later delivered on that thread.
        Handler handler = new Handler();
        // Reset before the rebuild, so a repeated onCreate reports not-loaded. Until the block
        // overwrites them one by one, the fields still hold the instances from the previous load.
        this.isLoaded  = false;
        // Construction order inside this block matters: each object takes previously built objects
        // as constructor arguments, so moving a line above one of its dependencies passes an
        // unassigned local or a stale field.
        StatementUtils.thread(()-> {
            // A single FileUtils is shared by ModulesApiServiceDA and FaultToolApiServiceDA.
            FileUtils fileUtils = new FileUtils(context);

            // Only AppSettingRepository receives the network manager.
            NetworkConnectionManager networkConnectionManager = new NetworkConnectionManager(context);

            // Stored in the field rather than a local. The same object is then passed to
            // ResourceFileBuilder and to AppSettingRepository.
            localStorage = new LocalStorage();

            //Database
            AppDatabase db = Room.databaseBuilder(context, AppDatabase.class,"ovation-module").build();
            // The database was built with the name ovation-module, which Room uses as the database
            // file name. Changing that name opens a different, empty store, and previously saved
            // notes are no longer read. Only the notes DAO is taken from it, and only
            // NoteRepository uses that DAO.
            INotesDAO notesDAO = db.getNotesDao();
            // DA
            ResourceFileBuilder resourceFileBuilder = new ResourceFileBuilder(localStorage,context);
            // Module and fault-tool resource-file access share one ResourceFileBuilder, and
            // through it the shared LocalStorage.
            ModuleResourceFileDA moduleResourceDA = new ModuleResourceFileDA(resourceFileBuilder);
            FaultToolResourceFileDA faultToolResourceFileDA = new FaultToolResourceFileDA(resourceFileBuilder);
            // This single preferences object is passed to ApiServiceConfig, AppSettingRepository,
            // UserRepository, ModuleRepository and FaultToolRepository. All of them read and write
            // settings through the same instance.
            AppSettingsSharedPreferencesDA appSettingsSharedPreferencesDA = new AppSettingsSharedPreferencesDA(context);
            // Shared by FileCollectionConfig and UserRepository.
            UserSharedPreferencesDataAccess userSharedPreferencesDataAccess = new UserSharedPreferencesDataAccess(context);
            FileCollectionConfig fileCollectionConfig = new FileCollectionConfig(userSharedPreferencesDataAccess);
            // User safe-file access is configured through FileCollectionConfig, which was built
            // from the user preferences, so both must exist before this line.
            UserSafeFileDataAccess userSafeFileDataAccess = new UserSafeFileDataAccess(context,fileCollectionConfig);
            // The server base address comes from the string resource endpoint, so pointing at
            // another server is a resource change rather than a code change.
            String endPoint = context.getString(R.string.endpoint);
            // The API configuration combines the endpoint with the app-settings preferences.
            ApiServiceConfig apiServiceConfig = new ApiServiceConfig(endPoint,appSettingsSharedPreferencesDA);
            // One controller creates all three service interfaces, so they share its single
            // configuration.
            IApiServiceController apiServiceController = new ApiServiceController(apiServiceConfig);
            IUserServices userService = apiServiceController.create(IUserServices.class);
            // The file service backs both ModulesApiServiceDA and FaultToolApiServiceDA.
            IFileServices fileService = apiServiceController.create(IFileServices.class);
            ICommonServices commonService = apiServiceController.create(ICommonServices.class);
            // Each API data-access wrapper takes exactly one service. The module and fault-tool
            // wrappers also receive the shared FileUtils.
            UserApiServiceDataAccess userApiServiceDataAccess = new UserApiServiceDataAccess(userService);
            ModulesApiServiceDA modulesApiServiceDA = new ModulesApiServiceDA(fileService,fileUtils);
            FaultToolApiServiceDA faultToolApiServiceDA = new FaultToolApiServiceDA(fileService,fileUtils);
            CommonApiServiceDA commonApiServiceDA = new CommonApiServiceDA(commonService);
            // DA

            //Repositories
            AppSettingRepository appSettingRepository = new AppSettingRepository(appSettingsSharedPreferencesDA,commonApiServiceDA,localStorage,networkConnectionManager);
            // Combines remote user access, user preferences, safe-file storage and app settings.
            // Every user use case below goes through this one repository.
            UserRepository userRepository = new UserRepository(userApiServiceDataAccess,userSharedPreferencesDataAccess,userSafeFileDataAccess,appSettingsSharedPreferencesDA);
            // Module data can come from local resource files or the API, with app settings shared
            // as well.
            ModuleRepository moduleRepository = new ModuleRepository(moduleResourceDA,modulesApiServiceDA,appSettingsSharedPreferencesDA);
            // Depends only on the Room notes DAO, so note use cases touch no network or file
            // access.
            NoteRepository noteRepository = new NoteRepository(notesDAO);
            // Mirrors ModuleRepository's shape: resource-file access, API access and app settings.
            FaultToolRepository faultToolRepository  = new FaultToolRepository(faultToolResourceFileDA,faultToolApiServiceDA,appSettingsSharedPreferencesDA);
            //endRepositories

            // Rules
            EmptyValueRule emptyValueRule = new EmptyValueRule();
            //endRules

            //UseCases
            isFirstInstallUseCase = new IsFirstInstallUseCase(appSettingRepository);
            // The general use cases in this group all share appSettingRepository, apart from the
            // two built on other use cases.
            getUserLanguageUseCase = new GetUserLanguageUseCase(appSettingRepository);
            saveUserLanguageUseCase = new SaveUserLanguageUseCase(appSettingRepository);
            getContactInfoUseCase = new GetContactInfoUseCase(appSettingRepository);
            // Takes the already built getContactInfoUseCase, so this line must stay below it.
            // Moved above, it would receive the previous load's instance, or null on the first
            // load.
            getContactInfoBySectionNameUseCase = new GetContactInfoBySectionNameUseCase(getContactInfoUseCase);
            getMenuInfoUseCase = new GetMenuInfoUseCase(appSettingRepository);
            // Same ordering rule as the contact one: getMenuInfoUseCase must already be assigned.
            getMenuItemByKeyUseCase = new GetMenuItemByKeyUseCase(getMenuInfoUseCase);
            // Email sending is built from the app-settings repository, not the user repository.
            sendEmailUseCase = new SendEmailUseCase(appSettingRepository);
            //UseCases

            //UseCases User
            userSignInUseCase = new UserSignInUseCase(userRepository,emptyValueRule);
            // Only the sign-in use case just above is given EmptyValueRule. The other user use
            // cases take the repository alone.
            isUserSignedInUseCase = new IsUserSignedInUseCase(userRepository);
            getUserSignedUseCase = new GetUserSignedUseCase(userRepository);
            signOutUseCase = new SignOutUseCase(userRepository);
            searchUserLookupUseCase = new SearchUserLookupUseCase(userRepository);
            saveUserFeedbackInfoUseCase = new SaveUserFeedbackInfoUseCase(userRepository);
            getUserFeedbackInfoUseCase = new GetUserFeedbackInfoUseCase(userRepository);
            //endUseCases User

            //UseCases Module
            getModulesNamesUseCase = new GetModulesNamesUseCase(moduleRepository);
            // Sync and version-check use cases for manuals are handed only to ScannerViewModel.
            syncManualsModulesUseCase = new SyncManualsModulesUseCase(moduleRepository);
            verifyManualVersionUseCase = new VerifyManualVersionUseCase(moduleRepository);

            // Name and key lookups share moduleRepository. ModuleOverviewViewModel receives both.
            searchModuleByModuleNameUseCase = new SearchModuleByModuleNameUseCase(moduleRepository);
            searchModuleByModuleKeyUseCase = new SearchModuleByModuleKeyUseCase(moduleRepository);
            // The inner SearchModuleListFromModuleNamesUseCase is created inline and kept in no
            // field, so GetModulesTypesIndexedUseCase is its only holder.
            getModulesTypesIndexedUseCase = new GetModulesTypesIndexedUseCase(new SearchModuleListFromModuleNamesUseCase(moduleRepository));

            //@note Notes
            getTotalNotesByModuleComponentKeyListUseCase = new GetTotalNotesByModuleComponentKeyListUseCase(noteRepository);
            // All seven note use cases share noteRepository and therefore one DAO of one database
            // instance.
            getTotalNotesByModuleComponentKeyUseCase = new GetTotalNotesByModuleComponentKeyUseCase(noteRepository);
            getNoteByIdUseCase = new GetNoteByIdUseCase(noteRepository);
            addNoteUseCase = new AddNoteUseCase(noteRepository);
            editNoteUseCase = new EditNoteUseCase(noteRepository);
            deleteNoteUseCase = new DeleteNoteUseCase(noteRepository);
            // Lists notes for a module component key. Only NotesListViewModel receives it.
            getNoteByModuleComponentKeyUseCase = new GetNoteByModuleComponentKeyUseCase(noteRepository);
            //@endnote

            //endUseCases Module

            //UseCase FaultTool
            getFaultCodeNumbersUseCase = new GetFaultCodeNumbersUseCase(faultToolRepository);
            // Code and id searches pair with the number getters on the neighbouring lines, and all
            // go to OVFitViewModel.
            searchFaultCodeByNumberUseCase = new SearchFaultCodeByNumberUseCase(faultToolRepository);
            getFaultIdsNumbersUseCase = new GetFaultIdsNumbersUseCase(faultToolRepository);
            searchFaultIdByNumberUseCase = new SearchFaultIdByNumberUseCase(faultToolRepository);
            verifyFaultCodeVersionUseCase = new VerifyFaultCodeVersionUseCase(faultToolRepository);
            // Syncs fault-tool files through the same repository that the lookup use cases read
            // from.
            syncFaultToolFilesUseCase = new SyncFaultToolFilesUseCase(faultToolRepository);
            // Parameters 1 to 5 are built in matching order, and each getter and search pair
            // shares faultToolRepository.
            getNumbersFromFaultParameter1UseCase = new GetNumbersFromFaultParameter1UseCase(faultToolRepository);
            getNumbersFromFaultParameter2UseCase = new GetNumbersFromFaultParameter2UseCase(faultToolRepository);
            getNumbersFromFaultParameter3UseCase = new GetNumbersFromFaultParameter3UseCase(faultToolRepository);
            getNumbersFromFaultParameter4UseCase = new GetNumbersFromFaultParameter4UseCase(faultToolRepository);
            getNumbersFromFaultParameter5UseCase = new GetNumbersFromFaultParameter5UseCase(faultToolRepository);
            searchFaultParameter1ByNumberUseCase = new SearchFaultParameter1ByNumberUseCase(faultToolRepository);
            searchFaultParameter2ByNumberUseCase = new SearchFaultParameter2ByNumberUseCase(faultToolRepository);
            searchFaultParameter3ByNumberUseCase = new SearchFaultParameter3ByNumberUseCase(faultToolRepository);
            searchFaultParameter4ByNumberUseCase = new SearchFaultParameter4ByNumberUseCase(faultToolRepository);
            searchFaultParameter5ByNumberUseCase = new SearchFaultParameter5ByNumberUseCase(faultToolRepository);
            getVersionInfoUseCase = new GetVersionInfoUseCase(faultToolRepository);
            // Saving a fault-tool file and reading its file name both go through
            // faultToolRepository. UserProfileViewModel and OVFitViewModel share these instances.
            saveFaultToolFileUseCase = new SaveFaultToolFileUseCase(faultToolRepository);
            getFaultToolFileNameUseCase = new GetFaultToolFileNameUseCase(faultToolRepository);
            //endUseCases FaultTool

            //Domain UseCase
            getModuleManualByModuleComponentUseCase = new GetModuleManualByModuleComponentUseCase();
            // Built with no constructor arguments, as are the use cases on the line above and the
            // line below.
            searchModuleNameByTextFoundUseCase = new SearchModuleNameByTextFoundUseCase();
            getModuleManualFromModuleBySubSectionKeyUseCase = new GetModuleManualFromModuleBySubSectionKeyUseCase();
            // Built last, after moduleRepository exists. It is the one shared by three note and
            // manual view models.
            getModuleComponentByModuleSubSectionKeyUseCase = new GetModuleComponentByModuleSubSectionKeyUseCase(moduleRepository);
            //endDomainUseCase

            // Set before the post, so the posted runnable already sees isLoaded() true.
            this.isLoaded = true;
            //Notify that DI is loaded.
            handler.post(onCreateRunnable);
        });
    }

    /**
     * The field is read inside the onCreate block only when loading ends. Setting it any time
     * before that moment is enough, while setting it afterwards does not run it for the load that
     * already finished.
     */
    public void setOnCreateRunnable(Runnable onCreateRunnable) {
        this.onCreateRunnable = onCreateRunnable;
    }

    /**
     * Call only after isLoaded() is true, since the factory passes the use-case fields as they
     * stand. Example: getViewModel(ISignInViewModel.class, activity) matches the sign-in branch,
     * builds new SignInViewModel(userSignInUseCase), and gives ViewModelBuilder the owner,
     * SignInViewModel.class and that instance. The result is cast to T unchecked, so assigning it
     * to a type the implementation does not have fails with ClassCastException at the caller.
     */
    public<T extends AppViewModel> T getViewModel(Class<?> toClass, ViewModelStoreOwner owner) {
        // If the factory yields null for an unmatched class, the getClass() call on the next line
        // throws NullPointerException.
        AppViewModel appViewModel = viewModelFactory(toClass);
        // Passes the runtime implementation class, not the requested interface, together with the
        // freshly built instance and the owner.
        return (T) new ViewModelBuilder<>(owner, (Class<AppViewModel>) appViewModel.getClass(), appViewModel).build();
    }

    /**
     * Tests toClass against fourteen view-model interfaces. Each test uses ==, so only that exact
     * interface Class object matches; an implementation class such as MainViewModel.class, or an
     * interface extending one of these, matches none of them.
     */
    private AppViewModel viewModelFactory(Class<?> toClass){
        return StatementUtils.when(null,
                StatementUtils.IF(toClass == IMainViewModel.class, ()->{
                    // Main gets language read and save, the first-install check and sign-out.
                    return new MainViewModel(getUserLanguageUseCase,saveUserLanguageUseCase,isFirstInstallUseCase, signOutUseCase);
                }),
                StatementUtils.IF(toClass == ISignInViewModel.class, ()->{
                    // Sign-in needs only the sign-in use case, which carries the empty-value rule.
                    return new SignInViewModel(userSignInUseCase);
                }),
                StatementUtils.IF(toClass == IScannerViewModel.class,()->{
                    // Takes eleven use cases. It is the only view model given the manual and
                    // fault-tool sync and version checks, along with menu and contact info and the
                    // text-to-module-name search.
                    return new ScannerViewModel(isUserSignedInUseCase,searchModuleNameByTextFoundUseCase,getModulesNamesUseCase,getUserSignedUseCase,syncManualsModulesUseCase,verifyManualVersionUseCase,verifyFaultCodeVersionUseCase,syncFaultToolFilesUseCase,getMenuInfoUseCase,getContactInfoUseCase,getContactInfoBySectionNameUseCase);
                }),
                //Module Manual
                StatementUtils.IF(toClass == IModuleOverviewViewModel.class,()->{
                    // Overview looks modules up by name or key and counts notes for a list of
                    // component keys.
                    return new ModuleOverviewViewModel(searchModuleByModuleNameUseCase,searchModuleByModuleKeyUseCase,getModuleManualFromModuleBySubSectionKeyUseCase,getTotalNotesByModuleComponentKeyListUseCase);
                }),
                StatementUtils.IF(toClass == IModulesListViewModel.class,()->{
                    // The list screen gets the indexed module types and the module names.
                    return new ModulesListViewModel(getModulesTypesIndexedUseCase,getModulesNamesUseCase);
                }),
                StatementUtils.IF(toClass == IManualNavigationViewModel.class,()->{
                    // Navigation resolves a sub-section key to a component, then to its manual,
                    // and counts notes for one key.
                    return new ManualNavigationViewModel(getModuleComponentByModuleSubSectionKeyUseCase,getModuleManualByModuleComponentUseCase,getTotalNotesByModuleComponentKeyUseCase);
                }),
                //Module Notes
                StatementUtils.IF(toClass == IAddEditNoteViewModel.class, ()->{
                    // Add/edit shares getNoteByIdUseCase with NotePreviewViewModel, so both read
                    // notes through the same instance.
                    return new AddEditNoteViewModel(getModuleComponentByModuleSubSectionKeyUseCase,getNoteByIdUseCase,addNoteUseCase,editNoteUseCase);
                }),
                StatementUtils.IF(toClass == INotesListViewModel.class,()->{
                    // Resolves the component from a sub-section key, then lists its notes.
                    return new NotesListViewModel(getModuleComponentByModuleSubSectionKeyUseCase,getNoteByModuleComponentKeyUseCase);
                }),
                StatementUtils.IF(toClass == INotePreviewViewModel.class, ()->{
                    // NotePreview is the only view model given deleteNoteUseCase.
                    return new NotePreviewViewModel(getNoteByIdUseCase,deleteNoteUseCase);
                }),
                //Fault Code
                StatementUtils.IF(toClass == IUserProfileViewModel.class, ()->{
                    // Shares saveFaultToolFileUseCase, getFaultToolFileNameUseCase and
                    // getVersionInfoUseCase with OVFitViewModel, plus the signed-in user lookup.
                    return new UserProfileViewModel(getUserSignedUseCase,getVersionInfoUseCase,saveFaultToolFileUseCase,getFaultToolFileNameUseCase);
                }),
                StatementUtils.IF(toClass == IOVFitViewModel.class, ()->{
                    // Takes seventeen use cases: code and id getters and searches, file save and
                    // name, version info, then the five parameter getters and the five parameter
                    // searches, each group in order 1 to 5.
                    return new OVFitViewModel(getFaultCodeNumbersUseCase,searchFaultCodeByNumberUseCase,getFaultIdsNumbersUseCase,searchFaultIdByNumberUseCase,saveFaultToolFileUseCase,getFaultToolFileNameUseCase,getVersionInfoUseCase,getNumbersFromFaultParameter1UseCase,getNumbersFromFaultParameter2UseCase,getNumbersFromFaultParameter3UseCase,getNumbersFromFaultParameter4UseCase,getNumbersFromFaultParameter5UseCase,searchFaultParameter1ByNumberUseCase,searchFaultParameter2ByNumberUseCase,searchFaultParameter3ByNumberUseCase,searchFaultParameter4ByNumberUseCase,searchFaultParameter5ByNumberUseCase);
                }),
                //Lookup
                StatementUtils.IF(toClass == IUserLookupViewModel.class, ()->{
                    // Lookup needs only the user lookup search.
                    return new UserLookupViewModel(searchUserLookupUseCase);
                }),
                //Sign UP
                StatementUtils.IF(toClass == ISignUpViewModel.class, ()-> {
                   // Sign-up is the only view model built without any use case.
                   return new SignUpViewModel();
                }),
                //Contact
                StatementUtils.IF(toClass == IContactFormViewModel.class, ()-> {
                    // The contact form combines the signed-in user, saving and loading of
                    // feedback, and the email use case.
                    return new ContactFormViewModel(getUserSignedUseCase,saveUserFeedbackInfoUseCase,getUserFeedbackInfoUseCase,sendEmailUseCase);
                })
        );
    }
}
