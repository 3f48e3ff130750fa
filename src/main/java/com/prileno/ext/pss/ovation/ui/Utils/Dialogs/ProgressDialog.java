/*
 * A non-cancelable dialog fragment showing a progress layout with an optional message. newInstance
 * stores the message in the fragment arguments, which Android keeps across fragment recreation.
 * onViewCreated reads the message back and shows the message view only when a non-null message was
 * supplied.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prileno.ext.pss.ovation.R;

public final class ProgressDialog extends DialogFragment implements IProgressDialog {

    /**
     * Argument key shared by newInstance and onViewCreated.
     */
    private static final String DIALOG_MESSAGE = "DIALOG_MESSAGE";

    public static ProgressDialog newInstance(String message){

        ProgressDialog dialog = new ProgressDialog();

        Bundle args = new Bundle();
        args.putString(DIALOG_MESSAGE, message);
        dialog.setArguments(args);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a null parent, layout parameters on the layout's root are not resolved against any
        // container.
        return inflater.inflate(R.layout.dialog_progress, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView message = view.findViewById(R.id.dialog_message);

        // Hidden by default, so a dialog built with the no-argument constructor, as
        // ProgressDialogController.show() does, shows no empty message line.
        message.setVisibility(View.GONE);

        if(getArguments() != null &&
                getArguments().containsKey(DIALOG_MESSAGE) &&
                getArguments().getString(DIALOG_MESSAGE) != null) {
            message.setText(getArguments().getString(DIALOG_MESSAGE));
            message.setVisibility(View.VISIBLE);
        }

        // Stops back presses and outside taps from closing the dialog; it closes only through
        // dismiss.
        setCancelable(false);
    }
}
