/*
 * Adapts Android's TextWatcher to IEventListener callbacks in two modes. Given an EditText,
 * onTextChanged passes each new text to a listener that may rewrite the field, then puts the
 * cursor at the end. Given only an after-change listener, afterTextChanged passes the Editable on.
 * The no-argument constructor yields a watcher that reacts to nothing.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.prileno.ext.pss.ovation.ui.Utils.Structure.IEventListener;

@SuppressWarnings("unused")
public class TextWatcherAdapter implements TextWatcher {
    private final EditText editText;
    private final IEventListener<CharSequence> textChanged;
    private final IEventListener<Editable> afterTextChange;
    /**
     * Text as it stood after the last listener call; onTextChanged compares against it so the
     * listener runs only when the text really differs.
     */
    private String currentText = "";

    public TextWatcherAdapter(EditText editText, IEventListener<CharSequence> textChanged){

        this.editText = editText;
        this.textChanged = textChanged;

        afterTextChange = null;
    }

    public TextWatcherAdapter(IEventListener<Editable> afterTextChange){

        this.afterTextChange = afterTextChange;

        this.textChanged = null;
        this.editText = null;
    }

    public TextWatcherAdapter(){
        this(null);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        if(editText != null && !charSequence.toString().equals(currentText)){
            // Detaching first keeps edits made by the listener from re-entering onTextChanged; the
            // watcher is attached again at the end.
            editText.removeTextChangedListener(this);

            textChanged.onListen(charSequence);

            // Reads the field back instead of using charSequence, since the listener may have
            // replaced the text.
            currentText = editText.getText().toString();
            editText.setSelection(currentText.length());
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

        if(afterTextChange != null)
            afterTextChange.onListen(editable);
    }
}
