/*
 * Shows the bundled TermsConsiditions.pdf asset in a PDFView with vertical swiping and a scroll
 * handle, under a toolbar titled "Terms & Conditions" whose up arrow finishes the activity. The
 * activity also implements the library's page-change and load-complete listeners, which put the
 * page number in the window title and log the bookmark tree. Those listeners are registered only
 * by displayFromAsset, which loads SAMPLE_FILE into the pdfView field. Back presses pop fragments
 * before leaving the activity.
 */
package com.raldalor;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class ViewTermsConditionsPDFActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener {
    String filepath="";
    String fname="";
    PDFView pdfView;
    Integer pageNumber = 0;
    public static final String SAMPLE_FILE = "android_tutorial.pdf";
    String pdfFileName;

    private static final String TAG = "Main2Activity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpdf);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);

            ab.setTitle("Terms & Conditions");
        }
        PDFView view = findViewById(R.id.PDFView);
        filepath=getIntent().getStringExtra("path");

        // new File throws NullPointerException when the intent has no "path" extra, so the caller
        // must pass one.
        File fileforcheck=new File(filepath);

        view
                .fromAsset("TermsConsiditions.pdf")
                .enableSwipe(true)

                .swipeHorizontal(false)

                .scrollHandle(new DefaultScrollHandle(ViewTermsConditionsPDFActivity.this))
                .load();
    }

    /**
     * Copies source to dest through a 1024-byte buffer until read returns -1 at end of stream.
     * Errors while opening or copying are printed and not rethrown; only an IOException from close
     * reaches the caller.
     */
    private static void copyFileUsingStream(File source, File dest) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new FileInputStream(source);
            os = new FileOutputStream(dest);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (is != null) {
                is.close();
            }
            if (os != null) {
                os.close();
            }
        }
    }
    /**
     * Records the name for the page title, then loads SAMPLE_FILE rather than the argument,
     * opening at pageNumber and registering this activity as the page-change and load listener.
     */
    private void displayFromAsset(String assetFileName) {
        pdfFileName = assetFileName;

        pdfView.fromAsset(SAMPLE_FILE)
                .defaultPage(pageNumber)
                .enableSwipe(true)

                .swipeHorizontal(false)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))

                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Keeps the page so a later load opens there; the title shows it one-based, e.g. index 2
        // of 10 gives "name 3 / 10".
        pageNumber = page;
        setTitle(String.format("%s %s / %s", pdfFileName, page + 1, pageCount));
    }


    @Override
    public void loadComplete(int nbPages) {
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        // Logs the document's table of contents once loading finishes.
        printBookmarksTree(pdfView.getTableOfContents(), "-");

    }

    /**
     * Walks the bookmarks depth first, logging each title with its page index; each level adds a
     * dash to the prefix, so a child of a top entry logs with "--".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Pops a fragment off the back stack when there is one, and only leaves the activity when
        // the stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
