/*
 * User search screen: a query is sent from the search button or the keyboard's search action. A
 * query that is empty after spaces are stripped shows an alert and hides the result area. Any
 * other query goes to the view model's search. Results come back as a DataResult to
 * onSearchRequested. There the status chooses between showing the progress bar, rendering the
 * first returned user or a no-results message, or falling back to no-results. The layout
 * controller and view model are each held in a Val built from a supplier.
 */
package com.prileno.ext.pss.ovation.ui.user.lookup;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.api.model.IUserLookupViewModel;
import com.prileno.ext.pss.ovation.api.result.DataResult;
import com.prileno.ext.pss.ovation.framework.data.dto.user.IUser;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.utils.Val;
import com.prileno.ext.pss.ovation.utils.imp.StatementUtils;

public class UserLookupActivity extends AppActivity {

    /**
     * The view model is obtained from getApi() by interface class, with this activity passed as
     * the second argument.
     */
    private final Val<IUserLookupViewModel> viewModel =
            StatementUtils.valOf(() -> getApi().getViewModel(IUserLookupViewModel.class, this));

    private final Val<UserLookupLayoutController> layout =
            StatementUtils.valOf(() -> new UserLookupLayoutController(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides every result view, so the screen opens with only the search field and its button.
        layout.get().startConfigElements();

        layout.get().tvSearchButton.setOnClickListener(view -> {
            launchSearch();
        });

        // Returning true consumes the keyboard's search action; any other editor action returns
        // false and is left to the default handling.
        layout.get().etSearchLookUp.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                launchSearch();
                return true;
            }
            return false;
        });

        // Results produced by search() are handed to onSearchRequested.
        viewModel.get().getSearchResult()
                .observe(this, this, this::onSearchRequested);
    }

    private void launchSearch() {
        // getSearchText strips spaces, so an input of only spaces, such as "   ", counts as empty
        // and shows the alert.
        if (layout.get().getSearchText().isEmpty()) {
            AppUtils.alertMessage(getContext(), "", getString(R.string.search_criteria_required),
                    getString(R.string.ok));
            // Resets the result area so a previous result is not left showing under the alert.
            layout.get().startConfigElements();
        } else {
            viewModel.get().search(layout.get().getSearchText());
        }
    }

    private void onSearchRequested(DataResult<IUser[]> result) {
        // Passes the status along with three actions: show the progress bar, render the returned
        // users, or fall back to the no-results view and dismiss the progress bar.
        whenDataStatusChange(
                result.status,
                getProgressBar()::show,
                () -> StatementUtils.let(result.data, users -> {
                    if (users.length == 0) {
                        layout.get().noResultsControl();
                    } else {
                        // Only the first match is shown; with three users returned, users[1] and
                        // users[2] are ignored.
                        IUser user = users[0];
                        StatementUtils.let(user, u -> {
                            layout.get().resultsControl(
                                    u.getUserName(),
                                    u.getEmail(),
                                    u.getRole()
                            );
                        });
                    }
                    // Dismissed after the layout is updated, in both the empty and the non-empty
                    // case.
                    getProgressBar().dismiss();
                }),
                () -> {
                    layout.get().noResultsControl();
                    getProgressBar().dismiss();
                }
        );
    }
}
