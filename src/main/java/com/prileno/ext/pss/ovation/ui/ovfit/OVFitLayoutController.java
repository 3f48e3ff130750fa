/*
 * Runs a screen of seven linked Spinner dropdowns (etFC, then etFID, then etFP1 to etFP5) and the
 * TextViews that describe each choice, all taken from the layout the superclass inflates. The
 * levels form a strict chain. Binding items into one spinner empties every spinner below it, and
 * disabling a spinner also greys out every spinner below it. Showing info for a level hides the
 * info views of every lower level. The set*Info methods for etFID to etFP5 also rewrite the shared
 * summary and action-step views through activeSummaryActionSteps, so the last such call decides
 * what those views show.
 */
package com.prileno.ext.pss.ovation.ui.ovfit;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppLayoutController;

public class OVFitLayoutController extends AppLayoutController {

    /**
     * Field initializers run after the super(...) call in the constructor, so these findViewById
     * lookups read the view the superclass set up. An id missing from the layout gives null here,
     * and the failure only shows on first use.
     */
    public final Spinner etFC = view.findViewById(R.id.etFC);
    public final Spinner etFID = view.findViewById(R.id.etFID);
    public final Spinner etFP1 = view.findViewById(R.id.etFP1);
    public final Spinner etFP2 = view.findViewById(R.id.etFP2);
    public final Spinner etFP3 = view.findViewById(R.id.etFP3);
    public final Spinner etFP4 = view.findViewById(R.id.etFP4);
    public final Spinner etFP5 = view.findViewById(R.id.etFP5);

    // General
    public final TextView tvOVFSummary = view.findViewById(R.id.tvOVFSummary);
    /**
     * The heading above and this body always share one visibility, which activeSummaryActionSteps
     * sets.
     */
    public final TextView tvFSummaryInfoDescription = view.findViewById(R.id.tvFSummaryInfoDescription);

    public final TextView tvOVFActionSteps = view.findViewById(R.id.tvOVFActionSteps);
    /**
     * Receives the action steps after each '*' marker has been turned into an indented bullet
     * line.
     */
    public final TextView etFActionStepsInfoDescription = view.findViewById(R.id.etFActionStepsInfoDescription);

    // FC
    public final TextView tvGeneralFaultInfo = view.findViewById(R.id.tvGeneralFaultInfo);
    /**
     * Holds the formatted title built from a number and a description; the matching Text view
     * below holds the optional body.
     */
    public final TextView tvFCInfoDescription = view.findViewById(R.id.tvFCInfoDescription);
    public final TextView tvFCInfoText = view.findViewById(R.id.tvFCInfoText);

    // FID
    public final TextView tvFIDInfoDescription = view.findViewById(R.id.tvFIDInfoDescription);
    public final TextView tvFIDInfoText = view.findViewById(R.id.tvFIDInfoText);

    // FP1
    public final TextView tvFP1InfoDescription = view.findViewById(R.id.tvFP1InfoDescription);
    public final TextView tvFP1InfoText = view.findViewById(R.id.tvFP1InfoText);

    // FP2
    public final TextView tvFP2InfoDescription = view.findViewById(R.id.tvFP2InfoDescription);
    public final TextView tvFP2InfoText = view.findViewById(R.id.tvFP2InfoText);

    // FP3
    public final TextView tvFP3InfoDescription = view.findViewById(R.id.tvFP3InfoDescription);
    public final TextView tvFP3InfoText = view.findViewById(R.id.tvFP3InfoText);

    // FP4
    public final TextView tvFP4InfoDescription = view.findViewById(R.id.tvFP4InfoDescription);
    public final TextView tvFP4InfoText = view.findViewById(R.id.tvFP4InfoText);

    // FP5
    public final TextView tvFP5InfoDescription = view.findViewById(R.id.tvFP5InfoDescription);
    public final TextView tvFP5InfoText = view.findViewById(R.id.tvFP5InfoText);

    public final TextView tvFaultToolVersion = view.findViewById(R.id.tvFaultToolVersion);

    public final ImageView ivHelpButton = view.findViewById(R.id.ivHelpButton);

    /**
     * Visible only when a summary and action steps are both absent, and setFCInfo always hides it.
     */
    public final View ovfInfoSeparator = view.findViewById(R.id.OVFInfoSeparator);

    /**
     * The layout id goes to the superclass, which provides the inherited view and context used by
     * every field and method here.
     */
    public OVFitLayoutController(AppActivity activity){
        super(activity,R.layout.activity_fault_information_tool);
    }

    // *** EtFC ***
    public void activeEtFC(boolean fc) {
        // True enables etFC only. False also disables every spinner below it, so no lower level
        // stays usable while etFC is off.
        if(fc) {
            activeField(etFC);
        }else{
            inActiveField(etFC);
            inActiveField(etFID);
            inActiveField(etFP1);
            inActiveField(etFP2);
            inActiveField(etFP3);
            inActiveField(etFP4);
            inActiveField(etFP5);
        }
    }

    public void bindEtFCItems(String[]fCValues){
        // The lower spinners get empty adapters so items bound for an earlier etFC choice cannot
        // linger. Their enabled state is left to the active* methods.
        etFC.setAdapter(buildAdapter(fCValues));
        // Clean lower spinner`s
        etFID.setAdapter(buildAdapter(new String[0]));
        etFP1.setAdapter(buildAdapter(new String[0]));
        etFP2.setAdapter(buildAdapter(new String[0]));
        etFP3.setAdapter(buildAdapter(new String[0]));
        etFP4.setAdapter(buildAdapter(new String[0]));
        etFP5.setAdapter(buildAdapter(new String[0]));
    }
    // ************


    // *** EtFID ***
    public void activeEtId(boolean id) {
        // Same cascade one level down: true enables etFID only, and false disables etFID through
        // etFP5. etFC is never touched.
        if(id) {
            activeField(etFID);
        }else{
            inActiveField(etFID);
            inActiveField(etFP1);
            inActiveField(etFP2);
            inActiveField(etFP3);
            inActiveField(etFP4);
            inActiveField(etFP5);
        }
    }

    public void bindEtIdItems(String[]fidValues){
        // Clears etFP1 to etFP5 but keeps the items already bound to etFC.
        etFID.setAdapter(buildAdapter(fidValues));
        // Clean lower spinner`s
        etFP1.setAdapter(buildAdapter(new String[0]));
        etFP2.setAdapter(buildAdapter(new String[0]));
        etFP3.setAdapter(buildAdapter(new String[0]));
        etFP4.setAdapter(buildAdapter(new String[0]));
        etFP5.setAdapter(buildAdapter(new String[0]));
    }
    // ************

    // *** EtFP1 ***
    public void activeEtFP1(boolean fp1) {
        // True enables etFP1 alone; false disables etFP1 through etFP5.
        if(fp1) {
            activeField(etFP1);
        }else{
            inActiveField(etFP1);
            inActiveField(etFP2);
            inActiveField(etFP3);
            inActiveField(etFP4);
            inActiveField(etFP5);
        }
    }

    public void bindEtFP1Items(String[]fp1Values){
        // Replaces etFP1 items and empties the four spinners below; etFC and etFID keep theirs.
        etFP1.setAdapter(buildAdapter(fp1Values));
        // Clean lower spinner`s
        etFP2.setAdapter(buildAdapter(new String[0]));
        etFP3.setAdapter(buildAdapter(new String[0]));
        etFP4.setAdapter(buildAdapter(new String[0]));
        etFP5.setAdapter(buildAdapter(new String[0]));
    }
    // ************

    // *** EtFP2 ***
    public void activeEtFP2(boolean fp2) {
        // True enables etFP2 alone; false disables etFP2 through etFP5.
        if(fp2) {
            activeField(etFP2);
        }else{
            inActiveField(etFP2);
            inActiveField(etFP3);
            inActiveField(etFP4);
            inActiveField(etFP5);
        }
    }

    public void bindEtFP2Items(String[]fp2Values){
        // Empties etFP3 to etFP5 only.
        etFP2.setAdapter(buildAdapter(fp2Values));
        // Clean lower spinner`s
        etFP3.setAdapter(buildAdapter(new String[0]));
        etFP4.setAdapter(buildAdapter(new String[0]));
        etFP5.setAdapter(buildAdapter(new String[0]));
    }
    // ************

    // *** EtFP3 ***
    public void activeEtFP3(boolean fp3) {
        // True enables etFP3 alone; false disables etFP3 through etFP5.
        if(fp3) {
            activeField(etFP3);
        }else{
            inActiveField(etFP3);
            inActiveField(etFP4);
            inActiveField(etFP5);
        }
    }

    public void bindEtFP3Items(String[]fp3Values){
        // Empties etFP4 and etFP5 only.
        etFP3.setAdapter(buildAdapter(fp3Values));
        // Clean lower spinner`s
        etFP4.setAdapter(buildAdapter(new String[0]));
        etFP5.setAdapter(buildAdapter(new String[0]));
    }
    // ************

    // *** EtFP4 ***
    public void activeEtFP4(boolean fp4) {
        // True enables etFP4 alone; false disables etFP4 and etFP5.
        if(fp4) {
            activeField(etFP4);
        }else{
            inActiveField(etFP4);
            inActiveField(etFP5);
        }
    }

    public void bindEtFP4Items(String[]fp4Values){
        // Only etFP5 lies below, so it is the only spinner emptied.
        etFP4.setAdapter(buildAdapter(fp4Values));
        // Clean lower spinner`s
        etFP5.setAdapter(buildAdapter(new String[0]));
    }
    // ************

    // *** EtFP5 ***
    public void activeEtFP5(boolean fp5) {
        // Last level of the chain, so both branches touch etFP5 alone.
        if(fp5) {
            activeField(etFP5);
        }else{
            inActiveField(etFP5);
        }
    }

    public void bindEtFP5Items(String[]fp5Values){
        // No lower spinner exists, so nothing else is cleared.
        etFP5.setAdapter(buildAdapter(fp5Values));
    }
    // ************

    // *** Text Fields ***
    public void activeSummaryActionSteps(String summary,String actionSteps){
        // Summary
        int summaryVisibility = (summary==null?View.GONE:View.VISIBLE);
        // Only null hides the summary views; an empty string still shows the heading with a blank
        // body.
        tvOVFSummary.setVisibility(summaryVisibility);
        tvFSummaryInfoDescription.setVisibility(summaryVisibility);
        // The text is set even when null: trim passes null through, and TextView shows null as
        // empty text.
        tvFSummaryInfoDescription.setText(trim(summary));

        int actionStepsVisibility = (actionSteps==null?View.GONE:View.VISIBLE);
        tvOVFActionSteps.setVisibility(actionStepsVisibility);
        etFActionStepsInfoDescription.setVisibility(actionStepsVisibility);
        // Trimming runs first and flattens every newline in the input to a space, so only the '*'
        // markers create line breaks. If the replace ran first, its inserted newline and tabs
        // would be collapsed back to a space. Example: "Check power\n*Reset unit" becomes "Check
        // power *Reset unit", then "Check power \n\t\t•Reset unit".
        String steps = trim(actionSteps);
        // With null action steps the previous text stays in the view, but both action-step views
        // are already GONE.
        if(steps!=null){
            // Each '*' starts a new bulleted line
            steps = steps.replace("*","\n\t\t•");
            etFActionStepsInfoDescription.setText(steps);
        }

        // This is the reverse of the two views above. (null, null) shows the separator, while
        // (null, "x") or ("y", null) hides it.
        ovfInfoSeparator.setVisibility((summary!=null||actionSteps!=null)?View.GONE:View.VISIBLE);
    }

    /*
        Method used to show property information
     */
    public void setFCInfo(String number,String description,String text){
        // Title
        tvGeneralFaultInfo.setVisibility(View.VISIBLE);
        tvFCInfoDescription.setVisibility(View.VISIBLE);
        // getString fills the ov_fc_info placeholders with number and then description, in that
        // order.
        tvFCInfoDescription.setText(context.getString(R.string.ov_fc_info,number,description));

        // Content (Optional)
        tvFCInfoText.setVisibility(text==null?View.GONE:View.VISIBLE);
        // The body is trimmed even when hidden, and a null body clears the view.
        tvFCInfoText.setText(trim(text));

        // Disable any reference to summary,action step and fId,fP1-fp5
        ovfInfoSeparator.setVisibility(View.GONE);
        tvOVFSummary.setVisibility(View.GONE);
        tvFSummaryInfoDescription.setVisibility(View.GONE);
        tvOVFActionSteps.setVisibility(View.GONE);
        etFActionStepsInfoDescription.setVisibility(View.GONE);
        tvFIDInfoDescription.setVisibility(View.GONE);
        tvFIDInfoText.setVisibility(View.GONE);
        tvFP1InfoDescription.setVisibility(View.GONE);
        tvFP1InfoText.setVisibility(View.GONE);
        tvFP2InfoDescription.setVisibility(View.GONE);
        tvFP2InfoText.setVisibility(View.GONE);
        tvFP3InfoDescription.setVisibility(View.GONE);
        tvFP3InfoText.setVisibility(View.GONE);
        tvFP4InfoDescription.setVisibility(View.GONE);
        tvFP4InfoText.setVisibility(View.GONE);
        tvFP5InfoDescription.setVisibility(View.GONE);
        tvFP5InfoText.setVisibility(View.GONE);
    }

    /*
        Method used to show FID information
     */
    public void setFIDInfo(String number,String description,String text,String summary,String actionSteps){
        // Title
        activeSummaryActionSteps(summary,actionSteps);
        tvFIDInfoDescription.setVisibility(View.VISIBLE);
        // The title uses ov_fid_info with number then description; the views for etFC above are
        // left as they were.
        tvFIDInfoDescription.setText(context.getString(R.string.ov_fid_info,number,description));

        // Content (Optional)
        tvFIDInfoText.setVisibility(text==null?View.GONE:View.VISIBLE);
        tvFIDInfoText.setText(trim(text));

        // Disable any reference to fP1-fp5
        tvFP1InfoDescription.setVisibility(View.GONE);
        tvFP1InfoText.setVisibility(View.GONE);
        tvFP2InfoDescription.setVisibility(View.GONE);
        tvFP2InfoText.setVisibility(View.GONE);
        tvFP3InfoDescription.setVisibility(View.GONE);
        tvFP3InfoText.setVisibility(View.GONE);
        tvFP4InfoDescription.setVisibility(View.GONE);
        tvFP4InfoText.setVisibility(View.GONE);
        tvFP5InfoDescription.setVisibility(View.GONE);
        tvFP5InfoText.setVisibility(View.GONE);
    }

    /*
        Method used to show FP1 information
     */
    public void setFP1Info(String number,String description,String text,String summary,String actionSteps){
        // Title
        activeSummaryActionSteps(summary,actionSteps);
        tvFP1InfoDescription.setVisibility(View.VISIBLE);
        tvFP1InfoDescription.setText(context.getString(R.string.ov_fp1_info,number,description));

        // Content (Optional)
        tvFP1InfoText.setVisibility(text==null?View.GONE:View.VISIBLE);
        tvFP1InfoText.setText(trim(text));

        // Disable any reference to fP2-fp5
        tvFP2InfoDescription.setVisibility(View.GONE);
        tvFP2InfoText.setVisibility(View.GONE);
        tvFP3InfoDescription.setVisibility(View.GONE);
        tvFP3InfoText.setVisibility(View.GONE);
        tvFP4InfoDescription.setVisibility(View.GONE);
        tvFP4InfoText.setVisibility(View.GONE);
        tvFP5InfoDescription.setVisibility(View.GONE);
        tvFP5InfoText.setVisibility(View.GONE);
    }

    /*
        Method used to show FP2 information
     */
    public void setFP2Info(String number,String description,String text,String summary,String actionSteps){
        // Title
        activeSummaryActionSteps(summary,actionSteps);
        tvFP2InfoDescription.setVisibility(View.VISIBLE);
        tvFP2InfoDescription.setText(context.getString(R.string.ov_fp2_info,number,description));

        // Content (Optional)
        tvFP2InfoText.setVisibility(text==null?View.GONE:View.VISIBLE);
        tvFP2InfoText.setText(trim(text));

        // Disable any reference to fP3-fp5
        tvFP3InfoDescription.setVisibility(View.GONE);
        tvFP3InfoText.setVisibility(View.GONE);
        tvFP4InfoDescription.setVisibility(View.GONE);
        tvFP4InfoText.setVisibility(View.GONE);
        tvFP5InfoDescription.setVisibility(View.GONE);
        tvFP5InfoText.setVisibility(View.GONE);
    }

    /*
        Method used to show FP3 information
     */
    public void setFP3Info(String number,String description,String text,String summary,String actionSteps){
        // Title
        activeSummaryActionSteps(summary,actionSteps);
        tvFP3InfoDescription.setVisibility(View.VISIBLE);
        tvFP3InfoDescription.setText(context.getString(R.string.ov_fp3_info,number,description));

        // Content (Optional)
        tvFP3InfoText.setVisibility(text==null?View.GONE:View.VISIBLE);
        tvFP3InfoText.setText(trim(text));

        // Disable any reference to fP4-fp5
        tvFP4InfoDescription.setVisibility(View.GONE);
        tvFP4InfoText.setVisibility(View.GONE);
        tvFP5InfoDescription.setVisibility(View.GONE);
        tvFP5InfoText.setVisibility(View.GONE);
    }

    /*
        Method used to show FP4 information
     */
    public void setFP4Info(String number,String description,String text,String summary,String actionSteps){
        // Title
        activeSummaryActionSteps(summary,actionSteps);
        tvFP4InfoDescription.setVisibility(View.VISIBLE);
        tvFP4InfoDescription.setText(context.getString(R.string.ov_fp4_info,number,description));

        // Content (Optional)
        tvFP4InfoText.setVisibility(text==null?View.GONE:View.VISIBLE);
        tvFP4InfoText.setText(trim(text));

        // Disable any reference to fP5
        tvFP5InfoDescription.setVisibility(View.GONE);
        tvFP5InfoText.setVisibility(View.GONE);
    }

    /*
        Method used to show FP5 information
     */
    public void setFP5Info(String number,String description,String text,String summary,String actionSteps){
        // Title
        activeSummaryActionSteps(summary,actionSteps);
        tvFP5InfoDescription.setVisibility(View.VISIBLE);
        tvFP5InfoDescription.setText(context.getString(R.string.ov_fp5_info,number,description));

        // Content (Optional)
        tvFP5InfoText.setVisibility(text==null?View.GONE:View.VISIBLE);
        // As at every level, a null text hides the body and clears it.
        tvFP5InfoText.setText(trim(text));
    }

    /**
     * Collapses every run of whitespace, including newlines and tabs, into one space, and turns
     * the literal "&amp;apos;" into an apostrophe. Ends are not stripped, and null comes back as
     * null. Example: "Line one\n\n  line two" becomes "Line one line two".
     */
    private String trim(String str){
        if(str!=null){
            // A plain \\s matches only ASCII whitespace, so a non-breaking space is kept as it is.
            str = str.replaceAll("\\s+"," ");
            str = str.replace("&amp;apos;","'");
        }
        return str;
    }
    // ******************

    private void activeField(View field){
        // The spinner takes touches again and is drawn at full opacity.
        field.setEnabled(true);
        field.setAlpha(1.0F);
    }

    private void inActiveField(View field){
        // A disabled spinner ignores touches, and alpha 0.5 only dims it; it stays visible.
        field.setEnabled(false);
        field.setAlpha(0.5F);
    }

    private ArrayAdapter<String> buildAdapter(String[] items){
        // Each call builds a new adapter. An empty array gives a spinner with no items, which is
        // how the bind methods clear the lower levels.
        return new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, items);
    }
}
