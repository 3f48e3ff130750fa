/*
 * Drives a cascading fault lookup in which a fault code spinner feeds a fault ID spinner, which
 * feeds five parameter spinners in turn, and each level's choices come from the view model keyed
 * by every selection above it. Each spinner's listener stores its pick in a field, asks the view
 * model for the matching error code, and passes it to a bind method. That method loads and enables
 * the next spinner and fills the info panel for its own level. When a level has no further numbers
 * but its error code was found, an end-of-chain alert appears. Fault code numbers are observed
 * only once a fault tool version is known, either already stored or picked in a dialog.
 */
package com.prileno.ext.pss.ovation.ui.ovfit;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.api.model.IOVFitViewModel;
import com.prileno.ext.pss.ovation.api.result.DataResult;
import com.prileno.ext.pss.ovation.framework.data.dto.ovf.error.IOVFErrorCode;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.ui.Utils.Navigator.Structure.IEventCallback;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class FaultInformationToolActivity extends AppActivity {
    /**
     * Layout controller for this activity's views, always read through get() on the value built
     * from the supplier given to StatementUtils.valOf.
     */
    private final Val<OVFitLayoutController> layout =
            StatementUtils.valOf(() -> new OVFitLayoutController(this));

    /**
     * View model fetched from the app API with this activity as owner; every number list and
     * error-code lookup below comes from it.
     */
    private final Val<IOVFitViewModel> viewModel =
            StatementUtils.valOf(() -> getApi().getViewModel(IOVFitViewModel.class, this));


    /**
     * Current selections, one per level. Each level's selection is read by every level below it to
     * form that level's key, so they are filled top-down. A field keeps its old value after a
     * level above it changes, until its own listener runs again.
     */
    private String faultCodeSelected = null;

    private String faultIdSelected = null;

    private String parameter1Selected = null;

    private String parameter2Selected = null;

    private String parameter3Selected = null;

    private String parameter4Selected = null;

    private String parameter5Selected = null;

    /**
     * Version picked in the version dialog; null until a pick, and handed back to the dialog as
     * the current choice.
     */
    private String versionSelected = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The help icon opens a local HTML help page in the web navigator, titled with the fault
        // info help string.
        layout.get().ivHelpButton.setOnClickListener(view ->
                getAppNavigator().goToWebNavigator(
                        getString(R.string.fault_info_help),
                        getString(R.string.local_assets_html_url,
                                "fault_information_tool_help.html")));

        // The spinner position indexes the current value of getNumbersFromFaultCode, so that value
        // must list codes in the same order as the items bound on load.
        layout.get().etFC.setOnItemSelectedListener(
                onItemSelectedListener(position ->
                        StatementUtils.let(viewModel.get().getNumbersFromFaultCode().getValue(), numbers -> {
                            StatementUtils.let(numbers, faultCodeNumbers -> {
                                faultCodeSelected = faultCodeNumbers[position];
                                bindFaultCodeError(viewModel.get().searchFaultCodeByNumber(faultCodeSelected));
                            });
                        })));

        // Re-queries the ID list for the chosen fault code and indexes it by position. This
        // matches the spinner only if the view model returns the same list, in the same order, as
        // when bindFaultCodeError bound it. For example, with items [A, B] bound, picking index 1
        // stores B.
        layout.get().etFID.setOnItemSelectedListener(
                onItemSelectedListener(position -> {
                    faultIdSelected = viewModel.get()
                            .getNumbersFromFaultId(faultCodeSelected)[position];
                    bindFaultIdError(viewModel.get().searchFaultIdByNumber(faultCodeSelected, faultIdSelected));
                }));

        // Parameter listeners 1 to 5 repeat this pattern, each adding the previous level's pick to
        // the key. Picking parameter 3, for example, lists numbers by fault code, fault ID,
        // parameter 1 and parameter 2, then looks up with parameter 3 added.
        layout.get().etFP1.setOnItemSelectedListener(onItemSelectedListener(position -> {
                    parameter1Selected = viewModel.get()
                            .getNumbersFromFaultParameter1(faultCodeSelected, faultIdSelected)[position];
                    bindFaultParameter1(viewModel.get()
                            .searchParameter1ByNumber(faultCodeSelected, faultIdSelected, parameter1Selected));
                }));

        layout.get().etFP2.setOnItemSelectedListener(onItemSelectedListener(position -> {
                    parameter2Selected = viewModel.get()
                            .getNumbersFromFaultParameter2(faultCodeSelected,
                                    faultIdSelected,
                                    parameter1Selected)[position];
                    bindFaultParameter2(viewModel.get()
                            .searchParameter2ByNumber(faultCodeSelected,
                                    faultIdSelected,
                                    parameter1Selected,
                                    parameter2Selected));
                }));

        layout.get().etFP3.setOnItemSelectedListener(onItemSelectedListener(position -> {
                    parameter3Selected = viewModel.get()
                            .getNumbersFromFaultParameter3(faultCodeSelected,
                                    faultIdSelected,
                                    parameter1Selected,
                                    parameter2Selected)[position];
                    bindFaultParameter3(viewModel.get()
                            .searchParameter3ByNumber(faultCodeSelected,
                                    faultIdSelected,
                                    parameter1Selected,
                                    parameter2Selected,
                                    parameter3Selected));
                }));

        layout.get().etFP4.setOnItemSelectedListener(onItemSelectedListener(position -> {
                    parameter4Selected = viewModel.get()
                            .getNumbersFromFaultParameter4(faultCodeSelected,
                                    faultIdSelected,
                                    parameter1Selected,
                                    parameter2Selected,
                                    parameter3Selected)[position];
                    bindFaultParameter4(viewModel.get()
                            .searchParameter4ByNumber(faultCodeSelected,
                                    faultIdSelected,
                                    parameter1Selected,
                                    parameter2Selected,
                                    parameter3Selected,
                                    parameter4Selected));
                }));

        layout.get().etFP5.setOnItemSelectedListener(onItemSelectedListener(position -> {
                    parameter5Selected = viewModel.get()
                            .getNumbersFromFaultParameter5(faultCodeSelected,
                                    faultIdSelected,
                                    parameter1Selected,
                                    parameter2Selected,
                                    parameter3Selected,
                                    parameter4Selected)[position];
                    bindFaultParameter5(viewModel.get()
                            .searchParameter5ByNumber(faultCodeSelected,
                                    faultIdSelected,
                                    parameter1Selected,
                                    parameter2Selected,
                                    parameter3Selected,
                                    parameter4Selected,
                                    parameter5Selected));
                }));

        // With an empty version file name nothing is loaded here; the version dialog starts the
        // fault code load after a pick.
        if (viewModel.get().getVersionFileName().equals(""))
            dialog();
        else {
            // Labels the version whose name appears inside the stored file name; if several names
            // match, the label shows the last match in list order.
            for (String s : viewModel.get().getFaultVersionsNames()) {
                if (viewModel.get().getVersionFileName().contains(s)) {
                    layout.get().tvFaultToolVersion.setText(String.format("v %s", s));
                }
            }

            // Fault code numbers are observed here, and their loading states are handled in
            // onGetFaultCodeNumbers.
            viewModel.get().getNumbersFromFaultCode()
                    .observe(this, this, this::onGetFaultCodeNumbers);
        }
    }

    /**
     * The progress bar shows while loading and closes on success or error. Only success enables
     * the fault code spinner and binds its items, so after an error the spinner stays as it was.
     */
    private void onGetFaultCodeNumbers(DataResult<String[]> result) {
        switch (result.status) {
            case LOADING:
                getProgressBar().show();
                break;
            case SUCCESS:
                layout.get().activeEtFC(true);
                layout.get().bindEtFCItems(result.data);
                getProgressBar().dismiss();
                break;
            case ERROR:
                getProgressBar().dismiss();
                break;
        }
    }

    /**
     * Sets up the fault ID level after a code is picked. It fetches that code's IDs, enables the
     * ID spinner only when there is at least one, binds them, and fills the code panel when a code
     * was found. For example, zero IDs with a found code gives the end alert and
     * activeEtId(false), while zero IDs with a null code gives no alert and no info.
     */
    private void bindFaultCodeError(IOVFErrorCode errorCode) {
        String[] numbersFromFaultId =
                viewModel.get().getNumbersFromFaultId(faultCodeSelected);

        theEndDialog(numbersFromFaultId.length == 0
                && errorCode != null);

        layout.get().activeEtId(numbersFromFaultId.length > 0);
        layout.get().bindEtIdItems(numbersFromFaultId);
        StatementUtils.let(errorCode, code -> {
            layout.get().setFCInfo(
                    code.getNumber(),
                    code.getDescription(),
                    code.getText());
        });
    }

    /**
     * Same step one level down, except that the ID panel also gets the summary and action steps,
     * and parameter 1 is enabled only when this ID has parameter numbers.
     */
    private void bindFaultIdError(IOVFErrorCode errorCode) {
        String[] numbersFromFaultParameter1 =
                viewModel.get().getNumbersFromFaultParameter1(faultCodeSelected,
                        faultIdSelected);

        theEndDialog(numbersFromFaultParameter1.length == 0
                && errorCode != null);

        layout.get().activeEtFP1(numbersFromFaultParameter1.length > 0);
        layout.get().bindEtFP1Items(numbersFromFaultParameter1);
        if (errorCode != null)
            layout.get().setFIDInfo(
                    errorCode.getNumber(),
                    errorCode.getDescription(),
                    errorCode.getText(),
                    errorCode.getSummary(),
                    errorCode.getActionSteps());
    }

    /**
     * Loads parameter 2 numbers keyed by code, ID and parameter 1, with the same enable and
     * end-alert rules as the levels above.
     */
    private void bindFaultParameter1(IOVFErrorCode errorCode) {
        String[] numbersFromFaultParameter2 =
                viewModel.get().getNumbersFromFaultParameter2(faultCodeSelected,
                        faultIdSelected,
                        parameter1Selected);

        theEndDialog(numbersFromFaultParameter2.length == 0
                && errorCode != null);

        layout.get().activeEtFP2(numbersFromFaultParameter2.length > 0);
        layout.get().bindEtFP2Items(numbersFromFaultParameter2);
        if (errorCode != null)
            layout.get().setFP1Info(
                    errorCode.getNumber(),
                    errorCode.getDescription(),
                    errorCode.getText(),
                    errorCode.getSummary(),
                    errorCode.getActionSteps());
    }

    /**
     * Parameter 3 numbers use the key extended by parameter 2.
     */
    private void bindFaultParameter2(IOVFErrorCode errorCode) {
        String[] numbersFromFaultParameter3 =
                viewModel.get().getNumbersFromFaultParameter3(faultCodeSelected,
                        faultIdSelected,
                        parameter1Selected,
                        parameter2Selected);

        theEndDialog(numbersFromFaultParameter3.length == 0
                && errorCode != null);

        layout.get().activeEtFP3(numbersFromFaultParameter3.length > 0);
        layout.get().bindEtFP3Items(numbersFromFaultParameter3);
        if (errorCode != null)
            layout.get().setFP2Info(
                    errorCode.getNumber(),
                    errorCode.getDescription(),
                    errorCode.getText(),
                    errorCode.getSummary(),
                    errorCode.getActionSteps());
    }

    /**
     * Parameter 4 numbers use the key extended by parameter 3.
     */
    private void bindFaultParameter3(IOVFErrorCode errorCode) {
        String[] numbersFromFaultParameter4 =
                viewModel.get().getNumbersFromFaultParameter4(faultCodeSelected,
                        faultIdSelected,
                        parameter1Selected,
                        parameter2Selected,
                        parameter3Selected);

        theEndDialog(numbersFromFaultParameter4.length == 0
                && errorCode != null);

        layout.get().activeEtFP4(numbersFromFaultParameter4.length > 0);
        layout.get().bindEtFP4Items(numbersFromFaultParameter4);
        if (errorCode != null) layout.get().setFP3Info(
                errorCode.getNumber(),
                errorCode.getDescription(),
                errorCode.getText(),
                errorCode.getSummary(),
                errorCode.getActionSteps());
    }

    /**
     * Parameter 5 numbers use the full key up to parameter 4.
     */
    private void bindFaultParameter4(IOVFErrorCode errorCode) {
        String[] numbersFromFaultParameter5 =
                viewModel.get().getNumbersFromFaultParameter5(faultCodeSelected,
                        faultIdSelected,
                        parameter1Selected,
                        parameter2Selected,
                        parameter3Selected,
                        parameter4Selected);

        theEndDialog(numbersFromFaultParameter5.length == 0
                && errorCode != null);

        layout.get().activeEtFP5(numbersFromFaultParameter5.length > 0);
        layout.get().bindEtFP5Items(numbersFromFaultParameter5);
        if (errorCode != null) layout.get().setFP4Info(
                errorCode.getNumber(),
                errorCode.getDescription(),
                errorCode.getText(),
                errorCode.getSummary(),
                errorCode.getActionSteps());
    }

    /**
     * Parameter 5 is the last level, so there is no next list to load and no end alert; only its
     * panel is filled when a code was found.
     */
    private void bindFaultParameter5(IOVFErrorCode errorCode) {
        if (errorCode != null) layout.get().setFP5Info(
                errorCode.getNumber(),
                errorCode.getDescription(),
                errorCode.getText(),
                errorCode.getSummary(),
                errorCode.getActionSteps());
    }

    /**
     * Listener without a nothing-selected handler; null is passed as that callback.
     */
    private AdapterView.OnItemSelectedListener onItemSelectedListener(IEventCallback<Integer> onItemSelected) {
        return onItemSelectedListener(onItemSelected, null);
    }

    /**
     * Adapts IEventCallback callbacks to the spinner listener by sending the item position to
     * onItemSelected and the AdapterView to onNothingSelected, each through StatementUtils.let.
     * The row view and id are ignored.
     */
    private AdapterView.OnItemSelectedListener onItemSelectedListener(IEventCallback<Integer> onItemSelected,
                                                                      IEventCallback<AdapterView<?>> onNothingSelected) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                StatementUtils.let(onItemSelected, callback -> {
                    callback.onEventCall(position);
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                StatementUtils.let(onNothingSelected, callback -> {
                    callback.onEventCall(parent);
                });
            }
        };
    }

    /**
     * Opens the version picker with the current pick and a false flag. The chosen version is
     * stored, shown as "v <name>" and saved through the view model, and only then are fault code
     * numbers observed, so codes load for that version.
     */
    private void dialog() {
        AppUtils.faultToolVersionDialog(this, viewModel.get().getFaultVersionsNames(), versionSelected,
                false, versionSelected -> {
                    // The lambda parameter shadows the field, so this. is needed to store the
                    // pick.
                    this.versionSelected = versionSelected;
                    layout.get().tvFaultToolVersion.setText(String.format("v %s", versionSelected));
                    viewModel.get().saveVersionFile(versionSelected);
                    viewModel.get().getNumbersFromFaultCode().observe(this, this, this::onGetFaultCodeNumbers);
                });
    }

    /**
     * Shows the end alert, with an empty title and an OK button, only when isActive is true;
     * callers pass "next list is empty and a code was found".
     */
    private void theEndDialog(boolean isActive) {
        if (isActive) AppUtils.alertMessage(this, "",
                getString(R.string.this_is_the_end),
                getString(R.string.ok));
    }
}
