/*
 * Owns the user-search views and switches them between three states. startConfigElements hides
 * every result view. resultsControl shows a bold heading with the query and three labeled lines
 * for name, email and user type. noResultsControl shows only the heading with a no-results
 * message. Each text is built from string resources plus the space-stripped query, then passed
 * through AppTextUtils.bold. In resultsControl the value matching the query is wrapped in {B}
 * markers: the email when the query contains "@", otherwise the user name.
 */
package com.prileno.ext.pss.ovation.ui.user.lookup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppLayoutController;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppTextUtils;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class UserLookupLayoutController extends AppLayoutController {

    /**
     * These field initializers run right after the super constructor returns, so they see the view
     * that AppLayoutController set up.
     */
    public final EditText etSearchLookUp = view.findViewById(R.id.etSearchLookUp);
    public final TextView tvSearchButton = view.findViewById(R.id.tvSearchButton);

    private final TextView tvSearchResultLabel = view.findViewById(R.id.tvSearchResultLabel);
    private final TextView tvUserName = view.findViewById(R.id.tvUserName);
    private final TextView tvUserEmail = view.findViewById(R.id.tvUserEmail);
    private final TextView tvUserType = view.findViewById(R.id.tvUserType);

    private final View vFirstSeparator = view.findViewById(R.id.vFirstSeparator);
    private final View vSecondSeparator = view.findViewById(R.id.vSecondSeparator);

    public UserLookupLayoutController(AppActivity activity) {
        super(activity, R.layout.activity_user_lookup);
    }

    public String getSearchText() {
        // Removes every space, not just leading and trailing ones, so "john doe" becomes
        // "johndoe"; tabs and other whitespace are kept.
        return etSearchLookUp.getText().toString().replace(" ", "");
    }

    public void startConfigElements() {
        tvSearchResultLabel.setVisibility(View.GONE);
        vFirstSeparator.setVisibility(View.GONE);
        tvUserName.setVisibility(View.GONE);
        tvUserEmail.setVisibility(View.GONE);
        tvUserType.setVisibility(View.GONE);
        vSecondSeparator.setVisibility(View.GONE);
    }

    public void resultsControl(String username, String email, String userType) {

        // The heading embeds the query without its spaces, not the text exactly as typed.
        String searchText = context.getString(R.string.search_results_for, getSearchText());
        tvSearchResultLabel.setText(AppTextUtils.bold(searchText));
        tvSearchResultLabel.setVisibility(View.VISIBLE);
        vFirstSeparator.setVisibility(View.VISIBLE);

        // The field that matched the search term is shown in bold
        String userName = context.getString(R.string.user_name);
        // For the query "jdoe" the pattern "%s {B}%s{B}" is chosen, so a label L and the name jdoe
        // format to "L {B}jdoe{B}"; a query containing "@" leaves the name unmarked.
        String dynamicUserFragment = StatementUtils.IF(
                getSearchText().contains("@"),
                () -> "%s %s",
                () -> "%s {B}%s{B}"
        );
        String emailText = context.getString(R.string.email);
        // The spacing from fillTextsSpacesWith, built from both labels, goes between the email
        // label and value along with four fixed spaces.
        String spaceAux = AppTextUtils.fillTextsSpacesWith(" ", userName, emailText);
        // Mirrors the user-name choice: the email value gets the {B} markers only when the query
        // contains "@".
        String dynamicEmailFragment = StatementUtils.IF(
                getSearchText().contains("@"),
                () -> "%s    " + spaceAux + "{B}%s{B}",
                () -> "%s    " + spaceAux + "%s"
        );

        String usernameText = String.format(dynamicUserFragment, userName, username);
        tvUserName.setVisibility(View.VISIBLE);
        // The name and email lines use the SPANNABLE buffer type; the user-type line below does
        // not.
        tvUserName.setText(AppTextUtils.bold(usernameText), TextView.BufferType.SPANNABLE);

        String emailTextFinal = String.format(dynamicEmailFragment, emailText, email);
        tvUserEmail.setVisibility(View.VISIBLE);
        tvUserEmail.setText(AppTextUtils.bold(emailTextFinal), TextView.BufferType.SPANNABLE);

        // The user-type value never gets {B} markers; tabs separate it from its label.
        String userTypeText = String.format(
                "%s \t\t%s", context.getString(R.string.user_type), userType);
        tvUserType.setVisibility(View.VISIBLE);
        tvUserType.setText(AppTextUtils.bold(userTypeText));
        vSecondSeparator.setVisibility(View.VISIBLE);
    }

    public void noResultsControl() {
        // The no-results message also embeds the space-stripped query.
        String text = context.getString(R.string.no_results_found, getSearchText());
        tvSearchResultLabel.setText(AppTextUtils.bold(text));
        tvSearchResultLabel.setVisibility(View.VISIBLE);
        // Hides the separator and the detail lines so a previous match does not stay visible under
        // the no-results heading.
        vFirstSeparator.setVisibility(View.GONE);
        tvUserName.setVisibility(View.GONE);
        tvUserEmail.setVisibility(View.GONE);
        tvUserType.setVisibility(View.GONE);
        vSecondSeparator.setVisibility(View.GONE);
    }
}
