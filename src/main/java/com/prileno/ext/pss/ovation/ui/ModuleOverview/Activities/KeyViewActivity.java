/*
 * Opens one page of the bundled terminal-block PDF, choosing the page from the module type passed
 * in the arguments.
 */
package com.prileno.ext.pss.ovation.ui.ModuleOverview.Activities;

import android.os.Bundle;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Common.Values;
import com.github.barteksc.pdfviewer.PDFView;

public class KeyViewActivity extends AppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_view);
        // Page 0 is used when the module type equals the lowercased analog string, and page 1
        // otherwise; .pages(page) below limits the document to that single page.
        int page = getArgumentsManager().moduleType.get().equals(getString(R.string.analog).toLowerCase()) ? 0 : 1;
        PDFView pdfView = findViewById(R.id.pdf_viewer);
        pdfView.fromAsset(Values.TERMINAL_BLOCK_DOC)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .pages(page)
                .defaultPage(page)
                .load();

    }
}
