/*
 * Browses a folder, listing its subfolders and PDF files; tapping a folder descends into it and
 * tapping a file opens it in another app through an ACTION_VIEW intent. The start folder comes
 * from the "folder" extra when present, otherwise a fixed folder under external storage. loadFiles
 * is the one refresh path: it reads currentFolder, sorts and filters its entries, replaces the
 * ListView adapter, plays a slide-in animation and sets a click listener that changes
 * currentFolder and calls loadFiles again.
 */
package com.melvalin.extractpdf;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.files.FileAdapter;
import app.files.FileComparator;
import app.files.FileItem;

import com.melvalin.combinepdf.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class JpgResultActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jpg_result);
        Toolbar toolbar = findViewById(R.id.toolbar_jpg_result);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Bundle bundle = getIntent().getExtras();
        // The extra is read with Bundle.get and cast, so it must hold a File; a missing bundle or
        // key leaves argFolder null.
        File argFolder = bundle == null ? null : (File)bundle.get("folder");

        currentFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "JPG Document/");
        currentFolder = new File(Environment.getExternalStorageDirectory().toString(), "JPG Document/");
        // Both branches list files; only the slide direction differs, a passed folder entering
        // from the right and the default folder from the left.
        if(argFolder != null) {
            currentFolder = argFolder;
            loadFiles(true);
        } else {
            loadFiles(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_jpg_result, menu);
        return true;
    }

    public File currentFolder;

    public static void openFile(JpgResultActivity activity, FileItem item){
        Intent myIntent = new Intent(Intent.ACTION_VIEW);

        // The extension is compared lowercased and without its dot; any other value leaves the
        // intent with no data or type.
        if(item.extension.equals("pdf")) {
            myIntent.setDataAndType(Uri.fromFile(item.file), "application/pdf");
        } else if(item.extension.equals("jpg")) {
            myIntent.setDataAndType(Uri.fromFile(item.file), "image/*");
        }
        // resolveActivityInfo returns null when no installed activity handles the intent, so the
        // toast is shown instead of calling startActivity.
        if (myIntent.resolveActivityInfo(activity.getPackageManager(), 0) != null)
        {
            activity.startActivity(myIntent);
        }
        else
        {
            Toast.makeText(activity, "Something wrong", Toast.LENGTH_LONG).show();
        }
    }

    public void loadFiles(boolean backAnimation) {

        TextView tvPath = findViewById(R.id.tvPath);
        tvPath.setText(currentFolder.getAbsolutePath());

        ArrayList<FileItem> dataList = new ArrayList<>();
        // listFiles returns null for a missing or unreadable folder; returning here leaves the
        // path label showing the new folder above the previous list.
        File[] files = currentFolder.listFiles();
        if (files == null)
            return;

        // Sorting happens before filtering, so the listed entries keep the comparator's order.
        Arrays.sort(files, new FileComparator());
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            FileItem dataItem;
            if (file.isDirectory()) {
                dataItem = new FileItem(file);
            } else {
                String name = file.getName();
                int dotPos = name.lastIndexOf(".");
                // A dot at index 0 or no dot skips the file: "Report.PDF" yields ".pdf" and is
                // kept, while ".pdf" alone and "notes" are dropped.
                if (dotPos <= 0)
                    continue;
                String extension = name.substring(dotPos).toLowerCase();
                if (!extension.equals(".pdf"))
                    continue;
                dataItem = new FileItem(file);
            }

            dataList.add(dataItem);
        }

        ListView listView = findViewById(R.id.fileList);
        listView.setAdapter(new FileAdapter(dataList, this));

        TranslateAnimation animation;
        if (backAnimation) {
            // Offsets are fractions of the parent width: starting at 1.0 slides the list in from
            // one full width to the right, ending at 0 after 200 ms.
            animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
            animation.setDuration(200);
            animation.setInterpolator(new AccelerateInterpolator());
        } else {
            animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, -1.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
            animation.setDuration(200);
            animation.setInterpolator(new AccelerateInterpolator());
        }
        listView.startAnimation(animation);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped item comes from the adapter just set, so position i matches dataList
                // order.
                FileItem dataItem = (FileItem)adapterView.getAdapter().getItem(i);
                if (dataItem.file.isDirectory()) {
                    currentFolder = dataItem.file;
                    loadFiles(false);
                } else {
                    openFile(JpgResultActivity.this, dataItem);
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as Back and leaves the activity rather than moving to the parent folder.
        onBackPressed();
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
